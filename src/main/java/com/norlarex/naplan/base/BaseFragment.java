/*
 * Common fragment base: onAttach keeps the host as a TitleHost when it is a BaseActivity and as a
 * MainScreen when it is a MainActivity, and onCreate then injects repository and questionDatabase.
 * Title, drawer and time calls are forwarded to those hosts and silently do nothing when the host
 * is not of that type. Subscriptions added to disposables are cleared in onDestroy.
 */
package com.norlarex.naplan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.norlarex.naplan.activity.MainActivity;
import com.norlarex.naplan.application.BaseApplication;
import com.norlarex.naplan.helper.PreferenceHolder;
import com.norlarex.naplan.questions.QuestionDatabase;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFragment extends Fragment implements TitleHost, MainScreen {

    /**
     * Set in onAttach, which the framework calls before onCreate.
     */
    protected TitleHost activity;
    protected MainScreen mainScreen;
    protected PreferenceHolder repository;
    protected QuestionDatabase questionDatabase;

    @Override public void setActionBarTitle(String title) {
        if (activity != null) {
            activity.setActionBarTitle(title);
        }
    }

    /**
     * Enables the home button of the host activity's action bar, where it has one.
     */
    public void setHomeButtonEnabled(boolean enabled) {
        if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(enabled);
        }
    }

    protected final String tag = getClass().getSimpleName();
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the component built by BaseApplication, and the two injected fields stay null
        // until this runs.
        BaseApplication.getComponent().injectFragment(this);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (TitleHost) context;
        }
        // A MainActivity is also a BaseActivity, so it fills both fields, while any other
        // BaseActivity leaves mainScreen null.
        if (context instanceof MainActivity) {
            mainScreen = (MainScreen) context;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription while leaving the container usable.
        disposables.clear();
    }

    @Override
    public void setNavItemChecked(int id) {
        if (mainScreen != null) mainScreen.setNavItemChecked(id);
    }

    @Override
    public void selectNavItem(int id) {
        if (mainScreen != null) mainScreen.selectNavItem(id);
    }

    @Override
    public void setTime(String timeString) {
        if (mainScreen != null) mainScreen.setTime(timeString);
    }

    @Override
    public void setTimeVisibility(int visibility) {
        if (mainScreen != null) mainScreen.setTimeVisibility(visibility);
    }

}
