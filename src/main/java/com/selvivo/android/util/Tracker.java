package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.bugsnag.MetaData;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.HttpCallDebugRuntimeException;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.quantcast.measurement.service.QuantcastClient;

/**
 * Thin wrapper to our tracking implementation.
 * <p>
 * Exceptions are eaten, logged under the given log tag and sent to {@link BugsnagNotifier}.
 */
public final class Tracker {
    
  /**
   * Seconds between automatic dispatches of queued analytics hits once a session starts.
   */
  private static final int DISPATCH_INTERVAL_SEC = 15;
  /**
   * Custom variable slots 1 to 4; each value always goes to the same slot, so reports filtered by
   * slot stay consistent.
   */
  private static final int DEVICE_NAME_CUSTOM_VAR_POS = 1;
  private static final int DEVICE_DPI_CUSTOM_VAR_POS = 2;
  private static final int APP_VERSION_CUSTOM_VAR_POS = 3;
  private static final int ALPHA_DEVICE_TYPE_CUSTOM_VAR_POS = 4;
  private static String googleAnalyticsPropertyId;
  private static String deviceName;
  private static String deviceDensity;
  private static String appVersion;
  private static String alphaDeviceType;

  public static void initialize(Activity ctx, String googleAnalyticsPropertyId,
      boolean isProduction) {
    Tracker.googleAnalyticsPropertyId = googleAnalyticsPropertyId;
    // Cached statics are read by setCustomVars on every hit; any left null are skipped there.
    deviceName = AndroidCompatibility.Build.getManufacturer() + "/" + Build.MODEL;
    deviceDensity = AndroidCompatibility.DisplayMetrics.getDisplayDensityDescription(ctx);

    // Get app version.
    final String packageName = ctx.getPackageName();
    try {
      final PackageInfo pi = ctx.getPackageManager().getPackageInfo(packageName, 0);
      appVersion = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Keeps the app_version custom variable present even when the package lookup fails.
      appVersion = "unknown";
    }

    // Get the alpha device type.
    alphaDeviceType = DeviceUtils.getAlphaDeviceType(ctx);

    try {
      GoogleAnalyticsTracker analytics = GoogleAnalyticsTracker.getInstance();
      if (!isProduction) {
        analytics.setDebug(true);
      }
      // Custom vars are set before the session starts so they go out with the first hit.
      setCustomVars(analytics);
      analytics.startNewSession(googleAnalyticsPropertyId, DISPATCH_INTERVAL_SEC, ctx);
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.init.error");
    }

    // Initialize Quantcast also.
    if (isDeviceQuantcastCompatible()) {
      try {
        QuantcastClient.setUsingSecureConnections(true);
        if (isProduction) {
          // Production batches 5 events per upload; other builds upload every event and log, for
          // quicker checking.
          QuantcastClient.setUploadEventCount(5);
        } else {
          QuantcastClient.setUploadEventCount(1);
          QuantcastClient.enableLogging(true);
        }
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.init.error");
      }
    }
  }

  /**
   * Records the given user identifier with Quantcast, if the device supports it.
   */
  public static void onSignIn(Context context, String userId) {
    if (isDeviceQuantcastCompatible()) {
      // Called outside any try block, so an exception from Quantcast reaches the caller.
      QuantcastClient.recordUserIdentifier(userId);
    }
  }

  /**
   * Dispatches outstanding events, starts a new session and clears the Quantcast user
   * identifier, if the device supports it.
   */
  public static void onSignOut(Context context) {
    GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
    // Pending hits are dispatched before the new session so they stay with the signed-in session.
    tracker.dispatch();
    tracker.startNewSession(googleAnalyticsPropertyId, DISPATCH_INTERVAL_SEC, context);
    if (isDeviceQuantcastCompatible()) {
      // A null identifier clears the user recorded at sign-in.
      QuantcastClient.recordUserIdentifier(null);
    }
  }

