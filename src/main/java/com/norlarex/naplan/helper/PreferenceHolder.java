/*
 * Fetches the default SharedPreferences for the given Context once, at construction, and keeps
 * them in a private field.
 */
package com.norlarex.naplan.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHolder {

    private SharedPreferences preferences;

    public PreferenceHolder(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
