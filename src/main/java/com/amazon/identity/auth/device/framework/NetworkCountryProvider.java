/*
 * Reads the ISO country code of the current mobile network from the telephony service.
 */
package com.amazon.identity.auth.device.framework;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

@SuppressLint({"MissingPermission"})
public class NetworkCountryProvider {
   private TelephonyManager telephonyManager;

   public NetworkCountryProvider(ApplicationContexts context) {
      // "phone" is the telephony system-service name; the manager is fetched once and reused for
      // every query.
      this.telephonyManager = (TelephonyManager)context.getSystemService("phone");
   }

   public String getNetworkCountry() {
      return this.telephonyManager.getNetworkCountryIso();
   }
}
