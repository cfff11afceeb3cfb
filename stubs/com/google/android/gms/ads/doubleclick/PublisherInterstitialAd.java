// Stand-in for Google Mobile Ads' (not used from Maven, see README) PublisherInterstitialAd: never fills, never shows.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NoFill;

public final class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private AppEventListener appEventListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener l) {
        adListener = l;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAppEventListener(AppEventListener l) {
        appEventListener = l;
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void loadAd(PublisherAdRequest request) {
        // Always reports no fill and ignores the request, so isLoaded stays false and show does
        // nothing, unlike the real class.
        NoFill.report(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
