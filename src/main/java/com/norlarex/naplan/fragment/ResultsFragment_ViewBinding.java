/*
 * Assigns the results list and the score text view from the inflated layout into a
 * ResultsFragment, and fails at bind time if either id is missing or has the wrong type. unbind
 * clears both fields once and throws on a repeat call.
 */
package com.norlarex.naplan.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  public ResultsFragment_ViewBinding(ResultsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.result = null;
  }
}
