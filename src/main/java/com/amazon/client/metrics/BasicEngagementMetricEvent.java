/*
 * Holds an engagement metric event's string data points, grouped by name into lists of values, and
 * keeps an estimate of the size of its log entry. Every add goes through appendString, which
 * rejects restricted names and any addition that would push the estimate past the maximum.
 * removeString and clear subtract the same amounts back. getAsDataPoints emits six fixed data
 * points and then one per stored name with its values joined by commas, and toString prints them
 * after a fixed prefix and the source. Each instance gets its request id once, at construction.
 */
package com.amazon.client.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Basic engagement metric event.
 */
class BasicEngagementMetricEvent extends EngagementMetricEvent {

    private static final String KEY_PAGE_TYPE = "page-type";

    private static final String KEY_HIT_TYPE = "hitType";

    private static final String KEY_PAGE_ACTION = "page-action";

    private static final String KEY_TEAM_NAME = "team-name";

    private static final String KEY_SITE_VARIANT = "site_variant";

    private static final String KEY_REQUEST_ID = "RequestId";

    private static final String VALUE_TEAM_NAME = "KindleFramework";

    private static final String VALUE_SITE_VARIANT = "KindleApplication";

    private static final int VALUE_SAMPLES = 1;

    /**
     * Upper bound for mLogEntryCurrentSize, checked in appendString before any value is stored.
     */
    private static final int LOG_ENTRY_MAX_SIZE = 4000;

    // Fixed size of a log entry apart from the source, page type, hit type and page action.
    private static final int LOG_ENTRY_OVERHEAD = 181;

    // Size added per data point apart from its name and values.
    private static final int LOG_ENTRY_PER_DP_OVERHEAD = 3 + 4;

    /**
     * Names that appendString rejects; six of them are keys that getAsDataPoints writes itself, so
     * callers cannot add a second data point under those names.
     */
    private static final Set<String> RESTRICTED_KEYS;

    static {
        Set<String> restrictedDps = new HashSet<String>(15);
        restrictedDps.add(KEY_PAGE_TYPE);
        restrictedDps.add(KEY_HIT_TYPE);
        restrictedDps.add(KEY_PAGE_ACTION);
        restrictedDps.add(KEY_TEAM_NAME);
        restrictedDps.add(KEY_SITE_VARIANT);
        restrictedDps.add(KEY_REQUEST_ID);
        restrictedDps.add("Program");
        restrictedDps.add("Operation");
        restrictedDps.add("nonAnonymousCustomerId");
        restrictedDps.add("nonAnonymousSessionId");
        restrictedDps.add("anonymous");
        restrictedDps.add("packageName");
        restrictedDps.add("softwareVersion");
        restrictedDps.add("MarketplaceID");
        restrictedDps.add("countryOfResidence");

        RESTRICTED_KEYS = Collections.unmodifiableSet(restrictedDps);
    }

    private final String mRequestId;

    /**
     * Each name maps to a list in insertion order that is never empty, because a list is created
     * only together with its first value and is removed as a whole; concatenateValues relies on
     * this.
     */
    private Map<String, List<String>> mDiscreteValues;

    /**
     * Running estimate: LOG_ENTRY_OVERHEAD plus the four header lengths, plus 7 and the name
     * length per stored name, plus the length of every stored value.
     */
    private int mLogEntryCurrentSize;

    /**
     * Constructor that sets the source and type.
     * 
     * @param source the source of the {@link EngagementMetricEvent}
     * @param pageType the page type of the page that raises the {@link EngagementMetricEvent}
     * @param hitType the type of data contained within the {@link EngagementMetricEvent}
     * @param pageAction the page action of the {@link EngagementMetricEvent}
     */
    BasicEngagementMetricEvent(final String source, final String pageType, final String hitType, final String pageAction) {
        super(source, pageType, hitType, pageAction);

        mRequestId = generateRequestId();
        mDiscreteValues = new HashMap<String, List<String>>();
        // The header arguments must be non-null, since length() is called on each of them.
        mLogEntryCurrentSize = LOG_ENTRY_OVERHEAD + source.length() + pageType.length()
                + hitType.length() + pageAction.length();
    }

    @Override
    public void addString(final String name, final String value) {
        // Appends rather than replaces, so adding the same name twice keeps both values.
        appendString(name, value);
    }

    @Override
    public void appendString(final String name, final String value) {
        validateString("Data point name", name, null);
        validateString("Data point value", value, null);

        checkDataPointNameAgainstRestrictedKeys(name);
        List<String> discreteValues = mDiscreteValues.get(name);
        int diff = value.length();

        if (discreteValues == null) {
            // Only the first value for a name pays the per-name cost. For example, a new name
            // "color" with value "red" adds 7 + 5 + 3 = 15, and a later "blue" for the same name
            // adds 4.
            diff += LOG_ENTRY_PER_DP_OVERHEAD + name.length();
        }

        // ensures that entry will not exceed the size
        if (mLogEntryCurrentSize + diff > LOG_ENTRY_MAX_SIZE) {
            throw new IllegalArgumentException("Max engagement metric event size is breached.");
        }

        mLogEntryCurrentSize += diff;
        if (discreteValues == null) {
            discreteValues = new ArrayList<String>();
            mDiscreteValues.put(name, discreteValues);
        }

        discreteValues.add(value);
    }

