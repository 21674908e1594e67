package com.norlarex.naplan;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.Button;

import com.norlarex.naplan.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the host. It creates the real BaseApplication and MainActivity from
 * the manifest and prints what the home screen shows. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int id : new int[] {R.id.start, R.id.previous, R.id.setting}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer: " + menu.getItem(i).getTitle()
                    + (menu.getItem(i).isChecked() ? " (checked)" : ""));
        }
    }
}
