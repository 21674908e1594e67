/*
 * Keeps a Context and builds a new PreferenceHolder from it on each providePreferences call; the
 * DoubleCheck wrapper in MainComponentImpl limits that to one call per component.
 */
package com.norlarex.naplan.di;

import android.content.Context;

import com.norlarex.naplan.helper.PreferenceHolder;

public class PreferenceModule {

    private Context context;

    public PreferenceModule(Context context) {
        this.context = context;
    }

    PreferenceHolder providePreferences() {
        return new PreferenceHolder(context);
    }
}