  /**
   * Report a page view.
   *
   * @param activity the activity for the page which was just shown
   */
  public static void trackPageView(Activity activity) {
    try {
      if (activity == null) {
        Log.e("GR.Tracker.pageView", "Page may not be null", new Exception("trace"));
      } else {
        GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
        setCustomVars(tracker);
        // The page name is the activity's simple class name.
        tracker.trackPageView(activity.getClass().getSimpleName());
        tracker.dispatch();
      }
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.pageView.error");
    }
  }

  /**
   * Track a pageview inside of a webview.
   */
  public static void trackWebPageView(Context context, Uri uri) {
    try {
      GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
      setCustomVars(tracker);
      String path = uri.getPath();
      // A blank path becomes "/", so the page name is always at least "/_webview/".
      if (StringUtils.isBlank(path)) {
        path = "/";
      }
      // Done before trackPageView so the referrer applies to this page view.
      Tracker.setReferrer(uri);
      tracker.trackPageView("/_webview" + path);
      tracker.dispatch();
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.webPageView.error");
    }
  }

  /**
   * Set the "campaign" tracking code referrer for the next pageview/event.
   *
   * @param uri the uri with a "referrer" query param.
   *
   * @return true, if the referrer was set
   */
  public static boolean setReferrer(Uri uri) {
    boolean result = false;
    try {
      // A null uri throws here and is reported; a missing parameter passes null and returns false.
      result = setReferrer(uri.getQueryParameter("referrer"));
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.setReferrer.error");
    }
    return result;
  }

  /**
   * Set the "campaign" tracking code referrer for the next pageview/event.
   *
   * @param referrer a raw referral source string
   *
   * @return true, if the referrer was set
   */
  public static boolean setReferrer(String referrer) {
    return setReferrer(referrer, null);
  }

  /**
   *
   * @param debugReportRejectedComponent send a report to the error reporter if the
   *     referrer is rejected, for debugging
   *
   * @see #setReferrer(String)
   */
  public static boolean setReferrer(String referrer, Class debugReportRejectedComponent) {
    boolean result = false;
    if (referrer != null) {
      try {
        GoogleAnalyticsTracker tracker = GoogleAnalyticsTracker.getInstance();
        // The error report is sent only when the tracker rejects a non-null referrer and a
        // component was given.
        if (tracker.setReferrer(referrer)) {
          result = true;
        } else if (debugReportRejectedComponent != null) {
          ErrorReporter.reportException(
              new Exception("Expected referrer to be accepted"), debugReportRejectedComponent, null,
              "tracker", "referrer", referrer, 0);
        }
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.setReferrer.error");
      }
    }
    return result;
  }

  /**
   * Report a page view for a load error.
   *
   * @param context the activity/fragment hosting the page which failed to load
   * @param error the exception which caused the error
   */
  public static void trackPageViewLoadError(Context context, Throwable error) {
    String errorDescription = null;
    if (error != null) {
      // A bare RuntimeException or HttpCallDebugRuntimeException is unwrapped one level, so the
      // label shows the underlying cause; subclasses are reported as they are.
      Throwable t = error;
      if (t.getCause() != null) {
        if (t.getClass() == RuntimeException.class
            || t.getClass() == HttpCallDebugRuntimeException.class) {
          t = t.getCause();
        }
      }
      // A null error gives a null label on the event.
      errorDescription = t.toString();
    }
    trackPageViewLoadError(context, errorDescription);
  }

  /**
   * Report a page view for a load error.
   *
   * @param context the activity/fragment hosting the page which failed to load
   * @param error a description of the error, used as the event label
   */
  public static void trackPageViewLoadError(Context context, String error) {
    try {
      if (context == null) {
        Log.e("GR.Tracker.pageView", "Page may not be null", new Exception("trace"));
      } else {
        // Sent as category "_error/pageView", with the context's simple class name as the action.
        trackEvent("_error/pageView", context.getClass().getSimpleName(), error);
      }
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.pageView.error");
    }
  }

