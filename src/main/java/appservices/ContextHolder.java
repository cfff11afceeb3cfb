/*
 * Holds the application context when the given context returns one, and otherwise the given
 * context itself; the choice is fixed at construction.
 */
package appservices;

import android.content.Context;

import reporting.ServiceConfig;

//
// Application context
//
public final class ContextHolder extends ServiceBase {

    private final Context appContext;

    public ContextHolder(final Context context, final ServiceConfig config) {
        super(config);
        appContext = context.getApplicationContext()!= null ? context.getApplicationContext()  : context;
    }

    public Context getContext() {
        return appContext;
    }
}
