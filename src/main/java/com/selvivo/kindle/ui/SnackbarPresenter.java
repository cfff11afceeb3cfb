/*
 * Contract for showing snackbar messages: plain, with a dismiss widget, or with an action.
 */
package com.selvivo.kindle.ui;

import android.view.View;

public interface SnackbarPresenter {
    void showSnackbar(String message);

    void showSnackbarWithDismissWidget(String message, boolean isError, int duration);

    /**
     * action runs when the actionName control is clicked.
     */
    void showSnackbarWithAction(String message, String actionName, View.OnClickListener action, int duration);
}
