/*
 * Wraps a loaded NativeAd2 in a mediation mapper: the constructor copies each ad asset onto the
 * NativeAdMapperBase setters once, and trackViews reacts when the ad view is registered. zze
 * builds one mapper for each loaded native ad.
 */
package com.google.ads.mediation;

import nativeads.NativeAd2;
import nativeads.NativeAdRegistry;

import android.support.v4.media.a_2;
import android.view.View;

import admediation.NativeAdMapperBase;

import java.util.Map;

final class zza extends NativeAdMapperBase {
    public zza(NativeAd2 nativeAd) {
        setHeadline(nativeAd.getHeadline());
        setImages(nativeAd.getImages());
        setBody(nativeAd.getBody());
        setIcon(nativeAd.getIcon());
        setCallToAction(nativeAd.getCallToAction());
        setAdvertiser(nativeAd.getAdvertiser());
        setStarRating(nativeAd.getStarRating());
        setStore(nativeAd.getStore());
        setPrice(nativeAd.getPrice());
        zzd(nativeAd.getContent());
        // Both override flags are fixed to true here and never changed elsewhere in this class, so
        // every mapper built from a native ad carries them.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(nativeAd.getExtraData());
    }

    @Override // admediation.NativeAdMapperBase
    public final void trackViews(View view, Map<String, View> assetViews, Map<String, View> clickableAssetViews) {
        // Looks up the native ad registered for this view
        a_2.a(NativeAdRegistry.VIEW_MAP.get(view));
    }
}
