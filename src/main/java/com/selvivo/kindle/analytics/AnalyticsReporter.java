/*
 * Front end for app analytics that sends each call to one of two sinks. Page-level records
 * (actions, impressions, popups, page hits, page views and flushing) go to the
 * ClickStreamMinervaReporter delegate, always as tasks on the executor, so callers return at once.
 * Metric records (counts, flags, warnings, errors, schemas and latencies) go straight to the
 * MetricsReporter on the calling thread. Latency timers live in the shared MetricTimers singleton:
 * a start call keys a timer by the event's id or the metric's uuid, and the matching stop, discard
 * or finish call must use the same key. Many public methods are aliases that forward to a shared
 * core method.
 */
package com.selvivo.kindle.analytics;

import android.util.Log;

import java.util.concurrent.ExecutorService;

import metrics.MetricNameFactory;
import metrics.MetricTimers;
import com.amazon.goodreads.metrics.MetricsReporter;
import com.amazon.goodreads.metrics.Schemas;
import utils.FactoryUtils;

public class AnalyticsReporter {

    /**
     * Receives only page-level records, and only from tasks run on executor.
     */
    private final ClickStreamMinervaReporter delegate;
    /**
     * Runs every delegate call; whether flush runs after the records queued before it depends on
     * the ordering of the executor supplied.
     */
    private final ExecutorService executor;
    /**
     * Called synchronously by every non-page method; despite the constructor's parameter name, it
     * records all metric kinds and not only timers.
     */
    private final MetricsReporter eventLogger;

    public AnalyticsReporter(ExecutorService executor, ClickStreamMinervaReporter delegate,
                             MetricsReporter minervaTimerReporter) {
        this.executor = executor;
        this.delegate = delegate;
        this.eventLogger = minervaTimerReporter;
    }

    /**
     * Runs on the executor through flush, never directly on the caller's thread.
     */
    private void flushInternal() {
        delegate.flushMinerva();
    }

    /**
     * Records an action with the event fixed to "none".
     */
    private void recordDefault(PageMetric pageMetric, String requestName) {
        delegate.recordAction(pageMetric, requestName, "none");
    }

    private void recordEvent(PageMetric pageMetric, String requestName, String eventName) {
        delegate.recordAction(pageMetric, requestName, eventName);
    }

    /**
     * Forwards the same three values as recordEvent.
     */
    private void recordEventDetails(PageMetric pageMetric, String requestName, String eventName) {
        delegate.recordAction(pageMetric, requestName, eventName);
    }

    /**
     * A page start is recorded as an impression.
     */
    private void logStart(PageMetric pageMetric) {
        delegate.recordImpression(pageMetric);
    }

    /**
     * A page stop is recorded as a popup; trackPopupView and reportPopup end up here.
     */
    private void logStop(PageMetric pageMetric) {
        delegate.recordPopup(pageMetric);
    }

    /**
     * Records an interaction under the given name with the fixed type "pageHit".
     */
    private void logPageHit(PageMetric pageMetric, String pageName) {
        delegate.recordInteraction(pageMetric, pageName, "pageHit");
    }

    /**
     * Records the page view used by reportPageView and its aliases.
     */
    private void logSummary(PageMetric pageMetric) {
        delegate.recordPageView(pageMetric);
    }

    public void logAttribute(String attribute, String value) {
        eventLogger.record(MetricNameFactory.INSTANCE.attribute(attribute, value));
    }

    public void logAttributeWithSource(String attribute, String value, String source) {
        eventLogger.record(MetricNameFactory.INSTANCE.attributeWithSource(attribute, value, source));
    }

    /**
     * A null or blank key records no count and records the warning "EmptyRequestName" with the
     * source as detail instead. Example: logCount("  ", 1, "Shelf") gives
     * warning("EmptyRequestName", "Shelf").
     */
    public void logCount(String counterKey, Integer step, String source) {
        if (counterKey == null || counterKey.isBlank()) {
            logWarning("EmptyRequestName", source);
        } else {
            eventLogger.record(MetricNameFactory.INSTANCE.count(counterKey, step, source));
        }
    }

    /**
     * Same empty-key rule as logCount.
     */
    public void logFlag(String flagKey, Boolean flag, String source) {
        if (flagKey == null || flagKey.isBlank()) {
            logWarning("EmptyRequestName", source);
        } else {
            eventLogger.record(MetricNameFactory.INSTANCE.flag(flagKey, flag, source));
        }
    }

