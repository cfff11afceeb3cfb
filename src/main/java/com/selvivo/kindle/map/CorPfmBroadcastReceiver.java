/*
 * Receives a broadcast, logs the intent and asks AccountLinkUtilsKt to enqueue the account-link
 * change worker without asserting any link state.
 */
package com.selvivo.kindle.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.application.AccountLinkUtilsKt;
import com.selvivo.kindle.application.LinkState;

public class CorPfmBroadcastReceiver extends BroadcastReceiver {
  private static final Log LOG = new Log("GR.AccountLinkChangeService");

  @Override
  public void onReceive(Context context, Intent intent) {
    LOG.i(DataClassification.NONE, false, "onReceive: " + intent);
    // LinkState.UNKNOWN with both flags false, unlike the Goodreads-linked receiver, which passes
    // LINKED and true.
    AccountLinkUtilsKt.enqueueAccountLinkChangeWorker(context, LinkState.UNKNOWN, false, false);
  }
}
