// Stand-in for Google Mobile Ads' (not used from Maven, see README) NativeCustomTemplateAd (none is ever loaded).
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    CharSequence getText(String assetName);

    String getCustomTemplateId();

    void recordImpression();

    void performClick(String assetName);

    void destroy();

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
