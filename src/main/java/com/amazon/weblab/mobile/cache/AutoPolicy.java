package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.model.TreatmentAssignment;

/**
 * Cache policy that honors the suggested expiration of each treatment.
 */
class AutoPolicy extends CachePolicy {

    @Override
    public boolean isExpired(TreatmentAssignment treatment) {
        if (treatment == null) {
            throw new IllegalArgumentException("treatment can't be null");
        }
        // Expired once the suggested expiration time, in epoch milliseconds, is strictly in the
        // past.
        return treatment.getSuggestedExpiration() < System.currentTimeMillis();
    }
}
