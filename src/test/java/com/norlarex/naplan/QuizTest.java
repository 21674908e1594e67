/*
 * Drives tests inside QuestionFragment. startTest presses Start and returns the fragment then
 * shown. next presses the Next button and settles, so the pager's page change reaches the title.
 * page finds a pager page by the POSITION argument it was created with. onlyKind switches every
 * kind preference off and then exactly one back on, mapping an enum ordinal to a KIND_SETTINGS
 * index through SETTING_OF. The tests cover paging and saving, each question kind, keypad entry,
 * settings, and restoring a test after the activity is recreated.
 */
package com.norlarex.naplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norlarex.naplan.activity.MainActivity;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.ResultsFragment;
import com.norlarex.naplan.fragment.pattern.NumberPatternFragment;
import com.norlarex.naplan.fragment.pattern.ShapeType;
import com.norlarex.naplan.fragment.pattern.WriteNumberFragment;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.questions.TestSession;
import com.norlarex.naplan.utils.NumberWords;
import com.prefstore.library.PrefStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/**
 * Taking a test: its pages, its questions of every kind, the settings it follows and its state
 * across a recreated activity.
 */
public class QuizTest extends AppHost {

    /**
     * The cast holds only when some question kind is enabled; otherwise Start leads to the error
     * dialog and settings.
     */
    private static QuestionFragment startTest(MainActivity activity) {
        click(activity.findViewById(R.id.start));
        return (QuestionFragment) shown(activity);
    }

    /**
     * A click alone is not enough here: without settle the title would still show the old page.
     */
    private static void next(MainActivity activity) {
        click(activity.findViewById(R.id.bNext));
        settle(activity);
    }

