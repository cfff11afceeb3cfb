/*
 * Turns errors or plain text into on-screen notifications for a GoodActivity. An error first goes
 * to showRestartNotification, which hands three exception types to app-wide alerts. Any other
 * error becomes a message: the server's error text, an offline notice or a generic error text.
 * That message is shown in a dialog that the subclass builds. Dialog work is posted to the
 * activity's main looper, so a caller on another thread still gets the dialog on the main thread.
 */
package com.selvivo.android.notification;

import android.content.Context;
import android.os.Handler;
import android.view.Window;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.ApiNotInitializedException;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.GR;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.ErrorMessageException;

import oauth.signpost.exception.OAuthNotAuthorizedException;

public abstract class Notifier<DIALOG extends NotificationDialog> {
  /**
   * Called on the main thread each time a notification is shown, so every notification gets a new
   * dialog.
   */
  protected abstract DIALOG createDialog(final GoodActivity context);

  public String getDefaultOfflineMessage(Context context) {
    return context.getString(R.string.notification_message_offline);
  }
  
  public String getRetryMessage(Context context) {
    return context.getString(R.string.notification_message_retry);
  }
  
  public String getDefaultErrorMessage(Context context) {
    return context.getString(R.string.notification_message_error);
  }
  
  /**
   * An ErrorMessageException's own response text wins even when the device is offline.
   * Connectivity is checked only for other errors, to choose between the offline text and the
   * generic text.
   */
  public String getMessage(Context context, Throwable e) {
    String message;
    if (e instanceof ErrorMessageException) {
      message = ((ErrorMessageException) e).getErrorResponse();
    } else  if (!DeviceInfo.isConnectedOrConnecting(context)) {
      message = getDefaultOfflineMessage(context);
    } else {
      message = getDefaultErrorMessage(context);
    }
    return message;
  }
  
  /**
   * Returns false when the error is none of the three types, which tells showNotification to show
   * a regular dialog instead.
   */
  public boolean showRestartNotification(GoodActivity context, Throwable e) {
    boolean handled = true;
    if (e instanceof ApiNotInitializedException) {
      GR.alertApiNotInitialized(context);
    } else if (e instanceof UnauthenticatedException) {
      GR.alertMustBeUser(context, GR.AlertMustBeUserFinish.CANCEL);
    } else if (e instanceof OAuthNotAuthorizedException) {
      GR.alertNotAuthorized(context);
    } else {
      handled = false;
    }
    return handled; 
  }
  
  public void showNotification(GoodActivity context, String title, Throwable e) {
    if (!showRestartNotification(context, e)) {
      showNotification(context, title, getMessage(context, e));
    }
  }
  
  public void showNotification(GoodActivity context, String title, String message) {
    // Text-only notifications always use the error icon.
    showNotification(context, R.drawable.icon_dialog_error, title, message);
  }
  
  public void showNotification(final GoodActivity context, final int iconId, final String title, final String message) {
    // Creating, configuring and showing the dialog all happen inside this runnable on the main
    // looper.
    new Handler(context.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        DIALOG dialog = createDialog(context);
        dialog.configure(iconId, title, message);
        // Must come before show, because onCreate sets the content view and a window feature
        // cannot be requested after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
      }
    });
  }
}
