/*
 * Describes a parcelable ad slot with an identifier and a size. Its ads-enabled check is handed to
 * AdUnitProvider's helper.
 */
package com.selvivo.kindle.utils.ad;

import android.os.Parcelable;

import com.google.android.gms.ads.AdSize;

public interface AdSlot extends AdUnitProvider, Parcelable {

    String getSlotUuid();

    AdSize getAdSize();

    abstract class AdSlotHelper {
        public static boolean isAdsEnabled(AdSlot adSlot) {
            return AdUnitProvider.AdHelper.isAdsEnabled(adSlot);
        }
    }

}
