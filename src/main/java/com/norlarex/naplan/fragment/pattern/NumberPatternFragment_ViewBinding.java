/*
 * Binds a NumberPatternFragment's question text and answer field. It attaches click listeners to
 * ten digit buttons and a clear button, and each listener calls the fragment method with the same
 * name. The ids used here decide which on-screen button triggers which method. unbind clears the
 * two fragment fields and detaches every listener, and may run only once. Each button view is held
 * here because the fragment keeps no field for it.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class NumberPatternFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which throws if it finds it already null.
   */
  private NumberPatternFragment target;

  /**
   * Each keypad view is kept only so that unbind can detach its listener.
   */
  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View button5View;

  private View button6View;

  private View button7View;

  private View button8View;

  private View button9View;

  private View button0View;

  private View clearView;

  public NumberPatternFragment_ViewBinding(final NumberPatternFragment target, View source) {
    this.target = target;

    // The question text and answer field are the only views stored in the fragment.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", EditText.class);
    View view;
    // The description names the method, so a button absent from the layout fails binding with that
    // name.
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    button1View = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still being
    // handled, so one quick double tap does not append a digit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button1();
      }
    });
    // Each id from button2 to button0 is wired the same way: look it up, keep it, and attach a
    // listener that calls the method with the same number.
    view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'button4'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button4();
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'button5'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button5();
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'button6'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button6();
      }
    });
    view = Utils.findRequiredView(source, R.id.button7, "method 'button7'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button7();
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "method 'button8'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button8();
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "method 'button9'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button9();
      }
    });
    view = Utils.findRequiredView(source, R.id.button0, "method 'button0'");
    button0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button0();
      }
    });
    // The clear button resets the typed value in the fragment without submitting it.
    view = Utils.findRequiredView(source, R.id.clear, "method 'clear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    NumberPatternFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a repeated unbind fail at the check above.
    this.target = null;

    // Only the two view fields are cleared in the fragment; its question and host stay set.
    target.tvQuestion = null;
    target.answer = null;

    // Removing each listener drops the anonymous class that holds the fragment.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button0View.setOnClickListener(null);
    button0View = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
