/*
 * Shows the home screen: it inflates the layout, binds clicks through ButterKnife, loads a banner
 * ad, and sets the home nav item, the app-name title and a hidden clock. Each of the three click
 * handlers then moves to the start, history or settings item by selecting it and marking it
 * checked.
 */
package com.norlarex.naplan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseFragment;
import com.norlarex.naplan.views.AdBannerHelper;

public class MainFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Binding has to follow inflation, because the binding looks up the start, previous and
        // setting views in this view and fails if any of them is absent.
        ButterKnife.bind(this, view);

        // Load ad
        AdBannerHelper.loadAd(view.findViewById(R.id.adView));

        // Update ui
        setNavItemChecked(R.id.nav_home);
        setActionBarTitle(getString(R.string.app_name));
        // The clock is hidden yet still takes up its space.
        setTimeVisibility(View.INVISIBLE);

        return view;
    }

    @OnClick
    void start() {
        // The same id goes to both calls, so the selected destination and the checked navigation
        // item agree.
        selectNavItem(R.id.nav_start);
        setNavItemChecked(R.id.nav_start);
    }

    @OnClick
    void previous() {
        selectNavItem(R.id.nav_history);
        setNavItemChecked(R.id.nav_history);
    }

    @OnClick
    void setting() {
        selectNavItem(R.id.nav_settings);
        setNavItemChecked(R.id.nav_settings);
    }
}
