/*
 * Turns the app's analytics calls into Google Analytics hits on one injected Tracker. Page changes
 * become screen-view hits, and every other call becomes an event hit. The shorter reportEvent
 * overloads fill in defaults and forward down to the five-argument one, which alone builds the
 * event. Debug and exception reports use the same event shape, with the category prefixed by an
 * underscore tag.
 */
package com.selvivo.kindle.analytics;

import androidx.annotation.NonNull;

import com.selvivo.kindle.utils.ReportingUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 *
 *  GAReporter sends analytics to Google Analytics.
 */
@Singleton
public class GAReporter implements EventAnalyticsReporter, CounterReporter {
    private static final String EXCEPTION = "exception";
    private final Tracker tracker;

    @Inject
    public GAReporter(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void reportPageChange(@NonNull String pageName) {
        // The screen name is set on the tracker before sending so the screen-view hit carries it;
        // it also stays set on the shared tracker for later hits.
        tracker.setScreenName(pageName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void reportEvent(@NonNull final String page, @NonNull final String action) {
        // Sets actionDetail to "none" and value to 1, then goes through the four-argument
        // overload, so targetType also ends up "none".
        reportEvent(page, action, "none", 1);
    }

    @Override
    public void reportEvent(@NonNull String page, @NonNull String action, @NonNull String actionDetail) {
        reportEvent(page, action, actionDetail, 1);
    }

    @Override
    public void reportEvent(@NonNull String page, @NonNull String action, @NonNull String actionDetail, int targetValue) {
        // The caller's actionDetail moves into the targetType slot:
        // reportEvent("Feed","tap","like") sends category "tap", action "none", label "like",
        // value 1.
        reportEvent(page, action, "none", actionDetail, targetValue);
    }

    @Override
    public void reportEvent(@NonNull String page, @NonNull String action, @NonNull String actionDetail, @NonNull String targetType, int targetValue) {
        // action becomes the event category, actionDetail the event action and targetType the
        // label.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(action)
                .setAction(actionDetail)
                .setLabel(targetType)
                .setValue(targetValue)
                .build());
    }

    @Override
    public void debug(@NonNull String eventName, @NonNull String metric, @NonNull String detail, DebugType debugType) {
        // The category is "_", then the enum constant name of debugType, then "_" and eventName;
        // the value is always 1.
        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("_" + debugType.name() + "_" + eventName)
                        .setAction(metric)
                        .setLabel(detail)
                        .setValue(1)
                        .build());
    }

    @Override
    public void reportException(@NonNull Exception ex, @NonNull String eventName, @NonNull String metric) {
        // The category is "_exception_" plus eventName, and the label holds the text from
        // ReportingUtils.exceptionToString.
        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("_" + EXCEPTION + "_" + eventName)
                        .setAction(metric)
                        .setLabel(ReportingUtils.exceptionToString(ex))
                        .setValue(1)
                        .build());
    }

    @Override
    public void reportCrash(@NonNull Exception ex, @NonNull String eventName, @NonNull String metric) {
        // Crashes are sent exactly as exceptions, so the resulting hits look the same.
        reportException(ex, eventName, metric);
    }
}
