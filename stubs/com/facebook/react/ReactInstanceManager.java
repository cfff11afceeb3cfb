// Stand-in for React Native's (not served) ReactInstanceManager: the host that would run the app's JS bundle. No JS engine runs here; the host keeps its packages, modules and lifecycle.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private final DevSupportManager devSupportManager;
    private LifecycleState lifecycleState;
    private ReactApplicationContext reactContext;
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;

    ReactInstanceManager(Builder b) {
        application = b.application;
        packages = new ArrayList<>(b.packages);
        bundleAssetName = b.bundleAssetName;
        jsMainModulePath = b.jsMainModulePath;
        // Only holds the flag, unlike React Native's DevSupportManager, which is an interface with
        // a full set of developer tools.
        devSupportManager = new DevSupportManager(b.useDeveloperSupport);
        lifecycleState = b.initialLifecycleState == null ? LifecycleState.BEFORE_CREATE : b.initialLifecycleState;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Builds the context and asks each package for its native modules (no JS runs). */
    public synchronized void createReactContextInBackground() {
        // React Native builds the context on a background thread; here it happens at once on the
        // caller's thread, and a second call returns with nothing done.
        if (reactContext != null) {
            return;
        }
        reactContext = new ReactApplicationContext(application);
        reactContext.setCurrentActivity(currentActivity);
        for (ReactPackage p : packages) {
            nativeModules.addAll(p.createNativeModules(reactContext));
        }
    }

    public synchronized ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public synchronized List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(nativeModules);
    }

    public String getBundleAssetName() {
        return bundleAssetName;
    }

    public String getJSMainModulePath() {
        return jsMainModulePath;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public synchronized void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        currentActivity = activity;
        backBtnHandler = handler;
        if (reactContext != null) {
            reactContext.setCurrentActivity(activity);
        }
        lifecycleState = LifecycleState.RESUMED;
    }

    public synchronized void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public synchronized void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            backBtnHandler = null;
            if (reactContext != null) {
                reactContext.setCurrentActivity(null);
            }
        }
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }

    /** No JS is running to take the back press, so it goes straight to the default handler. */
    public void onBackPressed() {
        DefaultHardwareBackBtnHandler h = backBtnHandler;
        if (h != null) {
            h.invokeDefaultOnBackPressed();
        }
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    /**
     * Empty body here; React Native shows its developer menu when developer support is on.
     */
    public void showDevOptionsDialog() {
    }

    public static final class DevSupportManager {
        private final boolean enabled;

        DevSupportManager(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getDevSupportEnabled() {
            return enabled;
        }
    }

    public static final class Builder {
        private Application application;
        private final List<ReactPackage> packages = new ArrayList<>();
        private String bundleAssetName;
        private String jsMainModulePath;
        private boolean useDeveloperSupport;
        private LifecycleState initialLifecycleState;

        public Builder setApplication(Application a) {
            application = a;
            return this;
        }

        public Builder addPackage(ReactPackage p) {
            packages.add(p);
            return this;
        }

        public Builder setBundleAssetName(String name) {
            bundleAssetName = name;
            return this;
        }

        public Builder setJSMainModulePath(String path) {
            jsMainModulePath = path;
            return this;
        }

        public Builder setUseDeveloperSupport(boolean b) {
            useDeveloperSupport = b;
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState s) {
            initialLifecycleState = s;
            return this;
        }

        public ReactInstanceManager build() {
            return new ReactInstanceManager(this);
        }
    }
}
