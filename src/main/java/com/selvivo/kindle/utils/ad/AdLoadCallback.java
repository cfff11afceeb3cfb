/*
 * Bridges the custom-format ad loader back into NewsfeedAdFetcher. When an ad arrives, or null is
 * passed on the tracking-disabled path, it re-enters fetchNewsfeedAd with the captured flag, latch
 * and retry count. The sink argument is not kept, and null is forwarded in its place.
 */
package com.selvivo.kindle.utils.ad;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.concurrent.CountDownLatch;

public final class AdLoadCallback implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
    public final NewsfeedAdFetcher fetcher;
    public final CountDownLatch latch;
    /**
     * Received from createLoadCallback as the tracking-disabled flag and passed on as
     * fetchNewsfeedAd's trackingDisabled argument.
     */
    public final boolean onMainThread;
    public final int retries;

    public AdLoadCallback(NewsfeedAdFetcher newsfeedAdFetcher, boolean onMainThread, CountDownLatch countDownLatch, int retries, NewsfeedAdFetcher.AdSink adSink) {
        this.fetcher = newsfeedAdFetcher;
        this.onMainThread = onMainThread;
        this.latch = countDownLatch;
        this.retries = retries;
    }

    @Override
    public final void onCustomFormatAdLoaded(NativeCustomFormatAd fetchResult) {
        NewsfeedAdFetcher.fetchNewsfeedAd(fetcher, onMainThread, latch, retries, null, fetchResult);
    }
}
