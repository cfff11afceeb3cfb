/*
 * Provides one shared Notifier whose dialogs are plain NotificationDialog instances, which the
 * base class then configures and shows.
 */
package com.selvivo.android.notification;

import com.selvivo.android.activity.GoodActivity;

public class DefaultNotifier extends Notifier<NotificationDialog> {
  private DefaultNotifier() {
  }

  public static DefaultNotifier getInstance() {
    return Instance.INSTANCE;
  }

  /**
   * The holder class is initialized, and so the instance is built, only when getInstance is first
   * called.
   */
  private static class Instance {
    public static final DefaultNotifier INSTANCE = new DefaultNotifier();
  }

  @Override
  protected NotificationDialog createDialog(GoodActivity context) {
    return new NotificationDialog(context);
  }
}