  /**
   * Track an experiment conversion beacon.
   *
   * @param tracker the experiment tracker
   * @param event the event name for the conversion
   */
  public static void trackExperimentConversion(ExperimentTracker tracker, String event) {
    if (tracker != null) {
      try {
        // For example event "signup" with origin "home" becomes "signup_from_home"; a blank origin
        // adds nothing.
        StringBuilder sb = new StringBuilder(event);
        String origin = tracker.getOrigin();
        if (!StringUtils.isBlank(origin)) {
          sb.append("_from_").append(origin);
        }
        GoodreadsPrivateApi.trackConversion(tracker.getExperiment(), sb.toString(), null);
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.experimentConversion.error");
      }
    }
  }

  /**
   * Report an event.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   */
  public static void trackEvent(String category, String action) {
    trackEvent(category, action, null);
  }

  /**
   * Report an event.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the event, e.g. "IncreaseRating"
   */
  public static void trackEvent(String category, String action, String label) {
    // -1 marks "no value" for the underlying tracker call.
    trackEvent(category, action, label, -1);
  }

  /**
   * Report an event.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the event, e.g. "IncreaseRating" (may be null)
   * @param value optional value associated with the event (-1 for none)
   */
  public static void trackEvent(String category, String action, String label, int value) {
    if (category == null) {
      try {
        Log.e("GR.Tracker.event", "Category may not be null", new Exception("trace"));
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.event.error");
      }
    } else {
      GoogleAnalyticsTracker tracker;
      try {
        if (action == null) {
          Log.e("GR.Tracker.event", "Action may not be null", new Exception("trace"));
          // Leaving early skips the second dispatch below.
          return;
        }
        tracker = GoogleAnalyticsTracker.getInstance();
        setCustomVars(tracker);

        tracker.trackEvent(category, action, label, value);

        // Failures from tracking or this first dispatch are reported under the event tag and
        // return early; only the second dispatch below has its own tag.
        tracker.dispatch();
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.event.error");
        return;
      }
      try {
        // Runs only after the event was queued without error.
        tracker.dispatch();
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.event.dispatch.error");
      }
    }
  }

  /**
   * Report an event error.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the error, e.g. "IncreaseRating" (may be null)
   * @param ex the exception which caused the error, may be null (but who are we kidding?)
   */
  public static void trackEventError(String category, String action, String label, Throwable ex) {
    trackEventError(category, action, label, -1, ex);
  }

  /**
   * Report an event error.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the error, e.g. "IncreaseRating" (may be null)
   * @param value optional value associated with the event
   * @param ex the exception which caused the error, may be null (but who are we kidding?)
   */
  public static void trackEventError(
      String category, String action, String label, int value, Throwable ex) {
    String errorString;
    if (ex == null) {
      errorString = null;
    } else {
      // Only an exact RuntimeException with a cause is unwrapped, one level.
      if (ex.getClass() == RuntimeException.class) {
        if (ex.getCause() != null) {
          ex = ex.getCause();
        }
      }
      errorString = ex.toString();
    }
    trackEventError(category, action, label, value, errorString);
  }

  /**
   * Report an event error.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the error, e.g. "IncreaseRating" (may be null)
   * @param error the exception which caused the error, may be null (but who are we kidding?)
   */
  public static void trackEventError(String category, String action, String label, String error) {
    trackEventError(category, action, label, -1, error);
  }

  /**
   * Report an event error.
   *
   * @param category the category for the event, e.g. "Content"
   * @param action the event action, e.g. "Vote"
   * @param label optional label for the error, e.g. "IncreaseRating" (may be null)
   * @param value optional value associated with the event
   * @param error the exception which caused the error, may be null (but who are we kidding?)
   */
  public static void trackEventError(
      String category, String action, String label, int value, String error) {
    try {
      if (category == null) {
        Log.e("GR.Tracker.event.error", "Category may not be null", new Exception("trace"));
      } else if (action == null) {
        Log.e("GR.Tracker.event.error", "Action may not be null", new Exception("trace"));
      } else {
        // Label is action, then "/label", then ": error". For example "Vote", "Up" and "timeout"
        // give "Vote/Up: timeout"; the category becomes the action of a "_error/event" event.
        StringBuilder newLabel = new StringBuilder(action);
        if (label != null) {
          newLabel.append("/").append(label);
        }
        if (error != null) {
          newLabel.append(": ").append(error);
        }
        trackEvent("_error/event", category, newLabel.toString(), value);
      }
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.event.error");
    }
  }

