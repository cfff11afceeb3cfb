package com.selvivo.kindle.analytics;

public class AnalyticsUtils {

    private static final String APPLICATION = "GrAnd-1A";

    /**
     * Returns the application header value.
     */
    public static String getApplicationHeader() {
        // Every call returns the same fixed value.
        return APPLICATION;
    }

}
