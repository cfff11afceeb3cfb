/*
 * Serves one adapter as both its ordinary ad listener and its native ad listener, turning every
 * callback into a call on a BannerEventSink with the adapter as first argument. A loaded native ad
 * is wrapped in a new zza mapper before it reaches the sink, while the other native callbacks pass
 * their arguments through unchanged.
 */
package com.google.ads.mediation;

import adcommon.AdError2;
import adcommon.AdListener;

import nativeads.NativeAd2;
import nativeads.NativeAdEventListener;
import nativeads.NativeAdImpressionListener;
import nativeads.NativeAdLoadListener;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.ads.qh;

import admediation.BannerEventSink;

@VisibleForTesting
final class zze extends AdListener implements NativeAdImpressionListener, NativeAdEventListener, NativeAdLoadListener {

    @VisibleForTesting
    final AbstractAdViewAdapter zza;

    @VisibleForTesting
    final BannerEventSink zzb;

    public zze(AbstractAdViewAdapter adapter, BannerEventSink listener) {
        this.zza = adapter;
        this.zzb = listener;
    }

    @Override // adcommon.AdListener
    public final void onAdClicked() {
        this.zzb.onAdClicked(this.zza);
    }

    @Override // adcommon.AdListener
    public final void onAdClosed() {
        this.zzb.onAdClosed(this.zza);
    }

    @Override // adcommon.AdListener
    public final void onAdFailedToLoad(AdError2 error) {
        this.zzb.onAdFailedToLoad(this.zza, error);
    }

    @Override // adcommon.AdListener
    public final void onAdImpression() {
        this.zzb.onAdImpression(this.zza);
    }

    /**
     * Left empty: the sink's onAdLoaded is reached only through zza(NativeAd2), which supplies the
     * mapper that call needs.
     */
    @Override // adcommon.AdListener
    public final void onAdLoaded() {
    }

    @Override // adcommon.AdListener
    public final void onAdOpened() {
        this.zzb.onAdOpened(this.zza);
    }

    @Override
    public final void zza(NativeAd2 nativeAd) {
        // A new mapper is built for each loaded ad and reads its assets at construction, so they
        // are read once, when the ad arrives.
        zza unifiedNativeAdMapper = new zza(nativeAd);
        this.zzb.onAdLoaded(this.zza, unifiedNativeAdMapper);
    }

    @Override
    public final void zzb(qh adResponse, String str) {
        this.zzb.onAdAction(this.zza, adResponse, str);
    }

    @Override
    public final void zzc(qh adResponse) {
        this.zzb.onAdReceived(this.zza, adResponse);
    }
}
