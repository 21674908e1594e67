/*
 * Wires a QuestionFragment to its inflated layout. The constructor looks up the next and previous
 * buttons, stores the next button on the fragment and sends clicks on both to the fragment's
 * methods. unbind reverses this once and fails if it is called again.
 */
package com.norlarex.naplan.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View nextView;

  private View previousView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so a
    // missing button shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'bNext'");
    target.bNext = Utils.castView(view, R.id.bNext, "field 'bNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPrevious, "method 'bPrevious'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bPrevious();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so that any repeat unbind throws in the check above.
    this.target = null;

    target.bNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
