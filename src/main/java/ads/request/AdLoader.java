/*
 * Starts an ad load either inline on the caller's thread or, when two boolean checks both pass, as
 * an AdLoadTask on ExecutorOwner.executor. Both paths build the same call from the config, the
 * request info, the query string and the callback. An instance only wraps an AdAdapter for
 * getResponseInfo.
 */
package ads.request;

import adsapi.AdConfig;
import adsapi.AppEventBuilderBase;

import adsclient.AdAdapter;
import adsclient.AdServices;

import android.content.Context;

import com.google.android.gms.internal.ads.Pn;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ig;
import com.google.android.gms.internal.ads.mf;

import adsutil.ExecutorOwner;

public class AdLoader {
    private final AdAdapter adapter;
    public AdLoader(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }

    public static void load(Context context, AdConfig config, AppEventBuilderBase adRequest, AdCallback adCallback) {
        // load always passes a null query string.
        loadInternal(context, config, adRequest, null, adCallback);
    }

    private static void loadInternal(Context context, AdConfig config, AppEventBuilderBase adRequest, String s, AdCallback adCallback) {
        mf.a(context);
        // When both flags are on, the load runs on the shared background executor.
        if ((Boolean) ig.j.e()) {
            df flag = mf.ma;
            if (((Boolean) AdServices.flags().get(flag)).booleanValue()) {
                ExecutorOwner.executor.execute(new AdLoadTask(context, config, adRequest, s, adCallback));
                return;
            }
        }
        // Reached when either check is false; runs on the calling thread, and a null request
        // becomes null request info.
        new Pn(context, config, adRequest == null ? null : adRequest.getRequestInfo(), s).b(adCallback);
    }

    public String getResponseInfo() {
        return adapter.getResponseInfo();
    }
}
