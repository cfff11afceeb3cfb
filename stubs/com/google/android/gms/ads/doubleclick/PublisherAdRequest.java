// Stand-in for Google Mobile Ads' (not used from Maven, see README) old doubleclick PublisherAdRequest.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

public final class PublisherAdRequest extends AdRequest {
    private PublisherAdRequest(Builder b) {
        super(b);
    }

    public static final class Builder extends AdRequest.Builder<Builder> {
        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