    @Override
    public void removeString(final String name) {
        validateString("Data point name", name, null);

        List<String> discreteValues = mDiscreteValues.get(name);
        // An unknown name is ignored without error.
        if (discreteValues != null) {
            for (String v : discreteValues) {
                mLogEntryCurrentSize -= v.length();
            }

            // Subtracts the per-name cost once, mirroring the charge made when the name's first
            // value was added.
            mLogEntryCurrentSize -= LOG_ENTRY_PER_DP_OVERHEAD + name.length();

            mDiscreteValues.remove(name);
        }
    }

    @Override
    public void clear() {
        // iterate over a copy since removeString modifies the map
        for (String key : new ArrayList<String>(mDiscreteValues.keySet())) {
            removeString(key);
        }
    }

    @Override
    public String getRequestId() {
        return mRequestId;
    }

    @Override
    public boolean hasDataPoints() {
        // Returns true even with nothing stored, because the six fixed data points are always
        // emitted.
        return true;
    }

    @Override
    public List<DataPoint> getAsDataPoints() {
        List<DataPoint> dps = new ArrayList<DataPoint>();
        dps.add(new DataPoint(KEY_PAGE_TYPE, mPageType, VALUE_SAMPLES, DataPointType.CK));
        dps.add(new DataPoint(KEY_HIT_TYPE, mHitType, VALUE_SAMPLES, DataPointType.CK));
        dps.add(new DataPoint(KEY_PAGE_ACTION, mPageAction, VALUE_SAMPLES, DataPointType.CK));
        dps.add(new DataPoint(KEY_TEAM_NAME, VALUE_TEAM_NAME, VALUE_SAMPLES, DataPointType.CK));
        dps.add(new DataPoint(KEY_SITE_VARIANT, VALUE_SITE_VARIANT, VALUE_SAMPLES,
                DataPointType.CK));
        // The request id is a DV data point, while the preceding fixed entries are CK.
        dps.add(new DataPoint(KEY_REQUEST_ID, mRequestId, VALUE_SAMPLES, DataPointType.DV));

        // mDiscreteValues is a HashMap, so stored names come out in no defined order after the
        // fixed entries.
        for (Map.Entry<String, List<String>> discreteValue : mDiscreteValues.entrySet()) {
            dps.add(new DataPoint(discreteValue.getKey(), concatenateValues(discreteValue
                    .getValue()), VALUE_SAMPLES, DataPointType.DV));
        }

        return dps;
    }

    @Override
    public void addDataPoint(final DataPoint dataPoint) throws MetricsException {
        try {
            if (dataPoint == null) {
                throw new NullPointerException("Data point cannot be null.");
            } else if (dataPoint.getType() != DataPointType.DV) {
                throw new IllegalArgumentException("Non-string data point is not allowed.");
            }

            addString(dataPoint.getName(), dataPoint.getValue());
        } catch (NullPointerException e) {
            // Null and argument failures are both wrapped in MetricsException with the original
            // cause kept.
            throw new MetricsException("Failed to add " + 1 + " data point.", e);
        } catch (IllegalArgumentException e) {
            throw new MetricsException("Failed to add " + 1 + " data point.", e);
        }
    }

    @Override
    public void addDataPoints(final List<DataPoint> dataPoints) throws MetricsException {
        Throwable t = null;
        int count = 0;

        // Keeps going after a failure, so every acceptable point is still added. The exception
        // that follows reports the failure count and carries only the last failure's cause. A null
        // list throws NullPointerException directly.
        for (DataPoint dp : dataPoints) {
            try {
                addDataPoint(dp);
            } catch (MetricsException e) {
                count++;
                t = e.getCause();
            }
        }

        if (count > 0) {
            throw new MetricsException("Failed to add " + count + " data point(s).", t);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("EMP.MetricsCollectionAgent");
        builder.append(" ");
        builder.append(mSource);
        builder.append(" ");
        for (final DataPoint dp : getAsDataPoints()) {
            builder.append(dp);
        }
        builder.append("\n");
        return builder.toString();
    }

    /**
     * Applied on every add, so restricted names are refused even when the size limit would allow
     * them.
     */
    private static void checkDataPointNameAgainstRestrictedKeys(final String name) {
        if (RESTRICTED_KEYS.contains(name)) {
            throw new IllegalArgumentException(
                    "Data point name should not use restricted keys.");
        }
    }

    private static String generateRequestId() {
        // Removing the dashes leaves 32 hex digits.
        final String allChars = UUID.randomUUID().toString().replace("-", "");
        final Random rand = new Random();
        /*
         * Set the seed of random number generator based on current time to get the different
         * sequence of request ids
         */
        rand.setSeed(new Date().getTime());
        // pick a random 20 character window of the UUID hex digits
        final int pos = rand.nextInt(allChars.length() - 20);
        final String s = allChars.subSequence(pos, pos + 20).toString();
        // A fixed locale keeps upper-casing the same on every device.
        return s.toUpperCase(Locale.US);
    }

    /**
     * Requires a non-empty list, because values.get(0) would throw on an empty one. For example,
     * ["a", "b"] becomes "a,b".
     */
    private static String concatenateValues(final List<String> values) {
        StringBuilder sb = new StringBuilder();

        sb.append(values.get(0));
        for (int i = 1; i < values.size(); i++) {
            sb.append(",");
            sb.append(values.get(i));
        }

        return sb.toString();
    }
}
