// Stand-in for Google Mobile Ads' (not used from Maven, see README) old doubleclick PublisherAdView: never fills.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {
    private AppEventListener appEventListener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublisherAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadAd(PublisherAdRequest request) {
        super.loadAd(request);
    }

    public void setAppEventListener(AppEventListener l) {
        // Only stored: this stub never calls it, while the real view calls it with app events the
        // loaded ad sends.
        appEventListener = l;
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }
}
