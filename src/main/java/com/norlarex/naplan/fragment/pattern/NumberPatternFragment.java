/*
 * A page that asks for the next term of an arithmetic sequence, answered on an on-screen keypad.
 * onCreateView loads the question the host question fragment stored for this page's position, or
 * generates and stores one. Each digit button appends its digit to givenAnswer, shows the value
 * and submits it to the host at once, so the host always holds the latest typed number. clear
 * resets the value to 0 and empties the field without submitting.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.views.CustomTextView;

public class NumberPatternFragment extends Fragment {
    @BindView(R.id.question)
    CustomTextView tvQuestion;
    @BindView(R.id.answer)
    EditText answer;
    /**
     * Set in onCreateView before any button can be tapped; every keypad method reads and writes
     * its givenAnswer.
     */
    private QuestionModel question;
    /**
     * Stays null when the holder is not a QuestionFragment; then questions are not stored and
     * answers are not submitted.
     */
    QuestionHost host;

    /**
     * Common differences for the sequence; generateQuestion picks one of them at random.
     */
    private int[] steps = {2, 3, 4, 5, 10};

    /**
     * Nothing is handed to the host here: by the time a page stops the pager may show another one.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("NUMBER","OnStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_pattern_write_number, container, false);
        ButterKnife.bind(this, view);

        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            host = ((QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder));
        }

        if (getArguments() != null) {
            // A missing position gives -1, which is passed to the host unchanged.
            int position = getArguments().getInt("POSITION", -1);

            if (host != null)
                question = host.getQuestion(position);
        }

        if (question == null)
            showQuestion(generateQuestion());
        else showQuestion(question);

        return view;
    }

    // Each digit button appends its digit to the given answer
    @OnClick()
    void button1() {
        // The digit is added by joining strings and parsing the result. 12 followed by 3 gives
        // 123. A 0 pressed first still leaves 0. A digit that could take the result above
        // Integer.MAX_VALUE is not added.
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(1));
        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button2() {
        // When the guard blocks a digit, the unchanged value is still shown and submitted again.
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(2));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button3() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(3));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button4() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(4));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button5() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(5));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button6() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(6));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button7() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(7));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button8() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(8));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button9() {
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(9));

        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void button0() {
        // Example: 12 becomes 120.
        if (question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer)+String.valueOf(0));
        showAnswer(question.givenAnswer);
    }

    @OnClick()
    void clear() {
        // Nothing is submitted here, so the host keeps the last value a digit press sent until
        // another digit is pressed.
        question.givenAnswer = 0;

        answer.setText("");
    }

    /**
     * Every digit press sends the whole current value to the host, not just a final entry.
     */
    private void showAnswer(int ans) {
        answer.setText(""+ans);
        submitAnswer();
    }

    public QuestionModel generateQuestion() {
        question = new QuestionModel(QuestionPattern.NUMBER_PATTERN);
        int randomStep = NumberUtils.randomBetween(0, steps.length - 1);

        int step = steps[randomStep];

        // Example: first term 3 and step 4 give 3, 7, 11 and the answer 15.
        question.number1 = NumberUtils.randomBetween(1, 5);

        question.number2 = question.number1 + step;

        question.number3 = question.number2 + step;

        question.realAnswer = question.number3 + step;

        if (host != null)
            host.storeQuestion(question);
        return question;
    }

    public void showQuestion(QuestionModel question) {
        // Only the first three terms are shown; realAnswer holds the fourth.
        tvQuestion.setText(getString(R.string.number_pattern, this.question.number1, this.question.number2, this.question.number3));
    }

    private void submitAnswer() {
        // With no host the typed value stays only in the question object.
        if (host != null)
            host.submitAnswer(question.givenAnswer);
    }
}
