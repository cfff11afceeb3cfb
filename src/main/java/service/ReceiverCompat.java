package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat extends ContextCompat {
  /**
   * Backport of {@link Context#registerReceiver(BroadcastReceiver, IntentFilter)} that requires a
   * receiver export status parameter starting from Tiramisu.
   */
  public static Intent registerReceiver(
    Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (Sdk.isAtLeastTiramisu()) {
      return context.registerReceiver(
        receiver, filter, Sdk.isAtLeastTiramisu() ? Context.RECEIVER_EXPORTED : 0);
    } else {
      return context.registerReceiver(receiver, filter);
    }
  }
}
