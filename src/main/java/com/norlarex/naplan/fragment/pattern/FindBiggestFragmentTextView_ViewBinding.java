/*
 * Binding class that runs the parent binding for the option views, then assigns the question text
 * view, failing if the layout lacks it.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class FindBiggestFragmentTextView_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private FindBiggestFragmentTextView target;

  public FindBiggestFragmentTextView_ViewBinding(FindBiggestFragmentTextView target, View source) {
    super(target, source);
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
  }
}
