/*
 * Forwards the two full-screen content events, shown and dismissed, from an interstitial ad to a
 * FullScreenEventSink, always passing the adapter it was built with so the sink knows which
 * adapter they belong to.
 */
package com.google.ads.mediation;

import adcommon.FullScreenContentCallback;

import androidx.annotation.VisibleForTesting;

import admediation.FullScreenEventSink;

@VisibleForTesting
final class zzd extends FullScreenContentCallback {

    @VisibleForTesting
    final AbstractAdViewAdapter zza;

    @VisibleForTesting
    final FullScreenEventSink zzb;

    public zzd(AbstractAdViewAdapter adapter, FullScreenEventSink listener) {
        this.zza = adapter;
        this.zzb = listener;
    }

    @Override // adcommon.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        this.zzb.onAdDismissed(this.zza);
    }

    @Override // adcommon.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.zzb.onAdShowed(this.zza);
    }
}