    /** The page fragment that the pager shows at this position. */
    private static Fragment page(MainActivity activity, int position) {
        // getFragments can contain null entries, and fragments without arguments or no longer
        // added are skipped. The -1 default keeps fragments that lack a POSITION from matching
        // position 0.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getArguments() != null && fragment.isAdded()
                    && fragment.getArguments().getInt("POSITION", -1) == position) {
                return fragment;
            }
        }
        // A position the pager has not created yet fails here instead of returning null.
        throw new AssertionError("no page " + position);
    }

    @Test
    public void aTestPagesThroughAndFinishSavesItAndShowsTheScore() throws Exception {
        MainActivity activity = startApp();
        QuestionFragment test = startTest(activity);
        // With untouched settings a test has 10 questions.
        assertEquals(10, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("1/10", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time).getVisibility());

        next(activity);
        assertEquals("2/10", title(activity));
        click(activity.findViewById(R.id.bPrevious));
        settle(activity);
        assertEquals("1/10", title(activity));
        // From page 1, each Next advances the title by one. The button reads "Next" before each
        // press, and after the ninth press it reads "Finish".
        for (int page = 2; page <= 10; page++) {
            assertEquals("Next", text(activity.getWindow().getDecorView(), R.id.bNext));
            next(activity);
            assertEquals(page + "/10", title(activity));
        }
        assertEquals("Finish", text(activity.getWindow().getDecorView(), R.id.bNext));
        assertEquals(10, test.questions.size());
        // Only question 3 gets its right answer; the rest stay unanswered, which is why the score
        // is 1 out of 10.
        test.questions.get(3).givenAnswer = test.questions.get(3).realAnswer;

        // Finish shows the results and starts the save service, which Robolectric does not run on
        // its own, hence runStartedService below.
        click(activity.findViewById(R.id.bNext));
        assertTrue(shown(activity) instanceof ResultsFragment);
        assertEquals("You scored 1 out of 10", text(activity.getWindow().getDecorView(), R.id.result));
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Results handed over by the test itself have no rows to delete.
        assertNull(actionItem(activity, R.id.delete));

        runStartedService(activity);
        List<TestSession> saved = savedTests();
        assertEquals(1, saved.size());
        assertEquals(10, saved.get(0).totalQuestion);
        assertEquals(1, (int) offMain(() -> dao().countCorrectAnswers(saved.get(0).id)));
        // The stored questions come back in the order asked, so the kind and answer are compared
        // index by index.
        List<QuestionModel> stored = offMain(() -> dao().getQuestionsForTest(saved.get(0).id).blockingFirst());
        for (int i = 0; i < 10; i++) {
            assertEquals(test.questions.get(i).questionPattern, stored.get(i).questionPattern);
            assertEquals(test.questions.get(i).realAnswer, stored.get(i).realAnswer);
        }
    }

    @Test
    public void eachKindShowsASoundQuestionAndRecordsTheAnswerChosen() {
        // Shape codes are 1-based, so code n names shapes[n - 1], and the same holds for signs.
        String[] shapes = {"Rectangle", "Ellipse", "Circle", "Square", "Hexagon", "Pentagon", "Triangle"};
        String[] signs = {"+", "-", "×", "÷"};
        // Each kind runs alone in a fresh activity, so question 0 is sure to be of that kind.
        for (QuestionPattern kind : QuestionPattern.values()) {
            onlyKind(kind);
            MainActivity activity = startApp();
            QuestionFragment test = startTest(activity);
            QuestionModel question = test.questions.get(0);
            // The page's view is made anew, as when a fragment comes back: its options stay four.
            Fragment first = page(activity, 0);
            // Detach then attach destroys and rebuilds the page's view on the same fragment, so
            // the options are built a second time.
            activity.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
            View page = first.getView();
            assertEquals(kind, question.questionPattern);

            // A WHICH_SHAPE question has no text; its picture is checked further down instead.
            String shown = kind == QuestionPattern.WHICH_SHAPE ? null : text(page, R.id.question);
            // The expected option label is the number by default; sign and shape kinds replace it
            // with their name.
            String label = String.valueOf(question.realAnswer);
            switch (kind) {
                case ADDITION:
                    assertEquals(question.number1 + question.number2, question.realAnswer);
                    assertEquals(question.number1 + " + " + question.number2 + " = ?", shown);
                    break;
                case SUBTRACTION:
                    assertEquals(question.number1 - question.number2, question.realAnswer);
                    assertTrue(question.realAnswer > 0);
                    assertEquals(question.number1 + " − " + question.number2 + " = ?", shown);
                    break;
                case MULTIPLICATION:
                    assertEquals(question.number1 * question.number2, question.realAnswer);
                    assertEquals(question.number1 + " × " + question.number2 + " = ?", shown);
                    break;
                case DIVISION:
                    // The quotient is checked by multiplying back, which also proves the division
                    // leaves no remainder.
                    assertEquals(question.number1, question.realAnswer * question.number2);
                    assertEquals(question.number1 + " ÷ " + question.number2 + " = ?", shown);
                    break;
                case FIND_SMALLEST:
                    assertEquals((int) Collections.min(question.options), question.realAnswer);
                    assertEquals("Which number is the smallest?", shown);
                    break;
                case FIND_BIGGEST:
                    assertEquals((int) Collections.max(question.options), question.realAnswer);
                    assertEquals("Which number is the biggest?", shown);
                    break;
                case MISSING_SIGN:
                    // The four results are indexed by sign code 1 to 4. For example, 6 and 3 give
                    // {9, 3, 18, 2}, so number3 = 18 needs code 3.
                    int[] results = {question.number1 + question.number2, question.number1 - question.number2,
                            question.number1 * question.number2, question.number1 / question.number2};
                    assertEquals(question.number3, results[question.realAnswer - 1]);
                    assertEquals(question.number1 + " ? " + question.number2 + " = " + question.number3, shown);
                    label = signs[question.realAnswer - 1];
                    break;
                case WHICH_SHAPE:
                    label = shapes[question.realAnswer - 1];
                    // The label in upper case names the ShapeType constant, e.g. "Triangle" gives
                    // TRIANGLE, and the shown image must come from its drawable.
                    assertEquals(ShapeType.valueOf(label.toUpperCase()).getDrawableRes(), shadowOf(
                            ((ImageView) page.findViewById(R.id.questionImageView)).getDrawable()).getCreatedFromResId());
                    break;
                case FIND_SHAPE:
                    label = shapes[question.realAnswer - 1];
                    assertEquals(label, shown);
                    break;
                case NUMBER_PATTERN:
                    // The three numbers step evenly and the answer takes one more step: 2, 4, 6
                    // has step 2, so the answer is 8.
                    int step = question.number2 - question.number1;
                    assertEquals(step, question.number3 - question.number2);
                    assertEquals(step, question.realAnswer - question.number3);
                    assertEquals("What comes next? " + question.number1 + ", " + question.number2 + ", "
                            + question.number3 + ", …", shown);
                    break;
                case WRITE_NUMBER:
                    assertEquals(NumberWords.toWords(question.realAnswer), shown);
                    break;
            }

            if (question.options == null) {
                // Typed on the keypad, which takes no digit past the int range.
                for (int i = 0; i < 12; i++) {
                    // Twelve presses are made, but the display keeps only nine digits.
                    click(page.findViewById(R.id.button9));
                }
                assertEquals("999999999", text(page, R.id.answer));
                click(page.findViewById(R.id.clear));
                for (char digit : String.valueOf(question.realAnswer).toCharArray()) {
                    // The digit buttons are found by their resource names, button0 to button9, so
                    // each character of the answer maps to one id.
                    click(page.findViewById(activity.getResources().getIdentifier(
                            "button" + digit, "id", activity.getPackageName())));
                }
                assertEquals(String.valueOf(question.realAnswer), text(page, R.id.answer));
            } else {
                // Four options, all distinct, so indexOf below finds exactly one right choice.
                assertEquals(4, new java.util.HashSet<>(question.options).size());
                // The right option's index picks which of option1 to option4 to check and tap.
                int option = question.options.indexOf(question.realAnswer);
                View optionView = page.findViewById(new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}[option]);
                // FIND_SHAPE options are pictures, so their drawable is compared rather than their
                // text.
                if (kind == QuestionPattern.FIND_SHAPE) {
                    assertEquals(ShapeType.valueOf(label.toUpperCase()).getDrawableRes(),
                            shadowOf(((ImageView) optionView).getDrawable()).getCreatedFromResId());
                } else {
                    assertEquals(label, text(optionView, optionView.getId()));
                }
                click(optionView);
            }
            // Whether typed or tapped, the answer must land in the question's givenAnswer.
            assertEquals(kind + " records the answer", question.realAnswer, test.questions.get(0).givenAnswer);
        }
    }

    @Test
    public void aTypedAnswerStaysWithItsOwnQuestionWhenThePagesMoveOn() {
        // NUMBER_PATTERN answers are typed, so every page here has a keypad.
        onlyKind(QuestionPattern.NUMBER_PATTERN);
        MainActivity activity = startApp();
        QuestionFragment test = startTest(activity);
        View first = page(activity, 0).getView();
        // Typing 1 then 5 on page 0 records 15 for question 0.
        click(first.findViewById(R.id.button1));
        click(first.findViewById(R.id.button5));
        next(activity);
        // Page 1 is passed without input, so its answer stays 0.
        next(activity);

        View third = page(activity, 2).getView();
        click(third.findViewById(R.id.button3));
        assertEquals("3", text(third, R.id.answer));
        // Each page writes only to its own question: 15, 0, and 3 for page 2.
        assertEquals(Arrays.asList(15, 0, 3), Arrays.asList(test.questions.get(0).givenAnswer,
                test.questions.get(1).givenAnswer, test.questions.get(2).givenAnswer));
    }

    @Test
    public void aKeypadPageWithoutATestAroundItStillTakesKeys() {
        MainActivity activity = startApp();
        // Each keypad fragment is placed straight into fragmentHolder with no QuestionFragment
        // around it, and it must still echo a key press.
        for (Fragment keypad : new Fragment[]{new WriteNumberFragment(), new NumberPatternFragment()}) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, keypad).commitNow();
            click(keypad.getView().findViewById(R.id.button7));
            assertEquals("7", text(keypad.getView(), R.id.answer));
        }
    }

    /**
     * Every kind is switched off before one is switched on, so settings left by an earlier run
     * cannot leak in.
     */
    private static void onlyKind(QuestionPattern kind) {
        for (int i = 0; i < NavigationTest.KIND_SETTINGS.length; i++) {
            PrefStore.putBoolean(NavigationTest.KIND_SETTINGS[i], false);
        }
        // SETTING_OF maps the enum ordinal to a key; for example, ordinal 4 maps to index 6,
        // "check_small".
        PrefStore.putBoolean(NavigationTest.KIND_SETTINGS[SETTING_OF[kind.ordinal()]], true);
    }

    /** The index in KIND_SETTINGS of each kind, in QuestionPattern's order. */
    private static final int[] SETTING_OF = {0, 1, 2, 3, 6, 7, 10, 9, 8, 4, 5};

    @Test
    public void settingsAreKeptAndTheNextTestFollowsThem() {
        MainActivity activity = startApp();
        click(activity.findViewById(R.id.setting));
        View screen = activity.getWindow().getDecorView();
        ((SeekBar) activity.findViewById(R.id.seekTotalQuiz)).setProgress(2);
        ((SeekBar) activity.findViewById(R.id.seekWriteNumber)).setProgress(3);
        ((SeekBar) activity.findViewById(R.id.seekMultiplication)).setProgress(90);
        // The labels show the values the sliders' progress stands for; a progress of 2 gives 12
        // questions, which the later title "1/12" confirms.
        assertEquals("12", text(screen, R.id.tvTotalQuizValue));
        assertEquals("40", text(screen, R.id.tvWriteNumberValue));
        // Clicking toggles each box, switching these nine kinds off and leaving addition and
        // division on.
        int[] off = {R.id.cSubtraction, R.id.cMultiplication, R.id.cMissingSign, R.id.cBiggestNumber,
                R.id.cSmallestNumber, R.id.cNumberPattern, R.id.cWriteNumber, R.id.cWhichShape, R.id.cFindShape};
        for (int box : off) {
            click(activity.findViewById(box));
        }

        // Leaving and reopening settings shows that the choices were stored, not just held by the
        // old view.
        activity.onBackPressed();
        idle();
        click(activity.findViewById(R.id.setting));
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.seekTotalQuiz)).getProgress());
        assertEquals("40", text(screen, R.id.tvWriteNumberValue));
        assertFalse(((CheckBox) activity.findViewById(R.id.cMultiplication)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cDivision)).isChecked());

        // A new activity reads the stored settings when its test is built.
        MainActivity again = startApp();
        QuestionFragment test = startTest(again);
        assertEquals("1/12", title(again));
        // Eleven Next presses reach the last of the 12 pages.
        for (int page = 2; page <= 12; page++) {
            next(again);
        }
        assertEquals("12/12", title(again));
        assertEquals(12, test.questions.size());
        for (QuestionModel question : test.questions) {
            assertTrue(EnumSet.of(QuestionPattern.ADDITION, QuestionPattern.DIVISION)
                    .contains(question.questionPattern));
            // Addition and division keep to their own sliders, left at 10.
            assertTrue(question.realAnswer <= 10 && question.number1 <= 10);
        }
    }

    @Test
    public void aRunningTestKeepsItsQuestionsAndClockWhenRecreated() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        QuestionFragment test = startTest(controller.get());
        next(controller.get());
        // Five seconds pass on the main looper, so the clock should read at least "00:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String clock = text(controller.get().getWindow().getDecorView(), R.id.time);
        List<Integer> answers = new ArrayList<>();
        for (QuestionModel question : test.questions) {
            // The right answers serve as a fingerprint of the generated questions.
            answers.add(question.realAnswer);
        }

        // Recreating builds a new QuestionFragment, which must restore the old questions rather
        // than generate new ones.
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        QuestionFragment restored = (QuestionFragment) shown(activity);
        assertNotSame(test, restored);
        List<Integer> restoredAnswers = new ArrayList<>();
        for (QuestionModel question : restored.questions) {
            restoredAnswers.add(question.realAnswer);
        }
        assertEquals(answers, restoredAnswers);
        // Next was pressed once before recreation, so the pager must come back on page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String later = text(activity.getWindow().getDecorView(), R.id.time);
        // The clock strings compare as text, which works for fixed-width times: "00:05" then
        // "00:07" proves the clock kept running past its restored value.
        assertTrue(clock + " then " + later, later.compareTo(clock) > 0 && clock.compareTo("00:05") >= 0);
    }
}
