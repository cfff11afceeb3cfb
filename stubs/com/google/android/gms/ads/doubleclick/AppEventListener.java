// Stand-in for Google Mobile Ads' (not used from Maven, see README) AppEventListener.
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
