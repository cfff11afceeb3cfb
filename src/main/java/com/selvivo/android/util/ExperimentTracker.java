package com.selvivo.android.util;

/**
 * Immutable pair of an experiment name and its origin.
 */
public class ExperimentTracker {
    private String mExperiment; // name of the experiment.
    private String mOrigin; // where the experiment originates from.

    public ExperimentTracker(String experiment, String origin) {
        mExperiment = experiment;
        mOrigin = origin;
    }

    public String getExperiment() {
        return mExperiment;
    }

    public String getOrigin() {
        return mOrigin;
    }
}
