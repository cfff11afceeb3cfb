// Stand-in for Google Mobile Ads' (not used from Maven, see README) NativeCustomFormatAd (none is ever loaded).
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    String getCustomFormatId();

    void recordImpression();

    void performClick(String assetName);

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
