/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up each slider,
 * checkbox and value label by id and stores it in the fragment's matching field, and unbind nulls
 * all of those fields again. The constructor must finish before the fragment touches any of these
 * fields. unbind may run only once per binding: a second call finds target already null and
 * throws.
 */
package com.norlarex.naplan.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields. It is null after that, which is how a
   * repeat unbind is detected.
   */
  private SettingsFragment target;

  /**
   * source is the root view that onCreateView inflated and passed to ButterKnife.bind.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view cannot be cast
    // to the given class, and the quoted field name appears in that message.
    target.seekTotalQuiz = Utils.findRequiredViewAsType(source, R.id.seekTotalQuiz, "field 'seekTotalQuiz'", SeekBar.class);
    target.seekAddition = Utils.findRequiredViewAsType(source, R.id.seekAddition, "field 'seekAddition'", SeekBar.class);
    target.seekSubtraction = Utils.findRequiredViewAsType(source, R.id.seekSubtraction, "field 'seekSubtraction'", SeekBar.class);
    target.seekMultiplication = Utils.findRequiredViewAsType(source, R.id.seekMultiplication, "field 'seekMultiplication'", SeekBar.class);
    target.seekDivision = Utils.findRequiredViewAsType(source, R.id.seekDivision, "field 'seekDivision'", SeekBar.class);
    target.seekMissingSign = Utils.findRequiredViewAsType(source, R.id.seekMissingSign, "field 'seekMissingSign'", SeekBar.class);
    target.seekBiggestNumber = Utils.findRequiredViewAsType(source, R.id.seekBiggestNumber, "field 'seekBiggestNumber'", SeekBar.class);
    target.seekSmallestNumber = Utils.findRequiredViewAsType(source, R.id.seekSmallestNumber, "field 'seekSmallestNumber'", SeekBar.class);
    target.seekWriteNumber = Utils.findRequiredViewAsType(source, R.id.seekWriteNumber, "field 'seekWriteNumber'", SeekBar.class);
    // Checkbox lookups follow the sliders. Each assignment is independent, but a failure stops
    // binding and leaves the later fields unset.
    target.cAddition = Utils.findRequiredViewAsType(source, R.id.cAddition, "field 'cAddition'", CheckBox.class);
    target.cSubtraction = Utils.findRequiredViewAsType(source, R.id.cSubtraction, "field 'cSubtraction'", CheckBox.class);
    target.cMultiplication = Utils.findRequiredViewAsType(source, R.id.cMultiplication, "field 'cMultiplication'", CheckBox.class);
    target.cDivision = Utils.findRequiredViewAsType(source, R.id.cDivision, "field 'cDivision'", CheckBox.class);
    target.cMissingSign = Utils.findRequiredViewAsType(source, R.id.cMissingSign, "field 'cMissingSign'", CheckBox.class);
    target.cBiggestNumber = Utils.findRequiredViewAsType(source, R.id.cBiggestNumber, "field 'cBiggestNumber'", CheckBox.class);
    target.cSmallestNumber = Utils.findRequiredViewAsType(source, R.id.cSmallestNumber, "field 'cSmallestNumber'", CheckBox.class);
    target.cNumberPattern = Utils.findRequiredViewAsType(source, R.id.cNumberPattern, "field 'cNumberPattern'", CheckBox.class);
    target.cWriteNumber = Utils.findRequiredViewAsType(source, R.id.cWriteNumber, "field 'cWriteNumber'", CheckBox.class);
    target.cWhichShape = Utils.findRequiredViewAsType(source, R.id.cWhichShape, "field 'cWhichShape'", CheckBox.class);
    target.cFindShape = Utils.findRequiredViewAsType(source, R.id.cFindShape, "field 'cFindShape'", CheckBox.class);
    // The nine value labels come last; each pairs with a slider of the same stem name in
    // SettingsFragment.
    target.tvTotalQuizValue = Utils.findRequiredViewAsType(source, R.id.tvTotalQuizValue, "field 'tvTotalQuizValue'", TextView.class);
    target.tvAdditionValue = Utils.findRequiredViewAsType(source, R.id.tvAdditionValue, "field 'tvAdditionValue'", TextView.class);
    target.tvSubtractionValue = Utils.findRequiredViewAsType(source, R.id.tvSubtractionValue, "field 'tvSubtractionValue'", TextView.class);
    target.tvMultiplicationValue = Utils.findRequiredViewAsType(source, R.id.tvMultiplicationValue, "field 'tvMultiplicationValue'", TextView.class);
    target.tvDivisionValue = Utils.findRequiredViewAsType(source, R.id.tvDivisionValue, "field 'tvDivisionValue'", TextView.class);
    target.tvWriteNumberValue = Utils.findRequiredViewAsType(source, R.id.tvWriteNumberValue, "field 'tvWriteNumberValue'", TextView.class);
    target.tvMissingSignValue = Utils.findRequiredViewAsType(source, R.id.tvMissingSignValue, "field 'tvMissingSignValue'", TextView.class);
    target.tvBiggestNumberValue = Utils.findRequiredViewAsType(source, R.id.tvBiggestNumberValue, "field 'tvBiggestNumberValue'", TextView.class);
    target.tvSmallestNumberValue = Utils.findRequiredViewAsType(source, R.id.tvSmallestNumberValue, "field 'tvSmallestNumberValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields so that a later unbind call throws instead of
    // running twice.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree;
    // SettingsFragment must not use them until it is bound again.
    target.seekTotalQuiz = null;
    target.seekAddition = null;
    target.seekSubtraction = null;
    target.seekMultiplication = null;
    target.seekDivision = null;
    target.seekMissingSign = null;
    target.seekBiggestNumber = null;
    target.seekSmallestNumber = null;
    target.seekWriteNumber = null;
    // Checkboxes are cleared the same way, so a field added to the constructor needs a matching
    // null here.
    target.cAddition = null;
    target.cSubtraction = null;
    target.cMultiplication = null;
    target.cDivision = null;
    target.cMissingSign = null;
    target.cBiggestNumber = null;
    target.cSmallestNumber = null;
    target.cNumberPattern = null;
    target.cWriteNumber = null;
    target.cWhichShape = null;
    target.cFindShape = null;
    // Value label fields are cleared last, in the same order as the constructor.
    target.tvTotalQuizValue = null;
    target.tvAdditionValue = null;
    target.tvSubtractionValue = null;
    target.tvMultiplicationValue = null;
    target.tvDivisionValue = null;
    target.tvWriteNumberValue = null;
    target.tvMissingSignValue = null;
    target.tvBiggestNumberValue = null;
    target.tvSmallestNumberValue = null;
  }
}
