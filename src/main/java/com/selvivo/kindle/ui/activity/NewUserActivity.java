/*
 * Hosts the new-user setup screens in a navigation host and returns to MainActivity when setup
 * ends. onCreate injects dependencies through the application component, wires the toolbar and
 * NavController, and consults a weblab to decide whether genre selection becomes the first screen.
 * On a first launch it then either resumes the setup manager or leaves for MainActivity. Fragments
 * drive the page through the footer and toolbar callbacks and report completion through
 * onFinished. The navigation callbacks that belong to MainActivity either throw an
 * IllegalStateException or return null here.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.kindle.weblab.WeblabManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.selvivo.android.util.BundleSizeReporter;

import com.amazon.weblab.mobile.IMobileWeblab;
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult;
import com.selvivo.R;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.RnRFlowBaseFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.PageFooterListener;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.NuxSetupManager;

public class NewUserActivity extends BaseActivity implements PageFooterListener, ToolbarController, RnRFlowBaseFragment.FinishedListener, NavigationListener {
    public static final String INTENT_EXTRA_NEW_USER = "NewUserCreated";
    public static final String NEW_USER_ACTIVITY_NAME = "NewUserActivity";

    /**
     * Package-private so the injector in the same package can assign them. They stay null until
     * onCreate runs the component injection.
     */
    AppConfig appConfig;
    BundleSizeReporter bundleSizeReporter;
    WeblabManager injectedWeblabManager;

    private NavController navController;

    @VisibleForTesting
    public Toolbar toolbar;

    /**
     * Created during field initialization with this activity, so it exists before onCreate and
     * before injection.
     */
    @VisibleForTesting
    public final NuxSetupManager setupManager = new NuxSetupManager(this);

    /**
     * Returns null without navigating, so callers get no fragment back.
     */
    @Override
    public Fragment navigateTo(Fragment fragment) {
        return null;
    }

    @Override
    public void navigateToPreviousFragment() {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    @Override
    public void navigateToSignedInGoodreadsWebView(String url, String title) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    /**
     * Resolves the string resource and delegates to the CharSequence overload.
     */
    @Override
    public void setPageFooter(int resId, View.OnClickListener listener) {
        setPageFooter(getResources().getString(resId), listener);
    }

    @Override
    public void setToolbarSubtitle(String subtitle) {
        // Depends on setSupportActionBar having run in onCreate; before that, getSupportActionBar
        // returns null.
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void clearToolbarTitle() {
    }

    @Override
    public Fragment navigateTo(Class<? extends Fragment> fragmentType, Bundle args) {
        return null;
    }

    @Override
    public void navigateToPreviousFragment(int depth) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    @Override
    public void navigateToSignedInGoodreadsWebView(String url) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }


    @Override
    public void setToolbarSubtitle(int resId, String... formatArgs) {
        // The cast hands formatArgs over as the format-argument array itself, so each element
        // fills one placeholder.
        setToolbarSubtitle(getString(resId, (Object[]) formatArgs));
    }

    @Override
    public void setToolbarTitle(int resId, String... formatArgs) {
        setToolbarTitle(getString(resId, (Object[]) formatArgs));
    }

    @Override
    public void setPageFooter(CharSequence text, View.OnClickListener listener) {
        Button pageFooter = findViewById(R.id.page_footer_button);
        pageFooter.setText(text);

        // A null listener leaves any click listener already on the button in place rather than
        // clearing it.
        if (listener != null) {
            pageFooter.setOnClickListener(listener);
        }

    }

    @Override
    protected PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName())
                .build();
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.NEW_USER.getPageName();
    }

    /**
     * Returns the string form of the current navigation destination, not a class object. It reads
     * the controller assigned in onCreate.
     */
    public String getCurrentNuxStepClassName() {
        return navController.getCurrentDestination().toString();
    }

    @Override
    protected String getMetricTargetType() {
        return "new_user";
    }

    @VisibleForTesting
    public boolean getWeblabTreatmentResult() {
        boolean showGenreSelectionChecker = false;
        try {
            IMobileWeblab weblab = injectedWeblabManager.getWeblab("XGR_ANDROID_CLASSIC_RC_TO_URC_1107923");
            if (weblab != null) {
                IMobileWeblabTreatmentAndTriggerResult treatmentResultBundle = weblab.getTreatmentAndTriggerResult();
                if (treatmentResultBundle != null) {
                    String weblabT1 = "T1";
                    showGenreSelectionChecker = weblabT1.equals(treatmentResultBundle.getTreatment());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return showGenreSelectionChecker;
    }

    @VisibleForTesting
    public void goToMainActivity() {
        // Finish the New User Activity and go back to Main Activity
        Intent intent = new Intent(this, MainActivity.class);
        // Tags the intent with "previous_activity" set to NEW_USER_ACTIVITY_NAME. The finish call
        // that follows removes this activity, so going back does not return to it.
        intent.putExtra("previous_activity", NEW_USER_ACTIVITY_NAME);
        startActivity(intent);
        finish();
    }

    @VisibleForTesting
    public void handleSetupManagerNuxInProgress(boolean isNuxInProgress) {
        if (isNuxInProgress) {
            setupManager.resumeNux(false);
        } else {
            goToMainActivity();
        }
    }

    @Override
    public void navigateToBottomTab(int tabId) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    @Override
    public void navigateToExternalURL(Uri uri) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    @Override
    public void navigateToOverlayWithAnimation(Fragment fragment) {
        throw new IllegalStateException("Unsupported navigation, please delegate to " +
                "MainActivity's implementation!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);
        // Injection has to follow super.onCreate and precede getWeblabTreatmentResult, which reads
        // injectedWeblabManager.
        MyApplication.getInstance().getAppComponent().inject(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        instrumentationTextView = findViewById(R.id.instrumentation_text_view);
        // On recreation the start destination and the action bar link are set up again on the
        // restored graph; the setup flow is left to restored state.
        if (savedInstanceState != null) {
            // On restore the weblab is asked again and only the existing graph's start destination
            // is changed. No new graph is set on the controller.
            if (getWeblabTreatmentResult()) {
                navController.getGraph().setStartDestination(R.id.new_user_genre_selection_fragment);
            }
            NavigationUI.setupActionBarWithNavController(this, navController);
            return;
        }
        // Initial launch: pick the start destination and continue the setup flow.

        if (getWeblabTreatmentResult()) {
            // On first launch a fresh graph is inflated with the new start destination, rather
            // than editing the current one.
            setStartDestinationToGenreSelection();
        }

        NavigationUI.setupActionBarWithNavController(this, navController);
        // Runs last, since its false branch starts MainActivity and finishes this activity.
        handleSetupManagerNuxInProgress(setupManager.isNuxInProgress());
    }

    @Override
    public void onFinished() {
        // The last page is done: the setup is not resumed on the next start.
        setupManager.markNewAccount(false);
        goToMainActivity();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reports the saved state's size after super has written into it, tagged with this page's
        // metric.
        bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up again instead of using the field, and returns the result of
        // navigateUp.
        return Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp();
    }

    @Override
    public void setFooterVisibility(int visibility) {
        // The same visibility is applied to both the footer and the bottom navigation view. If
        // either id is missing from the layout, findViewById returns null and the call throws.
        findViewById(R.id.page_footer).setVisibility(visibility);
        findViewById(R.id.bottom_navigation).setVisibility(visibility);
    }

    public void setNuxStep(String currentRateAndReviewFlowStep) {
        setupManager.setNuxStep(currentRateAndReviewFlowStep);
    }

    @VisibleForTesting
    public void setStartDestinationToGenreSelection() {
        NavInflater inflater = navController.getNavInflater();
        // Inflating a new graph and calling setGraph replaces the graph the controller was using.
        NavGraph graph = inflater.inflate(R.navigation.new_user_subgraph);
        graph.setStartDestination(R.id.new_user_genre_selection_fragment);
        navController.setGraph(graph);
    }

    @Override
    protected void showLoading(boolean show) {
        View navHost = findViewById(R.id.nav_host_fragment);
        View loadingFragment = findViewById(R.id.loading_fragment);
        // Example: show true hides the nav host and shows the loading view, and false does the
        // reverse. If either view is missing, nothing changes and an error is reported with the
        // page name followed by " - show" or " - hide".
        if (navHost != null && loadingFragment != null) {
            navHost.setVisibility(show ? View.GONE : View.VISIBLE);
            loadingFragment.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            analyticsReporter.reportError("FTUEShowLoadingException",
                    getAnalyticsPageName() + " - " + (show ? "show" : "hide"));
        }
    }

    /**
     * Each constant carries a lower-case key returned by getName(). For example, GENRE_SELECTION
     * gives "genre_selection", while the built-in name() still gives "GENRE_SELECTION".
     */
    public enum NuxStates {
        GENRE_SELECTION("genre_selection"),
        RATINGS_AND_RECS("ratings_and_recs"),
        READERS_TO_FOLLOW("readers_to_follow"),
        READING_CHALLENGE("reading_challenge");

        private final String name;

        NuxStates(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
