/*
 * Connects MainFragment's three click handlers to its views. The constructor finds the start,
 * previous and setting views, failing if any is missing, and attaches debouncing listeners that
 * call target.start(), previous() and setting(). unbind() detaches those listeners and drops every
 * view reference along with the target.
 */
package com.norlarex.naplan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewStart;

  private View viewPrevious;

  private View viewSetting;

  public MainFragment_ViewBinding(final MainFragment target, View source) {  
    this.target = target;

    View view;
    // The description string only appears in the exception that findRequiredView throws when the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.start, "method 'start'");
    viewStart = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a rapid double tap calls start() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "method 'previous'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setting();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of clearing listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