    public void logException(Throwable throwable, String request, String errorSource) {
        eventLogger.record(MetricNameFactory.INSTANCE.exception(FactoryUtils.describe(throwable)));
    }

    /**
     * Each *Async method captures its arguments and returns at once; the delegate call runs later
     * on the executor, so exceptions thrown by it do not reach the caller.
     */
    public void logDefaultAsync(final PageMetric pageMetric, final String requestName) {
        executor.execute(() -> recordDefault(pageMetric, requestName));
    }

    public void logEventAsync(final PageMetric pageMetric, final String requestName, final String event) {
        executor.execute(() -> recordEvent(pageMetric, requestName, event));
    }

    public void logEventDetailsAsync(final PageMetric pageMetric, final String requestName, final String event, final String eventDetails, int cost) {
        executor.execute(() -> recordEventDetails(pageMetric, requestName, event));
    }

    /**
     * Records the request exception, then a warning keyed by errorSource, or by the request when
     * errorSource is blank or equals "FAILURE" ignoring case. Example: request "GetShelf" with
     * source "failure" gives warning("GetShelf", "GetShelf"), and with source "Feed" gives
     * warning("Feed", "GetShelf"). errorSource must be non-null because isBlank is called on it.
     */
    public void logError(Exception ex, String request, String errorSource) {
        eventLogger.record(MetricNameFactory.INSTANCE.requestException(FactoryUtils.describe(ex), request));
        String lFinalRequest = errorSource.isBlank() || errorSource.equalsIgnoreCase(
                AnalyticsConstants.MetricType.FAILURE.name()) ? request : errorSource;
        eventLogger.record(
                MetricNameFactory.INSTANCE.warning(lFinalRequest, request));
    }

    public void logStartAsync(final PageMetric pageMetric) {
        executor.execute(() -> logStart(pageMetric));
    }

    public void logStopAsync(final PageMetric pageMetric) {
        executor.execute(() -> logStop(pageMetric));
    }

    public void logPageHitAsync(final PageMetric pageMetric, final String pageName) {
        executor.execute(() -> logPageHit(pageMetric, pageName));
    }

    public void logSummaryAsync(final PageMetric pageMetric) {
        executor.execute(() -> logSummary(pageMetric));
    }

    /**
     * Removes the timer under the event's id without reporting anything; a null event is ignored.
     */
    public void discardTimer(final AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        MetricTimers.INSTANCE.discard(event.getId());
    }

    /**
     * MetricTimers.stop returns null when no timer runs under the id (never started, already
     * stopped or discarded), and then only a log warning is written. Otherwise the duration is
     * recorded according to the event's type with null units; a type outside APP, REQUEST and
     * PAGE_LOAD records nothing.
     */
    public void stopTimerAndReport(final AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        Integer duration;
        duration = MetricTimers.INSTANCE.stop(event.getId());
        if (duration != null) {
            switch (event.getType()) {
                case APP:
                    eventLogger.record(MetricNameFactory.INSTANCE.appLatency(duration,
                            event.getEventName(), null));
                    break;
                case REQUEST:
                    eventLogger.record(MetricNameFactory.INSTANCE.requestLatency(duration, event.getEventName(), null));
                    break;
                case PAGE_LOAD:
                    eventLogger.record(MetricNameFactory.INSTANCE.pageLoadLatency(duration, event.getEventName(), null));
                    break;
            }
        } else {
            Log.w(AnalyticsReporter.class.getSimpleName(), "Timer " + event.getEventName() + " not found");
        }
    }

    /**
     * Starts a timer keyed by event.getId(); stopTimerAndReport or discardTimer must later receive
     * an event with the same id.
     */
    public void startTimer(final AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        MetricTimers.INSTANCE.start(event.getId());
    }

    /**
     * For PAGE_LOAD events, pageLoaded is recorded even when the timer was not found and no
     * latency was reported.
     */
    public void stopPageLoadTimer(final AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        this.stopTimerAndReport(event);
        if (AnalyticsEvent.EventType.PAGE_LOAD == event.getType()) {
            eventLogger.record(MetricNameFactory.INSTANCE.pageLoaded(event.getEventName()));
        }
    }

