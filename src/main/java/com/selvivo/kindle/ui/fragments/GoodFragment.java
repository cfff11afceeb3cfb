package com.selvivo.kindle.ui.fragments;

import logging.Logger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.KcaTaskExecutor;
import com.selvivo.kindle.platform.BackgroundKcaService;
import com.selvivo.kindle.platform.BackgroundTaskService;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.listeners.InstrumentationPageIdListener;
import com.selvivo.kindle.ui.listeners.PageHeaderListener;
import com.selvivo.kindle.ui.listeners.PageTitleListener;
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.android.util.PreferenceManager;
import app.common2.BroadcastUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.dagger.component.AppComponent;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.CancelableTask;
import grok.tasks.ChainResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;
import com.selvivo.kca.KcaService;

import kotlin.Unit;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Base fragment that loads its data and displays it once the view is available.
 * Call {@link #requestUiUpdate(Runnable)} to defer any actions that update UI.
 *
 * @param <T> the type of data this fragment displays
 */
public abstract class GoodFragment<T> extends Fragment implements PageTitleListener, PageHeaderListener, InstrumentationPageIdListener {
    /**
     * TOPIC_ANY is null, distinct from the empty TOPIC_NONE.
     */
    public static final String TOPIC_NONE = "";
    public static final String TOPIC_ANY = null;

    private static final Logger LOG = new Logger("GR.GoodFragment");
    @Deprecated
    protected LoadingGktService pageKcaService;
    private LoadingTaskService pageTaskService;
    protected BackgroundKcaService backgroundKcaService;
    protected ActionService actionService;
    protected BackgroundTaskService sectionLoadingTaskService;
    protected AnalyticsReporter analyticsReporter;
    protected CurrentProfileProvider currentProfileProvider;
    protected PreferenceManager preferenceManager;
    protected KcaService injectedKcaService;

    protected LoadingViewStateManager loadingViewStateManager;
    protected ImageDownloader imageDownloader;
    protected SwipeRefreshEnabledListener swipeToRefreshListener;
    protected boolean swipeToRefreshEnabled;
    protected SiriusApolloClient siriusApolloClient;
    private KcaService baseKcaService;
    private BroadcastReceiver invalidationReceiver;
    private boolean loadOnInitialize;
    private DataState dataState;
    private T loadedData;
    private boolean inFragmentCaching = false;
    private boolean isStopped = true;
    private Queue<Runnable> deferredUiTasks = new LinkedList<>();

    protected GoodFragment() {
        this(true);
    }

    protected GoodFragment(boolean loadOnInitialize) {
        this(loadOnInitialize, true);
    }

    protected GoodFragment(boolean loadOnInitialize, boolean swipeToRefreshEnabled) {
        this.loadOnInitialize = loadOnInitialize;
        this.swipeToRefreshEnabled = swipeToRefreshEnabled;
    }

    /**
     * A task from getPageLoadingTask() that is not a RequestTask is cast to RequestBatchTask, so
     * any other CancelableTask type fails here with ClassCastException. A null task falls back to
     * the deprecated hook, which throws unless a subclass overrides it.
     */
    private void startDataLoad() {
        ChainResponse pageTask = getPageLoadingTask();
        if (pageTask != null) {
            if (pageTask instanceof BookRequestTask) {
                pageTaskService.execute((BookRequestTask) pageTask);
            } else {
                pageTaskService.execute((BatchRequest) pageTask);
            }
        } else {
            startDataLoad(pageKcaService);
        }
    }

    @Override
    public void setPageTitle(int stringId) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageTitleListener) {
            ((PageTitleListener) activity).setPageTitle(stringId);
        } else {
            LOG.warn(DataClassification.NONE, false, "PageTitle not supported in this context");
        }
    }

    @Override
    public void setPageTitle(CharSequence title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageTitleListener) {
            ((PageTitleListener) activity).setPageTitle(title);
        } else {
            LOG.warn(DataClassification.NONE, false, "PageTitle not supported in this context");
        }
    }

    /**
     * Legacy loading hook, used when {@link #getPageLoadingTask()} returns null.
     * @param kcaService loading service of this fragment
     */
    @Deprecated
    protected void startDataLoad(LoadingGktService kcaService) {
        throw new UnsupportedOperationException("Implement getPageLoadingTask");
    }

    private void clearLVSM() {
        if (loadingViewStateManager != null) {
            loadingViewStateManager.clearClients();
        }
        loadingViewStateManager = null;
    }

    /**
     * Order matters: LVSM is told the page loaded before subclass display, and DISPLAYED is set
     * last, so an exception in doDisplayData leaves the state unchanged.
     */
    private void doDisplayDataInternal(T data) {
        loadingViewStateManager.onPageLoaded();
        doDisplayData(data);
        onRefreshCompleted();
        dataState = DataState.DISPLAYED;
    }

    /**
     * Registers a receiver for the actions from getInvalidationActions(), which passes them on to
     * onFragmentDataInvalidated(String, Intent).
     */
    private void registerInvalidationIntents() {
        List<String> invalidationActions = getInvalidationActions();
        // Null or empty means no receiver is registered; onDestroy() then unregisters a null
        // receiver.
        if (invalidationActions == null || invalidationActions.size() == 0) {
            return;
        }
        // The receiver is created once and reused if onCreate runs again on a retained instance.
        if (invalidationReceiver == null) {
            invalidationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Broadcasts may arrive while the fragment is paused; routing through
                    // requestUiUpdate defers handling to the next onResume().
                    requestUiUpdate(new Runnable() {
                        @Override
                        public void run() {
                            onFragmentDataInvalidated(intent.getAction(), intent);
                        }
                    });
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        for (String action : invalidationActions) {
            filter.addAction(action);
        }
        BroadcastUtils.registerReceiver2(getActivity(), filter, invalidationReceiver);
    }

    /**
     * Sets up the LVSM listener and refresh view listener.
     * Assumes both swipeToRefreshListener and loadingViewStateManager are initialized.
     */
    private void setUpRefreshViewListener() {
        swipeToRefreshListener.setSwipeToRefreshEnabled(swipeToRefreshEnabled);

        loadingViewStateManager.addClient(new LoadingViewStateManager.LoadingViewStateListener() {
            @Override
            public void onError() {
                super.onError();
                if (swipeToRefreshEnabled) {
                    swipeToRefreshListener.onRefreshFinished();
                }
            }

            @Override
            public void onLoading() {
                super.onLoading();
                // During a swipe refresh the swipe spinner already shows progress, so the
                // full-page loading view is hidden to avoid two indicators.
                if (swipeToRefreshEnabled && swipeToRefreshListener.isRefreshing()) {
                    final View loadingView = loadingViewStateManager.getLoadingView();
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void clearPageHeader() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageHeaderListener) {
            ((PageHeaderListener) activity).clearPageHeader();
        } else {
            LOG.warn(DataClassification.NONE, false, "PageHeader not supported in this context");
        }
    }

    /**
     * Override to display loaded data. Note that this may be called more than once during the lifetime of
     * the GoodFragment.
     *
     * @param data loaded data
     */
    protected abstract void doDisplayData(T data);

    /**
     * Needed for analytics tracking.
     *
     * @return analytics page metric
     */
    public abstract PageMetric getAnalyticsPageMetric();

    public abstract String getAnalyticsPageName();

    /**
     * @return the base kca service
     */
    @Deprecated
    protected KcaService getBaseKcaService() {
        return baseKcaService;
    }

    protected DataState getDataState() {
        return dataState;
    }

    @Override
    public String getInstrumentationPageId() {
        FragmentActivity activity = getActivity();
        return activity instanceof InstrumentationPageIdListener ? ((InstrumentationPageIdListener) activity).getInstrumentationPageId() : null;
    }

    /**
     * Return a list of actions that invalidate this fragment's data. Received intents are handled within
     * requestUiUpdate(Runnable) by onFragmentDataInvalidated(String, Intent).
     *
     * @return A list of intent actions. Empty or null if you don't want to listen to receivers.
     */
    protected List<String> getInvalidationActions() {
        return Collections.emptyList();
    }

    /**
     * Optional override.
     *
     * @return the task to load the page if set, otherwise null to go to startDataLoad.
     */
    protected ChainResponse getPageLoadingTask() {
        return null;
    }

    /**
     * Returns the topic that this fragment relates to.
     */
    public String getTopic() {
        return TOPIC_NONE;
    }

    @Override
    public void hidePageTitle() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageTitleListener) {
            ((PageTitleListener) activity).hidePageTitle();
        } else {
            LOG.warn(DataClassification.NONE, false, "PageTitle not supported in this context");
        }
    }

    /**
     * Override this from subclasses if Goodreads User is not required to visit the page.
     * By default, it's true.
     *
     * @return true if Goodreads User is required to visit this page
     */
    public boolean isGoodreadsUserRequired() {
        return true;
    }

    /**
     * Returns true when {@link Fragment#onStop()} of this fragment was or is invoked
     */
    protected boolean isStopped() {
        return isStopped;
    }

    public boolean isSwipeToRefreshEnabled() {
        return swipeToRefreshEnabled;
    }

    /**
     * @return true if isAdded() && !isHidden() && getView() != null
     */
    protected final boolean isViewValid() {
        return isAdded() && !isHidden() && getView() != null;
    }

    @Deprecated
    protected LoadingGktService makeLoadingKcaService(LoadingViewStateManager loadingViewStateManager) {
        return new LoadingGktService(new KcaTaskExecutor(baseKcaService), getActivity(), loadingViewStateManager, getAnalyticsPageName());
    }

    protected LoadingTaskService makeLoadingTaskService(LoadingViewStateManager loadingViewStateManager) {
        return new LoadingTaskService(baseKcaService, getActivity(), loadingViewStateManager, getAnalyticsPageName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LOG.debug(DataClassification.NONE, false, "onAttach(): " + this);

        AppComponent visitor = ((MyApplication) activity.getApplication()).getComponent();

        injectedKcaService = visitor.getKcaService();
        currentProfileProvider = (CurrentProfileProvider) visitor.getCurrentProfileProvider();
        analyticsReporter = visitor.getAnalyticsReporter();
        siriusApolloClient = visitor.getSiriusApolloClient();
        imageDownloader = visitor.getImageDownloader();
        preferenceManager = visitor.getPreferenceManager();

        baseKcaService = injectedKcaService;

        // Only top-level fragments retain their instance
        setRetainInstance(getParentFragment() == null);

        // All loading services share this one LVSM, so their progress and errors drive the same
        // loading view. clearLVSM() in onDestroy drops it.
        loadingViewStateManager = new LoadingViewStateManager(getActivity());
        pageKcaService = makeLoadingKcaService(loadingViewStateManager);
        pageTaskService = makeLoadingTaskService(loadingViewStateManager);

        backgroundKcaService = new BackgroundKcaService(baseKcaService, activity);

        sectionLoadingTaskService = new BackgroundTaskService(
                baseKcaService,
                activity,
                getAnalyticsPageName(),
                (exception, task) -> {
                    String page = "GoodFragment";
                    if (task instanceof com.selvivo.kca.SingleTask) {
                        // Request tasks are reported under "_" plus their endpoint; every other
                        // task under "GoodFragment".
                        page = "_" + ((com.selvivo.kca.SingleTask<?, ?>) task).getRequest().getURLKey();
                    }
                    analyticsReporter.logError(exception, "GoodFragmentException", page);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.debug(DataClassification.NONE, false, "onCreate(): " + this);

        actionService = ActionService.create(baseKcaService, getActivity(), this, getAnalyticsPageName());
        registerInvalidationIntents();
        // The page-view event is sent once per onCreate, not on every resume.
        if (shouldReportPageView()) {
            analyticsReporter.logStopAsync(getAnalyticsPageMetric());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.debug(DataClassification.NONE, false, "onDestroy(): " + this);
        BroadcastUtils.unregisterReceiver2(getActivity(), invalidationReceiver);

        clearLVSM();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LOG.debug(DataClassification.NONE, false, "onDestroyView(): " + this);

        // With caching on, data that already arrived survives the view being torn down: LOADED
        // makes the next onResume() redisplay it without a reload. Without data, null forces a new
        // load.
        if (inFragmentCaching) {
            dataState = loadedData == null ? null : DataState.LOADED;
        } else {
            resetDataState();
        }
    }

    /**
     * Override to do something when the fragment receives an intent indicating its data is no longer valid.
     * By default does nothing.
     *
     * @param action   The action of the intent
     * @param pageData The data attached to that intent
     */
    protected void onFragmentDataInvalidated(String action, Intent pageData) {
        // Does nothing by default
    }

    /**
     * Stores the loaded data and displays it if the view is valid, otherwise marks it as loaded.
     *
     * @param data loaded data
     */
    protected void onLoadedData(T data) {
        LOG.debug(DataClassification.NONE, false, "onLoadedData(): " + this);
        loadedData = data;
        // Data can arrive while the view is gone or hidden; it is then only marked LOADED and
        // shown by onResume().
        if (isViewValid()) {
            doDisplayDataInternal(data);
        } else {
            dataState = DataState.LOADED;
        }
    }

    @Override
    public void onPause() {
        LOG.debug(DataClassification.NONE, false, "onPause(): " + this);
        pageKcaService.cancelAll();
        pageTaskService.cancelAll();
        // A load cancelled here would never call onLoadedData(), so LOADING is cleared to null so
        // that onResume() starts a fresh load instead of waiting forever.
        if (dataState == DataState.LOADING) {
            dataState = null;
        }
        super.onPause();

        hidePageTitle();
        clearPageHeader();
    }

    /**
     * Start another task (or start the same task) to refresh the view.
     */
    public void onRefresh() {
        LOG.debug(DataClassification.NONE, false, "onRefresh(): " + this);
        // Pending deferred UI tasks are dropped too, so a stale update cannot run after the reload
        // starts.
        stopTasks();
        resetDataState();
        // Set after resetDataState(), which nulls the state, so a refresh in progress reads as
        // LOADING.
        dataState = DataState.LOADING;
        startDataLoad();
    }

    protected void onRefreshCompleted() {
        if (isSwipeToRefreshEnabled()) {
            swipeToRefreshListener.onRefreshFinished();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.debug(DataClassification.NONE, false, "onResume(): " + this);
        if (isSwipeToRefreshEnabled()) {
            swipeToRefreshListener.setSwipeToRefreshEnabled(true);
        }
        // A null state means nothing is loaded or in flight: the first resume, or after
        // resetDataState() or onPause() cancelled a load. Loading starts here rather than in
        // onCreate so it runs once the view and LVSM clients exist.
        if (dataState == null) {
            if (loadOnInitialize) {
                loadingViewStateManager.onPageLoading();
                dataState = DataState.LOADING;
                startDataLoad();
            } else {
                loadingViewStateManager.onPageInitialized();
            }
        } else {
            switch (dataState) {
                case DISPLAYED:
                    // A state saved in onSaveInstanceState() wins; only when nothing is restored
                    // is the page shown as loaded.
                    if (!loadingViewStateManager.onRestoreInstanceState(null)) {
                        loadingViewStateManager.onPageLoaded();
                    }
                    break;
                case LOADED:
                    doDisplayDataInternal(loadedData);
                    break;
                case LOADING:
                    if (!loadingViewStateManager.onRestoreInstanceState(null)) {
                        loadingViewStateManager.onPageLoading();
                    }
                    break;
                default:
                    // Reachable only if a value is added to DataState without a case here.
                    throw new IllegalStateException("dataState has unrecognized value: " + dataState);
            }
        }

        // Deferred tasks run only after the state above has been applied, so they see the
        // displayed data. Removing through the iterator drains the queue, so each task runs at
        // most once.
        for (Iterator<Runnable> i = deferredUiTasks.iterator(); i.hasNext();) {
            i.next().run();
            i.remove();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LOG.debug(DataClassification.NONE, false, "onSaveInstanceState(): " + this);
        loadingViewStateManager.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LOG.debug(DataClassification.NONE, false, "onStart(): " + this);
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        LOG.debug(DataClassification.NONE, false, "onStop(): " + this);
        isStopped = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LOG.debug(DataClassification.NONE, false, "onViewCreated(savedInstanceState=" + savedInstanceState + "): " + this);
        actionService.setActivityContext(getActivity());
        if (savedInstanceState != null) {
            loadingViewStateManager.onRestoreInstanceState(savedInstanceState);
        }
        setInstrumentationPageId(getAnalyticsPageName());

        Activity activity = getActivity();
        if (activity instanceof SwipeRefreshEnabledListener) {
            swipeToRefreshListener = (SwipeRefreshEnabledListener) getActivity();

            if (swipeToRefreshEnabled) {
                setUpRefreshViewListener();
            } else {
                LOG.info(DataClassification.NONE, false, "swipeToRefresh not enabled");
                swipeToRefreshListener.setSwipeToRefreshEnabled(false);
            }
        } else {
            LOG.info(DataClassification.NONE, false, "activity not instanceOf SwipeRefreshEnabledListener");
            // a host without swipe to refresh: the page has none either
            swipeToRefreshEnabled = false;
        }
    }

    /**
     * If view is active now, run the given Runnable now.
     * Otherwise wait until the next onResume.
     *
     * @param runnable The Runnable to run
     */
    protected final void requestUiUpdate(Runnable runnable) {
        // Runs inline only on the main thread with a valid view; a call from a broadcast or worker
        // thread, or while hidden or detached, is queued until the next onResume(). The queue is
        // plain LinkedList, so it is only meant to be touched from one thread.
        if (isViewValid() && (Looper.getMainLooper() == Looper.myLooper())) {
            runnable.run();
        } else {
            deferredUiTasks.add(runnable);
        }
    }

    /**
     * Resets the dataState to null, and sets data to null
     */
    protected void resetDataState() {
        LOG.debug(DataClassification.NONE, false, "resetDataState(): " + this);
        dataState = null;
        loadedData = null;
        if (loadOnInitialize) {
            loadingViewStateManager.onPageLoading();
        } else {
            loadingViewStateManager.onPageInitialized();
        }
    }

    /**
     * Stores data without changing dataState; it is shown only if the state later becomes LOADED.
     */
    protected void setDataForReCreate(T nonNullLoadedData) {
        loadedData = nonNullLoadedData;
    }

    /**
     * Set whether this fragment caches its data. Setting to {@code true} makes onDestroyView() keep loaded data
     * instead of resetting the data state.
     * @param onOff true to keep loaded data when the view is destroyed
     */
    protected void setInFragmentCaching(boolean onOff) {
        inFragmentCaching = onOff;
    }

    @Override
    public void setInstrumentationPageId(String pageId) {
        //only set pageId once for parent fragment and not nested fragments
        if (getParentFragment() != null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof InstrumentationPageIdListener) {
            ((InstrumentationPageIdListener) activity).setInstrumentationPageId(pageId);
        }
    }

    @Override
    public void setPageHeader(View headerView) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PageHeaderListener) {
            ((PageHeaderListener) activity).setPageHeader(headerView);
        } else {
            LOG.warn(DataClassification.NONE, false, "PageHeaderListener not supported in this context");
        }
    }

    /**
     * Subclasses should override if they don't want to report automated page-view analytics events.
     *
     * @return True if page views should be reported.
     */
    protected boolean shouldReportPageView() {
        return true;
    }

    protected void stopTasks() {
        deferredUiTasks.clear();
        pageKcaService.cancelAll(true);
        pageTaskService.cancelAll(true);
        actionService.cancelAll(true);
        sectionLoadingTaskService.cancelAll(true);
    }

    public enum DataState {
        LOADING,
        LOADED,
        DISPLAYED
    }
}
