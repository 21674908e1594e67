/*
 * Shows a list of finished questions, one row each, with the question, the answer given and the
 * right answer. onBindViewHolder shows a WHICH_SHAPE question as a picture and every other kind as
 * text from questionText. It then renders both answers through answerText, where sign and shape
 * answers are 1-based codes into string arrays and the rest are printed as numbers. shapeDrawable
 * finds a picture by matching a shape's label against the ShapeType constants. The Context
 * supplies every string, array and colour used.
 */
package com.norlarex.naplan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.pattern.ShapeType;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberWords;

import java.util.List;

/**
 * One row a question: the question as its screen words it, the given answer (coloured
 * answer_right or answer_wrong) and the right answer. The list is kept, not copied, so the caller
 * can fill it later and call notifyDataSetChanged().
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    /**
     * Held by reference, so getItemCount reads the current size each time it is asked.
     */
    private final List<QuestionModel> questions;
    private final Context context;

    public QuestionAdapter(List<QuestionModel> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie within the list; the list's own get()
        // throws otherwise.
        QuestionModel question = questions.get(position);

        // Rows are recycled, so the image and text are both set on every bind.
        if (question.questionPattern == QuestionPattern.WHICH_SHAPE) {
            // The question text is cleared because a recycled row may still hold a text question's
            // words.
            holder.question.setText("");
            // The right answer's code becomes a shape label, and the label becomes a drawable; a
            // label that matches no ShapeType passes resource 0 here.
            holder.questionImage.setImageResource(shapeDrawable(shapeName(question.realAnswer)));
            holder.questionImage.setVisibility(View.VISIBLE);
        } else {
            holder.question.setText(questionText(question));
            holder.questionImage.setVisibility(View.GONE);
        }

        // A given answer of 0 means the question was not answered.
        String given = question.givenAnswer == 0
                ? context.getString(R.string.no_answer)
                : answerText(question, question.givenAnswer);
        holder.givenAnswer.setText(context.getString(R.string.given_answer, given));
        // The colour is green-for-right only when the two codes are equal, so an unanswered 0
        // counts as wrong unless the right answer is also 0.
        holder.givenAnswer.setTextColor(ContextCompat.getColor(context,
                question.givenAnswer == question.realAnswer ? R.color.answer_right : R.color.answer_wrong));
        holder.realAnswer.setText(context.getString(R.string.right_answer,
                answerText(question, question.realAnswer)));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Number kinds fill their format string with number1 to number3. FIND_SMALLEST and
     * FIND_BIGGEST use fixed wording because the numbers live in the options. WRITE_NUMBER spells
     * the answer itself, so 342 gives "three hundred and forty-two". WHICH_SHAPE falls through to
     * the empty default, but onBindViewHolder never asks for its text.
     */
    private CharSequence questionText(QuestionModel q) {
        switch (q.questionPattern) {
            case ADDITION:
                return context.getString(R.string.addition_question, q.number1, q.number2);
            case SUBTRACTION:
                return context.getString(R.string.subtraction_question, q.number1, q.number2);
            case MULTIPLICATION:
                return context.getString(R.string.multiplication_question, q.number1, q.number2);
            case DIVISION:
                return context.getString(R.string.division_question, q.number1, q.number2);
            case NUMBER_PATTERN:
                return context.getString(R.string.number_pattern, q.number1, q.number2, q.number3);
            case WRITE_NUMBER:
                return NumberWords.toWords(q.realAnswer);
            case FIND_SMALLEST:
                return context.getString(R.string.find_smallest_smallest);
            case FIND_BIGGEST:
                return context.getString(R.string.find_biggest_smallest);
            case MISSING_SIGN:
                // The formatted string is parsed as HTML, so markup in the resource is rendered
                // rather than shown as tags.
                return Html.fromHtml(context.getString(R.string.missing_sign, q.number1, q.number2, q.number3));
            case FIND_SHAPE:
                return shapeName(q.realAnswer);
            default:
                return "";
        }
    }

    /**
     * Signs and shapes are stored as 1-based codes into their arrays; other answers are numbers.
     */
    private String answerText(QuestionModel q, int answer) {
        switch (q.questionPattern) {
            case MISSING_SIGN:
                // Code 1 picks the first sign; a code of 0 or one past the array's length throws
                // ArrayIndexOutOfBoundsException, which is why a given answer of 0 never reaches
                // here.
                return context.getResources().getStringArray(R.array.signs)[answer - 1];
            case FIND_SHAPE:
            case WHICH_SHAPE:
                return shapeName(answer);
            default:
                return String.valueOf(answer);
        }
    }

    /**
     * The same 1-based rule as the signs: code 3 reads the third entry of the shapes array.
     */
    private String shapeName(int code) {
        return context.getResources().getStringArray(R.array.shapes)[code - 1];
    }

    /**
     * The drawable of the shape with this label, or 0 (no image) for an unknown label.
     */
    private static int shapeDrawable(String name) {
        // This is a linear scan over every constant, comparing toString() with the label exactly,
        // case included, so the array labels and the ShapeType strings must be spelled alike.
        for (ShapeType shape : ShapeType.values()) {
            if (shape.toString().equals(name)) {
                return shape.getDrawableRes();
            }
        }
        return 0;
    }

    /**
     * It looks up the four child views once per inflated row, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final ImageView questionImage;
        final TextView givenAnswer;
        final TextView realAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            questionImage = itemView.findViewById(R.id.questionImageView);
            givenAnswer = itemView.findViewById(R.id.givenAnswer);
            realAnswer = itemView.findViewById(R.id.realAnswer);
        }
    }
}
