/*
 * Runs a screen where the user changes the shelf of one book or removes the book, and returns the
 * outcome to the caller. onCreate reads the book and its starting shelf from the intent extras. It
 * builds a ShelvingViewModel, whose loading status drives the loading, error and loaded views. It
 * then hands that view model, a review view model and itself, as listener, to a
 * ShelverSectionListFragment. The fragment reports back through the remove and update-shelves
 * callbacks. Each callback ends in finishWithResult, which packs the book's identifiers into one
 * intent that becomes the activity result.
 */
package com.selvivo.kindle.ui.activity.shelver;

import com.selvivo.kindle.viewmodel.ShelvingViewModel;
import app.reviews.WriteReviewViewModel;

import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.BroadcastHelper;
import ads.ShelfUtils;

import com.selvivo.android.util.BundleSizeReporter;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.fragments.strategies.TopLevelStrategy;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import ui.binding.ToolbarContainerBinding;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public class ShelverActivity extends BaseActivity implements RemoveFromBooksListener, UpdateShelvesResultHandler {
    /**
     * Result codes the caller receives through setResult. A shelf update that names no new shelf
     * instead finishes with Activity's own RESULT_OK.
     */
    public static final int RESULT_FAILURE = 400;
    public static final int RESULT_OK_WITH_SHELF = 500;
    public static final int RESULT_REMOVED = 300;
    public static final int RESULT_NO_CHANGE = 600;
    /**
     * Action of the intent built in finishWithResult; the same intent is both broadcast and
     * returned as the activity result.
     */
    public static final String INTENT_ACTION_EXCLUSIVE_SHELF_UPDATE = "exclusive_shelf_update";
    public static final int SHELVER_REQUEST_CODE = 3001;

    /**
     * These package-private fields are set by ShelverActivity_MembersInjector during onCreate's
     * inject call and are null before it. bundleSizeReporter is read right after that call.
     */
    ImageDownloader imageDownloader;
    BundleSizeReporter bundleSizeReporter;
    AuthenticationType authenticationType;
    SiriusApolloClient siriusApolloClient;
    /**
     * Read from the book_iced extra in onCreate, defaulting to false. It is set before the
     * fragment arguments unbox it, and it is copied into every result intent.
     */
    Boolean isBookIced;
    /**
     * Both come from the intent extras. A missing work id becomes an empty string, while a missing
     * URI stays null.
     */
    private String bookUri;
    private String bookWorkId;
    private ShelverSectionListFragment shelverSectionListFragment;
    private LoadingTaskService loadingTaskService;
    private ToolbarContainerBinding shelverActivityBinding;
    LoadingViewStateManager loadingViewStateManager;
    private ShelvingViewModel viewModel;
    private WriteReviewViewModel reviewDraftViewModel;
    /**
     * Page-load latency event started in onCreate and ended by showLoaded or showError. It is kept
     * in the saved state so a recreated activity continues the same event.
     */
    private AnalyticsEvent latencyMetric;

    /**
     * Returns the first element of the pair as the new exclusive shelf name, or null when the pair
     * itself is null.
     */
    private String getNewExclusiveShelfName(Pair<String, String> shelfChangePair) {
        return (shelfChangePair != null) ? shelfChangePair.first : null;
    }

    /**
     * The factory reads bookUri, so bookUri must be assigned first. ViewModelProvider returns the
     * view model already stored for this activity if one exists, and in that case these factory
     * arguments go unused.
     */
    private ViewModelProvider getViewModelProvider(String initialShelfName, String refToken) {
        return new ViewModelProvider(this, new ShelvingViewModel.ShelvingViewModelFactory(bookUri, initialShelfName, loadingTaskService, this.currentProfileProvider, refToken, authenticationType));
    }

    /**
     * Example: a pair whose first value is "shelf-a" finishes with RESULT_OK_WITH_SHELF and shelf
     * name "shelf-a", and is broadcast. A null pair, or a null first value, finishes with
     * RESULT_OK and no shelf name, and is not broadcast.
     */
    private void setResultCode(Pair<String, String> shelfChangePair) {
        String newShelf = getNewExclusiveShelfName(shelfChangePair);
        if (newShelf != null) {
            finishWithResult(RESULT_OK_WITH_SHELF, shelfChangePair.first);
        } else {
            finishWithResult(RESULT_OK, null);
        }
    }

    private void setupActionBar() {
        // Uses the toolbar from the inflated layout, so it must run after setContentView. The up
        // button is drawn as a close icon.
        setSupportActionBar(shelverActivityBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_grey_24dp);
            actionBar.setHomeActionContentDescription(R.string.shelver_close_content_description);
        }
    }

    private void setupLoadingViewStateManager() {
        // Wires the content frame, progress bar and error stub of the inflated layout. The error
        // page's try-again button calls onRetry, which asks the view model to load the shelving
        // data again.
        loadingViewStateManager = new LoadingViewStateManager(this);
        loadingViewStateManager.setMainContent(shelverActivityBinding.contentFrame);
        loadingViewStateManager.setLoadingProgressView(shelverActivityBinding.progressBar);
        loadingViewStateManager.setErrorViewGroup(shelverActivityBinding.viewStub);
        loadingViewStateManager.setOnPageError(
                0,
                getString(R.string.error_description_title),
                getString(R.string.error_title),
                getString(R.string.try_again_button_title),
                view -> onRetry(),
                null
        );
    }

    private void setupSectionListFragment(String shelfName) {
        // Shows the fragment in the content frame with the shelf name and iced flag as arguments.
        // It then passes the fragment both view models, so onCreate must call setupViewModel
        // before this method. The activity registers itself as the remove and update listener.
        TopLevelStrategy topLevelStrategy = new TopLevelStrategy(this,
                getSupportFragmentManager(),
                R.id.content_frame,
                R.id.sectionListRefresh,
                false, currentProfileProvider
        );
        Bundle args = new Bundle();
        args.putString("shelfName", shelfName);
        args.putBoolean("book_iced", isBookIced);
        shelverSectionListFragment = (ShelverSectionListFragment) topLevelStrategy.showTopLevelFragment(ShelverSectionListFragment.class, args);
        shelverSectionListFragment.setShelvingViewModel(viewModel);
        shelverSectionListFragment.setReviewDraftViewModel(reviewDraftViewModel);
        shelverSectionListFragment.setRemoveFromBooksListener(this);
        shelverSectionListFragment.setLoadingTaskService(loadingTaskService);
        shelverSectionListFragment.setUpdateShelvesResultHandler(this);
    }

    private void setupViewModel(String initialShelfName, String refToken) {
        ViewModelProvider viewModelProvider = getViewModelProvider(initialShelfName, refToken);
        viewModel = viewModelProvider.get(ShelvingViewModel.class);

        // READY shows the content and ends the latency event as a success. ERROR shows the error
        // page and ends it with an error. LOADING hides the content without ending the event.
        viewModel.getLoadingStatus().observe(this, loadingState -> {
            switch (loadingState) {
                case READY:
                    showLoaded();
                    break;
                case ERROR:
                    showError();
                    break;
                case LOADING:
                    showLoading();
                    break;
            }
        });
        // Built with new rather than through ViewModelProvider, so every onCreate makes a fresh
        // instance.
        reviewDraftViewModel = new WriteReviewViewModel(siriusApolloClient, bookUri, bookWorkId, analyticsReporter, Dispatchers.getIO());

    }

    /**
     * Hides the content and flags the fragment as showing an error. The null check covers a state
     * that arrives while no fragment is set.
     */
    private void showError() {
        shelverActivityBinding.contentFrame.setVisibility(View.GONE);

        if (shelverSectionListFragment != null) {
            shelverSectionListFragment.setShowingError(true);
        }

        loadingViewStateManager.onPageError();
        analyticsReporter.endLatencyWithError(latencyMetric);
    }

    /**
     * Reverses showError's view changes and ends the latency event as a success.
     */
    private void showLoaded() {
        shelverActivityBinding.contentFrame.setVisibility(View.VISIBLE);

        if (shelverSectionListFragment != null) {
            shelverSectionListFragment.setShowingError(false);
        }

        loadingViewStateManager.onPageLoaded();
        analyticsReporter.endLatencySuccess(latencyMetric);

    }

    @VisibleForTesting
    protected void setViewModelForTesting(ShelvingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Always sets the result and finishes. hideReviews is false while the view model holds no
     * book, and the legacy book id and initial shelf name come from the view model.
     */
    @Override
    public void finishWithResult(int resultCode, String newShelfName) {
        Intent bookUpdateMessage = new Intent(INTENT_ACTION_EXCLUSIVE_SHELF_UPDATE);
        bookUpdateMessage.putExtra("book_uri", bookUri);
        bookUpdateMessage.putExtra("web_book_id", viewModel.legacyBookId);
        bookUpdateMessage.putExtra("initial_shelf_name", viewModel.getInitialShelfName());
        bookUpdateMessage.putExtra("work_id", bookWorkId);
        bookUpdateMessage.putExtra("shelfName", newShelfName);
        bookUpdateMessage.putExtra("hideReviews", viewModel.getBook().getValue() != null && viewModel.getBook().getValue().hideReviews());
        bookUpdateMessage.putExtra("book_iced", isBookIced);

        // Only shelf changes and removals are broadcast to other screens
        if (resultCode == RESULT_OK_WITH_SHELF || resultCode == RESULT_REMOVED) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(bookUpdateMessage);
        }

        // The result is set before finishing so the caller receives this same intent.
        setResult(resultCode, bookUpdateMessage);

        supportFinishAfterTransition();
    }

    @Override
    protected PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.SHELVER.getPageName();
    }

    @Override
    protected String getMetricTargetType() {
        return "shelving";
    }

    /**
     * Injection must come first, because bundleSizeReporter and the other injected fields are used
     * below. Without intent extras the method returns before inflating the layout, building the
     * view model or starting a latency event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication)getApplication()).getComponent().inject(this);
        bundleSizeReporter.reportBundleSize(new PageMetricBuilder("onCreate:" + getAnalyticsPageName()).build(), savedInstanceState);

        BaseBundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        shelverActivityBinding = ToolbarContainerBinding.inflate(getLayoutInflater());
        View content = shelverActivityBinding.getRoot();
        setContentView(content);

        setupLoadingViewStateManager();

        // Built after setupLoadingViewStateManager because it takes that manager. A missing
        // analytics page name extra gives null.
        loadingTaskService = new LoadingTaskService(getBackgroundKcaService(), this,
                loadingViewStateManager, bundle.getString("analytics_page_name", null));
        bookUri = bundle.getString("book_uri");
        // A missing shelf name, ref token or work id becomes an empty string rather than null.
        String initialShelfName = bundle.getString("shelfName", "");
        String refToken = bundle.getString("ref_token", "");
        bookWorkId = bundle.getString("work_id", "");
        isBookIced = bundle.getBoolean("book_iced", false);

        // Order matters: the view model must exist before the fragment that receives it, and the
        // action bar needs the layout inflated above.
        setupViewModel(initialShelfName, refToken);
        setupSectionListFragment(initialShelfName);
        setupActionBar();

        // A recreated activity restores the latency event it saved instead of creating a new one.
        // In both cases the event is started again below.
        if (savedInstanceState != null) {
            latencyMetric = savedInstanceState.getParcelable("latency_metric");
        } else {
            latencyMetric = AnalyticsEvent.create(getAnalyticsPageName(), AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD);
        }
        analyticsReporter.startLatencyMetric(latencyMetric);
    }

    @Override
    public void onRemoveFromBooksFailed() {
        finishWithResult(RESULT_FAILURE, null);
    }

    /**
     * Reports a remove action, named after the initial shelf, with the legacy book id. It asks
     * other screens to refresh books and stats, then finishes with RESULT_REMOVED, which also
     * sends the local shelf-update broadcast.
     */
    @Override
    public void onRemoveFromBooksSuccessful() {
        final String metricAction = ShelfUtils.getRemoveActionName(viewModel.getInitialShelfName());
        final PageMetric pageMetric = new PageMetricBuilder(getAnalyticsPageName()).build();
        analyticsReporter.reportAction(pageMetric, metricAction, viewModel.legacyBookId);

        BroadcastHelper.sendBroadcast(getApplicationContext(), "com.selvivo.kindle.update_my_books_and_stats");

        finishWithResult(RESULT_REMOVED, null);
    }

    /**
     * Called from the error page's try-again button.
     */
    public void onRetry() {
        viewModel.loadShelvingData();
    }

    /**
     * Saves the latency event for onCreate to restore, then reports the size of the filled bundle.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("latency_metric", latencyMetric);
        bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
    }

    @Override
    public void onUpdateShelvesFailure() {
        finishWithResult(RESULT_FAILURE, null);
    }

    /**
     * Sends the two refresh broadcasts first, then lets setResultCode pick the result code from
     * the new shelf name.
     */
    @Override
    public void onUpdateShelvesSuccess(Pair<String, String> shelfChangePair) {
        BroadcastHelper.sendBroadcast(this, "com.selvivo.kindle.request_updated_library_stats");
        BroadcastHelper.sendBroadcast(this, "com.selvivo.kindle.update_my_books_and_stats");
        setResultCode(shelfChangePair);
    }

    /**
     * Hides the content and flags the fragment as showing an error, as showError does, but leaves
     * the latency event running.
     */
    @Override
    public void showLoading() {
        shelverActivityBinding.contentFrame.setVisibility(View.GONE);

        if (shelverSectionListFragment != null) {
            shelverSectionListFragment.setShowingError(true);
        }

        loadingViewStateManager.onPageLoading();
    }
}
