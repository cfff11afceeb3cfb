package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.model.TreatmentAssignment;

/**
 * Cache policy that never triggers a refresh.
 * 
 */
class DisabledPolicy implements ICachePolicy {

	/**
	 * Both methods do nothing, so the refresher is discarded and no refresh ever happens.
	 */
	DisabledPolicy() {
	}

	@Override
	public void refreshIfExpired(TreatmentAssignment treatment) {
	}

	@Override
	public void setRefresher(ICacheRefresher refresher) {
	}
}
