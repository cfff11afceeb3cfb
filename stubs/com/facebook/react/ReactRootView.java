// Stand-in for React Native's (not served) ReactRootView: the view a JS component would render into; it stays empty (no JS engine).
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager instanceManager;
    private String moduleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.instanceManager = manager;
        this.moduleName = moduleName;
        this.appProperties = initialProperties;
        if (manager != null) {
            manager.createReactContextInBackground();
        }
    }

    public void unmountReactApplication() {
        instanceManager = null;
        moduleName = null;
        appProperties = null;
        removeAllViews();
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }
}
