/*
 * Shows a find-the-biggest question: four numbers as options under a fixed prompt text.
 * onCreateView reuses the question the host stored for the POSITION argument, or generates and
 * stores a new one. showQuestion then writes the prompt and the option values and highlights any
 * saved answer.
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

public class FindBiggestFragmentTextView extends TextViewOptionTypeQuestionFragment {

    @BindView(R.id.question)
    CustomTextView tvQuestion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smallest_biggest_missing_sign, container, false);
        ButterKnife.bind(this, view);
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);
        }
        int position = -1;
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION", -1);
            if (callback != null) question = callback.getQuestion(position);
        }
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
        question = new QuestionModel(QuestionPattern.FIND_BIGGEST);
        // This first random value only seeds generateOptionsRange; the stored answer is recomputed
        // below as the largest option.
        question.realAnswer = NumberUtils.randomBetween(1, PrefStore.getInt("seekbar_big", 10));
        int[] options = NumberUtils.generateOptionsRange(question.realAnswer);
        question.options = new ArrayList<>();

        for (int i = 0; i < options.length; i++) {
            question.options.add(options[i]);
        }

        // number1 to number4 are copied before the shuffle, so they keep generation order while
        // options is shuffled; reading indexes 0 to 3 needs at least four generated values.
        question.number1 = options[0];
        question.number2 = options[1];
        question.number3 = options[2];
        question.number4 = options[3];
        // Running maximum over the four numbers; e.g. options 4, 7, 2, 5 give realAnswer 7
        // whatever the seed value was.
        question.realAnswer = question.number1;
        if (question.realAnswer < question.number2) question.realAnswer = question.number2;
        if (question.realAnswer < question.number3) question.realAnswer = question.number3;
        if (question.realAnswer < question.number4) question.realAnswer = question.number4;

        Collections.shuffle(question.options);
        if (callback != null) {
            callback.storeQuestion(question);
        }
        return question;
    }

    public void showQuestion(QuestionModel question) {

        // The prompt is the same resource string for every question; only the options change.
        tvQuestion.setText(getString(R.string.find_biggest_smallest));

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));
            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }
}
