package com.selvivo.kindle.utils.ad;

import androidx.annotation.VisibleForTesting;

import com.selvivo.kindle.utils.AdUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository for ad objects.
 *
 * Ads are taken from the front of a list to preserve the order they were added in.
 *
 * This class is implemented as a singleton that is designed to be accessed across multiple threads.
 */
@Singleton
public class NewsfeedAdRepository {
    @VisibleForTesting
    public final static int MIN_NUM_CACHED_ADS = 2;

    /**
     * Only popAd and clearCachedBookAds also lock the repository. The other methods rely on the
     * synchronized list alone, so checking adsAvailable and then calling popAd is not atomic
     * across separate callers.
     */
    private final List<NewsfeedAdPlacement> mAds;

    @Inject
    public NewsfeedAdRepository() {
        mAds = Collections.synchronizedList(new ArrayList<>());
    }

    public synchronized void clearCachedBookAds() {
        mAds.removeIf(adPlacement -> AdUtilsKt.isBookAd(adPlacement.getNewsfeedAd()));
    }

    public void clearCachedAds() {
        mAds.clear();
    }

    public void add(NewsfeedAdPlacement placement){
        mAds.add(placement);
    }

    boolean adsAvailable() {
        return mAds.size() > 0;
    }

    /**
     * Removing from index 0 keeps the order in which ads were added. This throws if the list is
     * empty, so callers check adsAvailable first.
     */
    synchronized NewsfeedAdPlacement popAd() {
        return mAds.remove(0);
    }

    @VisibleForTesting
    public int getAdCount() {
        return mAds.size();
    }

    @VisibleForTesting
    public boolean needMoreAds() {
        // True while fewer than two ads are cached, including when the list is empty.
        return mAds.size() < MIN_NUM_CACHED_ADS;
    }
}
