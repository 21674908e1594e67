/*
 * Binding class that assigns the fragment's listView from the inflated layout and clears it again
 * on unbind.
 */
package com.norlarex.naplan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class TestHistoryFragment_ViewBinding implements Unbinder {
  private TestHistoryFragment target;

  public TestHistoryFragment_ViewBinding(TestHistoryFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestHistoryFragment target = this.target;
    // target is nulled after the first unbind, so a second call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
