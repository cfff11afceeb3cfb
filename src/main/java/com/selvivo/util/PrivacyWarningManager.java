/*
 * Shows a one-time privacy dialog when a new user shelves their first book, with the seen state
 * kept in preferences. The constructor pulls a PreferenceManager in through the application's
 * injection component. isNewUserFirstShelving is true only while the stored flag is still set and
 * the context is a NewUserActivity. warnShelvingPrivacy shows the dialog and then clears that
 * flag, so later checks return false.
 */
package com.selvivo.util;

import android.content.Context;
import android.content.DialogInterface;

import com.selvivo.R;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.ui.activity.NewUserActivity;

import javax.inject.Inject;

/**
 * Shows a one-time privacy warning when a new user shelves their first book.
 */
public final class PrivacyWarningManager {

    @Inject
    PreferenceManager preferenceManager;

    /**
     * The application context must be a MyApplication or the cast throws; preferenceManager stays
     * null until inject runs here.
     */
    public PrivacyWarningManager(Context context) {
        ((MyApplication) context.getApplicationContext()).getGoodreadsAppComponent().inject(this);
    }

    public boolean isNewUserFirstShelving(Context context) {
        // A missing key reads as true, so a fresh install counts as not yet warned.
        return preferenceManager.getBoolean("has_not_seen_privacy_warning_shelving", true)
                && context instanceof NewUserActivity;
    }

    public void warnShelvingPrivacy(Context context, DialogInterface.OnClickListener positiveButtonListener) {
        GoodDialogBuilderFactory
                .makeDialogBuilder(context)
                .setTitle(R.string.add_first_book_title)
                .setMessage(R.string.add_first_book_description)
                .setPositiveButton(R.string.add_first_book_positive_button, positiveButtonListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
        // The flag is cleared as soon as the dialog is shown, not when a button is pressed, so
        // cancelling still marks the warning as seen.
        preferenceManager.setBoolean("has_not_seen_privacy_warning_shelving", false);
    }
}
