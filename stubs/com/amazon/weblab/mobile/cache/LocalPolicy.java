// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): a cache policy with a fixed expiry interval.
package com.amazon.weblab.mobile.cache;

import com.amazon.weblab.mobile.settings.Interval;

abstract class LocalPolicy extends CachePolicy {
    protected final Interval interval;

    LocalPolicy(Interval interval) {
        this.interval = interval;
    }
}
