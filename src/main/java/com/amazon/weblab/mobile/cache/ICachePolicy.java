package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.model.TreatmentAssignment;

/**
 * Client cache policy interface.
 *
 */
public interface ICachePolicy {
	/**
	 * Set the cache refresher.
	 * 
	 * @param refresher
	 */
	void setRefresher(ICacheRefresher refresher);

	/**
	 * Refresh the {@code treatment} if it's expired.
	 * 
	 * @param treatment
	 */
	void refreshIfExpired(TreatmentAssignment treatment);
}
