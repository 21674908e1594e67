/*
 * Shows a subtraction question with four numeric options. onCreateView binds the views and looks
 * up the host. It reuses the host's stored question for the POSITION argument when there is one;
 * otherwise generateQuestion builds a new question and stores it with the host. bindQuestion then
 * writes the question text and the option labels, and taps are handled by the base class.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SubtractionFragmentTextView extends TextViewOptionTypeQuestionFragment {
    /**
     * Declared here because the base class binds only the option views; this class's view binding
     * fills it.
     */
    @BindView(R.id.question) CustomTextView tvQuestion;
    /*
    ================
    OnCreateCallback
    ================
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_subtraction_divistion_multiplication, container, false);

        // Must run before the option fields are read below, because they are null until bound.
        ButterKnife.bind(this, view);

        // The host is the fragment currently in fragmentHolder, cast to QuestionHost. If that
        // fragment is of another kind, callback stays null and no question is fetched or stored.
        if(getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment)
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);

        if(getArguments() != null){
            // A missing POSITION gives -1, which is still passed to getQuestion.
            int position = getArguments().getInt("POSITION", -1);
            if(callback != null)
                question = callback.getQuestion(position);
        }

        // The list is a field kept across onCreateView calls, so it is cleared first. Without
        // this, a recreated view would leave eight entries, four of them pointing at old views.
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);

        // Also covers a host that returns null for this position.
        if(question == null){
            question = generateQuestion();
        }
        bindQuestion(question);

        return view;
    }


    /*
    =======
    Generate
    =======
     */
    public QuestionModel generateQuestion(){
        question = new QuestionModel(QuestionPattern.SUBTRACTION);

        // The upper bound comes from the stored seekbar_sub setting, or 10 when it is unset.
        question = randomizeOperands(question, PrefStore.getInt("seekbar_sub", 10));
        // randomizeOperands puts the larger number first, so draws of 3 and 7 become 7 − 3 = 4.
        question.realAnswer = question.number1 - question.number2;
        int[] options = NumberUtils.generateOptionsNear(question.realAnswer);
        question.options = new ArrayList<>();
        // Copies the first four values, so generateOptionsNear must return at least four.
        for(int i=0;i<4;i++){
            question.options.add(options[i]);
        }
        // Shuffled before storing, so the host keeps the same order that the buttons show.
        Collections.shuffle(question.options);
        if(callback != null)
            callback.storeQuestion(question);
        return question;
    }


    /**
     * Fills number1 and number2 on the given model and returns that same model.
     */
    public static QuestionModel randomizeOperands(QuestionModel question, int maxValue){
        int number1 = NumberUtils.randomBetween(2, maxValue);
        int number2 = NumberUtils.randomBetween(2, maxValue);

        if(number1 > number2) {
            question.number1 = number1;
            question.number2 = number2;
        }else if(number1 == number2) {
            question.number1 = number1 + NumberUtils.randomBetween(1,10);
            question.number2 = number2;
        } else {
            question.number1 = number2;
            question.number2 = number1;
        }

        return question;
    }

    public void bindQuestion(QuestionModel question){
        // The operands are read from this.question, the field, while the options below come from
        // the parameter.
        tvQuestion.setText(getString(R.string.subtraction_question, this.question.number1, this.question.number2));
        for(int i=0;i<optionViews.size();i++){
            optionViews.get(i).setText(String.valueOf(question.options.get(i)));
            // Restores the chosen background for an answer already recorded on a stored question.
            if(question.options.get(i) == question.givenAnswer)
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
        }
    }

}
