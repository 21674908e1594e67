/*
 * Checks navigation in MainActivity. Home buttons and drawer items swap fragments in
 * fragmentHolder, set the action bar title and mark the matching drawer item. Back returns to the
 * home screen. Leaving a running test by back or by the drawer first asks for confirmation. With
 * every question kind switched off, Start shows an error and opens settings. KIND_SETTINGS is also
 * used by QuizTest to switch kinds on and off.
 */
package com.norlarex.naplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norlarex.naplan.activity.MainActivity;
import com.norlarex.naplan.fragment.MainFragment;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.SettingsFragment;
import com.norlarex.naplan.fragment.TestHistoryFragment;
import com.prefstore.library.PrefStore;

import org.junit.Test;

/**
 * The home screen, the drawer and back, and the questions asked before a test is left.
 */
public class NavigationTest extends AppHost {

    /**
     * These are the preference keys for the eleven question kinds. QuizTest indexes this array
     * through SETTING_OF, so its order must not change.
     */
    static final String[] KIND_SETTINGS = {"check_addition", "check_sub", "check_mul", "check_div",
            "check_write_number", "check_number_pattern", "check_small", "check_big",
            "check_which_shape", "check_find_shape", "check_missing"};

    @Test
    public void appStartsOnTheHomeScreen() {
        MainActivity activity = startApp();

        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals("Maths Quiz", title(activity));
        assertTrue(navItem(activity, R.id.nav_home).isChecked());
        // The test clock is hidden on the home screen and appears only while a test runs.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.time).getVisibility());
    }

    @Test
    public void homeButtonsAndDrawerOpenEachScreenAndBackReturnsHome() {
        MainActivity activity = startApp();

        // The home screen's previous-tests button opens the history and checks its drawer item.
        click(activity.findViewById(R.id.previous));
        assertTrue(shown(activity) instanceof TestHistoryFragment);
        assertEquals("Previous Tests", title(activity));
        assertTrue(navItem(activity, R.id.nav_history).isChecked());
        backToHome(activity);

        click(activity.findViewById(R.id.setting));
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals("Question Settings", title(activity));
        backToHome(activity);

        click(activity.findViewById(R.id.start));
        assertTrue(shown(activity) instanceof QuestionFragment);
        assertTrue(navItem(activity, R.id.nav_start).isChecked());
        // One Next press moves the test on, so leaving it from the drawer has to ask first.
        click(activity.findViewById(R.id.bNext));

        tapDrawerItem(activity, R.id.nav_home);
        // YES on the leave-the-test dialog lets the drawer's choice go through.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shown(activity) instanceof MainFragment);

        tapDrawerItem(activity, R.id.nav_history);
        assertTrue(shown(activity) instanceof TestHistoryFragment);
        tapDrawerItem(activity, R.id.nav_settings);
        Fragment settings = shown(activity);
        assertTrue(settings instanceof SettingsFragment);
        // The settings screen found under its tag is kept, not replaced by a second one.
        tapDrawerItem(activity, R.id.nav_settings);
        // The same fragment instance stays shown, so a second tap on Settings adds nothing.
        assertSame(settings, shown(activity));
        tapDrawerItem(activity, R.id.nav_start);
        assertTrue(shown(activity) instanceof QuestionFragment);
    }

    private static void backToHome(MainActivity activity) {
        // Back followed by idle lets the pending fragment transaction run before the checks.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(navItem(activity, R.id.nav_home).isChecked());
    }

    @Test
    public void leavingARunningTestAsksFirst() {
        MainActivity activity = startApp();
        click(activity.findViewById(R.id.start));
        Fragment test = shown(activity);

        // Back from a test opens the leave dialog; NO keeps the very same fragment instance.
        activity.onBackPressed();
        idle();
        answer(dialog(), "Leave the test?", "If you leave now, this test will be lost.",
                DialogInterface.BUTTON_NEGATIVE);
        assertSame(test, shown(activity));

        // From the drawer, NO keeps the test and marks Start test again.
        tapDrawerItem(activity, R.id.nav_history);
        answer(dialog(), "Leave the test?", "If you leave now, this test will be lost.",
                DialogInterface.BUTTON_NEGATIVE);
        assertSame(test, shown(activity));
        // The drawer has already marked History when it was tapped, so declining must restore the
        // Start test mark.
        assertTrue(navItem(activity, R.id.nav_start).isChecked());

        tapDrawerItem(activity, R.id.nav_history);
        // Answering YES from the drawer goes on to the screen that was tapped.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shown(activity) instanceof TestHistoryFragment);

        tapDrawerItem(activity, R.id.nav_start);
        // Back from a freshly started test asks as well, and YES returns home.
        activity.onBackPressed();
        idle();
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shown(activity) instanceof MainFragment);
    }

    @Test
    public void withEveryKindSwitchedOffStartingLeadsToSettings() {
        MainActivity activity = startApp();
        for (String kind : KIND_SETTINGS) {
            // The preferences are written after the app starts; they are read only when Start is
            // pressed.
            PrefStore.putBoolean(kind, false);
        }

        click(activity.findViewById(R.id.start));
        // The error dialog hides its NO button, so OK is the only way out, and OK leads to
        // settings.
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        answer(dialog(), "Error", "Please select at least one question pattern from settings.",
                DialogInterface.BUTTON_POSITIVE);

        assertTrue(shown(activity) instanceof SettingsFragment);
        assertTrue(navItem(activity, R.id.nav_settings).isChecked());
    }
}
