/*
 * Checks saved tests end to end through the screens. Tests are stored first with AppHost's
 * saveTest. openHistory then presses the home screen's previous-tests button and waits until the
 * list holds the expected number of rows, because that list is filled from another thread. openRow
 * taps a row, takes the intent the tap started for a result and builds the results activity from
 * it by hand. The last test skips storage: it hands a parcelled list straight to the results
 * screen and binds every row in turn.
 */
package com.norlarex.naplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlarex.naplan.activity.MainActivity;
import com.norlarex.naplan.activity.SingleFragmentActivity;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

/**
 * Saved tests: the history list, a saved test's results, its deletion, and the results list.
 */
public class HistoryTest extends AppHost {

    /**
     * The cast assumes the id names a RecyclerView in the activity's current layout.
     */
    private static RecyclerView list(android.app.Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /**
     * The rows count is waited for rather than read once, since the adapter is filled only when
     * the database's answer arrives. settle afterwards lays the rows out, so getChildAt returns
     * real views.
     */
    private static MainActivity openHistory(int rows) throws InterruptedException {
        MainActivity activity = startApp();
        click(activity.findViewById(R.id.previous));
        waitFor(() -> list(activity, R.id.listView).getAdapter().getItemCount() == rows);
        settle(activity);
        return activity;
    }

    /** Opens the results of a history row, as a tap on it does, once its questions are loaded. */
    private static SingleFragmentActivity openRow(MainActivity activity, int row, int questions)
            throws InterruptedException {
        // Robolectric records the started activity instead of launching it, so the intent is read
        // from the shadow and the activity is built from it.
        click(list(activity, R.id.listView).getChildAt(row));
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        SingleFragmentActivity results = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        // The results list also loads asynchronously, so the test waits until it holds as many
        // rows as the saved test had questions.
        waitFor(() -> list(results, R.id.recyclerView).getAdapter().getItemCount() == questions);
        settle(results);
        return results;
    }

    @Test
    public void historyListsSavedTestsAndATapOpensThatTestsResults() throws Exception {
        // An elapsed time of 65000 ms is what shows as "01 min 05 sec" further down.
        saveTest(65000, question(QuestionPattern.ADDITION, 2, 3, 0, 5, 5));
        // The subtraction is answered 5 against a right answer of 6, so this test scores 2 of its
        // 3 questions.
        saveTest(125000, question(QuestionPattern.ADDITION, 4, 3, 0, 7, 7),
                question(QuestionPattern.SUBTRACTION, 9, 3, 0, 6, 5),
                question(QuestionPattern.NUMBER_PATTERN, 2, 4, 6, 8, 8));

        MainActivity activity = openHistory(2);
        // Row 0 is the first test saved, as the one-question and three-question assertions show.
        View row = list(activity, R.id.listView).getChildAt(0);
        assertEquals("1 questions", text(row, R.id.numberOfQuestion));
        assertEquals("Time: 01 min 05 sec", text(row, R.id.time_taken));
        // Day and month are compared with today, because the test was saved moments earlier.
        assertEquals(NumberUtils.formatDate(new Date(), "dd"), text(row, R.id.day));
        assertEquals(NumberUtils.formatDate(new Date(), "MMM"), text(row, R.id.month));
        assertEquals("3 questions", text(list(activity, R.id.listView).getChildAt(1), R.id.numberOfQuestion));

        // Row 1 is the three-question test, hence the expected score of 2 out of 3.
        SingleFragmentActivity results = openRow(activity, 1, 3);
        assertEquals("You scored 2 out of 3", text(results.getWindow().getDecorView(), R.id.result));
        assertEquals("Question and Answers", title(results));
        assertTrue((results.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // A delete action is present here because these results belong to a stored test; the last
        // test checks that the opposite holds.
        assertNotNull(actionItem(results, R.id.delete));
    }

    @Test
    public void deleteOnASavedTestAsksThenRemovesItFromTheHistory() throws Exception {
        // The id is kept so the test can check afterwards that the test's question rows were
        // removed as well.
        long testId = saveTest(1000, question(QuestionPattern.ADDITION, 2, 3, 0, 5, 5));
        MainActivity history = openHistory(1);
        SingleFragmentActivity results = openRow(history, 0, 1);

        click(actionItem(results, R.id.delete));
        // NO closes the dialog and leaves both the screen and the stored test in place.
        answer(dialog(), "Delete", "Delete this test and its answers?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(results.isFinishing());
        assertEquals(1, savedTests().size());

        click(actionItem(results, R.id.delete));
        // YES deletes off the main thread and then finishes with RESULT_OK, so the test waits for
        // isFinishing before it checks the database.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(results::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(results).getResultCode());
        assertEquals(0, savedTests().size());
        assertEquals(0, (int) offMain(() -> dao().countQuestions(testId)));
        // The history screen behind refreshes itself to an empty list once the deletion is seen.
        waitFor(() -> list(history, R.id.listView).getAdapter().getItemCount() == 0);
    }

    @Test
    public void resultsListEveryQuestionWithTheGivenAndTheRightAnswer() throws InterruptedException {
        // Right answer 342 against a given 324: this row is wrong, and its question is the number
        // spelled out.
        QuestionModel writeNumber = question(QuestionPattern.WRITE_NUMBER, 0, 0, 0, 342, 324);
        // The sign codes are 3 for the right answer (×) and 1 for the given one (+), so 6 ? 3 = 18
        // counts as wrong.
        QuestionModel sign = question(QuestionPattern.MISSING_SIGN, 6, 3, 18, 3, 1);
        // A given answer of 0 renders as the no-answer text, shown here as "–".
        QuestionModel findShape = question(QuestionPattern.FIND_SHAPE, 0, 0, 0, 3, 0);
        // WHICH_SHAPE code 7 answered 7 is right; its question text stays empty and the image is
        // shown instead.
        QuestionModel whichShape = question(QuestionPattern.WHICH_SHAPE, 0, 0, 0, 7, 7);
        QuestionModel division = question(QuestionPattern.DIVISION, 12, 4, 0, 3, 3);
        // The "fragment_type" extra picks the results screen, and "RESULTS" carries the questions
        // wrapped with Parceler.
        Intent intent = new Intent().putExtra("fragment_type", SingleFragmentActivity.FragmentType.RESULT_FRAGMENT)
                .putExtra("RESULTS", Parcels.wrap(new ArrayList<>(Arrays.asList(
                        writeNumber, sign, findShape, whichShape, division))));
        SingleFragmentActivity results = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();
        settle(results);

        // Only the last two rows match their right answers, giving 2 out of 5.
        assertEquals("You scored 2 out of 5", text(results.getWindow().getDecorView(), R.id.result));
        String[][] rows = {
                {"three hundred and forty-two", "Your answer: 324", "Right answer: 342"},
                {"6 ? 3 = 18", "Your answer: +", "Right answer: ×"},
                {"Circle", "Your answer: –", "Right answer: Circle"},
                {"", "Your answer: Triangle", "Right answer: Triangle"},
                {"12 ÷ 4 = ?", "Your answer: 3", "Right answer: 3"}};
        RecyclerView list = list(results, R.id.recyclerView);
        assertEquals(rows.length, list.getAdapter().getItemCount());
        // One row view bound again and again, as the list recycles it.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        View row = holder.itemView;
        for (int i = 0; i < rows.length; i++) {
            list.getAdapter().bindViewHolder(holder, i);
            assertEquals(rows[i][0], text(row, R.id.question));
            assertEquals(rows[i][1], text(row, R.id.givenAnswer));
            assertEquals(rows[i][2], text(row, R.id.realAnswer));
            // Rows 0 to 2 are wrong and rows 3 and 4 are right, matching the colours asserted
            // below.
            boolean right = i >= 3;
            assertEquals(ContextCompat.getColor(results, right ? R.color.answer_right : R.color.answer_wrong),
                    ((TextView) row.findViewById(R.id.givenAnswer)).getCurrentTextColor());
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.questionImageView).getVisibility());
        }
        // Results handed over without a saved test have nothing to delete.
        assertEquals(null, actionItem(results, R.id.delete));
    }
}
