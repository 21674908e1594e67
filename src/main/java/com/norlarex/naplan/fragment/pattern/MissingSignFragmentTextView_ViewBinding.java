/*
 * Binds the question text and reads the option font size for a MissingSignFragmentTextView, after
 * the superclass has bound the four options.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class MissingSignFragmentTextView_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private MissingSignFragmentTextView target;

  public MissingSignFragmentTextView_ViewBinding(MissingSignFragmentTextView target, View source) {
    super(target, source);

    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
    // getDimension converts the resource to pixels, which is why the fragment applies it as a
    // pixel size.
    target.fontSize = source.getContext().getResources().getDimension(R.dimen.answer_option_font_size);
  }
}
