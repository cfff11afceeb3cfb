// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) bid request: there is never a bid (no fill).
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest implements DTBAdLoader {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    @Override
    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes == null ? new DTBAdSize[0] : sizes.clone();
    }

    public void a(DTBAdSize... sizes) {
        setSizes(sizes);
    }

    /** Answers onFailure(NO_FILL) on the main thread. */
    @Override
    public void loadAd(final DTBAdCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid for " + sizes.length + " slot(s)"));
            }
        });
    }

    public void b(DTBAdCallback callback) {
        loadAd(callback);
    }
}
