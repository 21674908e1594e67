/*
 * Shows a shape question, with a shape name as the prompt and four shape images as answer options.
 * onCreateView finds the host page, then reuses the question it stored for the POSITION argument
 * or generates and stores a new one. showQuestion then writes the name and sets the images.
 * Choosing an option records its number as the given answer, reports it to the host and moves the
 * highlight. Shape numbers 1 to 7 link the prompt, the shapes string array and the drawables.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindShapeFragment extends Fragment {

    /**
     * Host page; it is set only when the fragment in fragmentHolder is a QuestionFragment, and
     * submitAnswer needs it.
     */
    QuestionHost callback;
    @BindView(R.id.question)
    CustomTextView tvQuestion;

    @BindView(R.id.option1)
    ImageView tvOption1;
    @BindView(R.id.option2)
    ImageView tvOption2;
    @BindView(R.id.option3)
    ImageView tvOption3;
    @BindView(R.id.option4)
    ImageView tvOption4;

    /**
     * Question on screen; every option handler reads it, so onCreateView must set it first.
     */
    private QuestionModel currentQuestion;
    private List<ImageView> optionViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_shape, container, false);
        ButterKnife.bind(this, view);
        if (getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment) {
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);
        }
        int position = -1;
        if (getArguments() != null) {
            position = getArguments().getInt("POSITION", -1);
            if (callback != null) currentQuestion = callback.getQuestion(position);
        }

        // Cleared first so a recreated view does not add the option images a second time;
        // showQuestion and highlightOption index into this list.
        optionViews.clear();
        optionViews.add(tvOption1);
        optionViews.add(tvOption2);
        optionViews.add(tvOption3);
        optionViews.add(tvOption4);

        if (currentQuestion == null) showQuestion(generateQuestion());
        else showQuestion(currentQuestion);
        return view;
    }

    @OnClick
    void option1() {
        // Records the shape number shown at the first position, reports it, then highlights index
        // 0; the other three handlers do the same for indexes 1 to 3.
        currentQuestion.givenAnswer = currentQuestion.options.get(0);
        submitAnswer();
        highlightOption(0);
    }

    @OnClick
    void option2() {
        currentQuestion.givenAnswer = currentQuestion.options.get(1);
        submitAnswer();
        highlightOption(1);
    }

    @OnClick
    void option3() {
        currentQuestion.givenAnswer = currentQuestion.options.get(2);
        submitAnswer();
        highlightOption(2);
    }

    @OnClick
    void option4() {
        currentQuestion.givenAnswer = currentQuestion.options.get(3);
        submitAnswer();
        highlightOption(3);
    }

    /**
     * Gives the chosen option the selected background and resets all the others, so only one
     * option stays highlighted.
     */
    private void highlightOption(int position) {
        for (int i = 0; i < optionViews.size(); i++) {
            if (position == i) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            } else {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_default_background);
            }
        }
    }

    public QuestionModel generateQuestion() {
        currentQuestion = new QuestionModel(QuestionPattern.FIND_SHAPE);
        // The answer is a shape number from 1 to 7, the range showShape maps to shape names.
        currentQuestion.realAnswer = NumberUtils.randomBetween(1, 7);
        currentQuestion.options = new ArrayList<>();
        // The four values from generateOptions are used as shape numbers for the option images.
        int[] options = NumberUtils.generateOptions(currentQuestion.realAnswer);
        Log.d("Mumber", "real number:"+currentQuestion.realAnswer);
        Log.d("Mumber", "ints:"+options[0]+options[1]+options[2]+options[3]);
        currentQuestion.options.add(options[0]);
        currentQuestion.options.add(options[1]);
        currentQuestion.options.add(options[2]);
        currentQuestion.options.add(options[3]);
        // Shuffled before storing, so the stored question keeps the order seen on screen.
        Collections.shuffle(currentQuestion.options);
        if (callback != null) {
            callback.storeQuestion(currentQuestion);
        }
        return currentQuestion;
    }

    private void showShape(int shapeNumber) {
        // Any number outside 1 to 7 falls back to the rectangle name.
        switch (shapeNumber) {
            case 1:
                showShapeName(ShapeType.RECTANGLE);
                break;
            case 2:
                showShapeName(ShapeType.ELLIPSE);
                break;
            case 3:
                showShapeName(ShapeType.CIRCLE);
                break;
            case 4:
                showShapeName(ShapeType.SQUARE);
                break;
            case 5:
                showShapeName(ShapeType.HEXAGON);
                break;
            case 6:
                showShapeName(ShapeType.PENTAGON);
                break;
            case 7:
                showShapeName(ShapeType.TRIANGLE);
                break;
            default:
                showShapeName(ShapeType.RECTANGLE);
                break;
        }
    }

    private void showShapeName(ShapeType shape) {
        // The prompt shows the enum constant's toString text.
        tvQuestion.setText(shape.toString());
    }

    public void showQuestion(QuestionModel question) {
        showShape(question.realAnswer);
        // Option values are 1-based, so option value 3 reads shapeNames[2].
        String[] shapeNames = getResources().getStringArray(R.array.shapes);
        for (int i = 0; i < optionViews.size(); i++) {
            setOptionShape(i, shapeNames[question.options.get(i) - 1]);
            if (question.options.get(i) == question.givenAnswer) {
                optionViews.get(i).setBackgroundResource(R.drawable.answer_option_choosen_background);
            }
        }
    }

    /**
     * Maps a name from the shapes array to its drawable; names must match these case labels
     * exactly, or the rectangle drawable is shown.
     */
    private void setOptionShape(int i, String shapeName) {
        int drawableRes = 0;
        switch (shapeName) {
            case "Rectangle":
                drawableRes = ShapeType.RECTANGLE.getDrawableRes();
                break;
            case "Ellipse":
                drawableRes = ShapeType.ELLIPSE.getDrawableRes();
                break;
            case "Circle":
                drawableRes = ShapeType.CIRCLE.getDrawableRes();
                break;
            case "Square":
                drawableRes = ShapeType.SQUARE.getDrawableRes();
                break;
            case "Hexagon":
                drawableRes = ShapeType.HEXAGON.getDrawableRes();
                break;
            case "Pentagon":
                drawableRes = ShapeType.PENTAGON.getDrawableRes();
                break;
            case "Triangle":
                drawableRes = ShapeType.TRIANGLE.getDrawableRes();
                break;
            default:
                drawableRes = ShapeType.RECTANGLE.getDrawableRes();
                break;
        }
        optionViews.get(i).setImageResource(drawableRes);
    }

    /**
     * Passes the given shape number to the host; callback must be set before any option is chosen.
     */
    private void submitAnswer() {
        callback.submitAnswer(currentQuestion.givenAnswer);
    }
}
