/*
 * Base for question pages with four tappable answer options. A tap copies the option value at that
 * index into question.givenAnswer, reports it through the host callback, and then marks that
 * option as chosen. Subclasses must set question and callback and fill optionViews in button order
 * before any tap arrives, because every handler reads them.
 */
package com.norlarex.naplan.fragment.pattern;

import android.graphics.Typeface;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.views.CustomTextView;

import java.util.List;

public abstract class OptionTypeQuestionFragment extends BaseFragment {

    /**
     * Bound together with the four option views; this class itself only writes the option views.
     */
    @BindView(R.id.question) CustomTextView tvQuestion;
    @BindView(R.id.option1) CustomTextView tvOption1;
    @BindView(R.id.option2) CustomTextView tvOption2;
    @BindView(R.id.option3) CustomTextView tvOption3;
    @BindView(R.id.option4) CustomTextView tvOption4;
    protected List<CustomTextView> optionViews;
    protected QuestionModel question;
    protected QuestionHost callback;

    /**
     * Button 1 reads options index 0, and so on up to button 4 and index 3, so the options list
     * needs at least four entries in the order the labels were written.
     */
    @OnClick(R.id.option1) void option1(){
        question.givenAnswer = question.options.get(0);
        submitAnswer();
        highlightOption(0);
    }

    @OnClick(R.id.option2) void option2(){
        question.givenAnswer = question.options.get(1);
        submitAnswer();
        highlightOption(1);
    }

    @OnClick(R.id.option3) void option3(){
        question.givenAnswer = question.options.get(2);
        submitAnswer();
        highlightOption(2);
    }

    @OnClick(R.id.option4) void option4(){
        question.givenAnswer = question.options.get(3);
        submitAnswer();
        highlightOption(3);
    }

    /**
     * Only the tapped index ends up bold with the chosen background, and every other view is
     * reset. For example, moving from option 2 to option 4 clears the mark on option 2.
     */
    private void highlightOption(int option) {
        for(int i=0;i<optionViews.size();i++){
            if(option == i){
                optionViews.get(i).setTypeface(null, Typeface.BOLD);
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }else{
                optionViews.get(i).setTypeface(null, Typeface.NORMAL);
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_default_background);
            }
        }
    }
    /*
    ============
    SubmitAnswer
    ============
     */
    private void submitAnswer(){
        // Reads givenAnswer after the tap handler has set it, so the host receives the newly
        // tapped value.
        callback.submitAnswer(question.givenAnswer);
    }
}
