/*
 * Declares the two injection entry points, one for activities and one for fragments, that
 * MainComponentImpl fills.
 */
package com.norlarex.naplan.di;

import com.norlarex.naplan.base.BaseActivity;
import com.norlarex.naplan.base.BaseFragment;

public interface MainComponent {
    void injectActivity(BaseActivity base);
    void injectFragment(BaseFragment base);
}
