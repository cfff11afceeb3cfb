/*
 * Shows a React-backed section whose Listopia link and list title both open the Listopia React
 * screen. Taps on either view run the same handler, which goes through the host activity's
 * navigation listener.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.react.ReactViewModule;
import com.selvivo.util.ReactUtils;

public class FeaturedListEntrypointSection extends ReactSection {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.featured_list_entrypoint_section;
    }

    public static FeaturedListEntrypointSection newInstance(@NonNull String componentName,
                                                            @Nullable Bundle initialProperties) {
        final FeaturedListEntrypointSection section = new FeaturedListEntrypointSection();

        // Passes the component name and optional initial properties to the ReactSection helper
        // before the new instance is returned.
        setReactViewArguments(section, componentName, initialProperties);
        return section;
    }

    /**
     * The matching ButterKnife binding class attaches the click listeners for both ids.
     */
    @OnClick({R.id.goodreads_listopia_link, R.id.featured_list_title})
    void goToListopia() {
        navigateToListopia();
    }

    private void navigateToListopia() {
        // The activity is cast without a type check, so a host that does not implement
        // NavigationListener throws ClassCastException. The null check covers a fragment that is
        // not attached.
        NavigationListener navigationListener = (NavigationListener) getActivity();
        if (navigationListener != null) {
            ReactUtils.openReactFragment(navigationListener,
                    ReactViewModule.Listopia.moduleName(),
                    getString(R.string.lists_title)
            );
        }
    }
}
