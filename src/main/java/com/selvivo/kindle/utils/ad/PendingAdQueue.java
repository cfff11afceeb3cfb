/*
 * First-in, first-out holding list for ready ads. It is backed by a synchronized list, so single
 * adds and removals from different threads do not interleave.
 */
package com.selvivo.kindle.utils.ad;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PendingAdQueue {

    private final List ads;

    public PendingAdQueue() {
        this.ads = Collections.synchronizedList(new ArrayList());
    }

    public void add(NewsfeedAdItem newsfeedAdItem) {
        this.ads.add(newsfeedAdItem);
    }

    boolean hasAds() {
        return this.ads.size() > 0;
    }

    public void clear() {
        this.ads.clear();
    }

    public boolean needsFetch() {
        // Below two queued ads, the inserter asks the fetcher for another ad.
        return this.ads.size() < 2;
    }

    /**
     * Removes from the head. Callers check hasAds first, because removing from an empty list
     * throws.
     */
    synchronized NewsfeedAdItem takeNext() {
        return (NewsfeedAdItem) this.ads.remove(0);
    }

    @VisibleForTesting
    public int getAdCount() {
        return this.ads.size();
    }

}
