/*
 * Hosts a React Native component inside a single-view section of a section list. A subclass passes
 * the component name and optional launch options through setReactViewArguments, which stores them
 * in the fragment arguments; onCreate reads them back and reports a failed load if the name is
 * empty. getView inflates the subclass layout, creates the ReactRootView once and places it in the
 * react_view container. onDestroyView unmounts it so that the next view pass starts the component
 * again.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amazon.security.DataClassification;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;

import javax.inject.Inject;

/**
 * A base class for sections that include React views, used for customizing the Section view.
 */

public abstract class ReactSection extends SingleViewSection {

    private static final Log LOG = new Log("ReactSection");

    @Inject
    protected ReactInstanceManager reactInstanceManager;

    @Inject
    protected AnalyticsReporter analyticsReporter;

    private String reactComponentName;
    /**
     * Replaced in onCreate whenever arguments exist, so it becomes null there if no launch options
     * were stored under the key.
     */
    private Bundle launchOptions = new Bundle();

    /**
     * Created once and reused across getView calls, so rebinding the list does not restart the
     * React component.
     */
    private ReactRootView reactRootView;
    private Unbinder unbinder;


    /**
     * @return the resource identifier for the layout to use
     */
    @LayoutRes
    protected abstract int getLayoutResourceId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            reactComponentName = getArguments().getString("keyReactNativeComponentName");
            launchOptions = getArguments().getBundle("keyReactNativeLaunchOptions");
        }

        // Covers both missing arguments and an absent name; the exception is built only to be
        // reported, never thrown.
        if (TextUtils.isEmpty(reactComponentName)) {
            LOG.e(DataClassification.NONE, false, "Empty react component name!");
            RuntimeException exception = new RuntimeException("Empty react component name!");
            analyticsReporter.reportException(exception,  getSectionListFragment().getAnalyticsPageName(), "launchRNSection");
            onSectionDataLoaded(false);
            analyticsReporter.reportPageChange(getSectionListFragment().getAnalyticsPageName());
        }
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {

        // A recycled view already contains the root view, so it is returned as is.
        if (convertView != null) {
            return convertView;
        }

        View view = LayoutInflater.from(getActivity()).inflate(getLayoutResourceId(), parent, false);
        unbinder = ButterKnife.bind(this, view);

        if (reactRootView == null) {
            reactRootView = new ReactRootView(getContext());
            reactRootView.startReactApplication(reactInstanceManager, reactComponentName, launchOptions);
        } else {
            // A view can have only one parent, so the reused root view is detached from the
            // earlier layout; otherwise the addView below would throw IllegalStateException.
            if (reactRootView.getParent() != null) {
                ((ViewGroup) reactRootView.getParent()).removeView(reactRootView);
            }
        }

        ViewGroup container = (ViewGroup) view.findViewById(R.id.react_view);
        container.addView(reactRootView);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Clearing the field makes the next getView create and start a fresh root view.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService) {
        // Nothing is fetched here, so the section reports success at once; the empty-name failure
        // is reported separately in onCreate.
        onSectionDataLoaded(true);
    }

    protected static void setReactViewArguments(ReactSection section, @NonNull String reactComponentName, @Nullable Bundle launchOptions) {
        Bundle args = new Bundle();
        args.putString("keyReactNativeComponentName", reactComponentName);
        // Leaving the key out makes onCreate read null launch options.
        if (launchOptions != null) {
            args.putBundle("keyReactNativeLaunchOptions", launchOptions);
        }
        section.setArguments(args);
    }
}
