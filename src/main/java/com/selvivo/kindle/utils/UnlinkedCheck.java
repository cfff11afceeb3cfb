/*
 * Decides whether the current activity may go on, based on an unlink timestamp stored in
 * preferences. The constructor injects the PreferenceManager through the application component, so
 * handle() can only run after construction. handle() returns true when no positive timestamp is
 * stored. Otherwise it either shows a Quit dialog while the timestamp is still in the future, or
 * clears the app's user data and finishes the activity once it has passed.
 */
package com.selvivo.kindle.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;

import javax.inject.Inject;

public class UnlinkedCheck implements Check {

    private Context context;
    @Inject
    PreferenceManager preferenceManager;

    private static final Log LOG = new Log("GR.UnlinkedCheck");

    /**
     * context is cast to Activity in both blocking branches, so it must be an Activity whenever a
     * positive timestamp is stored.
     */
    public UnlinkedCheck(Context context) {
        this.context = context;
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
    }

    @Override
    public boolean handle() {
        final long unlinkTimestamp = preferenceManager.getLong("unlink_timestamp", 0);

        // A missing key reads as 0, so having no stored timestamp lets the check pass.
        if (unlinkTimestamp <= 0) {
            return true;
        }

        final long currentTimestamp = System.currentTimeMillis();

        boolean continueCheck = unlinkTimestamp < 0;

        // Example: with 5000 stored, a time of 4000 shows the non-cancelable dialog, while 6000
        // clears user data and finishes the activity.
        if (currentTimestamp < unlinkTimestamp) {
            GoodDialogBuilderFactory.makeDialogBuilder(context)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.error_message_unlinkedAccount_pleaseWait).setCancelable(false)
                    .setNeutralButton(R.string.quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity)context).finish();
                        }
                    })
                    .show();
            LOG.w(DataClassification.NONE, false, "Cannot open app, account is unlinked.");
        } else {
            // Stale account. Clear Data and kick the user out.
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
            ((Activity)context).finish();
            LOG.w(DataClassification.NONE, false, "Cannot open app, account is unlinked.");
        }

        // Reached only when unlinkTimestamp is positive, so unlinkTimestamp < 0 is false and false
        // is returned.
        return continueCheck;
    }
}
