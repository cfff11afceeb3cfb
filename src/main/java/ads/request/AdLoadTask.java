/*
 * Runnable that carries the inputs of one ad load and performs it on whatever thread runs it,
 * repeating the direct path of AdLoader.loadInternal: the request's info goes on, or null when no
 * request was given, together with the query and the callback.
 */
package ads.request;

import adsapi.AdConfig;
import adsapi.AppEventBuilderBase;

import android.content.Context;

import com.google.android.gms.internal.ads.Pn;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdConfig config;
    public final AppEventBuilderBase request;
    public final String query;
    public final AdCallback callback;
    public AdLoadTask(Context context, AdConfig config, AppEventBuilderBase request, String s, AdCallback callback) {
        this.context = context;
        this.config = config;
        this.request = request;
        this.query = s;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppEventBuilderBase def = request;
        new Pn(context, config, def == null ? null : def.getRequestInfo(), query).b(callback);
    }


}
