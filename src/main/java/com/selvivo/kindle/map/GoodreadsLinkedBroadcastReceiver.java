/*
 * Reacts to the Goodreads-linked broadcast in two steps. It first enqueues the account-link change
 * worker with the state set to LINKED. It then reports a "link_account"/"linked" analytics event
 * on the ACCOUNT page. The analytics reporter is fetched from the application's Goodreads
 * component inside onReceive, so the receiver works even if nothing has injected it.
 */
package com.selvivo.kindle.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsEventPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.AccountLinkUtilsKt;
import com.selvivo.kindle.application.LinkState;
import com.selvivo.kindle.application.MyApplication;

import javax.inject.Inject;

/**
 * Broadcast receiver for handling updates to the linked state of the Goodreads
 * account.
 */
public class GoodreadsLinkedBroadcastReceiver extends BroadcastReceiver {

  private static final Log LOG = new Log("GR.GoodreadsLinkedBroadcastReceiver");

  /**
   * Filled either by the members injector or by onReceive itself, and onReceive always overwrites
   * it before use.
   */
  @Inject AnalyticsReporter analyticsReporter;

  @Override
  public void onReceive(Context context, Intent intent) {
    MyApplication myApplication = (MyApplication) context.getApplicationContext();
    // The cast assumes the application context is MyApplication and throws ClassCastException
    // otherwise.
    analyticsReporter = myApplication.getGoodreadsAppComponent().getAnalyticsReporter();
    LOG.i(DataClassification.NONE, false, "onReceive " + intent);
    // LINKED with the first flag true, where the other receiver passes UNKNOWN and false.
    AccountLinkUtilsKt.enqueueAccountLinkChangeWorker(context, LinkState.LINKED, true, false);
    // The trailing 1 is the event count passed to reportEvent.
    analyticsReporter.reportEvent(
            new PageMetricBuilder(AnalyticsEventPage.ACCOUNT).build(),
            "link_account",
            "linked",
            "none",
            1);
  }
}
