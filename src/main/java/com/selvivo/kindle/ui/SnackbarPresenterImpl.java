package com.selvivo.kindle.ui;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selvivo.kindle.R;

/**
 * Shows snackbars at the bottom of the given view (usually the screen's content container).
 */
public class SnackbarPresenterImpl implements SnackbarPresenter {
    private final View anchor;

    public SnackbarPresenterImpl(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(anchor, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * With the dismiss widget the snackbar carries a "close" action that closes it at once.
     */
    @Override
    public void showSnackbarWithDismissWidget(String message, boolean showDismissWidget, int duration) {
        final Snackbar snackbar = Snackbar.make(anchor, message, duration);
        if (showDismissWidget) {
            snackbar.setAction(R.string.close, v -> snackbar.dismiss());
        }
        snackbar.show();
    }

    @Override
    public void showSnackbarWithAction(String message, String actionName, View.OnClickListener action, int duration) {
        Snackbar.make(anchor, message, duration).setAction(actionName, action).show();
    }
}
