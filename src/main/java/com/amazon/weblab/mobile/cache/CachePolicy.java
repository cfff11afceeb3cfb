package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.model.TreatmentAssignment;

/**
 * Skeletal implementation of the <code>ICachePolicy</code> interface. This
 * abstract class serves as a convenience for implementing the policies.
 */
abstract class CachePolicy implements ICachePolicy {
	/**
	 * Stays null until setRefresher is called, and while it is null nothing is refreshed.
	 */
	private ICacheRefresher refresher;

	protected CachePolicy() {
	}

	/**
	 * Sets cache refresher.
	 */
	@Override
	public void setRefresher(ICacheRefresher refresher) {
		this.refresher = refresher;
	}

	/**
	 * Refreshes cache if needed.
	 */
	@Override
	public void refreshIfExpired(TreatmentAssignment treatment) {
		ICacheRefresher refresher = getRefresher();
		// The refresher check comes first, so isExpired, which may throw on a null treatment, is
		// only called when a refresh could actually happen.
		if (refresher != null && isExpired(treatment)) {
			refresher.refresh();
		}
	}

	/**
	 * Returns <code>true</code> if a weblab has expired; <code>false</code>
	 * otherwise
	 * 
	 * @param treatment
	 * @return
	 */
	public abstract boolean isExpired(TreatmentAssignment treatment);

	/**
	 * Returns the refresher
	 * 
	 * @return
	 */
	protected ICacheRefresher getRefresher() {
		return refresher;
	}
}
