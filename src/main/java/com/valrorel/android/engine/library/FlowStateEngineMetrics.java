package com.valrorel.android.engine.library;

import java.util.Map;

/**
 * Holds data related with FSE usage. Such as how much time app used FSE, how many scans performed etc.
 */
public class FlowStateEngineMetrics {

	/**
	 * These maps are stored as given, with no copy, and stay null until they are set.
	 */
	private Map<String, Integer> mCounters;
	private Map<String, Double> mTiming;

	public Map<String, Integer> getCounters() {
		return mCounters;
	}

	public Map<String, Double> getTiming() {
		return mTiming;
	}

	public void setCounters(Map<String, Integer> counters) {
		mCounters = counters;
	}

	public void setTiming(Map<String, Double> timing) {
		mTiming = timing;
	}
}
