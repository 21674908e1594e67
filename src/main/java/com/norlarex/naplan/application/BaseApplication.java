/*
 * Builds the app-wide dependency component once at startup and keeps it in a static field that
 * activities and fragments inject from. It then configures PrefStore to use the default shared
 * preferences.
 */
package com.norlarex.naplan.application;

import android.app.Application;
import android.content.Context;

import com.norlarex.naplan.di.DatabaseModule;
import com.norlarex.naplan.di.MainComponent;
import com.norlarex.naplan.di.MainComponentImpl;
import com.norlarex.naplan.di.PreferenceModule;
import com.prefstore.library.PrefStore;

public class BaseApplication extends Application {

	protected static MainComponent component;

	/**
	 * Returns null until onCreate below has run.
	 */
	public static MainComponent getComponent() {
		return component;
	}

	public static MainComponent buildComponent(Context context) {
		return MainComponentImpl.builder()
				.setPreferenceModule(new PreferenceModule(context))
				.setDatabaseModule(new DatabaseModule(context))
				.build();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here so it exists before any activity or fragment onCreate calls getComponent.
		component = buildComponent(this);

		new PrefStore.Builder().setContext(this)
				.setMode(Context.MODE_PRIVATE)
				.setPrefsName(getPackageName())
				.setUseDefaultSharedPreference(true)
				.build();
	}
}
