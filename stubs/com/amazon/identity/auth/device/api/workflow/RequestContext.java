// Stand-in for the Login with Amazon SDK's (not served) RequestContext: ties authorization requests to the screen that asks and holds its listener.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

public final class RequestContext {
    private final Context context;
    private AuthorizeListener listener;

    private RequestContext(Context context) {
        this.context = context;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context);
    }

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    /** The stand-in opens no sign-in page, so there is no result pending when the screen resumes. */
    public void onResume() {
    }

    public Context getContext() {
        return context;
    }

    public AuthorizeListener getListener() {
        return listener;
    }
}
