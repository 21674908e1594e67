/*
 * Builds a write-the-number question and collects the answer one digit at a time. onCreateView
 * binds the views and finds the host. It reuses a stored question for the POSITION argument or
 * generates one, and prints realAnswer in words. Each digit handler rewrites question.givenAnswer
 * in place, and then showAnswer puts the value in the EditText and calls submitAnswer. clear
 * resets givenAnswer to 0 and empties the field without submitting, so the host keeps the last
 * value sent until the next press.
 */
package com.norlarex.naplan.fragment.pattern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarex.naplan.R;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.QuestionHost;
import com.norlarex.naplan.questions.QuestionModel;
import com.norlarex.naplan.questions.QuestionPattern;
import com.norlarex.naplan.utils.NumberUtils;
import com.norlarex.naplan.utils.NumberWords;
import com.norlarex.naplan.views.CustomTextView;
import com.prefstore.library.PrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The number is shown in words and typed on a digit keypad. The answer goes to the host with each
 * key press, while this page is the one shown.
 */
public class WriteNumberFragment extends Fragment {

    @BindView(R.id.question) CustomTextView tvQuestion;

    @BindView(R.id.answer) EditText answer;
    private List<CustomTextView> optionViews = new ArrayList<>();
    private QuestionModel question;
    /**
     * Null when the fragment in fragmentHolder is not a QuestionFragment; generateQuestion and
     * submitAnswer both check for that case.
     */
    QuestionHost callback;

    /*
    ================
    OnCreateCallback
    ================
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_pattern_write_number, container, false);

        // Must run before tvQuestion and answer are used in bindQuestion; until then they are
        // null.
        ButterKnife.bind(this, view);

        if(getFragmentManager().findFragmentById(R.id.fragmentHolder) instanceof QuestionFragment)
            callback = (QuestionHost) getFragmentManager().findFragmentById(R.id.fragmentHolder);

        if(getArguments() != null){
            // A missing POSITION gives -1, which is still passed to getQuestion.
            int position = getArguments().getInt("POSITION", -1);
            if(callback != null)
                question = callback.getQuestion(position);
        }

        // Also covers a host that has no question for this position.
        if(question == null){
            question = generateQuestion();
        }
        bindQuestion(question);

        return view;
    }

    /**
     * Appends the digit through its decimal text: 12 then 3 gives "123", which becomes 123. From 0
     * the leading zero disappears ("01" parses to 1), so pressing 0 first leaves 0.
     * A digit that could take the answer past the int range is not added.
     */
    @OnClick(R.id.button1) void button1(){
        // The guard is strict. The value 214748363 can still take a 9, giving 2147483639, which is
        // below 2147483647; a value of 214748364 or more is left unchanged.
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(1));
        // Runs even when the digit was refused, so the host receives the unchanged value again.
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button2) void button2(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(2));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button3) void button3(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(3));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button4) void button4(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(4));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button5) void button5(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(5));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button6) void button6(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(6));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button7) void button7(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(7));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button8) void button8(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(8));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button9) void button9(){
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(9));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.button0) void button0(){
        // 0 follows the same path, so 12 then 0 gives 120.
        if(question.givenAnswer < Integer.MAX_VALUE / 10)
            question.givenAnswer = Integer.valueOf(String.valueOf(question.givenAnswer) + String.valueOf(0));
        showAnswer(question.givenAnswer);
    }

    @OnClick(R.id.clear) void clear(){
        // Reset to 0 so the next digit starts a new number. The field shows empty text rather than
        // "0", and the host is not told until the next digit.
        question.givenAnswer = 0;
        answer.setText("");
    }

    private void showAnswer(int number)
    {
        // Shows the parsed value, so a leading zero typed by the user never appears.
        answer.setText("" + number);
        submitAnswer();
    }

    /*
    =======
    Generate
    =======
     */
    public QuestionModel generateQuestion(){
        question = new QuestionModel(QuestionPattern.WRITE_NUMBER);
        // The upper bound is the stored seekbar_write_number setting, or 10 when it is unset; the
        // lower bound is 10.
        int number = NumberUtils.randomBetween(10, PrefStore.getInt("seekbar_write_number", 10));
        Log.d("NUMBER", "" + number);
        question.realAnswer = number;
        // Stored with the host only when one was found.
        if(callback != null)
            callback.storeQuestion(question);
        return question;
    }

    public void bindQuestion(QuestionModel question){
        // Only the words for realAnswer are written; givenAnswer is not put back into the answer
        // field here.
        tvQuestion.setText("" + NumberWords.toWords(question.realAnswer));
    }

    /*
    ============
    SubmitAnswer
    ============
     */
    private void submitAnswer(){
        // Without a host, key presses only update the field.
        if(callback != null)
            callback.submitAnswer(question.givenAnswer);
    }

    /**
     * Nothing is submitted here: the host records an answer for the page shown, and by the time
     * this page stops the pager may show another one.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d("NUMBER", "OnStop");
    }
}
