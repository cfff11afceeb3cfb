/*
 * Lets JavaScript write error messages to the native log. logError reads the "message" entry from
 * the map and logs it at error level with an "RN logError:" prefix.
 */
package com.selvivo.react.modules;

import androidx.annotation.NonNull;

import com.amazon.security.DataClassification;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.selvivo.android.log.Log;

public class LoggerModule extends BaseModule {
    private static final Log LOG = new Log("LoggerModule");
    /**
     * JavaScript finds this module by the name returned from getName, so changing this string
     * breaks lookups on the script side.
     */
    private static final String MODULE_NAME = "GRLoggerModule";

    public LoggerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * @param errorMap Map containing error message to log
     */
    @ReactMethod
    public void logError(@NonNull final ReadableMap errorMap) {
        final String errorMessage = errorMap.getString("message");
        LOG.e(DataClassification.NONE, false, "RN logError: " + errorMessage);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
