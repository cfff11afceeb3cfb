package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selvivo.kindle.utils.AccessibilityUtils;

/**
 * A convenience wrapper for Android's android.widget.Toast.
 * In Android, a Toast pops a message onto the screen for a few seconds and then
 * hides the message. This class provides identical behavior, but either displays the Toast
 * message in a Toast as usual, or in the case that accessibility is enabled, displays
 * the message in a dialog so that it can be dismissed.
 */
@SuppressWarnings("unused")
public final class Toast {
	/**
	 * These match android.widget.Toast's values and are passed straight to makeText. The dialog
	 * path ignores the duration.
	 */
	public static final int LENGTH_SHORT = 0;
	public static final int LENGTH_LONG = 1;

	/**
	 * Overloads without a duration default to LENGTH_LONG.
	 */
	public static void show(Context context, int messageId) {
		show(context, context.getString(messageId), LENGTH_LONG);
	}

	public static void show(Context context, String message) {
		show(context, message, LENGTH_LONG);
	}

	public static void show(Context context, int messageId, int toastDuration) {
		show(context, context.getString(messageId), toastDuration);
	}

	public static void show(Context context, String message, int toastDuration) {
		show(context, message, toastDuration, null, false);
	}

	public static void show(Context context, String message, int toastDuration,
							AccessibilityUtils.Callback dismissCallback) {
		show(context, message, toastDuration, dismissCallback, false);
	}

	/**
	 * Debug messages always use a plain toast, even with accessibility enabled, so their
	 * dismissCallback is never called.
	 */
	public static void showDebug(Context context, String message, int toastDuration) {
		show(context, message, toastDuration, null, true);
	}

	public static void showDebug(Context context, String message, int toastDuration,
								 AccessibilityUtils.Callback dismissCallback) {
		show(context, message, toastDuration, dismissCallback, true);
	}

	private Toast() {
	}

	private static void show(Context context, String message, int toastDuration,
							 AccessibilityUtils.Callback dismissCallback, boolean isDebug) {
		// Either show a Toast normally, or when accessibility is enabled, create a
		// dialog so that the message will persist on the screen.
		if (isDebug || !AccessibilityUtils.isAccessibilityEnabled(context)) {
			showToast(context, message, toastDuration);
		} else {
			showSimpleDialog(context, message, dismissCallback);
		}
	}

	private static void showSimpleDialog(Context context, String message,
										 final AccessibilityUtils.Callback dismissCallback) {
		AccessibilityUtils.showAccessibleDialog(context, message, dismissCallback);
	}

	private static void showToast(Context context, final String message, final int toastDuration) {
		// The application context keeps a toast posted to the main thread from holding on to an
		// activity.
		final Context applicationContext = context.getApplicationContext();
		// Toasts are shown on the main thread. Calls from other threads are posted, so show
		// returns before the toast appears.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			android.widget.Toast.makeText(applicationContext, message, toastDuration).show();
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					android.widget.Toast.makeText(applicationContext, message, toastDuration).show();
				}
			});
		}

	}
}