  /**
   * Send a debug event to GA.
   *
   * @param action the action for the event, e.g. "HomeBarcodeHandler"
   * @param message optional message for the event, e.g. "Look at this"
   * @param ex the exception which caused the error, may be null (but who are we kidding?)
   */
  public static void trackDebug(String action, String message, Throwable ex) {
    trackDebug(action, message, -1, ex);
  }

  /**
   * Send a debug event to GA.
   *
   * @param action the action for the event, e.g. "HomeBarcodeHandler"
   * @param message optional message for the event, e.g. "Look at this" (may be null)
   * @param value optional value associated with the event
   * @param ex an exception to include in the event, if present
   */
  public static void trackDebug(String action, String message, int value, Throwable ex) {
    try {
      if (action == null) {
        Log.e("GR.Tracker.debug", "Action may not be null", new Exception("trace"));
      } else {
        // The ": " separator appears only when both message and exception are present; an empty
        // label is sent as null.
        StringBuilder label = new StringBuilder();
        if (message != null) {
          label.append(message);
        }
        if (message != null && ex != null) {
          label.append(": ");
        }
        if (ex != null) {
          label.append(ex.toString());
        }
        trackEvent("_debug", action, label.length() == 0 ? null : label.toString(), value);
      }
    } catch (Exception e) {
      handleTrackException(e, "GR.Tracker.debug.error");
    }
  }

  /**
   * Uses the thread name as the event action; the null-name fallback keeps the action non-null,
   * since trackEvent drops events without one.
   */
  public static void trackUncaughtException(Thread thread, Throwable ex) {
    if (thread == null) {
      Log.e("GR.Tracker.uncaught", "called with null thread");
    } else if (ex == null) {
      Log.e("GR.Tracker.uncaught", "called with null exception");
    } else {
      try {

        String errorString;
        // An exact RuntimeException with a cause reports only the cause's text.
        if (ex.getClass() == RuntimeException.class && ex.getCause() != null) {
          errorString = ex.getCause().toString();
        } else {
          errorString = ex.toString();
        }
        
        String event = thread.getName() != null ? thread.getName() : "_unnamed";
        trackEvent("_error/uncaught", event, errorString);
      } catch (Exception e) {
        handleTrackException(e, "GR.Tracker.uncaught.error");
      }
    }
  }

  /**
   * Whether using {@link QuantcastClient} is supported for this device.
   */
  public static boolean isDeviceQuantcastCompatible() {
    return AndroidCompatibility.Build.getVersionSdkInt() > 3;
  }

  /**
   * Values stay null until initialize runs, so hits sent earlier carry none of these variables.
   */
  private static void setCustomVars(GoogleAnalyticsTracker tracker) {
    // Set some custom vars on every pageview/event for our own custom filtering.
    if (deviceName != null) {
      tracker.setCustomVar(DEVICE_NAME_CUSTOM_VAR_POS, "device_name", deviceName);
    }
    if (deviceDensity != null) {
      tracker.setCustomVar(DEVICE_DPI_CUSTOM_VAR_POS, "device_density", deviceDensity);
    }
    if (appVersion != null) {
      tracker.setCustomVar(APP_VERSION_CUSTOM_VAR_POS, "app_version", appVersion);
    }
    if (alphaDeviceType != null) {
      tracker.setCustomVar(ALPHA_DEVICE_TYPE_CUSTOM_VAR_POS, "alpha_device_type", alphaDeviceType);
    }
  }

  /**
   * Logs first so the failure is recorded even if the Bugsnag notify itself throws; that second
   * failure is only logged, never rethrown.
   */
  private static void handleTrackException(Exception ex, String logTag) {
    Log.w(logTag, ex);
    try {
      MetaData metaData = new MetaData();
      // The log tag goes into the metadata so reports can be grouped by the call that failed.
      metaData.addToTab("Instance", "Log.Tag", logTag);
      BugsnagNotifier.notify(Tracker.class, ex, metaData);
    } catch (Exception e2) {
      Log.e(logTag, "ex", e2);
    }
  }
}
