/*
 * Shows one division question with four text answer options, built so the divisor always divides
 * the dividend exactly. Like the other question pages, it reuses the question the host stored for
 * the POSITION argument, or generates and stores a new one. It then displays the dividend, divisor
 * and options, marking any option equal to the saved given answer.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.views.CustomTextView;
import com.prefstore.library.PrefStore;

import java.util.ArrayList;
import java.util.Collections;

public class DivisionFragmentTextView extends TextViewOptionTypeQuestionFragment {

    @BindView(R.id.question) CustomTextView tvQuestion;

    /**
     * Draws a starting dividend between 5 and limit and a divisor up to half of it, takes the
     * integer quotient as the answer and rebuilds the dividend as quotient times divisor; e.g. 17
     * and 5 give 17 / 5 = 3 with the fraction dropped, so number1 becomes 15 and 15 ÷ 5 = 3.
     */
    public static QuestionModel generateNumbers(QuestionModel question, int limit) {
        question.number1 = NumberUtils.randomBetween(5, limit);
        question.number2 = NumberUtils.randomBetween(1, question.number1 / 2);
        question.realAnswer = Math.round(question.number1 / question.number2);
        question.number1 = question.realAnswer * question.number2;
        return question;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_subtraction_divistion_multiplication, container, false);
        ButterKnife.bind(this, view);
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);
        }
        int position = -1;
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION", -1);
            if (callback != null) question = callback.getQuestion(position);
        }
        // Filled before showQuestion runs, because it reads the option views by index.
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);
        if (question == null) showQuestion(generateQuestion());
        else showQuestion(question);

        return view;
    }

    public QuestionModel generateQuestion() {
        question = new QuestionModel(QuestionPattern.DIVISION);
        // The upper bound comes from the "seekbar_div" setting, defaulting to 10.
        int limit = PrefStore.getInt("seekbar_div", 10);
        question = generateNumbers(question, limit);
        // All four values from generateOptionsNear become the options; they are shuffled, then
        // stored with the host so revisiting the page shows the same order.
        int[] incorrectAnswers = NumberUtils.generateOptionsNear(question.realAnswer);
        question.options = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            question.options.add(incorrectAnswers[i]);
        }
        Collections.shuffle(question.options);
        if (callback != null) {
            callback.storeQuestion(question);
        }
        return question;
    }

    public void showQuestion(QuestionModel question) {

        tvQuestion.setText(getString(R.string.division_question, this.question.number1, this.question.number2));

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));
            // Restores the highlight for an answer given earlier when a stored question is shown
            // again.
            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }
}
