/*
 * Base for Facebook feed share dialogs. showDialog asks the subclass hooks for the name, caption,
 * description, link and picture. It puts only non-null, non-empty values into the params bundle.
 * It then closes any dialog this object still shows, builds a feed WebDialog with itself as the
 * completion listener, and shows it. On completion, whether it succeeds or fails, the held dialog
 * is dismissed and cleared. showDialog and dismiss are synchronized on the instance, so mWebDialog
 * is swapped or cleared one call at a time.
 */
package com.selvivo.android.view;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.selvivo.util.StringUtils;

/**
 * Handles showing the sharing dialog on Facebook.
 */
public abstract class FacebookPostDialog implements WebDialog.OnCompleteListener {
    /**
     * The dialog this object currently shows, or null when none is open.
     */
    private WebDialog mWebDialog;

    public synchronized void showDialog(Activity currentActivity, Session session) {
        Bundle params = new Bundle();

        String name = getName();
        if (!StringUtils.isNullOrEmpty(name)) {
            params.putString("name", name);
        }

        String caption = getCaption();
        if (!StringUtils.isNullOrEmpty(caption)) {
            params.putString("caption", caption);
        }

        String description = getDescription();
        if (!StringUtils.isNullOrEmpty(description)) {
            params.putString("description", description);
        }

        String link = getLink();
        if (!StringUtils.isNullOrEmpty(link)) {
            params.putString("link", link);
        }

        String pictureUrl = getPictureUrl();
        if (!StringUtils.isNullOrEmpty(pictureUrl)) {
            params.putString("picture", pictureUrl);
        }

        // Closes the previous dialog first, so calling showDialog twice never leaves two dialogs
        // open from one object.
        dismiss();
        mWebDialog = new WebDialog.FeedDialogBuilder(currentActivity, session, params)
                .setOnCompleteListener(this)
                .build();
        mWebDialog.show();
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // The result values and any error are ignored; every outcome simply closes the dialog.
        dismiss();
    }

    public synchronized void dismiss() {
        if (mWebDialog != null) {
            mWebDialog.dismiss();
        }
        // Cleared even when it was already null, so a later dismiss does nothing.
        mWebDialog = null;
    }

    protected abstract String getPictureUrl();

    protected abstract String getName();

    protected abstract String getLink();

    protected abstract String getDescription();

    protected abstract String getCaption();
}
