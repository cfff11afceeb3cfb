/*
 * Sends throwables to Bugsnag with extra metadata tabs. notify adds the calling component's simple
 * class name and every stored environment extra; notifyUncaught first tags the report with the
 * thread name and an uncaught flag. initialize registers the key and release stage, then removes
 * Bugsnag's own exception handler.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.util.Log;

import com.bugsnag.ExceptionHandler;
import com.bugsnag.MetaData;
import com.bugsnag.android.Bugsnag;

import java.util.Map;

public class BugsnagNotifier {
    /**
     * Shared by all reports; the map is stored as given, so later changes by its owner appear in
     * subsequent reports.
     */
    private static Map<String, String> environmentExtras = null;
    
    public static void setEnvironmentExtras(Map<String, String> environmentExtras) {
        BugsnagNotifier.environmentExtras = environmentExtras;
    }
    
    /**
     * Startup Bugsnag notifier
     */
    public static void initialize(Context context, String apiKey, String environmentName) {
        Bugsnag.register(context, apiKey);
        Bugsnag.setReleaseStage(environmentName);
        ExceptionHandler.remove();
    }

    /**
     * Send an uncaught throwable to the bugsnag server.
     */
    public static void notifyUncaught(Thread thread, Throwable throwable, MetaData metaData) {
        // Callers may pass null metadata, since a fresh instance replaces it.
        if (null == metaData) {
            metaData = new MetaData();
        }
        metaData.addToTab("Instance", "Thread.Name", thread.getName());
        metaData.addToTab("Instance", "Exception.Uncaught", "true");
        BugsnagNotifier.notify(null, throwable, metaData);
    }

    /**
     * Send a throwable to the bugsnag server.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void notify(Class clazz, Throwable throwable, MetaData metaData) {
        // A null throwable is logged as a warning and nothing is sent.
        if (null == throwable) {
            Log.w("BugsnagNotifier.notify", "called without throwable.");
            return;
        }
        
        if (null == metaData) {
            metaData = new MetaData();
        }
        
        if (null != clazz) {
            metaData.addToTab("Instance", "Component", clazz.getSimpleName());
        }
        
        if(null != environmentExtras) {
            // Each extra becomes one entry in the "Environment" tab of this report.
            for(String name : environmentExtras.keySet()) {
                String extra = environmentExtras.get(name);
                metaData.addToTab("Environment", name, extra);
            }
        }
        
        Bugsnag.notify(throwable, metaData);
    }
}
