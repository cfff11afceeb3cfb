/*
 * Prepares the app's services (API server, image loading, ads, device headers, WebView cookies,
 * error reporting, analytics) and then checks connectivity and stored credentials on a background
 * task. On a good result the caller's callback runs; otherwise a dialog lets the user retry, open
 * wireless settings or restart the activity. The timestamp fields throttle repeated failure events
 * across retries, and the flag tells a first success apart from a later one. The API server and
 * tracker must be configured before the task runs, because the task calls the API and tracks
 * events.
 */
package com.selvivo.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.tracking.ApplicationTracker;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;

public class GoodreadsInitializer {
	private final GoodActivity activity;

	private final OnInitialized onInitialized;

	/**
	 * Time in milliseconds when each failure event was last sent; a new one is sent only if more
	 * than 1000 ms have passed, e.g. last sent at t=0 and a retry fails at t=500, so 500 > 1000 is
	 * false and no event is sent.
	 */
	private long lastTrackedNoConnection = 0;
	private long lastTrackedNoGoodreads = 0;
	/**
	 * Set by the first good result; good results from later retry tasks track RESTART instead of
	 * SUCCESS.
	 */
	private boolean hasInitialized = false;

	private static final String TRACK_EVENT_CATEGORY = "/launched";

	public GoodreadsInitializer(GoodActivity activity, OnInitialized onInitialized) {
		this.activity = activity;
		this.onInitialized = onInitialized;
	}

