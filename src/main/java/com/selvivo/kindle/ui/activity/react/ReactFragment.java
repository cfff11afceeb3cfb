package com.selvivo.kindle.ui.activity.react;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.GoodFragment;

import javax.inject.Inject;

/**
 * Creates and Holds the React Native root view.
 */
public class ReactFragment extends GoodFragment {

    /**
     * The property name used to define the react native component name when the fragment is created.
     */
    public static final String KEY_REACT_COMPONENT_NAME = "keyReactNativeComponentName";
    /**
     *  The property name used to define the react native launch option when the fragment is created.
     */
    public static final String KEY_REACT_LAUNCH_OPTIONS = "keyReactNativeLaunchOptions";
    /**
     * The property name used to define the React Native booklist prop bookURI.
     */
    public static final String PROP_BOOK_LISTS_BOOK_URI = "bookURI";
    /**
     * The property name used to define the React Native booklist prop tagId.
     */
    public static final String PROP_BOOK_LISTS_TAG_ID = "tagID";
    private static final Log LOG = new Log(ReactFragment.class.getSimpleName());

    @Inject
    AnalyticsReporter analyticsReporter;

    private String reactComponentName;
    private Bundle launchOptions;
    ReactInstanceManager reactInstanceManager;
    private ReactRootView reactRootView;
    @Nullable
    private DoubleTapReloadRecognizer doubleTapReloadRecognizer;

    /**
     * Creates a new instance of {@link ReactFragment} that will have the given react native component
     * and bundle in it's argument bundle
     *
     * @param reactComponentName The name of the react native component to be displayed
     * @param launchOptions      The data bundle to be passed as an argument to the react native component
     * @param toolbarTitle       The title to be displayed by the toolbar
     * @return An instance of {@link ReactFragment} with the given react native params in its argument bundle.
     */
    private static ReactFragment newInstance(@NonNull String reactComponentName, @Nullable Bundle
            launchOptions, @Nullable String toolbarTitle) {
        // Everything goes into the argument bundle so the values survive the fragment being
        // recreated; only Builder reaches this method.
        ReactFragment fragment = new ReactFragment();
        Bundle args = new Bundle();
        args.putString(KEY_REACT_COMPONENT_NAME, reactComponentName);
        if (launchOptions != null) {
            args.putBundle(KEY_REACT_LAUNCH_OPTIONS, launchOptions);
        }
        // The title is stored even when null; onActivityCreated then leaves the toolbar title
        // alone.
        args.putString("toolbar_title", toolbarTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public ReactFragment() {
        super(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because analyticsReporter is used below when the component
        // name is empty.
        analyticsReporter = MyApplication.getInstance().getGoodreadsAppComponent().getAnalyticsReporter();
        // The host must be MainActivity, or this cast throws; the fragment shares that activity's
        // instance manager rather than owning one.
        reactInstanceManager = ((MainActivity) getActivity()).getReactInstanceManager();

        if(getArguments() != null) {
            reactComponentName = getArguments().getString(KEY_REACT_COMPONENT_NAME);
            launchOptions = getArguments().getBundle(KEY_REACT_LAUNCH_OPTIONS);
        }

        // An empty name is only logged and reported; creation goes on and onCreateView still
        // starts the application with that name.
        if (TextUtils.isEmpty(reactComponentName)) {
            LOG.e(DataClassification.NONE, false, "Empty react component name!");
            final RuntimeException runtimeException = new RuntimeException("Empty react component" +
                    " name!");
            analyticsReporter.reportException(runtimeException, getAnalyticsPageName(), "launchRNPage");
        }
        // Created here so the assertNotNull in showReactNativeDebugMenu holds for any call after
        // onCreate.
        doubleTapReloadRecognizer = new DoubleTapReloadRecognizer();
    }

    @Override
    protected void startDataLoad(LoadingGktService loadingKcaService) {
        //ReactFragment is not loaded from remote service
    }

    @Override
    protected void doDisplayData(Object dataLoadResult) {
        //ReactFragment is not using data load result right now
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // A new root view is made each time the view is created; onDestroyView unmounts and drops
        // it, so the two must stay paired.
        reactRootView = new ReactRootView(getContext());
        //Fully initialize react fragment
        reactRootView.startReactApplication(reactInstanceManager, reactComponentName, launchOptions);
        return reactRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String toolbarTitle = null;
        if (getArguments() != null) {
            toolbarTitle = getArguments().getString("toolbar_title");
        }
        // The host must implement ToolbarController for this cast to succeed.
        if (toolbarTitle != null) {
            ((ToolbarController) getActivity()).setToolbarTitle(toolbarTitle);
        }
    }

    /**
     * The toolbar title is cleared here even when this fragment never set one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second call from unmounting the same view twice.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.REACT_NATIVE.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    /**
     * Does nothing unless dev support is on. The plus key opens the dev options dialog directly; a
     * double tap of R does the same.
     */
    public void showReactNativeDebugMenu(int keyCode, KeyEvent event) {
        if (reactInstanceManager != null && reactInstanceManager
                .getDevSupportManager().getDevSupportEnabled()) {
            if (keyCode == KeyEvent.KEYCODE_PLUS) {
                reactInstanceManager.showDevOptionsDialog();
            }


            Activity activity = getActivity();

            // Needs a live activity, because the focused view is taken from it.
            if (activity != null && Assertions.assertNotNull(doubleTapReloadRecognizer)
                    .didDoubleTapR(keyCode, activity.getCurrentFocus())) {
                reactInstanceManager.showDevOptionsDialog();
            }
        }
    }

    /**
     * Public way to create a ReactFragment; only the component name is required, and the other
     * values stay null unless set.
     */
    public static class Builder {
        private final String reactComponentName;
        private Bundle launchOptions;
        private String toolbarTitle;

        public Builder(String reactComponentName) {
            this.reactComponentName = reactComponentName;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setToolbarTitle(String title) {
            this.toolbarTitle = title;
            return this;
        }

        public ReactFragment build() {
            return ReactFragment.newInstance(reactComponentName, launchOptions, toolbarTitle);
        }
    }

}
