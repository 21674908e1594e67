/*
 * Binding class that runs the parent option-view binding, then assigns the question text view,
 * failing if the layout lacks it.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class DivisionFragmentTextView_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private DivisionFragmentTextView target;

  public DivisionFragmentTextView_ViewBinding(DivisionFragmentTextView target, View source) {
    super(target, source);
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
  }
}
