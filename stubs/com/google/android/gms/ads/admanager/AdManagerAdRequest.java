// Stand-in for Google Mobile Ads' (not used from Maven, see README) AdManagerAdRequest.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest(Builder b) {
        super(b);
    }

    public static final class Builder extends AdRequest.Builder<Builder> {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
