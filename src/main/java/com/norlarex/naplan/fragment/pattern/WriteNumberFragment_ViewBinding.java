/*
 * Binds a WriteNumberFragment to its layout. The constructor finds the question text, the answer
 * field and eleven buttons inside the given root view, fills the fragment's two view fields, and
 * sends each button's click to the fragment method of the same name. Each button view is kept in a
 * field only so that unbind can remove its listener later. The constructor must run before the
 * fragment uses tvQuestion or answer. unbind may be called once; afterwards those fields are null
 * again.
 */
package com.norlarex.naplan.fragment.pattern;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlarex.naplan.R;
import com.norlarex.naplan.views.CustomTextView;

public class WriteNumberFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks this binding as used up.
     */
    private WriteNumberFragment target;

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

    /**
     * If any of the thirteen ids is missing from source, Utils throws IllegalStateException with
     * the given description string. A layout without, for example, R.id.clear therefore fails at
     * bind time instead of on the first tap.
     */
    public WriteNumberFragment_ViewBinding(final WriteNumberFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also casts, so a view with this id that is not a CustomTextView
        // fails here as well.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.question, "field 'tvQuestion'", CustomTextView.class);
        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", EditText.class);
        // The local view variable is reused for every button; the copy that matters is the one
        // kept in the per-button field.
        view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
        button1View = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on in the next main-loop pass. Two taps within that window call button1 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.button1();
            }
        });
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
        // clear goes through the same shared debounce, so a clear tapped right after a digit,
        // within the same main-loop pass, is dropped.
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
        WriteNumberFragment target = this.target;
        // A second call reaches this check, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of tvQuestion or answer by the fragment throws NullPointerException
        // until a new binding is made.
        target.tvQuestion = null;
        target.answer = null;

        // Removing each listener drops its reference to the fragment, so a view that outlives the
        // binding can no longer call into it.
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
