package com.selvivo.android.drawer;

import com.selvivo.android.activity.GoodActivity;

/**
 * One row of the navigation drawer: its label and icon, and what choosing it does.
 */
public abstract class DrawerItem {

    private final String title;
    private final int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /** Runs when the row is chosen. */
    public abstract void doAction(GoodActivity context);
}
