/*
 * A multiple-choice page that asks for the smallest of four numbers. onCreateView takes the host
 * question fragment from the holder and reuses the question it stored for this page's position, or
 * generates and stores a new one. It then fills the inherited option views. generateQuestion draws
 * a seed within the "seekbar_small" preference, builds four values from it, takes their minimum as
 * the answer and shuffles only the display order.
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

public class FindSmallestFragmentTextView extends TextViewOptionTypeQuestionFragment {
    @BindView(R.id.question)
    CustomTextView tvQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smallest_biggest_missing_sign, container, false);
        ButterKnife.bind(this, view);

        // The host is taken only from a QuestionFragment in the holder; without one, no stored
        // question is read and new ones are not stored.
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = ((QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder));
        }

        if (getArguments() != null) {
            // A missing position gives -1, which is passed to the host unchanged.
            int position = getArguments().getInt("POSITION", -1);

            if (callback != null)
                question = callback.getQuestion(position);
        }
        // Cleared first so that re-creating the view does not append a second set; index i of this
        // list shows options entry i.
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
        question = new QuestionModel(QuestionPattern.FIND_SMALLEST);

        // This value only seeds the options and is replaced by their minimum below.
        question.realAnswer = NumberUtils.randomBetween(1, PrefStore.getInt("seekbar_small", 10));

        int[] numbers = NumberUtils.generateOptionsRange(question.realAnswer);

        question.options = new ArrayList<>();

        for (int i = 0; i < numbers.length; i++) {
            question.options.add(numbers[i]);
        }

        question.number1 = numbers[0];
        question.number2 = numbers[1];
        question.number3 = numbers[2];
        question.number4 = numbers[3];

        // Example: numbers 7, 4, 9, 5 leave min at 4 after the three comparisons, so realAnswer
        // becomes 4.
        int min = question.number1;

        if (min > question.number2) {
            min = question.number2;
        }

        if (min > question.number3) {
            min = question.number3;
        }

        if (min > question.number4) {
            min = question.number4;
        }

        question.realAnswer = min;

        // number1 to number4 keep the generated order; only the displayed options are shuffled.
        Collections.shuffle(question.options);

        if (callback != null)
            callback.storeQuestion(question);

        return question;
    }

    public void showQuestion(QuestionModel question) {
        tvQuestion.setText(getString(R.string.find_smallest_smallest));

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));

            // The option equal to the answer already given on this page is highlighted when the
            // page is shown again.
            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }

        }
    }
}
