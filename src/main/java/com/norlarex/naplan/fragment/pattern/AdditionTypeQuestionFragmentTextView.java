/*
 * Shows one addition question with four text answer options. onCreateView finds the host question
 * page and reuses the question stored for the POSITION argument if there is one. Otherwise it
 * generates a new question, which is also handed to the host for storage. showQuestion then writes
 * the two addends and the option values, marking any option equal to the saved given answer.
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

public class AdditionTypeQuestionFragmentTextView extends TextViewOptionTypeQuestionFragment {

    @BindView(R.id.question) CustomTextView tvQuestion;

    /**
     * Picks the sum first, between 5 and rangeLimit, then a second addend up to half of it, and
     * derives the first addend as the difference; e.g. sum 9 lets number2 be at most 4, say 3, so
     * number1 is 6 and 6 + 3 = 9. The else branch keeps number1 non-negative if number2 is not
     * below the sum.
     */
    public static QuestionModel generateNumbers(QuestionModel question, int rangeLimit) {
        question.realAnswer = NumberUtils.randomBetween(5, rangeLimit);
        question.number2 = NumberUtils.randomBetween(1, question.realAnswer / 2);
        if (question.realAnswer > question.number2) question.number1 = question.realAnswer - question.number2;
        else question.number1 = question.number2 - question.realAnswer;

        return question;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_subtraction_divistion_multiplication, container, false);
        ButterKnife.bind(this, view);
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);
        }
        // The option views are listed before showQuestion runs, because it walks this list by
        // index to pair each view with an option.
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);
        int position = -1;
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION", -1);
            if (callback != null) question = callback.getQuestion(position);
        }
        if (question == null) showQuestion(generateQuestion());
        else showQuestion(question);

        return view;
    }

    public QuestionModel generateQuestion() {
        question = new QuestionModel(QuestionPattern.ADDITION);
        int rangeLimit = PrefStore.getInt("seekbar_addition", 10);
        question = generateNumbers(question, rangeLimit);
        int[] incorrectAnswers = NumberUtils.generateOptionsNear(question.realAnswer);
        question.options = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            question.options.add(incorrectAnswers[i]);
        }
        // Shuffling randomises the option order; storing afterwards lets getQuestion return the
        // same order when the page is rebuilt.
        Collections.shuffle(question.options);
        if (callback != null) {
            callback.storeQuestion(question);
        }
        return question;
    }


    public void showQuestion(QuestionModel question) {

        // this.question and the parameter are the same object on both call paths from
        // onCreateView.
        tvQuestion.setText(getString(R.string.addition_question, this.question.number1, this.question.number2));

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));
            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }
}
