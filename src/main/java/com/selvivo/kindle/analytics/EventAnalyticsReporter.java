package com.selvivo.kindle.analytics;

import androidx.annotation.NonNull;

/**
 * Click-stream event contract; all overloads take the page being viewed as context.
 */
public interface EventAnalyticsReporter {

    /**
     * Report that an event occurred.
     * <p>
     * Typical usage is to report an event only, in which case the action value will be "none".
     *
     * @param pageMetric PageMetric instance populated with information about the page being viewed
     * @param actionType key word describing the type of action
     */
    void reportEvent(@NonNull final PageMetric pageMetric, @NonNull String actionType);

    /**
     * Reports an interaction identified by a ref marker rather than an action type and value.
     */
    void reportPageInteractionWithRefMarker(@NonNull PageMetric pageMetric, @NonNull String refMarker);

    /**
     * Report that an event occurred.
     *
     * @param pageMetric  PageMetric instance populated with information about the page being viewed
     * @param actionType  key word to describe the type of "action" (with the "value")
     * @param actionValue The value that help distinguish different variations of an actionType.
     */
    void reportEvent(@NonNull final PageMetric pageMetric, @NonNull String actionType, @NonNull String actionValue);

    /**
     * Report that an event occurred.
     *
     * @param pageMetric PageMetric instance populated with information about the page being viewed
     * @param actionType key word to describe the type of "action" (with the "value")
     * @param actionValue The value that help distinguish different variations of an actionType.
     * @param clickPosition The position of the click
     */
    void reportEvent(@NonNull final PageMetric pageMetric, @NonNull String actionType, @NonNull String actionValue, int clickPosition);

    /**
     * The last two arguments are accepted for compatibility and ignored by AnalyticsReporter.
     */
    void reportEvent(@NonNull final PageMetric pageMetric, @NonNull String actionType, @NonNull String actionValue, @NonNull final String unusedValue, final int unusedPosition);

    /**
     * Report that a modal or dialog has shown.
     *
     * @param pageMetric PageMetric instance populated with information about the page being viewed
     */
    void reportPopup(@NonNull final PageMetric pageMetric);

    /**
     * Report that a new page has been viewed.
     *
     * @param pageMetric PageMetric instance populated with information about the page being viewed
     */
    void reportPageChange(@NonNull final PageMetric pageMetric);

    /**
     * Report that a new impression has been seen.
     *
     * @param pageMetric PageMetric instance populated with information about the page being viewed
     */
    void reportImpression(@NonNull PageMetric pageMetric);
}
