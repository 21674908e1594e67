/*
 * Binds the question text of a MultiplicationFragmentTextView after the superclass has bound its
 * four options.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class MultiplicationFragmentTextView_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private MultiplicationFragmentTextView target;

  public MultiplicationFragmentTextView_ViewBinding(MultiplicationFragmentTextView target,
      View source) {
    super(target, source);

    this.target = target;

    // Binding fails with an exception naming tvQuestion if the layout has no R.id.question view.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
  }
}
