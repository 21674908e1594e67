/*
 * Checks the quiz's rules from several sides: random answer options from NumberUtils, clock and
 * date texts, NumberWords wording, a Parceler round trip of QuestionModel, storage through the
 * DAO, and MainComponentImpl's builder checks. The storage test uses the inherited dao, offMain,
 * savedTests and question helpers. The question helper's five numbers land in number1, number2,
 * number3, realAnswer and givenAnswer, as the assertions show.
 */
package com.norlarex.naplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlarex.naplan.di.DatabaseModule;
import com.norlarex.naplan.di.MainComponentImpl;
import com.norlarex.naplan.di.PreferenceModule;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.questions.TestSession;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.utils.NumberWords;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the quiz, its results and its history rest on: answer options, clock texts,
 * numbers in words, the question parcel, the stored questions and tests, and the component's
 * required modules.
 */
public class RulesTest extends AppHost {

    /**
     * A set drops repeats, so a size of 4 means four different values; on failure the message
     * shows the whole array.
     */
    private static void assertFourDistinctWith(int answer, int[] options) {
        Set<Integer> distinct = new HashSet<>();
        for (int option : options) {
            distinct.add(option);
        }
        assertEquals(Arrays.toString(options), 4, distinct.size());
        assertTrue(answer + " in " + Arrays.toString(options), distinct.contains(answer));
    }

    @Test
    public void answerOptionsAlwaysHoldTheAnswerAmongFourDistinctNumbers() {
        // The whole check runs 200 times so that random draws get many chances to repeat a value
        // or leave out the answer.
        for (int run = 0; run < 200; run++) {
            for (int answer = 1; answer <= 7; answer++) {
                assertFourDistinctWith(answer, NumberUtils.generateOptions(answer));
            }
            // Steps by 7 from 1, covering 1, 8, 15 and so on up to 120: eighteen seeds in all.
            for (int answer = 1; answer <= 120; answer += 7) {
                assertFourDistinctWith(answer, NumberUtils.generateOptionsNear(answer));
                int[] range = NumberUtils.generateOptionsRange(answer);
                assertFourDistinctWith(answer, range);
                // The largest-value rule is checked only for seeds above 10.
                if (answer > 10) {
                    // The biggest-number question relies on its seed being the largest choice.
                    assertEquals(answer, Arrays.stream(range).max().getAsInt());
                }
            }
            // Both ends, 3 and 5, must be accepted.
            int draw = NumberUtils.randomBetween(3, 5);
            assertTrue(draw >= 3 && draw <= 5);
        }
    }

    @Test
    public void clockAndTimeTexts() {
        // Milliseconds are cut down to whole seconds: 999 ms gives 00:00, and 125999 ms is 125 s,
        // which is 02:05.
        assertEquals("00:00", NumberUtils.formatClock(999));
        assertEquals("02:05", NumberUtils.formatClock(125999));
        // 3600000 ms shows as 60:00, so minutes keep counting past an hour.
        assertEquals("60:00", NumberUtils.formatClock(3600000));
        // 125000 ms is 2 minutes and 5 seconds, with both parts padded to two digits.
        assertEquals("02 min 05 sec", NumberUtils.formatMinutesSeconds(125000));
        assertNull(NumberUtils.formatDate(null, "dd"));
        // The Date constructor counts years from 1900 and months from 0, so this is the 7th of
        // March 2024, and "dd" gives the padded day.
        assertEquals("07", NumberUtils.formatDate(new Date(2024 - 1900, 2, 7), "dd"));
    }

