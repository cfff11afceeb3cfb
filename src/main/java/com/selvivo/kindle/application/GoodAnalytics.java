package com.selvivo.kindle.application;

import android.content.Context;

import java.util.List;

/**
 * Place for commonly-used analytics code. All methods are currently no-ops.
 */
public final class GoodAnalytics {

    /**
     * All methods are static and accept any arguments, including null. They record nothing.
     */
    private GoodAnalytics() {
        // this is a static utility class never meant to be instantiated
    }

    /**
     * Initializes analytics. Currently a no-op.
     *
     * @param context The application context
     */
    public static void initialize(Context context) {
    }

    /**
     * Currently a no-op.
     */
    public static void recordBookAction(String action, String bookName, List<String> reasons) {
    }

    /**
     * Currently a no-op.
     */
    public static void recordBookFailure(String code, String desc, String detail, List<String> reasons) {
    }
}
