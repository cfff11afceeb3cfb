package com.amazon.client.metrics;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * This class implements {@link MetricEvent} to provide additional fields required while publishing engagement metrics.
 */
public abstract class EngagementMetricEvent implements MetricEvent {
    /**
     * Value returned by every instance from getProgram(). The logger factory also uses it to
     * recognise and refuse engagement events, so changing it changes that check too.
     */
    static final String VALUE_PROGRAM                  = "EMP.MetricsCollectionAgent";
    /**
     * Only letters, digits and the characters . @ / _ - are allowed. The hyphen is last so it is
     * read as a literal, not a range.
     */
    private static final String STRING_VALIDATION_REGEX     = "[A-Za-z0-9.@/_-]+";
    private static final Pattern STRING_VALIDATION_PATTERN   = Pattern.compile(STRING_VALIDATION_REGEX);
    final String mSource;
    final String mPageType;
    final String mHitType;
    final String mPageAction;

    /**
     * Each field is validated as it is assigned, so a constructed instance never holds a null,
     * empty, over-long or badly formed value. The limits are 100, 16, 12 and 100 characters. They
     * match the MAX_LENGTH constants at the bottom of the class, but they are written out here, so
     * editing a constant does not change the check.
     */
    EngagementMetricEvent(final String source, final String pageType, final String hitType, final String pageAction) {
        mSource       = validateString("Source", source, 100);
        mPageType     = validateString("Page type", pageType, 16);
        mHitType      = validateString("Hit type", hitType, 12);
        mPageAction   = validateString("Page action", pageAction, 100);
    }

    /**
     * Checks run in this order: null, then empty, then length, then pattern. Null gives
     * NullPointerException and the others give IllegalArgumentException, each naming the field. A
     * null maxLength skips only the length check. For example, a 13-character hit type fails on
     * length before the pattern is tested.
     */
    static String validateString(final String field, final String input, final Integer maxLength) {

        if (null == input) {
            throw new NullPointerException(field + " cannot be null.");
        } else if (input.length() == 0) {
            throw new IllegalArgumentException(field + " cannot be empty.");
        } else if ((null != maxLength) && (input.length() > maxLength)) {
            throw new IllegalArgumentException(field + " cannot exceed " + maxLength + " characters in length.");
        } else if (!STRING_VALIDATION_PATTERN.matcher(input).matches()) {
            throw new IllegalArgumentException(field + " must match \"" + STRING_VALIDATION_REGEX + "\".");
        }

        return input;
    }

    /**
     * Returns the request id of the metrics event so that it can be associated with a
     * specific user request.
     *
     * @return The unique id identifying the user request associated with this metric.
     */
    @FireOsSdk
    public abstract String getRequestId();

    /**
     * Returns the source of the metrics event. A source typically refers to a specific part of the
     * application where the metrics is being used.
     *
     * @return The source of the metrics event.
     */
    @Override
    public String getSource() {
        return mSource;
    }

    /**
     * Returns the program of the metric event.
     *
     * @return The program name, as a string, to identify the component of a device that a metric is associated with.
     */
    @Override
    public String getProgram() {
        return VALUE_PROGRAM;
    }

    /**
     * Returns the type of the page associated with the metric.
     *
     * @return The type of the page associated with the metric.
     */
    @FireOsSdk
    public String getPageType() {
        return mPageType;
    }

    /**
     * Returns the action that occurred on the page when the metric was generated.
     *
     * @return The action that occurred on the page when the metric was generated.
     */
    @FireOsSdk
    public String getPageAction() {
        return mPageAction;
    }

    /**
     * Returns the type of the data represented by the metrics event.
     *
     * @return The type of the data represented by the metrics event.
     */
    @FireOsSdk
    public String getHitType() {
        return mHitType;
    }

    // Following functions remain unimplemented in the EngagementMetricEvent implementation.

    @Override
    @FireOsSdk
    public MetricEventType getMetricEventType() {
        // This class supports only the identifying fields and the request id. Every counter,
        // timer, serialization and anonymity operation below throws UnsupportedOperationException,
        // so callers must not treat an instance as a general MetricEvent.
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void addCounter(final String name, final double value) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void incrementCounter(final String name, final double value) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void removeCounter(final String name) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void addTimer(final String name, final double value) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void addTimer(final String name, final double value, final int samples) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void startTimer(final String name) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void stopTimer(final String name) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void removeTimer(final String name) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void saveToMap(final Map<String, String> map) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void restoreFromMap(final Map<String, String> map) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public String getNonAnonymousSessionId() {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public String getNonAnonymousCustomerId() {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public boolean getAnonymous() {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void setNonAnonymousSessionId(final String sessionId) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void setNonAnonymousCustomerId(final String customerId) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void setAnonymous(final boolean isAnonymous) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    @Override
    @FireOsSdk
    public void setClickstreamUserAgent(final String clickstreamUserAgent) {
        throw new UnsupportedOperationException("This operation is not supported by a EngagementMetricEvent.");
    }

    /**
     * These constants are not read by the validation in the constructor.
     */
    private static final int MAX_LENGTH_HIT_TYPE = 12;
    private static final int MAX_LENGTH_PAGE_TYPE = 16;
    /**
     * Maximum length for metric source and page action
     */
    private static final int MAX_LENGTH_PAGE_ACTION = 100;
    private static final int MAX_LENGTH_SOURCE = 100;
}
