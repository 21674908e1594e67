/*
 * Adds the shape page's question image to the base option binding. The superclass constructor
 * binds the four options and their click handlers, and then tvQuestionImage is bound, failing if
 * R.id.questionImageView is missing or is not an ImageView.
 */
package com.norlarex.naplan.fragment.pattern;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class WhichShapeFragment_ViewBinding extends TextViewOptionTypeQuestionFragment_ViewBinding {
  private WhichShapeFragment target;

  @UiThread
  public WhichShapeFragment_ViewBinding(WhichShapeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvQuestionImage = Utils.findRequiredViewAsType(source, R.id.questionImageView, "field 'tvQuestionImage'", ImageView.class);
  }
}
