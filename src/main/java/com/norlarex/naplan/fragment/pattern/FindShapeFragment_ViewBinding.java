/*
 * Binds a FindShapeFragment to its inflated view. The constructor stores the question text and
 * four image options in the fragment's fields, and sends each option's click to the fragment
 * method with the same number. unbind undoes all of this and may run only once. The four option
 * views are also held here, so their listeners can still be removed after the fragment's fields
 * have been cleared.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class FindShapeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private FindShapeFragment target;

  private View option1View;

  private View option2View;

  private View option3View;

  private View option4View;

  public FindShapeFragment_ViewBinding(final FindShapeFragment target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description string names both,
    // so a view absent from the layout reports every member that needed it.
    view = Utils.findRequiredView(source, R.id.option1, "field 'tvOption1' and method 'option1'");
    target.tvOption1 = Utils.castView(view, R.id.option1, "field 'tvOption1'", ImageView.class);
    option1View = view;
    option1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option1();
      }
    });
    view = Utils.findRequiredView(source, R.id.option2, "field 'tvOption2' and method 'option2'");
    target.tvOption2 = Utils.castView(view, R.id.option2, "field 'tvOption2'", ImageView.class);
    option2View = view;
    option2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option2();
      }
    });
    view = Utils.findRequiredView(source, R.id.option3, "field 'tvOption3' and method 'option3'");
    target.tvOption3 = Utils.castView(view, R.id.option3, "field 'tvOption3'", ImageView.class);
    option3View = view;
    option3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option3();
      }
    });
    view = Utils.findRequiredView(source, R.id.option4, "field 'tvOption4' and method 'option4'");
    target.tvOption4 = Utils.castView(view, R.id.option4, "field 'tvOption4'", ImageView.class);
    option4View = view;
    option4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.option4();
      }
    });
  }

  @Override
  public void unbind() {
    FindShapeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail at the check above instead of
    // touching views already released.
    this.target = null;

    target.tvQuestion = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.tvOption4 = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from
    // referencing it.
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
