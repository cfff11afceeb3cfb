/*
 * Common abstract parent for this package's bridge modules; it only forwards the React context
 * upward.
 */
package com.selvivo.react.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

abstract class BaseModule extends ReactContextBaseJavaModule {

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
