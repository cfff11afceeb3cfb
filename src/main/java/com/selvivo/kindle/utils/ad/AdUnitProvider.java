/*
 * Supplies ad unit ids. The helper's enabled check reads a single app-wide boolean resource and
 * does not look at the provider passed in.
 */
package com.selvivo.kindle.utils.ad;

import app.common.AppResources;
import com.selvivo.kindle.R;

public interface AdUnitProvider {

    String getAdUnitId();

    abstract class AdHelper {
        public static boolean isAdsEnabled(AdUnitProvider adUnitProvider) {
            return AppResources.getResources2().getBoolean(R.bool.launch_flag_ads_enabled);
        }
    }

}
