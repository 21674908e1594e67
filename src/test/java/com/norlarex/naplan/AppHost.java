package com.norlarex.naplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlarex.naplan.activity.MainActivity;
import com.norlarex.naplan.questions.QuestionDao;
import com.norlarex.naplan.questions.QuestionDatabase;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.questions.SaveQuestionModelService;
import com.norlarex.naplan.questions.TestSession;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the tests. Robolectric creates the app from its manifest; this lets the main
 * looper run, lets time pass and draws a frame as a device would (a ViewPager reports a page change
 * only when drawn), runs a started service on its own worker thread as Android does, and waits for
 * work that Room and RxJava do on other threads. Each test starts with a new database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @Before
    public void newDatabase() throws Exception {
        // The app keeps one database for its process; each test is a new process to it.
        Field instance = QuestionDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** A second passes and the screen is drawn once. */
    static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    static String title(AppCompatActivity activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static MenuItem navItem(Activity activity, int id) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    /** Opens the drawer and taps its item; the drawer has closed again when this returns. */
    static void tapDrawerItem(Activity activity, int id) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(activity);
        View item = find(activity.findViewById(R.id.nav_view), NavigationMenuItemView.class, id);
        click(item);
        settle(activity);
    }

    /** The action bar's button for a menu item, or null where the item is not shown. */
    static View actionItem(Activity activity, int id) {
        idle();
        return find(activity.getWindow().getDecorView(), ActionMenuItemView.class, id);
    }

    private static View find(View view, Class<? extends View> type, int itemId) {
        if (type.isInstance(view)) {
            MenuItem item = view instanceof ActionMenuItemView
                    ? ((ActionMenuItemView) view).getItemData()
                    : ((NavigationMenuItemView) view).getItemData();
            return item != null && item.getItemId() == itemId ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Checks the dialog's title and message, then presses the button. */
    static void answer(AlertDialog dialog, String title, String message, int button) {
        assertTrue(dialog.isShowing());
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        assertEquals(message, text(dialog.getWindow().getDecorView(), android.R.id.message));
        click(dialog.getButton(button));
    }

    /** Runs the work off the main thread, where Room allows it, and waits for its result. */
    static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    static QuestionDao dao() {
        return QuestionDatabase.getInstance(RuntimeEnvironment.getApplication()).getQuestionDao();
    }

    static List<TestSession> savedTests() throws Exception {
        return offMain(() -> dao().getAllTests().blockingFirst());
    }

    /** Runs the service that the activity started, as Android does: on the service's worker thread. */
    static void runStartedService(Activity activity) throws Exception {
        runSaveService(shadowOf(activity.getApplication()).getNextStartedService());
    }

    /** Saves a finished test the way QuestionFragment hands it over, and returns its id. */
    static long saveTest(long elapsedMillis, QuestionModel... questions) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveQuestionModelService.class);
        intent.putExtra("RESULTS", Parcels.wrap(new ArrayList<>(Arrays.asList(questions))));
        intent.putExtra("ELAPSED_TIME", elapsedMillis);
        runSaveService(intent);
        List<TestSession> tests = savedTests();
        return tests.get(tests.size() - 1).id;
    }

    private static void runSaveService(Intent intent) throws Exception {
        int before = savedTests().size();
        int size = ((List<?>) Parcels.unwrap(intent.getParcelableExtra("RESULTS"))).size();
        // Android hands the intent to the service's worker thread; Robolectric's own startCommand would
        // run it on the main thread, where Room refuses to work.
        Robolectric.buildIntentService(SaveQuestionModelService.class, intent).create().get()
                .onStartCommand(intent, 0, 1);
        waitFor(() -> {
            try {
                List<TestSession> tests = savedTests();
                return tests.size() > before
                        && offMain(() -> dao().countQuestions(tests.get(tests.size() - 1).id)) == size;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    static QuestionModel question(QuestionPattern kind, int number1, int number2, int number3,
                                  int realAnswer, int givenAnswer) {
        QuestionModel question = new QuestionModel(kind);
        question.number1 = number1;
        question.number2 = number2;
        question.number3 = number3;
        question.realAnswer = realAnswer;
        question.givenAnswer = givenAnswer;
        return question;
    }
}
