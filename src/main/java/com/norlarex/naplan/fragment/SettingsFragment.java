/*
 * Loads stored quiz settings into nine sliders with value labels and eleven checkboxes, then
 * writes each change back as it happens. Slider values are stored with an offset of 10, so
 * progress p means value p + 10. The write-number slider is the exception: it steps by 10, so its
 * value is 10p + 10. onCreateView applies the inverse when restoring, and onProgressChanged
 * applies the forward form. Checkbox states go through onClick, and there is no separate save
 * step.
 */
package com.norlarex.naplan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prefstore.library.PrefStore;
import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseFragment;

/**
 * Edits quiz settings. Every checkbox click and slider change is stored with PrefStore.put under the same
 * key that onCreateView reads with PrefStore.get.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Each slider holds progress from 0 to its max; the saved setting is derived from that
     * progress, not equal to it.
     */
    @BindView(R.id.seekTotalQuiz)
    SeekBar seekTotalQuiz;
    @BindView(R.id.seekAddition)
    SeekBar seekAddition;
    @BindView(R.id.seekSubtraction)
    SeekBar seekSubtraction;
    @BindView(R.id.seekMultiplication)
    SeekBar seekMultiplication;
    @BindView(R.id.seekDivision)
    SeekBar seekDivision;
    @BindView(R.id.seekMissingSign)
    SeekBar seekMissingSign;
    @BindView(R.id.seekBiggestNumber)
    SeekBar seekBiggestNumber;
    @BindView(R.id.seekSmallestNumber)
    SeekBar seekSmallestNumber;
    @BindView(R.id.seekWriteNumber)
    SeekBar seekWriteNumber;
    /**
     * Checkboxes have no label fields; their saved state is just the checked flag under a check_
     * key.
     */
    @BindView(R.id.cAddition)
    CheckBox cAddition;
    @BindView(R.id.cSubtraction)
    CheckBox cSubtraction;
    @BindView(R.id.cMultiplication)
    CheckBox cMultiplication;
    @BindView(R.id.cDivision)
    CheckBox cDivision;
    @BindView(R.id.cMissingSign)
    CheckBox cMissingSign;
    @BindView(R.id.cBiggestNumber)
    CheckBox cBiggestNumber;
    @BindView(R.id.cSmallestNumber)
    CheckBox cSmallestNumber;
    @BindView(R.id.cNumberPattern)
    CheckBox cNumberPattern;
    @BindView(R.id.cWriteNumber)
    CheckBox cWriteNumber;
    @BindView(R.id.cWhichShape)
    CheckBox cWhichShape;
    @BindView(R.id.cFindShape)
    CheckBox cFindShape;
    /**
     * Each label shows the stored value, which for every slider is offset from its progress.
     */
    @BindView(R.id.tvTotalQuizValue)
    TextView tvTotalQuizValue;
    @BindView(R.id.tvAdditionValue)
    TextView tvAdditionValue;
    @BindView(R.id.tvSubtractionValue)
    TextView tvSubtractionValue;
    @BindView(R.id.tvMultiplicationValue)
    TextView tvMultiplicationValue;
    @BindView(R.id.tvDivisionValue)
    TextView tvDivisionValue;
    @BindView(R.id.tvWriteNumberValue)
    TextView tvWriteNumberValue;
    @BindView(R.id.tvMissingSignValue)
    TextView tvMissingSignValue;
    @BindView(R.id.tvBiggestNumberValue)
    TextView tvBiggestNumberValue;
    @BindView(R.id.tvSmallestNumberValue)
    TextView tvSmallestNumberValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_setting_new must contain every bound id, or binding on the next line fails.
        View view = inflater.inflate(R.layout.fragment_setting_new, container, false);
        ButterKnife.bind(this, view);
        setTimeVisibility(View.INVISIBLE);
        setActionBarTitle("Question Settings");

        // The max comes from integer resources, so the highest storable value is that max plus 10;
        // for example, a max of 40 allows 10 to 50.
        seekTotalQuiz.setMax(getResources().getInteger(R.integer.total_question_max));
        // Listeners are attached before setProgress below, so any restore that actually moves a
        // slider runs onProgressChanged and stores the value again.
        seekTotalQuiz.setOnSeekBarChangeListener(this);

        seekAddition.setMax(getResources().getInteger(R.integer.addition_max));
        seekAddition.setOnSeekBarChangeListener(this);

        seekSubtraction.setMax(getResources().getInteger(R.integer.subtraction_max));
        seekSubtraction.setOnSeekBarChangeListener(this);

        seekMultiplication.setMax(getResources().getInteger(R.integer.multiplication_max));
        seekMultiplication.setOnSeekBarChangeListener(this);

        seekMissingSign.setMax(getResources().getInteger(R.integer.missing_sign_max));
        seekMissingSign.setOnSeekBarChangeListener(this);

        // For this slider the stored value is 10 * progress + 10, so a max of M allows 10 up to
        // 10M + 10 in steps of 10.
        seekWriteNumber.setMax(getResources().getInteger(R.integer.write_number_max));
        seekWriteNumber.setOnSeekBarChangeListener(this);

        seekSmallestNumber.setMax(getResources().getInteger(R.integer.smallest_max));
        seekSmallestNumber.setOnSeekBarChangeListener(this);

        // The order of the slider setups does not matter, because each listener callback writes
        // only the key for its own slider id.
        seekDivision.setMax(getResources().getInteger(R.integer.division_max));
        seekDivision.setOnSeekBarChangeListener(this);

        seekBiggestNumber.setMax(getResources().getInteger(R.integer.biggest_max));
        seekBiggestNumber.setOnSeekBarChangeListener(this);

        // All boxes share this fragment's onClick, which tells them apart by view id.
        cAddition.setOnClickListener(this);
        cSubtraction.setOnClickListener(this);
        cMultiplication.setOnClickListener(this);
        cDivision.setOnClickListener(this);
        cNumberPattern.setOnClickListener(this);
        cWriteNumber.setOnClickListener(this);
        cFindShape.setOnClickListener(this);
        cWhichShape.setOnClickListener(this);
        cBiggestNumber.setOnClickListener(this);
        cSmallestNumber.setOnClickListener(this);
        cMissingSign.setOnClickListener(this);

        //set view
        int seekVal = PrefStore.getInt("seekbar_total_quiz", 10);
        // The default of 10 maps to progress 0. The label is set from the stored number directly,
        // so it shows the right value even when setProgress leaves the slider where it is and
        // fires no callback.
        seekTotalQuiz.setProgress(seekVal - 10);
        tvTotalQuizValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_addition", 10);
        seekAddition.setProgress(seekVal - 10);
        tvAdditionValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_sub", 10);
        seekSubtraction.setProgress(seekVal - 10);
        tvSubtractionValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_mul", 10);
        seekMultiplication.setProgress(seekVal - 10);
        tvMultiplicationValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_div", 10);
        seekDivision.setProgress(seekVal - 10);
        tvDivisionValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_write_number", 10);
        // This is the inverse of the step of 10: a stored 40 gives (40 - 10) / 10 = 3, and integer
        // division drops any remainder.
        seekWriteNumber.setProgress((seekVal - 10) / 10);
        tvWriteNumberValue.setText(String.valueOf(seekVal));

        // These keys must match those in onProgressChanged exactly; for example, seekbar_sub and
        // seekbar_mul are spelled the same way in both places.
        seekVal = PrefStore.getInt("seekbar_missing", 10);
        seekMissingSign.setProgress(seekVal - 10);
        tvMissingSignValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_big", 10);
        seekBiggestNumber.setProgress(seekVal - 10);
        tvBiggestNumberValue.setText(String.valueOf(seekVal));

        seekVal = PrefStore.getInt("seekbar_small", 10);
        seekSmallestNumber.setProgress(seekVal - 10);
        tvSmallestNumberValue.setText(String.valueOf(seekVal));

        // Checkboxes default to checked when no value is stored. setChecked does not invoke the
        // OnClickListener, so restoring here writes nothing back.
        cAddition.setChecked(PrefStore.getBoolean("check_addition", true));
        cSubtraction.setChecked(PrefStore.getBoolean("check_sub", true));
        cMultiplication.setChecked(PrefStore.getBoolean("check_mul", true));
        cDivision.setChecked(PrefStore.getBoolean("check_div", true));
        cNumberPattern.setChecked(PrefStore.getBoolean("check_number_pattern", true));
        cWriteNumber.setChecked(PrefStore.getBoolean("check_write_number", true));
        cFindShape.setChecked(PrefStore.getBoolean("check_find_shape", true));
        cWhichShape.setChecked(PrefStore.getBoolean("check_which_shape", true));
        cBiggestNumber.setChecked(PrefStore.getBoolean("check_big", true));
        cSmallestNumber.setChecked(PrefStore.getBoolean("check_small", true));
        cMissingSign.setChecked(PrefStore.getBoolean("check_missing", true));
        return view;
    }

    /**
     * Runs after the box has toggled, so isChecked already gives the new state. Ids outside the
     * switch are ignored.
     */
    @Override
    public void onClick(View view) {
        // Each case passes one box's new state; keys must match those read with PrefStore.get in
        // onCreateView.
        switch (view.getId()) {
            case R.id.cAddition:
                PrefStore.putBoolean("check_addition", cAddition.isChecked());
                break;
            case R.id.cSubtraction:
                PrefStore.putBoolean("check_sub", cSubtraction.isChecked());
                break;
            case R.id.cMultiplication:
                PrefStore.putBoolean("check_mul", cMultiplication.isChecked());
                break;
            case R.id.cDivision:
                PrefStore.putBoolean("check_div", cDivision.isChecked());
                break;
            case R.id.cNumberPattern:
                PrefStore.putBoolean("check_number_pattern", cNumberPattern.isChecked());
                break;
            case R.id.cWriteNumber:
                PrefStore.putBoolean("check_write_number", cWriteNumber.isChecked());
                break;
            case R.id.cFindShape:
                PrefStore.putBoolean("check_find_shape", cFindShape.isChecked());
                break;
            case R.id.cWhichShape:
                PrefStore.putBoolean("check_which_shape", cWhichShape.isChecked());
                break;
            case R.id.cBiggestNumber:
                PrefStore.putBoolean("check_big", cBiggestNumber.isChecked());
                break;
            case R.id.cSmallestNumber:
                PrefStore.putBoolean("check_small", cSmallestNumber.isChecked());
                break;
            case R.id.cMissingSign:
                PrefStore.putBoolean("check_missing", cMissingSign.isChecked());
                break;
        }
    }

    /**
     * Called for user drags and for the setProgress calls in onCreateView alike, since fromUser is
     * not checked. Either way the label and the stored value are updated together; for example,
     * progress 5 on seekAddition shows and stores 15.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Logs every change with the raw progress and the view id.
        Log.d("jdoe", progress + ", " + seekBar.getId());
        // Ids not listed are ignored, so a new slider needs both a case here and a restore block
        // in onCreateView.
        switch (seekBar.getId()) {
            case R.id.seekTotalQuiz:
                tvTotalQuizValue.setText(String.valueOf(progress + 10));
                // The value is stored on every step of a drag, so the preference always matches
                // the label.
                PrefStore.putInt("seekbar_total_quiz", progress + 10);
                break;
            case R.id.seekAddition:
                tvAdditionValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_addition", progress + 10);
                break;
            case R.id.seekSubtraction:
                tvSubtractionValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_sub", progress + 10);
                break;
            case R.id.seekMultiplication:
                tvMultiplicationValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_mul", progress + 10);
                break;
            case R.id.seekDivision:
                tvDivisionValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_div", progress + 10);
                break;
            // Progress 3 gives 3 * 10 + 10 = 40, which matches the inverse used in onCreateView.
            case R.id.seekWriteNumber:
                tvWriteNumberValue.setText(String.valueOf((progress * 10) + 10));
                PrefStore.putInt("seekbar_write_number", (progress * 10) + 10);
                break;
            case R.id.seekMissingSign:
                tvMissingSignValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_missing", progress + 10);
                break;
            case R.id.seekBiggestNumber:
                tvBiggestNumberValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_big", progress + 10);
                break;
            case R.id.seekSmallestNumber:
                tvSmallestNumberValue.setText(String.valueOf(progress + 10));
                PrefStore.putInt("seekbar_small", progress + 10);
                break;

        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; nothing happens when a drag starts, because
     * onProgressChanged already stores each step.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Left empty for the same reason; values are not committed on release.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
