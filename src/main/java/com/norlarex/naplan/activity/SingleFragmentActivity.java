/*
 * Shows a single fragment picked by the FragmentType stored in the intent extras under the key
 * named by R.string.fragment_type_parameter, and hands the whole extras bundle to that fragment as
 * its arguments. The action bar's up arrow is enabled and acts like back.
 */
package com.norlarex.naplan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseActivity;
import com.norlarex.naplan.fragment.ResultsFragment;

public class SingleFragmentActivity extends BaseActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_single_fragment);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the FragmentManager restores the fragment, so nothing is added again.
        if (savedInstanceState == null) {
            Bundle arguments = getIntent().getExtras();

            Fragment fragment;
            // Without extras no fragment is added and the container stays empty.
            if (arguments != null) {
                FragmentType type = (FragmentType) arguments.getSerializable(
                        getString(R.string.fragment_type_parameter));

                switch (type) {
                    case RESULT_FRAGMENT:
                        fragment = new ResultsFragment();
                        break;

                    default:
                        fragment = null;
                }

                // The forwarded bundle still holds the type entry alongside the fragment's own
                // values.
                fragment.setArguments(arguments);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, fragment).commit();
            }
        }
    }

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    public enum FragmentType {
        RESULT_FRAGMENT
    }
}
