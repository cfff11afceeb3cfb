/*
 * Holds a process-wide map of feature flags that enableFeature sets and isFeatureEnabled reads.
 * The single instance is created when getInstance first uses the nested holder class.
 */
package com.selvivo.android.util;

import java.util.HashMap;
import java.util.Map;

public class GoodFeatures {

    public static final String SOCIAL_SHELVING = "android_social_shelving";

    private Map<String, Boolean> mExperimentMap = new HashMap<String, Boolean>();

    private GoodFeatures() { }

    public static GoodFeatures getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Names that were never set read as false.
     */
    public boolean isFeatureEnabled(String experiment) {
        Boolean experimentEnabled = mExperimentMap.get(experiment);
        return (experimentEnabled != null && experimentEnabled.booleanValue());
    }

    public void enableFeature(String experiment, boolean enabled) {
        mExperimentMap.put(experiment, new Boolean(enabled));
    }

    private static class Instance {
        private static final GoodFeatures INSTANCE = new GoodFeatures();
    }
}
