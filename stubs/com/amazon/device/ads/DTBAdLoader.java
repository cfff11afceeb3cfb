// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) bid loader.
package com.amazon.device.ads;

import android.content.Context;

public interface DTBAdLoader {
    void setSizes(DTBAdSize... sizes);

    void loadAd(DTBAdCallback callback);

    final class Factory {
        private Factory() {
        }

        public static DTBAdLoader createAdLoader(Context context) {
            return new DTBAdRequest();
        }
    }
}