    /**
     * The flush is queued like the other delegate calls instead of running inline.
     */
    public void flush() {
        executor.execute(() -> flushInternal());
    }

    public void logWarning(String warningType, String warningTypeDetail) {
        eventLogger.record(MetricNameFactory.INSTANCE.warning(warningType, warningTypeDetail));
    }

    public void logMessage(String tag, String message) {
        eventLogger.record(MetricNameFactory.INSTANCE.message(tag, message));
    }

    public void logScreen(String screenName) {
        eventLogger.record(MetricNameFactory.INSTANCE.screen(screenName));
    }

    public void logTag(String tag) {
        eventLogger.record(MetricNameFactory.INSTANCE.tag(tag));
    }

    /**
     * Uses an empty source.
     */
    public void logToggle(String toggle, boolean state) {
        logToggleWithSource(toggle, state, "");
    }

    public void logToggleWithSource(String toggle, boolean state, String source) {
        eventLogger.record(
                MetricNameFactory.INSTANCE.toggle(toggle, state, source));
    }

    public void logOnce(String singleMetric) {
        eventLogger.record(MetricNameFactory.INSTANCE.once(singleMetric));
    }

    /** Counts a named event, with its details. */
    public void reportEvent(String eventName, String details) {
        eventLogger.record(Schemas.INSTANCE.eventCountSchema(eventName, details == null ? "" : details));
    }

