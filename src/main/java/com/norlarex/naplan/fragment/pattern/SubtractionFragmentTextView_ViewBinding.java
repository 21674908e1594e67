/*
 * Extends the base option binding with the subtraction page's question text view. The superclass
 * constructor binds the four options and their clicks, and then this constructor binds tvQuestion,
 * failing if R.id.question is missing. unbind is inherited.
 */
package com.norlarex.naplan.fragment.pattern;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class SubtractionFragmentTextView_ViewBinding extends
    TextViewOptionTypeQuestionFragment_ViewBinding {
  private SubtractionFragmentTextView target;

  @UiThread
  public SubtractionFragmentTextView_ViewBinding(SubtractionFragmentTextView target, View source) {
    super(target, source);

    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
  }
}
