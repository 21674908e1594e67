/*
 * Binds the question text of a FindSmallestFragmentTextView; the shared superclass binding handles
 * the option views.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class FindSmallestFragmentTextView_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private FindSmallestFragmentTextView target;

  public FindSmallestFragmentTextView_ViewBinding(FindSmallestFragmentTextView target,
      View source) {
    // The superclass binds the four option views before this class sets its own field.
    super(target, source);

    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
  }
}
