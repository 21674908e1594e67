/*
 * Connects TextViewOptionTypeQuestionFragment to an inflated layout through ButterKnife. The
 * constructor finds the four option views in source, writes them into the fragment's fields, and
 * sets click listeners that call option1 through option4. unbind nulls those fields and removes
 * the listeners. Subclass bindings call this constructor first and then bind their own views.
 */
package com.norlarex.naplan.fragment.pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class TextViewOptionTypeQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TextViewOptionTypeQuestionFragment target;

  /**
   * Each optionNView keeps the clicked view so unbind can detach its listener after the fragment
   * fields are cleared.
   */
  private View option1View;

  private View option2View;

  private View option3View;

  private View option4View;

  @UiThread
  public TextViewOptionTypeQuestionFragment_ViewBinding(
      final TextViewOptionTypeQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming both tvOption1 and option1 when the layout has no R.id.option1;
    // the cast below also fails if the view is not a CustomTextView.
    view = Utils.findRequiredView(source, R.id.option1, "field 'tvOption1' and method 'option1'");
    target.tvOption1 = Utils.castView(view, R.id.option1, "field 'tvOption1'", CustomTextView.class);
    option1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run option1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option1();
      }
    });
    view = Utils.findRequiredView(source, R.id.option2, "field 'tvOption2' and method 'option2'");
    target.tvOption2 = Utils.castView(view, R.id.option2, "field 'tvOption2'", CustomTextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option2();
      }
    });
    view = Utils.findRequiredView(source, R.id.option3, "field 'tvOption3' and method 'option3'");
    target.tvOption3 = Utils.castView(view, R.id.option3, "field 'tvOption3'", CustomTextView.class);
    option3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option3();
      }
    });
    view = Utils.findRequiredView(source, R.id.option4, "field 'tvOption4' and method 'option4'");
    target.tvOption4 = Utils.castView(view, R.id.option4, "field 'tvOption4'", CustomTextView.class);
    option4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextViewOptionTypeQuestionFragment target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.tvOption4 = null;

    // Detaching the listeners stops a late click from reaching a fragment whose views have been
    // released.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    option4View.setOnClickListener(null);
    option4View = null;
  }
}
