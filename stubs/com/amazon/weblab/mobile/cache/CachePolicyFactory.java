// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): picks the cache policy the runtime configuration names.
package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.settings.Interval;
import com.amazon.weblab.mobile.settings.MobileWeblabCachePolicyType;

public final class CachePolicyFactory {
    private CachePolicyFactory() {
    }

    public static ICachePolicy create(MobileWeblabCachePolicyType type, Interval refreshInterval) {
        if (type == null) {
            type = MobileWeblabCachePolicyType.AUTO;
        }
        switch (type) {
            case DISABLED:
                return new DisabledPolicy();
            case ON_FIRST:
                return new OnFirstPolicy(refreshInterval);
            case AUTO:
            default:
                return new AutoPolicy();
        }
    }
}
