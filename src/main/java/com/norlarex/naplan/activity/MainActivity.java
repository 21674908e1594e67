/*
 * Hosts the app's main screen: one container, fragmentHolder, whose fragment is swapped by the
 * navigation drawer, the back button and fragments calling in through MainScreen. A fresh start
 * shows MainFragment, while a recreated activity keeps whatever fragment the FragmentManager
 * restored. Leaving a QuestionFragment, by back or by drawer, first asks for confirmation and
 * switches only on YES. Fragments also reach the toolbar's time label through setTime and
 * setTimeVisibility.
 */
package com.norlarex.naplan.activity;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarex.naplan.R;
import com.norlarex.naplan.base.BaseActivity;
import com.norlarex.naplan.base.MainScreen;
import com.norlarex.naplan.helper.DialogHelper;
import com.norlarex.naplan.fragment.MainFragment;
import com.norlarex.naplan.fragment.QuestionFragment;
import com.norlarex.naplan.fragment.SettingsFragment;
import com.norlarex.naplan.fragment.TestHistoryFragment;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, MainScreen {

    private NavigationView navView;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.time) TextView time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, since binding looks up R.id.time in the inflated layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Draws the drawer icon to match the drawer's current open or closed state.
        toggle.syncState();

        navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);

        // Runs only on first creation, so after a configuration change the restored fragment is
        // kept instead of being replaced by a new home screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new MainFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and does nothing else.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
            // A test in progress is left only when the user confirms: YES returns to the home
            // fragment, and NO just dismisses.
            if (fragment instanceof QuestionFragment) {
                DialogHelper.showDialog(this,
                        getString(R.string.test_close_message),
                        getString(R.string.test_close_title),
                        "YES",
                        (d, p) -> {
                            d.dismiss();
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new MainFragment()).commit();
                        },
                        "NO",
                        (d, p) -> d.dismiss());
            } else if (!(fragment instanceof MainFragment)) {
                // Any other non-home screen goes back to home rather than finishing, and the
                // drawer highlight moves to the home item to match.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new MainFragment()).commit();
                setNavItemChecked(R.id.nav_home);
            } else {
                // Back reaches the default handling only from the home fragment.
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar gets no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        // While a test is shown, the switch waits for the dialog. NO re-checks nav_start so the
        // drawer highlight returns to the test item the user is still on.
        if (fragment != null && fragment instanceof QuestionFragment) {
            DialogHelper.showDialog(this,
                    getString(R.string.test_close_message),
                    getString(R.string.test_close_title),
                    "YES",
                    (d, p)->{
                        d.dismiss();
                        showFragmentForItem(item);
                    },
                    "NO",
                    (d, p)->{
                        d.dismiss();
                        setNavItemChecked(R.id.nav_start);
                    });
        } else {
            showFragmentForItem(item);
        }

        // Runs in both branches, so the drawer closes while the dialog is still waiting for an
        // answer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showFragmentForItem(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.nav_settings) {
            // Settings reuses its fragment if one with this tag is still held by the
            // FragmentManager. Other items always create a new instance, and ids not matched here
            // change nothing.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("SettingsFragment");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, fragment, "SettingsFragment").commit();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new SettingsFragment(), "SettingsFragment").commit();
            }
        } else if (itemId == R.id.nav_home) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new MainFragment()).commit();
        } else if (itemId == R.id.nav_start) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new QuestionFragment()).commit();
        } else if (itemId == R.id.nav_history) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentHolder, new TestHistoryFragment()).commit();
        }
    }

    @Override public void setNavItemChecked(int id) {
        navView.getMenu().findItem(id).setChecked(true);
    }

    @Override public void selectNavItem(int id) {
        // Goes through the full selection path, so the confirmation dialog also applies when a
        // fragment selects an item in code.
        onNavigationItemSelected(navView.getMenu().findItem(id));
    }

    @Override public void setTime(String timeString) {
        time.setText(timeString);
    }

    @Override public void setTimeVisibility(int timeVisibility) {
        // Calls setVisibility only when the value differs from the current one.
        if (time.getVisibility() != timeVisibility) time.setVisibility(timeVisibility);
    }
}
