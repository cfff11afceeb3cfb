/*
 * Registers the app's bridge modules with React Native. Each call to createNativeModules builds
 * fresh navigation, logging and analytics module instances bound to the given context, and the
 * package exposes no custom view managers.
 */
package com.selvivo.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.selvivo.react.modules.BusinessAnalyticsModule;
import com.selvivo.react.modules.LoggerModule;
import com.selvivo.react.modules.NavigationModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeModulesPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // The capacity of 3 matches the three modules added below; adding another module only
        // grows the list.
        List<NativeModule> modules = new ArrayList<>(3);
        modules.add(new NavigationModule(reactContext));
        modules.add(new LoggerModule(reactContext));
        modules.add(new BusinessAnalyticsModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // With no view managers, JavaScript can call these modules but cannot render native views
        // from this package.
        return Collections.emptyList();
    }
}
