/*
 * Decides whether a treatment has expired by adding the inherited interval, in milliseconds, to
 * the treatment's modification time.
 */
package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.settings.Interval;

import java.util.concurrent.TimeUnit;

/**
 * Cache policy where a treatment expires the configured interval after its
 * modification time.
 */
class OnFirstPolicy extends LocalPolicy {

	public OnFirstPolicy(Interval expiredIn) {
		super(expiredIn);
	}
	
    @Override
    public boolean isExpired(TreatmentAssignment treatment) {
        if (treatment == null) {
            throw new IllegalArgumentException("treatment can't be null");
        }
        long expiredAt = treatment.getDateModified() + interval.getDuration(TimeUnit.MILLISECONDS);
        // The comparison is strict: modified at 1000 with a 500 ms interval gives 1500, which
        // expires only once the clock passes 1500.
        return expiredAt < System.currentTimeMillis();
    }
}
