/*
 * A multiple-choice multiplication page. generateQuestion fills two factors and their product
 * through fillMultiplication, capped by the "seekbar_mul" preference. It takes four values near
 * the product as options, shuffles them and stores the question with the host. fillMultiplication
 * is static and takes the question to fill, so the missing-sign page reuses it.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prefstore.library.PrefStore;
import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.views.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;

public class MultiplicationFragmentTextView extends TextViewOptionTypeQuestionFragment {

    @BindView(R.id.question)
    CustomTextView tvQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_subtraction_divistion_multiplication, container, false);
        ButterKnife.bind(this, view);

        // Without a QuestionFragment in the holder, no stored question is read and generated ones
        // are not stored.
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = ((QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder));
        }

        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION", -1);

            if (callback != null)
                question = callback.getQuestion(position);
        }
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);

        if (question == null)
            showQuestion(generateQuestion());
        else showQuestion(question);

        return view;
    }

    public QuestionModel generateQuestion() {
        question = new QuestionModel(QuestionPattern.MULTIPLICATION);
        question = MultiplicationFragmentTextView.fillMultiplication(question, PrefStore.getInt("seekbar_mul", 10));

        // Only the first four values returned are used as options.
        int[] options = NumberUtils.generateOptionsNear(question.realAnswer);

        question.options = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            question.options.add(options[i]);
        }

        Collections.shuffle(question.options);

        if (callback != null)
            callback.storeQuestion(question);

        return question;
    }

    /**
     * Picks a target, then a second factor of at most half the target, and rebuilds the product
     * from whole factors. Example: target 17 and number2 5 give 17 / 5 = 3, so number1 is 3 and
     * realAnswer 15. With positive values the product does not exceed the target.
     */
    public static QuestionModel fillMultiplication(QuestionModel question, int max) {
        question.realAnswer = NumberUtils.randomBetween(5, max);
        question.number2 = NumberUtils.randomBetween(2, question.realAnswer / 2);
        // The division is between ints and already truncated, so Math.round receives a whole
        // number.
        question.number1 = Math.round(question.realAnswer / question.number2);
        question.realAnswer = question.number1 * question.number2;

        return question;
    }

    public void showQuestion(QuestionModel question) {
        // The factors come from the field and the options from the parameter; onCreateView passes
        // the field's own object.
        tvQuestion.setText(getString(R.string.multiplication_question, this.question.number1, this.question.number2));

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));

            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }
}
