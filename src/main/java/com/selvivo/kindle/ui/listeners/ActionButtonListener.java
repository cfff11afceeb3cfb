package com.selvivo.kindle.ui.listeners;

import androidx.annotation.DrawableRes;

/**
 *   Interface to implement an action bar button
 */
public interface ActionButtonListener {

    /** Show the action bar button.*/
    void showActionButton();

    /** Hide the action bar button.*/
    void hideActionButton();

    /** Respond to the user tapping the action bar button.*/
    void onActionButtonClicked();

    /** Get the resource id of the icon to be shown in the action bar.*/
    @DrawableRes
    int getActionIcon();
}