	/**
	 * Each service is set up before the check task starts, and the tracker is initialized before
	 * the first event is sent through it.
	 */
	public void startInitialization() {
		Goodreads.setGoodreadsApiServer(GoodreadsConfig.GOODREADS_API_SERVER_HOST,
			GoodreadsConfig.GOODREADS_API_SERVER_PORT, GoodreadsConfig.GOODREADS_API_SERVER_PORT_SSL);
		GoodreadsApiBase.setDebugProxy(GoodreadsConfig.DEBUG_PROXY);
		AsyncImageLoader.initialize(activity.getApplicationContext());
		AdUtils.initAmazonAds();
		ApplicationTracker.initAlphaDeviceHeaders(activity);

		//allow Webviews to store cookies
		CookieSyncManager.createInstance(activity.getApplicationContext());

		ErrorReporter.initialize(activity, "YOUR_BUGSNAG_API_KEY", GoodreadsConfig.BUGSNAG_ENVIRONMENT);
		Tracker.initialize(activity, GoodreadsConfig.GOOGLE_ANALYTICS_PROPERTY_ID,
			GoodreadsConfig.ENVIRONMENT == GoodreadsConfig.Environment.PRODUCTION);
		Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.CREATE.string);
		CheckAuthenticationTask task = new CheckAuthenticationTask();
		GR.execute(task);
	}

	public interface OnInitialized {
		public void onInitialized();
	}

	/**
	 * Result of one check, chosen in doInBackground and acted on in onPostExecute on the UI
	 * thread.
	 */
	private enum ConnectionState {
		NO_CONNECTION,
		NO_GOODREADS,
		BAD_CREDENTIALS_RESET,
		GOOD
	}

	private class CheckAuthenticationTask extends AsyncTask<Void, Void, ConnectionState> {
		@Override
		protected ConnectionState doInBackground(Void... args) {
			ConnectionState response;
			// With no network the API is not initialized at all, so stored credentials are kept
			// for the next attempt.
			if (!DeviceInfo.isConnectedOrConnecting(activity)) {
				if (System.currentTimeMillis() - lastTrackedNoConnection > 1000) {
					lastTrackedNoConnection = System.currentTimeMillis();
					Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.NO_CONNECTION.string);
				}

				response = ConnectionState.NO_CONNECTION;
			} else {
				try {
					boolean credentialsProvided = GR.initGoodreadsApi(activity, activity.getPageTracker());
					// A false result is taken to mean the stored credentials cannot be used.
					if (credentialsProvided) {
						response = ConnectionState.GOOD;
					} else {
						//clear the stored OAuth credentials and initialize again without them
						GR.clearAccessTokenFromPref(activity);
						// This second call can also throw, which then yields NO_GOODREADS instead
						// of BAD_CREDENTIALS_RESET.
						GR.initGoodreadsApi(activity, activity.getPageTracker());
						response = ConnectionState.BAD_CREDENTIALS_RESET;
					}

				} catch (Exception e) {
					Log.w("GR", e);
					if (System.currentTimeMillis() - lastTrackedNoGoodreads > 1000) {
						Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.NO_GOODREADS.string, e.toString());
						lastTrackedNoGoodreads = System.currentTimeMillis();
					}

					response = ConnectionState.NO_GOODREADS;
				}
			}
			return response;
		}

		@Override
		protected void onPostExecute(ConnectionState result) {
			if (result == ConnectionState.GOOD) {
				// The first-launch check runs only on success, so a failed first launch is counted
				// when it later succeeds.
				if (GR.isFirstLaunch(activity)) {
					GR.setFirstLaunchAuthenticationTrackingNeeded();
					Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.FIRST.string);
				}

				if (hasInitialized) {
					Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.RESTART.string);
				} else {
					hasInitialized = true;
					Tracker.trackEvent(TRACK_EVENT_CATEGORY, TrackEventActions.SUCCESS.string);
				}

				onInitialized.onInitialized();
			} else if (!activity.isFinishing()) {
				if (result == ConnectionState.BAD_CREDENTIALS_RESET) {
					GrandDialog.Builder builder = new GrandDialog.Builder(activity);
					builder.setTitle(R.string.bad_credentials_title);
					builder.setMessage(R.string.bad_credentials_message);
					// Not cancelable, so OK, which restarts the activity, is the only way to close
					// it.
					builder.setCancelable(false);
					builder.setPositiveText(R.string.button_ok);
					builder.setButtonCallback(new GrandDialog.ButtonCallback() {
						@Override
						public void onPositive(GrandDialog dialog) {
							super.onPositive(dialog);
							//restart the activity with its original intent
							activity.finish();
							activity.startActivity(activity.getIntent());
						}
					});
					builder.show();
				} else {
					GrandDialog.Builder builder = new GrandDialog.Builder(activity);
					if (result == ConnectionState.NO_CONNECTION) {
						builder.setTitle(R.string.connectionIssue_title_connectionRequired);
						// The message depends on whether the device has a network other than WiFi.
						builder.setMessage(DeviceInfo.hasNonWifi(activity) ?
							R.string.connectionIssue_notConnected_hasNonWifi :
							R.string.connectionIssue_notConnected_WifiOnly);
					} else {
						builder.setTitle(R.string.connectionIssue_title_unableToConnectToGoodreads);
						builder.setMessage(DeviceInfo.hasNonWifi(activity) ?
							R.string.connectionIssue_goodreads_hasNonWifi :
							R.string.connectionIssue_goodreads_WifiOnly);
					}
					builder.setPositiveText(R.string.button_retry);
					// The settings button appears only when a settings intent exists; onNeutral
					// checks again before starting it.
					if (GR.getWirelessSettingsIntent(activity) != null) {
						builder.setNeutralText(R.string.button_wireless_settings);
					}
					builder.setButtonCallback(new GrandDialog.ButtonCallback() {
						@Override
						public void onPositive(GrandDialog dialog) {
							// A fresh task is needed because an AsyncTask instance can run only
							// once; it repeats the whole check and may show this dialog again.
							GR.execute(new CheckAuthenticationTask());
						}

						@Override
						public void onNeutral(GrandDialog dialog) {
							Intent intent = GR.getWirelessSettingsIntent(activity);
							if (intent != null) {
								activity.startActivity(intent);
							}
						}
					});

					// Cancelling this dialog closes the activity instead of retrying.
					builder.setOnCancelListener(new GrandDialog.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							activity.finish();
						}
					});
					builder.show();
				}
			}
		}
	}

	/**
	 * Each string is the action sent under the "/launched" category.
	 */
	private enum TrackEventActions {
		CREATE("splash_on_create"),
		FIRST("first"),
		SUCCESS("success"),
		RESTART("restart"),
		NO_CONNECTION("no_connection"),
		NO_GOODREADS("goodreads_unavailable");

		private final String string;

		TrackEventActions(String s) {
			string = s;
		}
	}
}
