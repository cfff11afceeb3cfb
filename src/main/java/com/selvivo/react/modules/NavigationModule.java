/*
 * Lets JavaScript open screens from the current activity, which must implement NavigationListener.
 * If the map has a componentName, navigateTo opens a React fragment with the nested props and nav
 * bar title. Otherwise it parses the URI, resolves it through the route table into a target class
 * and extras bundle, and asks the activity to navigate there.
 */
package com.selvivo.react.modules;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.ui.KcaUrlRoute;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.util.ReactUtils;

public class NavigationModule extends BaseModule {
    private static final Log LOG = new Log("NavigationModule");
    private static final String MODULE_NAME = "GRNavigationModule";

    public NavigationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void navigateTo(@NonNull final ReadableMap readableMap) {
        Activity activity = getCurrentActivity();

        // Calls that arrive while there is no current activity are dropped without any log.
        if (activity == null) {
            return;
        }

        final String uriString = getStringValue(readableMap, "URI");
        final String componentName = getStringValue(readableMap, "componentName");

        // The URI is parsed only on the URI path; when componentName is present, any URI entry is
        // ignored.
        final Uri uri = componentName == null ? Uri.parse(uriString) : null;
        // The whole map, including URI and componentName, becomes the extras bundle; the component
        // path reads its nested componentProperties from it.
        final Bundle intentExtras = Arguments.toBundle(readableMap);

        // Throws ClassCastException if the activity does not implement NavigationListener.
        final NavigationListener navigationListener = (NavigationListener)activity;
        if (componentName != null) {
            Bundle reactProps = intentExtras.getBundle("componentProperties");

            LOG.d(DataClassification.NONE, false, "NavigationModule.navigateTo:" + componentName);

            ReactUtils.openReactFragment(navigationListener, componentName, reactProps, getStringValue(readableMap, "navBarTitle"));
        } else {
            LOG.d(DataClassification.NONE, false, "NavigationModule.navigateTo fired with uriString: " + uriString);

            Pair routePair = KcaUrlRoute.makeRouteForUri(uri, intentExtras);

            // An unmapped URI throws instead of silently doing nothing.
            if (routePair == null) {
                throw new IllegalStateException("Navigation not defined for route: " + uriString);
            } else {
                navigationListener.navigateTo((Class) routePair.first, (Bundle) routePair.second);
            }
        }

    }

    @Nullable
    private String getStringValue(@NonNull final ReadableMap readableMap, String key) {
        // Returns null for a missing key, which is how navigateTo treats an absent componentName
        // as the URI case.
        return readableMap.hasKey(key) ? readableMap.getString(key) : null;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
