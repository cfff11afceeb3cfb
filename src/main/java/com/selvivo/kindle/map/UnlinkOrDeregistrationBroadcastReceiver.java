/*
 * Handles broadcasts that unlink the account or remove the app's registration, and eventually
 * clears the signed-in user's data. The settings unlink action is handled in four steps. It
 * reports an analytics event, stores a timestamp, notifies other app components through an
 * internal broadcast, and schedules an alarm that sends UNLINK_FINISHED_ACTION back to this
 * receiver 30 seconds later. That delayed action, and every other action, enqueues the
 * account-link worker with LinkState.UNLINKED. The injected fields are filled at the start of each
 * onReceive call, so they are usable only after that call begins.
 */
package com.selvivo.kindle.map;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsEventPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.AccountLinkUtilsKt;
import com.selvivo.kindle.application.LinkState;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.utils.BroadcastUtils;

import javax.inject.Inject;

/** BroadcastReceiver to receive Kindle unlink broadcasts */
public class UnlinkOrDeregistrationBroadcastReceiver extends BroadcastReceiver {
    /**Action of the internal broadcast sent to other app components on unlink */
    public static final String INTERNAL_UNLINKED_ACTION = "GOODREADS_UNLINKED";
    /**Action of the unlink signal sent by the Kindle settings*/
    private static final String UNLINKED_ACTION = "com.amazon.kindle.otter.settings.GOODREADS_UNLINKED";
    /**
     * Action of the intent that the alarm set by setClearDataAlarm delivers back to this receiver;
     * onReceive treats it as the signal to clear user data.
     */
    private static final String UNLINK_FINISHED_ACTION = "com.selvivo.kindle.ACTION_UNLINK_DELAY_FINISHED";
    private static final Log LOG = new Log("GR.UnlinkOrDeregistrationBroadcastReceiver");

    /**
     * Null until onReceive calls inject; Android creates a new receiver object for each broadcast,
     * so this is filled again on every call.
     */
    @Inject AnalyticsReporter analyticsReporter;
    @Inject PreferenceManager preferenceManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast throws ClassCastException if the application object is not a MyApplication.
        final MyApplication application = (MyApplication)context.getApplicationContext();
        // Must run before any use of analyticsReporter or preferenceManager below, which would
        // otherwise be null.
        application.getGoodreadsAppComponent().inject(this);
        final String action = intent.getAction();
        LOG.i(DataClassification.NONE, false, "Goodreads, intent received.  action=" + action);
        if (UNLINKED_ACTION.equals(action)) {
            analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsEventPage.ACCOUNT)
                    .build(), "link_account", "unlinked", "none", 1);
            storeUnlinkTimestamp(context);
            // Send an internal broadcast for other components in the app
            BroadcastUtils.sendBroadcast(context, INTERNAL_UNLINKED_ACTION);
            // The data is not cleared here; the alarm brings control back through
            // UNLINK_FINISHED_ACTION after the delay.
            setClearDataAlarm(context);
        } else if(UNLINK_FINISHED_ACTION.equals(action)){
            clearApplicationUserData(context);
        } else{
            // Any action other than the two handled above clears data at once, with no 30 second
            // delay.
            clearApplicationUserData(context);

        }
    }
    //Set the user data clear alarm so the data will be deleted after 30s
    private void setClearDataAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // For example, a current time of 1,000,000 ms gives a trigger time of 1,030,000 ms.
        final long delayedRunTimeWithIn30s = System.currentTimeMillis() + 30 * 1000; //30 seconds later
        final Intent delayIntent = new Intent(UNLINK_FINISHED_ACTION, null, context.getApplicationContext(), UnlinkOrDeregistrationBroadcastReceiver.class);
        // Repeated unlinks build an intent that matches the earlier one with the same request
        // code, so set() replaces the pending alarm instead of adding a second one.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, delayIntent, PendingIntent.FLAG_IMMUTABLE);
        // RTC does not wake the device, so if the device is asleep the clear runs later, when it
        // next wakes; on newer Android versions set() may also be delivered inexactly.
        alarmManager.set(AlarmManager.RTC, delayedRunTimeWithIn30s, pendingIntent);
    }

    private void clearApplicationUserData(Context context) {
        LOG.i(DataClassification.NONE, false, "Clearing app data");
        AccountLinkUtilsKt.enqueueAccountLinkChangeWorker(context, LinkState.UNLINKED, false, true);
    }


    //store the unlinked timestamp in preference
    private void storeUnlinkTimestamp(Context context) {
        // Computed separately from the alarm time in setClearDataAlarm, so the two values can
        // differ by the few milliseconds between the calls.
        final long timeUnlinkedInMillsWithDelay = System.currentTimeMillis() + 30* 1000;
        preferenceManager.setLong("unlink_timestamp", timeUnlinkedInMillsWithDelay);

    }
}
