/*
 * Looks up a storage manager and an activity manager once at construction, using the held context,
 * and returns those same instances on every call. The service config is passed to the base class.
 */
package appservices;

import android.app.ActivityManager;
import android.os.storage.StorageManager;

import com.bugsnag.android.y;

import reporting.ServiceConfig;

//
// Application services
//
public final class SystemServices extends ServiceBase {

    private final StorageManager storageManager;
    private final ActivityManager activityManager;

    public SystemServices(final ContextHolder context, final ServiceConfig config) {
        super(config);
        storageManager = y.d(context.getContext());
        activityManager = y.a(context.getContext());
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }
}