    /** Counts a request by its response code. */
    public void reportEvent(String requestName, int responseCode, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaRequest(requestName, responseCode, details));
    }

    /** Records whether a request or job succeeded. */
    public void reportEvent(String requestName, boolean succeeded, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaRequestSuccess(requestName, succeeded, details));
    }

    /**
     * These PageMetric overloads reach the delegate asynchronously, unlike the String overloads
     * above, which record synchronously.
     */
    public void reportEvent(PageMetric pageMetric, String requestName) {
        logDefaultAsync(pageMetric, requestName);
    }

    public void reportEvent(PageMetric pageMetric, String requestName, String event) {
        logEventAsync(pageMetric, requestName, event);
    }

    public void reportEvent(PageMetric pageMetric, String requestName, String event, String eventDetails, int cost) {
        logEventDetailsAsync(pageMetric, requestName, event, eventDetails, cost);
    }

    /**
     * Alias of reportEvent(String, boolean, String).
     */
    public void recordEvent(String requestName, boolean succeeded, String details) {
        reportEvent(requestName, succeeded, details);
    }

    public void recordEvent(PageMetric pageMetric, String requestName) {
        logDefaultAsync(pageMetric, requestName);
    }

    public void recordEventCount(String eventName, String details) {
        reportEvent(eventName, details);
    }

    /**
     * Reports the error against the request, then the source as a warning (see logError); a null
     * source counts as blank.
     */
    public void reportException(Throwable throwable, String request, String errorSource) {
        // logError takes an Exception, so other Throwables such as Errors repeat its two records
        // inline with the same source fallback; a null source becomes "" on both paths so isBlank
        // cannot fail.
        if (throwable instanceof Exception) {
            logError((Exception) throwable, request, errorSource == null ? "" : errorSource);
        } else {
            String lSource = errorSource == null ? "" : errorSource;
            eventLogger.record(MetricNameFactory.INSTANCE.requestException(FactoryUtils.describe(throwable), request));
            eventLogger.record(MetricNameFactory.INSTANCE.warning(lSource.isBlank() || lSource.equalsIgnoreCase(
                    AnalyticsConstants.MetricType.FAILURE.name()) ? request : lSource, request));
        }
    }

    public void reportError(Throwable throwable, String request, String errorSource) {
        reportException(throwable, request, errorSource);
    }

    /**
     * Alias of recordError, using the same schema.
     */
    public void reportError(String errorType, String details) {
        recordError(errorType, details);
    }

    public void recordError(String errorType, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaErrors(errorType, details));
    }

    public void recordRequestStatus(String requestName, boolean succeeded, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaRequestSuccess(requestName, succeeded, details));
    }

    public void recordGraphQlRequestCount(String requestName) {
        eventLogger.record(Schemas.INSTANCE.graphqlRequestCountSchema(requestName));
    }

    /**
     * Details default to "".
     */
    public void recordGraphQlRequestStatus(String requestName, boolean succeeded) {
        recordGraphQlRequestStatus(requestName, succeeded, "");
    }

    public void recordGraphQlRequestStatus(String requestName, boolean succeeded, String details) {
        eventLogger.record(Schemas.INSTANCE.graphqlRequestStatusSchema(requestName, succeeded,
                details == null ? "" : details));
    }

    public void recordLoginErrors(String loginErrorType, String details) {
        eventLogger.record(Schemas.INSTANCE.loginErrorSchema(loginErrorType, details == null ? "" : details));
    }

    public void recordMapErrors(String mapErrorType, String mapEventType, String details) {
        eventLogger.record(Schemas.INSTANCE.mapErrorSchema(mapErrorType, mapEventType, details));
    }

    public void report(String eventName, String details) {
        reportEvent(eventName, details);
    }

    public void report(String requestName, boolean succeeded, String details) {
        reportEvent(requestName, succeeded, details);
    }

    public void report(PageMetric pageMetric, String requestName, String event, String eventDetails, int cost) {
        logEventDetailsAsync(pageMetric, requestName, event, eventDetails, cost);
    }

    /** A view of the page. */
    public void report(PageMetric pageMetric) {
        // getPageName is read on the calling thread, so a null pageMetric throws here rather than
        // on the executor.
        logPageHitAsync(pageMetric, pageMetric.getPageName());
    }

    /** Records a duration in milliseconds under the name, with the units (if any) as its details. */
    public void reportDuration(String name, int durationMs, String units) {
        // Passes the units where the latency methods pass null.
        eventLogger.record(MetricNameFactory.INSTANCE.appLatency(durationMs, name, units));
    }

    /** Counts an opened web view of the page, the first one of the session apart. */
    public void reportWebViewOpened(String pageName, boolean firstOpen, String details) {
        // Example: pageName "Shelf" with firstOpen true gives the event name
        // "Shelf_FirstWebViewOpened"; null details become "".
        reportEvent(pageName + (firstOpen ? "_FirstWebViewOpened" : "_WebViewOpened"), details);
    }

    /** Reports how many web views of the page were opened. */
    public void reportWebViewCount(String pageName, int count, String details) {
        // details is passed in the source position of the count.
        eventLogger.record(MetricNameFactory.INSTANCE.count(pageName + "_WebViewCount", count, details));
    }

    /** Starts the metric's timer (by its uuid). */
    public void startTimer(final LatencyMetric metric) {
        if (metric == null) {
            return;
        }
        // Keyed by getUuid, not by an event id; finishTimer or abortTimer must receive a metric
        // with the same uuid.
        MetricTimers.INSTANCE.start(metric.getUuid());
    }

    /** Drops the metric's timer without reporting. */
    public void abortTimer(final LatencyMetric metric) {
        if (metric == null) {
            return;
        }
        MetricTimers.INSTANCE.discard(metric.getUuid());
    }

    /** Stops the metric's timer and reports the latency by the metric's type. */
    public void finishTimer(final LatencyMetric metric) {
        if (metric == null) {
            return;
        }
        Integer duration = MetricTimers.INSTANCE.stop(metric.getUuid());
        // When the timer is missing, a log warning is written and nothing is recorded.
        if (duration == null) {
            Log.w(AnalyticsReporter.class.getSimpleName(), "Timer " + metric.metric() + " not found");
            return;
        }
        // Unlike stopPageLoadTimer, a PAGE_LOAD metric records only its latency and no pageLoaded
        // record.
        switch (metric.type()) {
            case APP:
                eventLogger.record(MetricNameFactory.INSTANCE.appLatency(duration, metric.metric(), null));
                break;
            case REQUEST:
                eventLogger.record(MetricNameFactory.INSTANCE.requestLatency(duration, metric.metric(), null));
                break;
            case PAGE_LOAD:
                eventLogger.record(MetricNameFactory.INSTANCE.pageLoadLatency(duration, metric.metric(), null));
                break;
        }
    }

    /** Counts a request by its response code. */
    public void recordRequest(String requestName, int responseCode, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaRequest(requestName, responseCode, details));
    }

    /** A change to the page (a page hit). */
    public void reportPageChange(PageMetric pageMetric) {
        logPageHitAsync(pageMetric, pageMetric.getPageName());
    }

    public void reportPageChange(String pageName) {
        logScreen(pageName);
    }

    /** A page hit together with the ref token of the tap that led to it. */
    public void reportPageAndRefMetrics(PageMetric pageMetric, String ref) {
        // Submitted as two separate executor tasks: the page hit first, then an action that uses
        // the ref as its request name.
        logPageHitAsync(pageMetric, pageMetric.getPageName());
        logDefaultAsync(pageMetric, ref);
    }

    /** Whether a page or section loaded. */
    public void reportLoad(String pageName, boolean loaded) {
        // Success and failure use separate schemas rather than one schema with a flag.
        eventLogger.record(loaded ? Schemas.INSTANCE.schemaPageLoadSuccess(pageName)
                : Schemas.INSTANCE.schemaPageLoadFailure(pageName));
    }

    /** An action on the page, with its detail. */
    public void reportAction(PageMetric pageMetric, String action, String actionDetail) {
        logEventAsync(pageMetric, action, actionDetail);
    }

    /**
     * The trackEvent overloads are aliases of reportEvent(String, String) and logEventAsync.
     */
    public void trackEvent(String eventName, String details) {
        reportEvent(eventName, details);
    }

    public void trackEvent(PageMetric pageMetric, String action, String actionDetail) {
        logEventAsync(pageMetric, action, actionDetail);
    }

    /**
     * A debugging counter: warnings, errors and exceptions count as errors of that name, the rest
     * as events; the metric state and the details go with it.
     */
    public void debug(String name, String metricState, String details, CounterReporter.DebugType type) {
        // Example: state "cold" with details "timeout" gives "cold - timeout"; null or empty
        // details give "cold"; a null state gives " - timeout".
        String detail = (metricState == null ? "" : metricState) + (details == null || details.isEmpty() ? "" : " - " + details);
        // A null type throws NullPointerException from the switch, and any type other than the
        // three error kinds counts as an event.
        switch (type) {
            case WARN:
            case ERROR:
            case EXCEPTION:
                recordError(name, detail);
                break;
            default:
                reportEvent(name, detail);
                break;
        }
    }

    /** A view of the page, reported as the page's summary. */
    public void reportPageView(PageMetric pageMetric) {
        logSummaryAsync(pageMetric);
    }

    /** Whether a feature or flow was available, recorded like a request's success. */
    public void reportAvailability(String name, boolean available, String details) {
        eventLogger.record(Schemas.INSTANCE.schemaRequestSuccess(name, available, details));
    }

    /** An unexpected state, counted as an error of that type. */
    public void reportIssue(String issueType, String details) {
        recordError(issueType, details);
    }

    public void setAttribute(String attribute, String value) {
        logAttribute(attribute, value);
    }

    public void reportWarning(String warningType, String warningTypeDetail) {
        logWarning(warningType, warningTypeDetail);
    }

    /** An action on the page, with its detail. */
    public void logAction(PageMetric pageMetric, String action, String actionDetail) {
        logEventAsync(pageMetric, action, actionDetail);
    }

    /** A request that succeeded, with its source as detail. */
    public void reportSuccess(String requestName, String source) {
        // reportSuccess and reportFailure(String, String) differ only in the succeeded flag.
        reportEvent(requestName, true, source);
    }

    /** A request that failed, with its details. */
    public void reportFailure(String requestName, String details) {
        reportEvent(requestName, false, details);
    }

    /** A request that failed with an error code: the failure, then the code as an error of the request. */
    public void reportFailure(String errorCode, String requestName, String source) {
        // Makes two records: the failed request with the source as detail, then an error named
        // after the request with the code as detail. Example: ("404", "GetShelf", "Feed") gives
        // succeeded=false for "GetShelf" with "Feed", then error("GetShelf", "404").
        reportEvent(requestName, false, source);
        recordError(requestName, errorCode);
    }

    /** An error of the request, with its details (a null type counts as the request's). */
    public void reportError(String errorType, String request, String details) {
        // Example: (null, "GetShelf", "timeout") gives error("GetShelf", "GetShelf - timeout");
        // null details give just "GetShelf".
        recordError(errorType == null ? request : errorType, request + (details == null ? "" : " - " + details));
    }

    /** Whether an operation succeeded. */
    public void reportOperation(String operationName, boolean succeeded) {
        reportEvent(operationName, succeeded, "");
    }

    /** A view of the page (the page's summary). */
    public void trackPageView(PageMetric pageMetric) {
        // trackPageView and recordPageView both end in logSummary.
        reportPageView(pageMetric);
    }

    public void recordPageView(PageMetric pageMetric) {
        reportPageView(pageMetric);
    }

    /** A popup shown on the page. */
    public void trackPopupView(PageMetric pageMetric) {
        // Both popup methods go through logStop, which records a popup.
        logStopAsync(pageMetric);
    }

    public void reportPopup(PageMetric pageMetric) {
        logStopAsync(pageMetric);
    }

    /** The page was shown to the user. */
    public void reportImpression(PageMetric pageMetric) {
        // Goes through logStart, which records an impression.
        logStartAsync(pageMetric);
    }

    /** A tap on the page, reported as a page hit under its ref tag. */
    public void reportClick(PageMetric pageMetric, String refTag) {
        // The ref tag takes the place of the page name as the interaction name.
        logPageHitAsync(pageMetric, refTag);
    }

    /** An action on the page, without detail. */
    public void recordPageAction(PageMetric pageMetric, String action) {
        logDefaultAsync(pageMetric, action);
    }

    /** An action on the page, with its label (or entity id) as detail. */
    public void reportEventWithLabel(PageMetric pageMetric, String action, String label) {
        logEventAsync(pageMetric, action, label);
    }

    public void reportUserAction(PageMetric pageMetric, String action, String actionDetail) {
        logEventAsync(pageMetric, action, actionDetail);
    }

    public void trackBookEvent(PageMetric pageMetric, String action, String bookId) {
        logEventAsync(pageMetric, action, bookId);
    }

    /** A failed task of the page: the exception against the task's label, with the page as its source. */
    public void reportTaskException(Throwable throwable, String pageName, String label) {
        // The arguments swap roles: the label becomes the request and the page name the error
        // source, so a blank page name or "FAILURE" falls back to the label.
        reportException(throwable, label, pageName);
    }

    /** Whether a use case of a page succeeded, with its details. */
    public void reportUseCaseSuccess(String useCase, String details) {
        reportEvent(useCase, true, details);
    }

    public void reportUseCaseFailure(String useCase, String details) {
        reportEvent(useCase, false, details);
    }

    public void logEvent(String eventName, String details) {
        reportEvent(eventName, details);
    }

    /** Whether a GraphQL operation succeeded. */
    public void reportResult(String operationName, boolean succeeded) {
        // Uses the GraphQL status schema with empty details, not the request-success schema.
        recordGraphQlRequestStatus(operationName, succeeded);
    }

    /** Starts the event's latency timer. */
    public void startTimedEvent(AnalyticsEvent event) {
        startTimer(event);
    }

    /**
     * startTimedEvent, startLatencyMetric, startLatencyTimer and startMetric are interchangeable
     * aliases of startTimer(AnalyticsEvent).
     */
    public void startLatencyMetric(AnalyticsEvent event) {
        startTimer(event);
    }

    public void startLatencyTimer(AnalyticsEvent event) {
        startTimer(event);
    }

    public void startMetric(AnalyticsEvent event) {
        startTimer(event);
    }

    /** Stops the event's timer and reports its latency (and, for a page load, that the page loaded). */
    public void endTimedEvent(AnalyticsEvent event) {
        stopPageLoadTimer(event);
    }

    /**
     * endLatencySuccess, endMetric and stopLatencyTimer behave exactly like endTimedEvent.
     */
    public void endLatencySuccess(AnalyticsEvent event) {
        stopPageLoadTimer(event);
    }

    public void endMetric(AnalyticsEvent event) {
        stopPageLoadTimer(event);
    }

    public void stopLatencyTimer(AnalyticsEvent event) {
        stopPageLoadTimer(event);
    }

    /** Drops the event's timer without a latency; a page load counts as failed. */
    public void endLatencyWithError(AnalyticsEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // The timer is discarded, so no latency is recorded; a PAGE_LOAD event records a load
        // failure instead of pageLoaded.
        discardTimer(event);
        if (AnalyticsEvent.EventType.PAGE_LOAD == event.getType()) {
            reportLoad(event.getEventName(), false);
        }
    }

    /**
     * Alias of endLatencyWithError.
     */
    public void failMetric(AnalyticsEvent event) {
        endLatencyWithError(event);
    }
}
