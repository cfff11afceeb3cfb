/*
 * Shows a top-anchored, full-width dialog with an icon, title and message that closes itself five
 * seconds after being shown. Static helpers choose the text from an exception: some exceptions
 * trigger a GR alert instead, a server error response is shown as it is, and other failures get an
 * offline or generic message. showNotification posts creation and display to the context's main
 * looper, so callers may be on any thread. The constructor stores the values and onCreate binds
 * them to the layout.
 */
package com.selvivo.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.api.ApiNotInitializedException;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.GR;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.ErrorMessageException;

import oauth.signpost.exception.OAuthNotAuthorizedException;

/**
 * This is a generic class for a notification that pops up
 * and dismisses itself after a delay.
 */
public class Notification extends Dialog {
	
	/**
	 * Measured from the end of show(), in milliseconds.
	 */
	private static final int DISMISS_DELAY_MILLIS = 5000;
	
	private int mIconId;
	private String mTitle;
	private String mMessage;
	
	public static String getDefaultErrorMessage(Context context) {
		return context.getString(R.string.notification_message_error);
	}
	
	public static String getDefaultOfflineMessage(Context context) {
		return context.getString(R.string.notification_message_offline);
	}
	
	public static boolean showRestartNotification(Context context, Exception ex) {
		// Returns false for any other exception type so the caller can fall back to an ordinary
		// notification.
		boolean handled = true;
		if (ex instanceof ApiNotInitializedException) {
			GR.alertApiNotInitialized(context);
		} else if (ex instanceof UnauthenticatedException) {
			GR.alertMustBeUser(context, GR.AlertMustBeUserFinish.CANCEL);
		} else if (ex instanceof OAuthNotAuthorizedException) {
			GR.alertNotAuthorized(context);
		} else {
			handled = false;
		}
		return handled;
	}
	
	/**
	 * Returns an appropriate error message for the type of exception,
	 * or a generic message if none is appropriate.
	 */
	public static String getMessage(Context context, Exception ex) {
		String message;
		// Text from an ErrorMessageException wins even when the device is offline; the offline
		// message appears only when no such text exists and the device is neither connected nor
		// connecting.
		if (ex instanceof ErrorMessageException) {
			message = ((ErrorMessageException)ex).getErrorResponse();
		} else if (!DeviceInfo.isConnectedOrConnecting(context)) {
			message = getDefaultOfflineMessage(context);
		} else {
			message = getDefaultErrorMessage(context);
		}
		
		return message;
	}
	
	public static String getRetryMessage(Context context, String reloadObject, Exception ex) {
		// The pattern takes two arguments: the name of what failed to load, then the chosen error
		// message.
		return String.format(context.getString(R.string.notification_message_reload_pattern),
								reloadObject,
								getMessage(context, ex));
	}
	
	public static void showNotification(final Context context, final String title, final Exception ex) {
		// A handled exception shows only its GR alert, with no notification.
		if (!showRestartNotification(context, ex)) {
			showNotification(context, title, getMessage(context, ex));
		}
	}

	public static void showNotification(final Context context, final String title, final String message) {
		showNotification(context, R.drawable.icon_dialog_error, title, message);
	}
	
	public static void showNotification(final Context context,
			final int iconId, final String title, final String message) {
		// Building the Dialog inside the posted Runnable keeps its creation and show() on the main
		// thread.
		Handler h = new Handler(context.getMainLooper());
		h.post(new Runnable() {
			@Override
			public void run() {
				Notification notification = new Notification(context,
						iconId, title, message);
				// Window features must be requested before the content is set, and onCreate, which
				// sets it, runs during show(), so this call comes first.
				notification.requestWindowFeature(Window.FEATURE_NO_TITLE);
				notification.show();
			}
		});
	}
	
	protected Notification(Context context, int iconId,
			String title, String message) {
		super(context, R.style.notification_dialog);
		mIconId = iconId;
		mTitle = title;
		mMessage = message;
		
		// A touch outside closes the notification before the delay ends.
		setCanceledOnTouchOutside(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);

        ((ImageView)findViewById(R.id.notification_image))
        	.setImageDrawable(getContext().getResources().getDrawable(mIconId));
		((GoodTextView)findViewById(R.id.notification_title))
			.setText(mTitle);
		((GoodTextView)findViewById(R.id.notification_message))
			.setText(mMessage);
	}
	
	@Override
	public void show() {
		super.show();

		// Copies the current window attributes and then changes only the width and gravity, so the
		// other settings from the notification_dialog style are kept.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(getWindow().getAttributes());

		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.gravity = Gravity.TOP;
		getWindow().setAttributes(lp);

		(new android.os.Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// The user may already have closed it by touching outside, so dismiss only if it
				// is still visible.
				if (isShowing()) {
					dismiss();
				}
			}
		}, DISMISS_DELAY_MILLIS);
	}
	
}
