/*
 * Connects OptionTypeQuestionFragment to an inflated layout through ButterKnife. The constructor
 * finds the question text view and the four option views in source, writes them into the
 * fragment's fields, and sets click listeners that call option1 through option4. unbind undoes
 * this by nulling those fields and removing the listeners, and it may run only once per binding.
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

public class OptionTypeQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; unbind sets it to null, which is also how a second
   * unbind is detected.
   */
  private OptionTypeQuestionFragment target;

  /**
   * Each optionNView keeps the clicked view so unbind can still detach its listener after the
   * fragment's own fields have been cleared.
   */
  private View option1View;

  private View option2View;

  private View option3View;

  private View option4View;

  @UiThread
  public OptionTypeQuestionFragment_ViewBinding(final OptionTypeQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming tvQuestion when the layout has no R.id.question or that view is
    // not a CustomTextView.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
    // The same view serves as both a field and a click target, so it is found once and then cast;
    // the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.option1, "field 'tvOption1' and method 'option1'");
    target.tvOption1 = Utils.castView(view, R.id.option1, "field 'tvOption1'", CustomTextView.class);
    option1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run option1 twice.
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
    OptionTypeQuestionFragment target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.tvOption4 = null;

    // Removing the listeners keeps a late click from calling option handlers on a fragment whose
    // views are gone.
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
