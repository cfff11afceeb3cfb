/*
 * Wraps InterstitialOverlay with a constructor that takes an Activity and passes it unchanged to
 * the superclass.
 */
package ads.interstitial;

import android.app.Activity;

public final class ActivityInterstitialView
        extends InterstitialOverlay {

    public ActivityInterstitialView(Activity activity) {
        super( activity );
    }
}
