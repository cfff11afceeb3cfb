/*
 * Listens for an interstitial load for an AbstractAdViewAdapter and passes the outcome to a
 * FullScreenEventSink. On success it stores the ad on the adapter and gives later show and dismiss
 * events to a zzd built from the same adapter and sink.
 */
package com.google.ads.mediation;

import adcommon.AdError2;

import androidx.annotation.VisibleForTesting;

import interstitial.InterstitialAd;
import interstitial.InterstitialLoadListenerBase;

import admediation.FullScreenEventSink;

@VisibleForTesting
final class zzc extends InterstitialLoadListenerBase {

    @VisibleForTesting
    final AbstractAdViewAdapter zza;

    @VisibleForTesting
    final FullScreenEventSink zzb;

    public zzc(AbstractAdViewAdapter adapter, FullScreenEventSink listener) {
        this.zza = adapter;
        this.zzb = listener;
    }

    @Override // interstitial.InterstitialLoadListenerBase
    public final void onAdFailedToLoad(AdError2 error) {
        this.zzb.onAdFailedToLoad(this.zza, error);
    }

    @Override // interstitial.InterstitialLoadListenerBase
    public final void onAdLoaded(Object obj) {
        AbstractAdViewAdapter abstractAdViewAdapter = this.zza;
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // The ad is stored and its content callback attached before the sink hears onAdLoaded, so
        // a sink that shows the ad at once finds mInterstitialAd set and the callback in place.
        abstractAdViewAdapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new zzd(abstractAdViewAdapter, this.zzb));
        this.zzb.onAdLoaded(this.zza);
    }
}
