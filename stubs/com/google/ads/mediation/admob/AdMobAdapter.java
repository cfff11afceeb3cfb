// Stand-in for Google Mobile Ads' (not used from Maven, see README) AdMobAdapter, named as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
