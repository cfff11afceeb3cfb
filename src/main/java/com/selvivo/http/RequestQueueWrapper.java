/*
 * Adapts a Volley RequestQueue to the IRequestQueue interface, forwarding request adds, finish
 * listeners and cache clearing to a queue built from the given context and stack. Authenticated
 * user updates go to the stack itself, so they rely on the stack passed to the two-argument
 * constructor.
 */
package com.selvivo.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * {@link IRequestQueue} implementation that wraps a {@link RequestQueue}.
 */
public class RequestQueueWrapper implements IRequestQueue {

    AuthenticatedHttpStack httpStack;
    RequestQueue requestQueue;

    public RequestQueueWrapper(final Context context) {
        // A null stack lets Volley.newRequestQueue pick its default HTTP stack.
        this(context, null);
    }

    public RequestQueueWrapper(Context context, AuthenticatedHttpStack httpStack) {
        this.httpStack = httpStack;
        this.requestQueue = Volley.newRequestQueue(context, httpStack);
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        return requestQueue.add(request);
    }

    @Override
    public <T> void addRequestFinishedListener(RequestQueue.RequestFinishedListener<T> listener) {
        requestQueue.addRequestFinishedListener(listener);
    }

    @Override
    public void clearCache() {
        requestQueue.getCache().clear();
    }

    @Override
    public void updateAuthenticatedUser(final String customerId) {
        httpStack.updateAuthenticatedUser(customerId);
    }
}