    @Test
    public void numbersInWordsForEveryNumberTheSettingAllows() {
        // The cases cover a teen, a round ten, a hyphenated ten, a bare hundred, "and" before a
        // single digit and before a ten, and the top value 1000.
        String[][] cases = {{"10", "ten"}, {"13", "thirteen"}, {"20", "twenty"}, {"42", "forty-two"},
                {"100", "one hundred"}, {"305", "three hundred and five"}, {"340", "three hundred and forty"},
                {"999", "nine hundred and ninety-nine"}, {"1000", "one thousand"}};
        for (String[] c : cases) {
            assertEquals(c[1], NumberWords.toWords(Integer.parseInt(c[0])));
        }
        // A resource value of 5 would give numbers 10 through 60. add returns false on a repeat,
        // so every number in the range must get its own wording.
        int top = RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.write_number_max) * 10 + 10;
        Set<String> words = new HashSet<>();
        for (int number = 10; number <= top; number++) {
            assertTrue(words.add(NumberWords.toWords(number)));
        }
    }

    /**
     * The data position is reset to 0 before reading, or the read would start after what was
     * written. Parcels.unwrap turns the Parceler wrapper back into the plain object.
     */
    private static Object throughParcel(Parcelable parcelable) throws Exception {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parcelable, 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(RulesTest.class.getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void questionsSurviveTheParcelRoundTrip() throws Exception {
        // Sets every field, including a null inside the option list, so each one is checked after
        // the trip.
        QuestionModel question = question(QuestionPattern.MISSING_SIGN, 6, 3, 18, 3, 2);
        question.number4 = 4;
        question.id = 11;
        question.testId = 5;
        question.options = Arrays.asList(2, null, 3, 1);
        // A model left at its defaults shows that a null pattern and null options stay null.
        QuestionModel blank = new QuestionModel();

        @SuppressWarnings("unchecked")
        List<QuestionModel> read = (List<QuestionModel>) throughParcel(
                Parcels.wrap(new ArrayList<>(Arrays.asList(question, blank))));
        QuestionModel back = read.get(0);
        assertEquals(QuestionPattern.MISSING_SIGN, back.questionPattern);
        assertEquals(Arrays.asList(2, null, 3, 1), back.options);
        // number4 is set separately because the question helper takes no value for it.
        assertEquals(Arrays.asList(6, 3, 18, 4, 3, 2), Arrays.asList(back.number1, back.number2,
                back.number3, back.number4, back.realAnswer, back.givenAnswer));
        assertEquals(11, back.id);
        assertEquals(5, back.testId);
        assertNull(read.get(1).questionPattern);
        assertNull(read.get(1).options);
    }

    @Test
    public void storedTestsAndQuestionsAreReadCountedAndDeleted() throws Exception {
        TestSession test = new TestSession();
        // The 123 ms part checks that stored dates keep their millisecond precision.
        test.date = new Date(1700000000123L);
        test.elapsedTime = 65000;
        test.totalQuestion = 2;
        long testId = offMain(() -> dao().insertTest(test));
        long undatedId = offMain(() -> dao().insertTest(new TestSession()));
        QuestionModel right = question(QuestionPattern.FIND_SHAPE, 0, 0, 0, 3, 3);
        right.options = Arrays.asList(5, 3, 1, 7);
        right.testId = testId;
        QuestionModel wrong = question(QuestionPattern.NUMBER_PATTERN, 2, 4, 6, 8, 9);
        wrong.testId = testId;
        // The two inserted ids are added only so that the lambda returns one value.
        offMain(() -> dao().insertQuestion(right) + dao().insertQuestion(wrong));

        // The dated test comes first and the one saved without a date comes second, with its date
        // still null.
        List<TestSession> tests = savedTests();
        assertEquals(2, tests.size());
        assertEquals(testId, tests.get(0).id);
        assertEquals(new Date(1700000000123L), tests.get(0).date);
        assertEquals(65000, tests.get(0).elapsedTime);
        assertNull(tests.get(1).date);
        // blockingFirst waits for the first list the stream emits.
        List<QuestionModel> questions = offMain(() -> dao().getQuestionsForTest(testId).blockingFirst());
        assertEquals(QuestionPattern.FIND_SHAPE, questions.get(0).questionPattern);
        assertEquals(Arrays.asList(5, 3, 1, 7), questions.get(0).options);
        assertEquals(QuestionPattern.NUMBER_PATTERN, questions.get(1).questionPattern);
        // No options were set on this question, so the stored value reads back as null, not as an
        // empty list.
        assertNull(questions.get(1).options);
        assertEquals(Arrays.asList(2, 4, 6, 8, 9), Arrays.asList(questions.get(1).number1,
                questions.get(1).number2, questions.get(1).number3, questions.get(1).realAnswer,
                questions.get(1).givenAnswer));
        assertEquals(2, (int) offMain(() -> dao().countQuestions(testId)));
        // Only the first question has a given answer equal to its real answer (3 and 3; the other
        // has 8 and 9), so one answer counts as correct.
        assertEquals(1, (int) offMain(() -> dao().countCorrectAnswers(testId)));
        // A test with no questions counts as zero.
        assertEquals(0, (int) offMain(() -> dao().countQuestions(undatedId)));

        // Each delete returns the number of rows it removed: two questions, then one test.
        assertEquals(2, (int) offMain(() -> dao().deleteQuestions(testId)));
        assertEquals(1, (int) offMain(() -> dao().deleteTest(testId)));
        assertEquals(0, (int) offMain(() -> dao().countQuestions(testId)));
        assertEquals(1, savedTests().size());
    }

    @Test
    public void theComponentRefusesAMissingModule() {
        PreferenceModule preferences = new PreferenceModule(RuntimeEnvironment.getApplication());
        DatabaseModule database = new DatabaseModule(RuntimeEnvironment.getApplication());
        // Leaving out either module makes build throw IllegalStateException, and the message names
        // the missing module's class.
        try {
            MainComponentImpl.builder().setDatabaseModule(database).build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(PreferenceModule.class.getCanonicalName() + " must be set", e.getMessage());
        }
        try {
            MainComponentImpl.builder().setPreferenceModule(preferences).build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(DatabaseModule.class.getCanonicalName() + " must be set", e.getMessage());
        }
        try {
            // A null module is rejected by the setter itself, before build is ever called.
            MainComponentImpl.builder().setPreferenceModule(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
