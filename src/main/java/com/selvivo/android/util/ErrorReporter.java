/*
 * Routes caught and uncaught exceptions to a Bugsnag notifier and to the Tracker, after filtering
 * out noise. Every public reportException overload funnels into reportExceptionImpl, and so does
 * the default uncaught-exception handler that initialize installs. reportExceptionImpl first
 * checks for a 5xx response whose cause is an XML root-element mismatch, then for an exception
 * listed in the static unactionable tables, and records either kind only as a debug tracking
 * event. Anything else goes to Bugsnag unless it is flagged or matched by a caller's no-report
 * patterns, and is then tracked as an uncaught, page-load or event error. The tables are filled
 * once in the static initializer and are only read after that.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bugsnag.MetaData;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.HttpCallDebug;
import com.selvivo.util.debug.HttpCallDebugException;
import com.selvivo.util.debug.HttpCallDebugRuntimeException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.xml.sax.SAXException;

public final class ErrorReporter {
    public static final String METADATA_ENVIRONMENT_TAB = "Environment";
    /**
     * Tab that reportExceptionImpl uses for the truncated OAuth response body; it is public, so
     * callers may also pass it as metaDataTabName.
     */
    public static final String METADATA_INSTANCE_TAB = "Instance";
    /**
     * Unactionable exceptions keyed by exact runtime class. An empty message set means every
     * instance of that class is unactionable; otherwise the message must equal or contain one of
     * the entries.
     */
    private static final Map<Class, Set<String>> UNACTIONABLE_ISSUES;
    /**
     * Same shape, but keyed by fully qualified class name as a string; it is consulted only when
     * the Class-keyed map has no entry.
     */
    private static final Map<String, Set<String>> UNACTIONABLE_ISSUES_EXTERNAL;

    static {
        UNACTIONABLE_ISSUES = new HashMap<Class, Set<String>>();
        UNACTIONABLE_ISSUES_EXTERNAL = new HashMap<String, Set<String>>();

        // Exceptions (mostly network issues) that are tracked but not sent to Bugsnag.
        addUnactionableIssue(SocketException.class,
                "Connection reset by peer",
                "recvfrom failed: ECONNRESET (Connection reset by peer)",
                "java.net.SocketException: recvfrom failed: ECONNRESET (Connection reset by peer)",
                "Connection timed out",
                "java.net.SocketException: recvfrom failed: ETIMEDOUT (Connection timed out)",
                "Network unreachable",
                "No route to host", "The connection was reset", "The operation timed out",
                "Invalid argument");

        addUnactionableIssue(SocketTimeoutException.class,
                "Connection timed out");

        // Entries match either exactly or as a substring, so each bare host entry catches any
        // UnknownHostException message that mentions that host.
        addUnactionableIssue(UnknownHostException.class,
                "Host is unresolved: www.selvivo.com:80",
                "No address associated with hostname",
                "Unable to resolve host \"www.selvivo.com\": No address associated with hostname",
                "Unable to resolve host \"d.gr-assets.com\": No address associated with hostname",
                "Unable to resolve host \"graph.facebook.com\": No address associated with hostname",
                "Unable to resolve host \"profile.ak.fbcdn.net\": No address associated with hostname",
                "www.selvivo.com",
                "d202m5krfqbpi5.cloudfront.net");

        // 'failed to connect to' works as a fragment: any ConnectException message containing it
        // counts as unactionable, whatever host follows.
        addUnactionableIssue(ConnectException.class,
                "Network is unreachable",
                "failed to connect to");

        // Registered with no messages, so the varargs array is empty and the set is empty; every
        // ClientProtocolException is then unactionable, whatever its message.
        addUnactionableIssue(ClientProtocolException.class);

        addUnactionableIssue(ConnectTimeoutException.class,
                "Connect to /216.74.34.10:80 timed out",
                "org.apache.http.conn.ConnectTimeoutException: Connect to timed out",
                "org.apache.http.conn.ConnectTimeoutException: Connect to address timed out");

        addUnactionableIssue(HttpHostConnectException.class,
                "Connection to http://www.selvivo.com refused");

        // Server error responses are checked with the same equality-or-substring rule against the
        // exception's message.
        addUnactionableIssue(ServerErrorMessageException.class,
                "Error Response: It was not possible to add some of your friends.",
                "Error Response: Sorry, this user has reached the maximum friend limit: 5000");
    }

    private ErrorReporter() {
    }

    @SuppressWarnings({"unchecked"})
    private static void addUnactionableIssue(final Class klass, final String... messages) {
        final Set<String> messageSet;
        if (messages == null) {
            messageSet = Collections.emptySet();
        } else {
            messageSet = new HashSet<String>(Arrays.asList(messages));
        }
        UNACTIONABLE_ISSUES.put(klass, messageSet);
    }

    /**
     * String-keyed twin of the method above; it fills UNACTIONABLE_ISSUES_EXTERNAL with the same
     * null and replace rules.
     */
    private static void addUnactionableIssue(final String klass, final String... messages) {
        final Set<String> messageSet;
        if (messages == null) {
            messageSet = Collections.emptySet();
        } else {
            messageSet = new HashSet<String>(Arrays.asList(messages));
        }
        UNACTIONABLE_ISSUES_EXTERNAL.put(klass, messageSet);
    }

    /**
     * Configures the notifier first and then installs the chaining default handler. A repeated
     * call still calls BugsnagNotifier.initialize, but register sees its own handler and does not
     * wrap it twice.
     */
    public static void initialize(final Context context, final String bugsnagApiKey,
                                  final String bugsnagEnvironment) {
        BugsnagNotifier.initialize(context, bugsnagApiKey, bugsnagEnvironment);
        ReportingUncaughtExceptionHandler.register();
    }

    /**
     * With no component, trackDebug labels fall back to '_unknown', and no Tracker error call
     * follows the Bugsnag notify.
     */
    public static void reportException(final Throwable ex) {
        reportException(ex, null, null, null, null, null);
    }

    public static void reportException(final Throwable ex, final Class component) {
        reportException(ex, component, null, null, null, null);
    }

    /**
     * Adds the single entry before reporting; no component, page-load context or tracking event is
     * passed.
     */
    public static void reportException(final Throwable ex, final String metaDataTabName,
                                       final String metaDataName, final String metaDataValue) {
        final MetaData metaData = new MetaData();
        metaData.addToTab(metaDataTabName, metaDataName, metaDataValue);
        reportExceptionImpl(ex, null, null, null, null, null,
                null, null, -1, metaData);
    }

    /**
     * The entry is added only when metaDataTabName is non-null, so callers may pass nulls for all
     * three. The activity becomes the page-load context, so a non-null activity is tracked through
     * trackPageViewLoadError.
     */
    public static void reportException(final Throwable ex, final Class component,
                                       final Activity activity, final String metaDataTabName,
                                       final String metaDataName, final String metaDataValue) {
        final MetaData metaData = new MetaData();
        if (metaDataTabName != null) {
            metaData.addToTab(metaDataTabName, metaDataName, metaDataValue);
        }
        reportExceptionImpl(ex, null, component, activity, null, null,
                null, null, -1, metaData);
    }

    /**
     * context supplies the component through its class, so it must be non-null. Only when
     * isTrackingPageViewLoad is true is it also the page-load target, which then takes precedence
     * over the event category. The event value is fixed at -1.
     */
    public static void reportException(final Throwable ex, final Context context,
                                       final Pattern[] errorMessageNoReportPatterns,
                                       final boolean isTrackingPageViewLoad,
                                       final String trackingEventCategory,
                                       final String trackingEventAction,
                                       final String trackingEventLabel) {
        reportExceptionImpl(ex, null, context.getClass(),
                isTrackingPageViewLoad ? context : null, errorMessageNoReportPatterns,
                trackingEventCategory, trackingEventAction, trackingEventLabel,
                -1, null);
    }

    /**
     * Same as the Context overload but with an explicit trackingEventValue, which reaches the
     * Tracker only through trackDebug in the two suppression branches.
     */
    public static void reportException(final Throwable ex, final Activity activity,
                                       final Pattern[] errorMessageNoReportPatterns,
                                       final boolean isTrackingPageViewLoad,
                                       final String trackingEventCategory,
                                       final String trackingEventAction,
                                       final String trackingEventLabel,
                                       final int trackingEventValue) {
        reportExceptionImpl(ex, null, activity.getClass(),
                isTrackingPageViewLoad ? activity : null, errorMessageNoReportPatterns,
                trackingEventCategory, trackingEventAction, trackingEventLabel,
                trackingEventValue, null);
    }

    /**
     * No page-load target is passed, so after a report that is not suppressed, a non-null event
     * category decides whether trackEventError runs.
     */
    public static void reportException(final Throwable ex, final Class component,
                                       final Pattern[] errorMessageNoReportPatterns,
                                       final String trackingEventCategory,
                                       final String trackingEventAction,
                                       final String trackingEventLabel,
                                       final int trackingEventValue) {
        reportExceptionImpl(ex, null, component, null, errorMessageNoReportPatterns,
                trackingEventCategory, trackingEventAction, trackingEventLabel,
                trackingEventValue, null);
    }

    /**
     * At most one of uncaughtExceptionThread and component should be non-null.
     * When both are null, the Tracker label falls back to "_unknown". trackingEventValue -1 means
     * none was given.
     */
    private static void reportExceptionImpl(final Throwable ex, final Thread uncaughtExceptionThread,
                                            final Class component, final Context pageLoadErrorActivity,
                                            final Pattern[] errorMessageNoReportPatterns,
                                            final String trackingEventCategory,
                                            final String trackingEventAction,
                                            final String trackingEventLabel,
                                            final int trackingEventValue,
                                            final MetaData appSpecificMetaData) {
        // First filter: a 5xx with an XML root-element mismatch is only logged and tracked as a
        // debug event. It is never sent to Bugsnag or to the error trackers below.
        if (isUngracefulServer500(ex)) {
            Log.v("GR.ErrorReporter", "Suppressing exception reporting; ungraceful server response", ex);
            // Label example: an uncaught exception on thread 'main' gives '_uncaught/main', while
            // a component FooActivity gives 'FooActivity'.
            String classNameNInfo;
            if (uncaughtExceptionThread != null) {
                classNameNInfo = "_uncaught/" + uncaughtExceptionThread.getName();
            } else {
                classNameNInfo = (component != null) ? component.getSimpleName() : "_unknown";
            }
            Tracker.trackDebug("bad server response", classNameNInfo, trackingEventValue, ex);
        } else if (isUnactionableIssue(ex)) {
            // Second filter: known network and server noise from the tables is tracked as
            // 'connection issue', using the same label rule as the branch above.
            Log.v("GR.ErrorReporter", "Suppressing exception reporting; unactionable issue. " + ex);
            Tracker.trackDebug("connection issue",
                    (uncaughtExceptionThread != null) ? "_uncaught/" + uncaughtExceptionThread.getName()
                            : (component != null) ? component.getSimpleName() : "_unknown",
                    trackingEventValue, ex);
        } else {
            // Either suppression check skips only the Bugsnag notify; the Tracker calls after it
            // still run.
            boolean skipReport = false;
            if (ex instanceof HttpCallDebugException &&
                    ((HttpCallDebugException) ex).isSuppressReporting()) {
                Log.d("GR.ErrorReporter", "Suppressing exception reporting; flagged. " + ex);
                skipReport = true;
            }
            // Patterns apply only to ErrorMessageException and use matches(), so the whole error
            // response must match. For example, the pattern 'Not found' skips 'Not found' but not
            // 'Not found: 42', which needs 'Not found.*'. The first matching pattern ends the
            // loop.
            if (!skipReport && errorMessageNoReportPatterns != null && errorMessageNoReportPatterns.length > 0) {
                if (ex instanceof ErrorMessageException) {
                    final String errorResponse = ((ErrorMessageException) ex).getErrorResponse();
                    for (Pattern errorMessageNoReportPattern : errorMessageNoReportPatterns) {
                        if (errorMessageNoReportPattern.matcher(errorResponse).matches()) {
                            Log.d("GR.ErrorReporter", "Suppressing exception reporting; message pattern. " + errorResponse);
                            skipReport = true;
                            break;
                        }
                    }
                }
            }
            if (!skipReport) {
                // The caller's MetaData object is reused and written into, not copied.
                MetaData metaData = appSpecificMetaData;
                if (metaData == null) {
                    metaData = new MetaData();
                }
                // attach the (truncated) response body of an OAuth authorization failure
                final String httpResponseBodyTabName = METADATA_INSTANCE_TAB;
                if (ex instanceof OAuthNotAuthorizedException) {
                    OAuthNotAuthorizedException oanaEx = (OAuthNotAuthorizedException) ex;
                    String httpResponseBody = oanaEx.getResponseBody();
                    // Bodies longer than 1024 chars become the first 1000 chars plus '...', so a
                    // 5000-char body becomes 1003 chars. A body of 1001 to 1024 chars is kept
                    // whole, and a null body is still added as the entry value.
                    if (httpResponseBody != null && httpResponseBody.length() > 1024) {
                        httpResponseBody = httpResponseBody.substring(0, 1000) + "...";
                    }
                    metaData.addToTab(httpResponseBodyTabName, "HttpResponse.Body", httpResponseBody);
                }
                // Exceptions thrown while notifying are logged and swallowed, so the tracking
                // below still runs, and in the uncaught case so does the chained handler.
                try {
                    if (uncaughtExceptionThread != null) {
                        BugsnagNotifier.notifyUncaught(uncaughtExceptionThread, ex, metaData);
                    } else {
                        BugsnagNotifier.notify(component, ex, metaData);
                    }
                } catch (Exception e) {
                    Log.e("GR.ErrorReporter", "exception tracking should not throw exceptions!", e);
                }
            }
            // At most one Tracker error call is made, in this order of precedence: uncaught
            // thread, then page-load context, then event category. With none of these set, nothing
            // is tracked.
            if (uncaughtExceptionThread != null) {
                try {
                    Tracker.trackUncaughtException(uncaughtExceptionThread, ex);
                } catch (Exception e) {
                    Log.e("GR.ErrorReporter", "exception tracking should not throw exceptions!", e);
                }
            } else if (pageLoadErrorActivity != null) {
                try {
                    Tracker.trackPageViewLoadError(pageLoadErrorActivity, ex);
                } catch (Exception e) {
                    Log.e("GR.ErrorReporter", "exception tracking should not throw exceptions!", e);
                }
            } else if (trackingEventCategory != null) {
                try {
                    Tracker.trackEventError(trackingEventCategory, trackingEventAction,
                            trackingEventLabel, ex);
                } catch (Exception e) {
                    Log.e("GR.ErrorReporter", "exception tracking should not throw exceptions!", e);
                }
            }
        }
    }

    /**
     * Looks up the class first and then checks the message. For example, a SocketException with
     * message 'read failed: ECONNRESET (Connection reset by peer)' is not an exact entry but
     * contains 'Connection reset by peer', so it is unactionable. An IOException has no entry and
     * is never unactionable.
     */
    private static boolean isUnactionableIssue(final Throwable throwable) {
        // unwrap HttpCallDebugRuntimeException to check its cause
        final Throwable throwableToUse;
        // Only one level is unwrapped; the cause's own cause is not examined.
        if (throwable instanceof HttpCallDebugRuntimeException && throwable.getCause() != null) {
            throwableToUse = throwable.getCause();
        } else {
            throwableToUse = throwable;
        }

        boolean unactionable = false;
        // Lookup uses the exact getClass(), so a subclass of a listed exception has no entry
        // unless it is listed itself.
        Set<String> unactionableMessages = UNACTIONABLE_ISSUES.get(throwableToUse.getClass());
        if (unactionableMessages == null) {
            unactionableMessages = UNACTIONABLE_ISSUES_EXTERNAL.get(throwableToUse.getClass().getName());
        }
        if (unactionableMessages != null) {
            // empty set => all items for this class are unactionable
            if (unactionableMessages.isEmpty()) {
                unactionable = true;
            } else {
                final String throwableMessage = StringUtils.trimOrNullForBlank(throwableToUse.getMessage());
                // A missing message matches only when the set holds the empty string, and none of
                // the sets filled in the static block holds one.
                if (throwableMessage == null) {
                    unactionable = unactionableMessages.contains("");
                } else {
                    if (unactionableMessages.contains(throwableMessage)) {
                        unactionable = true;
                    } else {
                        // also match when the message contains one of the (non-empty) entries
                        for (final String unactionableMessage : unactionableMessages) {
                            // Empty entries are skipped here because every string contains ''.
                            if (!unactionableMessage.equals("") && throwableMessage.contains(unactionableMessage)) {
                                unactionable = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return unactionable;
    }

    /**
     * True only for an HttpCallDebug exception with status 500 to 599 inclusive whose direct cause
     * is a SAXException with the root-element mismatch message. For example, a 503 with that cause
     * gives true, while the same cause under a 404, or a 503 caused by an IOException, gives
     * false.
     */
    private static boolean isUngracefulServer500(final Throwable ex) {
        boolean ungraceful = false;
        if (ex instanceof HttpCallDebug) {
            final HttpCallDebug httpDebug = (HttpCallDebug) ex;
            if (httpDebug.getHttpResponseCode() >= 500 && httpDebug.getHttpResponseCode() <= 599) {
                if (ex.getCause() != null) {
                    if (ex.getCause() instanceof SAXException) {
                        final SAXException saxException = (SAXException) ex.getCause();
                        if (saxException.getMessage().contains("Root element name does not match. Expected: " +
                                "'GoodreadsResponse', Got:")) {
                            ungraceful = true;
                        }
                    }
                }
            }
        }
        return ungraceful;
    }

    /**
     * Default uncaught-exception handler that reports first and then delegates to whatever default
     * handler was set before it, so that handler's behaviour is kept.
     */
    private static class ReportingUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        /**
         * Previous default handler; when it is null, nothing is delegated.
         */
        private final Thread.UncaughtExceptionHandler existingHandler;

        private ReportingUncaughtExceptionHandler(final Thread.UncaughtExceptionHandler existingHandler) {
            this.existingHandler = existingHandler;
        }

        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            Log.v("GR.ErrorReporter", "Processing uncaught exception: " + e.toString());
            // Reporting runs before delegation. reportExceptionImpl catches its own notify and
            // track failures, so those failures do not stop the delegation.
            ErrorReporter.reportExceptionImpl(e, t, null, null, null, null,
                    null, null, -1, null);
            if (existingHandler != null) {
                existingHandler.uncaughtException(t, e);
            }
        }

        /**
         * Wraps the current default handler once. If the default handler is already this class, it
         * only logs, so repeated initialize calls don't chain the handler to itself.
         */
        static void register() {
            //LOOK: no way this is threadsafe
            final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (currentHandler instanceof ReportingUncaughtExceptionHandler) {
                Log.w("GR.ErrorReporter.initialize", "Thread.defaultUncaughtExceptionHandler is already ours.");
            } else {
                Thread.setDefaultUncaughtExceptionHandler(new ReportingUncaughtExceptionHandler(currentHandler));
                Log.v("GR.ErrorReporter.initialize", "registered uncaught exception handler");
            }
        }

    }


}
