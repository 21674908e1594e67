/*
 * Common activity base: on creation it listens for back-stack changes, routes the volume keys to
 * the music stream and fills repository from the application component. The action bar's up arrow
 * appears only while the fragment back stack holds an entry, and pressing it pops one entry.
 */
package com.norlarex.naplan.base;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.norlarex.naplan.application.BaseApplication;
import com.norlarex.naplan.helper.PreferenceHolder;

public class BaseActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, TitleHost {

	@Override public void setActionBarTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	protected PreferenceHolder repository;

	private SwipeRefreshLayout refreshLayout;

	protected final String tag = getClass().getSimpleName();

	private static final char[] bengaliDigits = {'০', '১', '২',
			'৩', '৪', '৫', '৬', '৭', '৮', '৯'};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportFragmentManager().addOnBackStackChangedListener(this);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Needs BaseApplication.onCreate to have built the component first, and repository stays
		// null until this returns.
		BaseApplication.getComponent().injectActivity(this);
	}

	@Override protected void onPause() {
		super.onPause();
		stopRefreshing();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// android.R.id.home is the up arrow, which is handled like the back button.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void stopRefreshing() {
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}

	@Override public void onBackStackChanged() {
		updateUpButton();
	}

	public void updateUpButton() {
		// For example, one entry on the stack gives true and shows the arrow, and popping it back
		// to zero hides the arrow again.
		boolean canBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(canBack);
		}
	}

	@Override public boolean onSupportNavigateUp() {
		getSupportFragmentManager().popBackStack();
		return true;
	}

}
