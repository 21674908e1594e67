/*
 * Shows an equation with its operator hidden and offers the four operator signs as choices.
 * generateQuestion picks one of four operations at random and lets the matching static helper from
 * another question page fill the operands, capped by the "seekbar_missing" preference. It then
 * puts the result in number3 and stores that operation's code, 1 to 4, as realAnswer. The options
 * are the same four codes, shuffled, and showQuestion turns each code into its sign. A question
 * the host already stored for this position is shown instead of a new one.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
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

public class MissingSignFragmentTextView extends TextViewOptionTypeQuestionFragment {

    @BindView(R.id.question)
    CustomTextView tvQuestion;

    /**
     * Resources.getDimension returns pixels, so this holds a pixel size.
     */
    @BindDimen(R.dimen.answer_option_font_size)
    float fontSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smallest_biggest_missing_sign, container, false);
        ButterKnife.bind(this, view);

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

        for (CustomTextView customTextView : optionViews) {
            // Pixel units are used because fontSize is already converted; a scaled unit would
            // enlarge it a second time.
            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }

        if (question == null)
            showQuestion(generateQuestion());
        else showQuestion(question);

        return view;
    }

    public QuestionModel generateQuestion() {
        question = new QuestionModel(QuestionPattern.MISSING_SIGN);

        // These draws may be replaced by the helper that the chosen case calls, which receives the
        // same maximum.
        question.number1 = NumberUtils.randomBetween(1, PrefStore.getInt("seekbar_missing", 10));
        question.number2 = NumberUtils.randomBetween(1, PrefStore.getInt("seekbar_missing", 10));
        question.options = new ArrayList<>();

        // Example: case 3 with operands 4 and 6 sets number3 to 24 and realAnswer to 3, the code
        // this case uses.
        switch (NumberUtils.randomBetween(1, 4)) {
            case 1:
                question = AdditionTypeQuestionFragmentTextView.generateNumbers(question, PrefStore.getInt("seekbar_missing", 10));
                question.realAnswer = 1;
                question.number3 = question.number1 + question.number2;
                break;
            case 2:
                question = SubtractionFragmentTextView.randomizeOperands(question, PrefStore.getInt("seekbar_missing", 10));
                question.number3 = question.number1 - question.number2;
                question.realAnswer = 2;
                break;
            case 3:
                question = MultiplicationFragmentTextView.fillMultiplication(question, PrefStore.getInt("seekbar_missing", 10));
                question.realAnswer = 3;

                question.number3 = question.number1 * question.number2;

                break;
            case 4:
                question = DivisionFragmentTextView.generateNumbers(question, PrefStore.getInt("seekbar_missing", 10));
                // Integer division drops any remainder, so operands 7 and 2 would give 3.
                question.number3 = question.number1 / question.number2;
                question.realAnswer = 4;
                break;
        }

        // Option values 1-4 select the matching entry of R.array.signs
        question.options.add(1);
        question.options.add(2);
        question.options.add(3);
        question.options.add(4);

        // The answer is a code, not a position, so shuffling does not change it.
        Collections.shuffle(question.options);

        if (callback != null)
            callback.storeQuestion(question);

        return question;
    }

    public void showQuestion(QuestionModel question) {
        // The numbers come from the field and the options from the parameter; each call in this
        // file passes the field's own object, so the two agree.
        tvQuestion.setText(Html.fromHtml(getString(R.string.missing_sign, this.question.number1, this.question.number2, this.question.number3)));

        String[] symbols = getResources().getStringArray(R.array.signs);
        for (int i = 0; i < optionViews.size(); i++) {
            // Code 1 reads symbols[0] and code 4 reads symbols[3].
            optionViews.get(i).setText(symbols[question.options.get(i) - 1]);

            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }
}
