/*
 * Shows one of seven shapes and asks which it is, with four shape names as options. onCreateView
 * binds the views, takes the host's stored question for POSITION when one is available or else
 * generates one, and then bindQuestion draws the shape and labels the options. Shape numbers run
 * from 1 to 7 throughout: generateQuestion draws realAnswer with randomBetween(1,7), showShapeFor
 * maps it to a ShapeType, and each option value indexes the name array at one below its value.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;

public class WhichShapeFragment extends TextViewOptionTypeQuestionFragment {

    /**
     * Shows the shape drawable for the current question; this class's view binding fills it.
     */
    @BindView(R.id.questionImageView) ImageView tvQuestionImage;

    /*
    ================
    OnCreateCallback
    ================
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_which_shape, container, false);

        ButterKnife.bind(this, view);

        // Same host lookup as the other pages. A null callback means nothing is fetched or stored.
        if(getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment)
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);

        // A missing POSITION gives -1, which still reaches getQuestion.
        if(getArguments() != null){
            int position = getArguments().getInt("POSITION", -1);
            if(callback != null)
                question = callback.getQuestion(position);
        }

        // Cleared because optionViews survives view recreation; otherwise stale views would be
        // appended in front of the new ones.
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);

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
        question = new QuestionModel(QuestionPattern.WHICH_SHAPE);

        // realAnswer holds a shape number here. generateOptions must return at least four values,
        // each usable as a name index once one is subtracted.
        question.realAnswer = NumberUtils.randomBetween(1,7);
        question.options = new ArrayList<>();
        int[] options = NumberUtils.generateOptions(question.realAnswer);
        Log.d("Mumber", "real number:" + question.realAnswer);
        Log.d("Mumber", "ints:" + options[0] + "" + options[1] + "" + options[2] + "" + options[3]);
        question.options.add(options[0]);
        question.options.add(options[1]);
        question.options.add(options[2]);
        question.options.add(options[3]);
        // Shuffled before storing, so a reloaded question shows the same button order.
        Collections.shuffle(question.options);
        if(callback != null)
            callback.storeQuestion(question);
        return question;
    }

    // Maps the 1-based shape number to the shape drawn as the question
    private void showShapeFor(int shapeNumber) {
       switch (shapeNumber){
           case 1:
               showShape(ShapeType.RECTANGLE);
               break;
           case 2:
               showShape(ShapeType.ELLIPSE);
               break;
           case 3:
               showShape(ShapeType.CIRCLE);
               break;
           case 4:
               showShape(ShapeType.SQUARE);
               break;
           case 5:
               showShape(ShapeType.HEXAGON);
               break;
           case 6:
               showShape(ShapeType.PENTAGON);
               break;
           case 7:
               showShape(ShapeType.TRIANGLE);
               break;
           // Any number outside 1..7 falls back to the rectangle, the same as 1.
           default:
               showShape(ShapeType.RECTANGLE);
       }
    }

    private void showShape(ShapeType shape) {
        tvQuestionImage.setImageResource(shape.getDrawableRes());
    }

    public void bindQuestion(QuestionModel question){
        // The picture comes from realAnswer, while the buttons show option names.
        showShapeFor(question.realAnswer);
        String[] shapeNames = getResources().getStringArray(R.array.shapes);
        for(int i=0;i<optionViews.size();i++){
            // An option value n labels its button with shapeNames[n − 1], so a value of 3 shows
            // the third name. A value of 0, or one above the array length, throws.
            optionViews.get(i).setText(shapeNames[question.options.get(i) - 1]);
            // Restores the chosen background for an answer already stored on the question.
            if(question.options.get(i) == question.givenAnswer)
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
        }
    }
}
