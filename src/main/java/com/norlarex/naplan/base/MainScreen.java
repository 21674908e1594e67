/*
 * Calls a fragment uses to drive the main screen's drawer selection and time label.
 */
package com.norlarex.naplan.base;

public interface MainScreen {
    void setNavItemChecked(int id);
    void selectNavItem(int id);
    void setTime(String timeString);
    void setTimeVisibility(int timeVisibility);
}
