package com.selvivo.kindle.ui.fragments.sectionlist;

import app.common.AppResources;

import logging.Logger;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.SingleViewAdapter;
import com.selvivo.android.recyclerview.ToggleAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.AccessibleAdapter;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.listeners.SwipeRefreshListProvider;
import com.selvivo.kindle.ui.sections.ErrorSection;
import com.selvivo.kindle.ui.views.BannerAd;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.utils.ad.AdConfig;

import grok.tasks.CancelableTask;

import com.selvivo.android.util.BundleSizeReporter;

import ads.AdListener;
import com.selvivo.kindle.utils.AdUtils;
import app.common2.AndroidUtils;
import app.common2.PageTrace;
import common.RefreshDelegate;
import app.common2.RefreshListener;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import app.common2.ViewUtils;

import scrolling.ScrollPositionProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SectionListFragment extends GoodFragment<Object> implements Section.SectionDataLoadListener,
                                                                                  SwipeRefreshListProvider,
                                                                                  ScrollPositionProvider {

  private static class ProgressAdapter extends SingleViewAdapter {

    @Override
    protected View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pushdown_progress_indicator, parent, false);
    }

  }

  private class PushdownProgressToggleAdapter extends ToggleAdapter {

    private PushdownProgressToggleAdapter(ProgressAdapter adapter) {
      super(adapter, false);
    }

  }

  /**
   * Represents the current state of a given {@link Section}.
   */
  enum SectionState {
    LOADING,
    READY_TO_PROVIDE_VIEW,
    ADDED_TO_ADAPTER,
    UNABLE_TO_PROVIDE_VIEW
  }

  /**
   * The list of sections that have been added. Tracks whether or not the {@code Section}
   * is currently loading views still or whether it will yield those views eventually.
   */
  private final LinkedHashMap<Section<?>, SectionState> sectionMap = new LinkedHashMap<>();

  /**
   * The list of required sections that have been added.
   * <p>
   * This list is used to keep track of the sections that need to be loaded and
   * fail before displaying an error page.
   */
  private final Set<Section<?>> requiredSections = new HashSet<>();

  /**
   * Keeps track of the horizontal padding so that it is kept when the ad padding is applied.
   */
  private int constrainedWidthPadding = 0;

  // Static fields to store constants
  private static final String KEY_SAVED_SECTION = "saved_section_";
  private static final String KEY_SAVED_REQUIRED_SECTION = "saved_required_section_";
  private static final Logger LOG = new Logger("GR.SectionListFragment");

  /**
   * Whether this fragment's inner data structures have been set up yet. See {@link #restoreSavedStateIfNecessary}.
   */
  private boolean areMapsReady = false;
  /**
   * Whether the sections were successfully loaded. This is set to true either when the sections finish loading
   * or when we recover from a Save/Restore cycle.
   */
  private boolean sectionsLoaded = false;
  private AtomicBoolean timerAborted = new AtomicBoolean(false);
  private AtomicBoolean timerFinished = new AtomicBoolean(false);
  /**
   * A guard used to avoid concurrent modification of the section list.
   */
  private boolean doingDisplayLoadedSections = false;

  BundleSizeReporter bundleSizeReporter;
  UserTargetingFetcher userTargetingFetcher;

  private LoadingTaskService sectionAddingTaskService;
  private MergeAdapter outerAdapter = new MergeAdapter(getClass().getSimpleName() + "-Outer");
  private MergeAdapter contentAdapter = new AccessibleAdapter(getClass().getSimpleName() + "-Inner");
  private PushdownProgressToggleAdapter pushdownProgressAdapter = new PushdownProgressToggleAdapter(new ProgressAdapter());
  private RefreshDelegate onRefreshEventDelegater = new RefreshDelegate();
  private AnalyticsEvent latencyMetric;

  private RecyclerView recyclerView;
  private BannerAd bannerAdView;
  private final @LayoutRes int layoutId;
  private final boolean stackItemsFromBottom;
  private final boolean constrainedWidth;
  private final AdConfig bannerAdUnit;
  private MutableLiveData<Boolean> hideAds;

  /**
   * Builder object for instantiating SectionListFragment, use to set various params.
   */
  public static class Builder {
    private AdConfig bannerAdUnit;
    private boolean constrainedWidth;
    private @LayoutRes int layoutId;
    private MutableLiveData<Boolean> hideAds;
    private boolean stackItemsFromBottom;
    private boolean swipeToRefreshEnabled;

    public Builder() {
      layoutId =  R.layout.fragment_stream;
      stackItemsFromBottom = false;
      constrainedWidth = true;
      bannerAdUnit = null;
      hideAds = null;
      swipeToRefreshEnabled = true;
    }

    public Builder withBannerAd(AdConfig adSlot) {
      return withBannerAd(adSlot, false);
    }

    public Builder withBannerAd(AdConfig adSlot, boolean hideAds) {
      bannerAdUnit = adSlot;
      this.hideAds = new MutableLiveData<>(hideAds);
      return this;
    }

    /**
     * Sets whether this SLF constrains the width (this is for alignment optimization on
     * larger devices).  Defaults to true, turn this setting on for any page that only has text/blocks that can
     * be constrained.  (Any page with items sent to the edge of the page can't be constrained but won't break if you do)
     * @param constrained Whether the SLF can constrain the display
     * @return This builder
     */
    public Builder constrainWidth(boolean constrained) {
      this.constrainedWidth = constrained;
      return this;
    }

    public Builder stackItemsFromBottom(boolean reverse) {
      stackItemsFromBottom = reverse;
      return this;
    }

    /**
     * Sets whether swipe to refresh is enabled for the fragment.
     *
     * @param enabled Whether this should be enabled.
     * @return This builder
     */
    public Builder swipeToRefreshEnabled(boolean enabled) {
      swipeToRefreshEnabled = enabled;
      return this;
    }

    public Builder withLayout(@LayoutRes int layoutId) {
      this.layoutId = layoutId;
      return this;
    }
  }

  public SectionListFragment() { this(new Builder()); }

  public SectionListFragment(Builder builder) {
    layoutId = builder.layoutId;
    stackItemsFromBottom = builder.stackItemsFromBottom;
    constrainedWidth = builder.constrainedWidth;
    bannerAdUnit = builder.bannerAdUnit;
    hideAds = builder.hideAds;
    swipeToRefreshEnabled = builder.swipeToRefreshEnabled;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only a top-level SLF is retained. A child SLF relies on its host, which is why the restore
    // and the section cleanup are split by parent in onCreate, onViewStateRestored and onDestroy.
    setRetainInstance(getParentFragment() == null);
    setInFragmentCaching(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MyApplication.getInstance().getAppComponent().inject(this);
    if (getParentFragment() == null) {
      restoreSavedStateIfNecessary(savedInstanceState);
    }

    latencyMetric = AnalyticsEvent.create(getAnalyticsPageName(), AnalyticsEvent.Priority.NORMAL,
        AnalyticsEvent.EventType.PAGE_LOAD);

    // Setup the adapter for displaying the subsequent sections loading
    ((AccessibleAdapter) contentAdapter).setAccessibilityDialogTitle(getAccessibilityDialogTitle());
    // The progress row sits after all content, so in a normal layout it appears at the end of the
    // list.
    outerAdapter.addAdapter(contentAdapter);
    outerAdapter.addAdapter(pushdownProgressAdapter);

    resetTimerVariablesAndStartTimer();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LOG.debug(DataClassification.NONE, false, "onCreateView(savedInstanceState=%s): %s", savedInstanceState, this);

    View result = inflater.inflate(layoutId, container, false);

    recyclerView = (RecyclerView) ViewUtils.findView(result, R.id.fragment_stream_content_value);
    if (constrainedWidth) {
      constrainWidth();
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
      @Override
      public boolean supportsPredictiveItemAnimations() {
        return false;
      }
    };
    layoutManager.setReverseLayout(stackItemsFromBottom);
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setAdapter(outerAdapter);

    loadingViewStateManager.setMainContent(recyclerView);
    loadingViewStateManager.setLoadingProgressView(ViewUtils.findView(result,
        R.id.view_page_loading_progress_contents));
    loadingViewStateManager.setErrorViewGroup(ViewUtils.findView(result,
        R.id.view_page_loading_error_group));
    loadingViewStateManager.setEmptyView(ViewUtils.findView(result, R.id.view_page_loading_empty));
    bannerAdView = (BannerAd) ViewUtils.findView(result, R.id.view_page_banner_ad);
    bannerAdView.setVisibility(View.GONE);

    if (hideAds != null) {
      hideAds.observe(getViewLifecycleOwner(),
                      (hideAds) -> {
                        if (hideAds == null) {
                          return;
                        }
                        // Loads an ad only when it is not already visible, so repeated values do
                        // not start a second load.
                        if (mayShowAd(hideAds)) {
                          if (bannerAdView.getVisibility() == View.GONE) {
                            setupBannerAd();
                          }
                        }
                        else {
                          bannerAdView.setVisibility(View.GONE);
                        }
                      });
    }

    return result;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // If the fragment isn't being destroyed but rather being covered by another fragment
    // we should not destroy the inner sections of the fragment.
    if (!getActivity().isDestroyed() && getParentFragment() == null) {
      removeAllSections();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removing the Adapter from the RecyclerView is the simplest way to clean out the recycled views.
    recyclerView.setAdapter(null);
    recyclerView = null;
    bannerAdView = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancelling drops any half-added sections. startDataLoad then starts over, because
    // sectionsLoaded is still false.
    if (sectionAddingTaskService != null) {
      sectionAddingTaskService.cancelAll();
    }
  }

  public String getAccessibilityDialogTitle() {
    return getString(R.string.goodreads_page);
  }

  @Override
  protected final void startDataLoad(LoadingGktService gktService) {
    LOG.debug(DataClassification.NONE, false, "startDataLoad(...): " + this);

    // Skips the load when tasks are already running or sections are already loaded, for example
    // after a restore, so sections are never added twice.
    if ((sectionAddingTaskService != null && sectionAddingTaskService.isExecutingTasks()) || sectionsLoaded) {
      // if this is currently in flight, or has been restored, don't re-start
      LOG.info(DataClassification.NONE, false, "startDataLoad called while already in flight/restored, skipping: " + this);
      return;
    }

    PageTrace.NETWORK.emitStartTrace();
    LoadingViewStateManager loadingViewStateManager = new LoadingViewStateManager(getActivity());
    sectionAddingTaskService = new LoadingTaskService(getBaseKcaService(), getActivity(),
        loadingViewStateManager, getAnalyticsPageName()) {
      @Override
      protected void defaultHandleException(Exception e, CancelableTask task) {
        SectionListFragment.this.addSection(new ErrorSection(), true);
        SectionListFragment.this.onSectionAddingFinished();
      }
    };
    doAddSections(sectionAddingTaskService);
  }

  /**
   * Called to add any sections to the SLF that it wants to display.  If any of the sections it adds are
   * required, use {@link #addSection(Section, boolean)} to add the section and pass in true to
   * the required parameter.  If any of the required sections fails to load the page will show an error.
   *
   * @param service Loading task service that should be used for any tasks provided as sections are not
   *                started until after this is completed.
   */
  protected abstract void doAddSections(LoadingTaskService service);

  @Override
  protected final void doDisplayData(Object data) {
    // When this event is fired, the data has already been stored in the appropriate places.
    // The data object itself isn't used again, so we can ignore it.

    LOG.debug(DataClassification.NONE, false, "doDisplayData(...): " + this);

    // Shows the progress row until updateViewOnSectionDisplayFinished hides it, which happens once
    // no section is loading.
    pushdownProgressAdapter.show(true);
    displayLoadedSections();
  }

  private void resetTimerVariablesAndStartTimer() {
    if (shouldReportLatencyMetrics()) {
      timerFinished.set(false);
      timerAborted.set(false);
      analyticsReporter.startTimer(latencyMetric);
    }
  }

  private void abortTimerForPage() {
    if (isAllowedToReportMetrics()) {
      analyticsReporter.discardTimer(latencyMetric);
      timerAborted.set(true);
      // Page latency metrics to be abandoned
    }
  }

  private void restoreSavedStateIfNecessary(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      // this is the standard flow, there is nothing to restore.
      areMapsReady = true;
      return;
    }

    latencyMetric = savedInstanceState.getParcelable("latency_metric");

    // Saved keys are numbered from 0 with no gaps, so reading stops at the first missing index.
    // Each state is filled in by the loop below.
    for (int i = 0; savedInstanceState.containsKey(KEY_SAVED_SECTION + i); ++i) {
      String key = KEY_SAVED_SECTION + i;
      Section<?> section = (Section<?>)getSlfFragmentManager().getFragment(savedInstanceState, key);
      sectionMap.put(section, null);
    }

    for (int i = 0; savedInstanceState.containsKey(KEY_SAVED_REQUIRED_SECTION + i); ++i) {
      String key = KEY_SAVED_REQUIRED_SECTION + i;
      Section<?> section = (Section<?>)getSlfFragmentManager().getFragment(savedInstanceState, key);
      requiredSections.add(section);
    }

    // for each restored section, determine the appropriate SectionState.
    for (Section<?> section : sectionMap.keySet()) {
      SectionState sectionState = SectionState.LOADING;
      Boolean hasViewContent = section.isReadyToProvideView();
      if (hasViewContent != null) {
        sectionState = hasViewContent ? SectionState.READY_TO_PROVIDE_VIEW : SectionState.UNABLE_TO_PROVIDE_VIEW;
      }
      sectionMap.put(section, sectionState);
    }
    // if sectionMap isn't empty, all sections were loaded.
    sectionsLoaded = !sectionMap.isEmpty();

    LOG.debug(DataClassification.NONE, false, "Restored %d sections (%d required): %s", sectionMap.size(),
        requiredSections.size(), this);
    areMapsReady = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    loadingViewStateManager.setActivityContext(getActivity());
    // Redisplays only when every section is READY_TO_PROVIDE_VIEW. A single section in any other
    // state leaves the view as it is.
    if (sectionsLoaded) {
      // edge case for when this is waiting on a sub-fragment to complete - we need to restore the view if all
      // sections are already ready.
      for (SectionState sectionState : sectionMap.values()) {
        if (sectionState != SectionState.READY_TO_PROVIDE_VIEW) {
          return;
        }
      }
      displayLoadedSections();
    }
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (isSwipeToRefreshEnabled()) {
      swipeToRefreshListener.setListToScroll(recyclerView, this);
    }
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    LOG.debug(DataClassification.NONE, false, "onViewStateRestored(savedInstanceState=%s): %s", savedInstanceState,
        this);

    if (getParentFragment() != null) {
      restoreSavedStateIfNecessary(savedInstanceState);
    }
  }

  @Override
  public final void onSectionDataLoaded(Section section, boolean hasViewContent) {
    LOG.debug(DataClassification.NONE, false, "onSectionDataLoaded: %s canProvideView: %s", section, hasViewContent);

    if (!areMapsReady) {
      LOG.info(DataClassification.NONE, false, "Section finished loading before SLF created/restored: " + this);
    }
    else if (!sectionMap.containsKey(section)) {
      LOG.info(DataClassification.NONE, false, "Section finished loading but wasn't on the list: " + this);
    }
    else if (sectionMap.get(section) == SectionState.READY_TO_PROVIDE_VIEW) {
      LOG.warn(DataClassification.NONE, false, "Section finished loading when already ready, ignoring.");
    }
    else if (sectionMap.get(section) == SectionState.ADDED_TO_ADAPTER) {
      LOG.warn(DataClassification.NONE, false, "Section finished loading when already displayed, ignoring.");
    }
    else {
      // Sections start off in SectionState.LOADING when they are added.  When this callback
      // reports true, the Section's getView would yield a view when called.
      // A Section will report false if the getView() of that Section would return nothing
      // for example a 'Recommended for you' section that returns no results.
      sectionMap.put(section, (hasViewContent ? SectionState.READY_TO_PROVIDE_VIEW : SectionState.UNABLE_TO_PROVIDE_VIEW));
      displayLoadedSections();
    }
  }

  /**
   * Shows sections strictly in insertion order: the required prefix first, then every ready
   * section up to the first one still loading. The flag stops a nested call from walking
   * sectionMap while an outer call is changing it, and it must be cleared on every exit or no
   * later call would display anything.
   */
  private void displayLoadedSections() {
    if (doingDisplayLoadedSections) {
      return;
    }
    doingDisplayLoadedSections = true;

    List<Section<?>> blockingSections = getBlockingSections();
    // If there are any required sections still loading, we're not ready to display anything.
    for (Section<?> section : blockingSections) {
      if (sectionMap.get(section) == SectionState.LOADING) {
        doingDisplayLoadedSections = false;
        return;
      }
    }

    // If there are any failed required sections, we can't do any useful work. Go into error state.
    for (Section<?> section : requiredSections) {
      if (sectionMap.get(section) == SectionState.UNABLE_TO_PROVIDE_VIEW) {
        onPageLoadFailed();
        return;
      }
    }

    // Once we reach here, we know it's safe to display the required sections, along with any
    // previous non-required ones that were loaded before them.
    if (!allSectionsAreShown(blockingSections)) {
      showSections(blockingSections);
      notifyGoodFragmentLoadingFinish();
    }

    // Even if all required ones aren't loaded, there may be earlier non-required ones that are
    // ready to show.
    for (Section<?> section : sectionMap.keySet()) {
      switch (sectionMap.get(section)) {
        case READY_TO_PROVIDE_VIEW:
          showSection(section);
          break;
        case LOADING:
          // If we hit a loading section, return since there could still be more sections we need to load.
          doingDisplayLoadedSections = false;
          return;
      }
    }

    // Reached only when no section is still loading.
    updateViewOnSectionDisplayFinished();

    doingDisplayLoadedSections = false;
  }

  /**
   * Sections up to and including the last required one, in insertion order; sections after the
   * last required one are never blocking. With order A, R1, B, C, R2, D and R1, R2 required, the
   * result is A, R1, B, C, R2.
   */
  private List<Section<?>> getBlockingSections() {
    List<Section<?>> result = new ArrayList<>(sectionMap.size());
    List<Section<?>> temporaryList = new ArrayList<>(sectionMap.size());
    for (Section<?> section : sectionMap.keySet()) {
      // Add all sections to the temporary list, but whenever we hit a required section, add it and
      // all of the sections before it to the main list.
      temporaryList.add(section);
      if (requiredSections.contains(section)) {
        result.addAll(temporaryList);
        temporaryList.clear();
      }
    }
    return result;

  }

  @VisibleForTesting
  protected void onPageLoadFailed() {
    notifyGoodFragmentLoadingFinish();
    showPageErrorView();
    abortTimerForPage();
    analyticsReporter.reportLoad(getAnalyticsPageName(), false);
    doingDisplayLoadedSections = false;
  }

  private void notifyGoodFragmentLoadingFinish() {
    // Fires onLoadedData only while the data state is missing or before LOADED, so both the
    // success path and the failure path can call this without reporting twice.
    if (getDataState() == null || GoodFragment.DataState.LOADED.compareTo(getDataState()) > 0) {
      PageTrace.NETWORK.emitEndTrace();
      onLoadedData(new Object());
    }
  }

  private void showPageErrorView() {
    int errorResourceId = R.drawable.disconnection;

    Context context = null;
    if (getActivity() != null) {
      context = getActivity().getApplicationContext();
    }

    if (context != null && AndroidUtils.isNetworkAvailable(context)) {
      errorResourceId = R.drawable.thumbnail_not_available;
    }
    String errorMainMessage = getActivity().getString(errorResourceId == R.drawable.disconnection ?
        R.string.lv_no_connection :
        R.string.content_unavailable1);

    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onRefresh();
      }
    };

    loadingViewStateManager.setOnPageError(errorResourceId, errorMainMessage, null, listener);
    loadingViewStateManager.onPageError();
  }

  private void showSection(Section<?> section) {
    contentAdapter.addAdapter(section.getAdapter());
    sectionMap.put(section, SectionState.ADDED_TO_ADAPTER);
  }

  private void showSections(List<Section<?>> sections) {
    for (Section<?> section : sections) {
      if (sectionMap.get(section) == SectionState.READY_TO_PROVIDE_VIEW) {
        showSection(section);
      }
    }
  }

  /*
   * Adds the scroll listener of the last added section (if it is an AutoPaginatingSection) to the recycler view.
   * If not, it ends the page latency timer. In both cases the pushdown progress indicator is hidden.
   * **/
  private void updateViewOnSectionDisplayFinished() {
    // The last section in insertion order decides the outcome. An auto-paginating section keeps
    // the latency timer running and gets the scroll listener. Otherwise, or with no sections, the
    // timer ends here.
    if (!isViewValid()) {
      return;
    }
    LOG.info(DataClassification.NONE, false, "updateViewOnSectionDisplayFinished " + this);
    // If the last section is a paginating stream, get it; getting the last element needs a Set to
    // Array conversion.
    Section<?>[] sectionArray = new Section<?>[0];
    if (sectionMap.keySet().size() > 0) {
      Section<?> section = sectionMap.keySet().toArray(sectionArray)[sectionMap.keySet().size() - 1];
      if (section instanceof AutoPaginatingSection) {
        AutoPaginatingSection<?> lastSection = (AutoPaginatingSection<?>)section;
        recyclerView.addOnScrollListener(lastSection.getScrollListener());
      }
      else {
        endTimerForPage();
      }
    }
    else {
      endTimerForPage();
    }
    pushdownProgressAdapter.show(false);
  }

  /**
   * Must be called before onSectionAddingFinished, which attaches only the sections in the map. A
   * section added a second time keeps its original position but is reset to LOADING.
   */
  protected final void addSection(Section<?> section, boolean required) {
    sectionMap.put(section, SectionState.LOADING);

    if (required) {
      requiredSections.add(section);
    }
  }

  protected Set<Section<?>> getRequiredSections() {
    return requiredSections;
  }

  @VisibleForTesting
  public int getSectionCount() {
    return sectionMap.size();
  }

  private boolean allSectionsAreShown(Collection<Section<?>> sections) {
    for (Section<?> s : sections) {
      if (sectionMap.get(s) != SectionState.ADDED_TO_ADAPTER) {
        return false;
      }
    }
    return true;
  }

  /**
   * Called when all Sections needed by this Fragment are added. Adds every Section to the
   * {@link FragmentManager} in a single transaction and commits it.
   */
  protected final synchronized void onSectionAddingFinished() {
    LOG.debug(DataClassification.NONE, false, "onSectionAddingFinished(): " + this);

    FragmentManager fm = getSlfFragmentManager();
    sectionsLoaded = true;
    sectionAddingTaskService = null;
    FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);
    for (Section<?> section : sectionMap.keySet()) {
      LOG.verbose(DataClassification.NONE, false, section.getClass().getSimpleName());
      transaction.add(section, null);
      // A child SLF does not set itself as the target, so it is not named as the target fragment
      // across its host's save cycle.
      if (getParentFragment() == null) { // Only target this fragment when it is not a child fragment.
        section.setTargetFragment(this, 0);
      }
    }
    transaction.commit();
  }

  @Override
  public void onRefresh() {
    if (sectionAddingTaskService != null) {
      sectionAddingTaskService.cancelAll();
      sectionAddingTaskService = null;
    }

    outerAdapter = new MergeAdapter(getClass().getSimpleName() + "-OuterPostRefresh");
    contentAdapter = new MergeAdapter(getClass().getSimpleName() + "-InnerPostRefresh");

    // Setup the adapter
    outerAdapter.addAdapter(contentAdapter);
    outerAdapter.addAdapter(pushdownProgressAdapter);
    super.onRefresh();
    onRefreshEventDelegater.notifyRefresh();
    recyclerView.setAdapter(outerAdapter);
    resetTimerVariablesAndStartTimer();
  }

  @Override
  protected void resetDataState(){
    super.resetDataState();
    removeAllSections();
  }

  /**
   * Uses commitAllowingStateLoss because this also runs from onDestroy and resetDataState, which
   * may come after state has been saved. The scroll listener is removed first, while the last
   * section is still in the map.
   */
  private synchronized void removeAllSections() {
    LOG.info(DataClassification.NONE, false, "removeAllSections(): " + this);

    removeScrollListener();
    FragmentManager fm = getSlfFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction().setReorderingAllowed(true);
    for (Section<?> section : sectionMap.keySet()) {
      transaction.remove(section);
    }
    transaction.commitAllowingStateLoss();

    sectionMap.clear();
    requiredSections.clear();
    sectionsLoaded = false;
  }

  /**
   * Removes the listener from the last inserted section only, which matches what
   * updateViewOnSectionDisplayFinished attached.
   */
  private void removeScrollListener() {
    // If onDestroyView is called before this, we can't proceed with removing the scroll listener.
    if (recyclerView == null) {
      return;
    }
    // If the last section is a paginating stream, get it; getting the last element needs a Set to
    // Array conversion.
    if (sectionMap.keySet().size() > 0) {
      Section<?>[] sectionArray = new Section<?>[0];
      Section<?> section = sectionMap.keySet().toArray(sectionArray)[sectionMap.keySet().size() - 1];
      if (section instanceof AutoPaginatingSection) {
        AutoPaginatingSection<?> lastSection = (AutoPaginatingSection<?>) section;
        RecyclerView.OnScrollListener scrollListener = lastSection.getScrollListener();
        if (scrollListener != null) {
          recyclerView.removeOnScrollListener(scrollListener);
          lastSection.removeScrollListener();
        }
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putParcelable("latency_metric", latencyMetric);

    // Nothing is written until onSectionAddingFinished has run. Sections not attached are skipped
    // without leaving a gap in the indices, so the restore loop still finds every saved one.
    if (!sectionsLoaded) {
      return;
    }

    int index = 0;
    for (Section<?> section : sectionMap.keySet()) {
      if (section.isAdded()) {
        getSlfFragmentManager().putFragment(outState, KEY_SAVED_SECTION + index, section);
        index++;
      }
      else {
        analyticsReporter.reportError("InvalidSectionSaved",
              "onSaveInstanceState : Section is saved without adding " + section);
      }
    }

    index = 0;
    for (Section<?> section : requiredSections) {
      if (section.isAdded()) {
        getSlfFragmentManager().putFragment(outState, KEY_SAVED_REQUIRED_SECTION + index, section);
        index++;
      } else {
        analyticsReporter.reportError("InvalidSectionSaved",
            "onSaveInstanceState : Required section is saved without adding " + section);
      }
    }

    bundleSizeReporter.reportBundleSize(new PageMetricBuilder("SLF:" + getAnalyticsPageName()).build(), outState);
  }

  /**
   * Ends the page latency timer.
   */
  protected void endTimerForPage() {
    if (isAllowedToReportMetrics()) {
      analyticsReporter.stopPageLoadTimer(latencyMetric);
      timerFinished.set(true);
      // Page latency metrics done
    }
  }

  /**
   * Checks if metrics may still be reported
   *
   * @return Whether metrics are eligible to be taken
   */
  private boolean isAllowedToReportMetrics() {
    // Once the timer has been ended or aborted, it ignores further end or abort calls until
    // resetTimerVariablesAndStartTimer clears both flags.
    return shouldReportLatencyMetrics() && !timerAborted.get() && !timerFinished.get();
  }

  /**
   * Indicates whether the SLF should report latency metrics for the Fragment.
   *
   * @return true if Latency metrics should be reported for the Fragment
   */
  protected boolean shouldReportLatencyMetrics() {
    return true;
  }

  @Override
  public int getCurrentScrolledPosition() {
    if (recyclerView == null || recyclerView.getChildCount() == 0) {
      return 0;
    }
    View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
    // childPosition will indicate the position of the last child in the list including the refresh indicator.
    // onScrolledToBottomOfScrollView should be called only when the user is at the bottom.
    // So, the child position should always be one less than the recyclerView position.
    return recyclerView.getChildLayoutPosition(lastView) - 1;
  }

  @Override
  public View getListToScroll() {
    return recyclerView;
  }

  /**
   * Sections go into the child manager when this is a child fragment, and into the activity's
   * manager otherwise. The save and restore calls must use the same manager.
   */
  private FragmentManager getSlfFragmentManager() {
    if (getParentFragment() != null) {
      return getChildFragmentManager();
    } else {
      return getActivity().getSupportFragmentManager();
    }
  }

  public void addOnRefreshListener(RefreshListener listener) {
    onRefreshEventDelegater.addListener(listener);
  }

  public void removeOnRefreshListener(RefreshListener listener) {
    onRefreshEventDelegater.removeListener(listener);
  }

  public void setSwipeToRefreshEnabled(boolean enabled) {
    swipeToRefreshEnabled = enabled;
  }

  @VisibleForTesting
  public void markAdsHidden(boolean isHidden) {
    // Throws if no banner ad was set in the builder, because hideAds is then null.
    hideAds.postValue(isHidden);
  }

  /**
   * An ad is shown only when a slot is set, AdUtils.shouldSkipAds() returns true and the caller is
   * not hiding ads.
   */
  private boolean mayShowAd(boolean hideAd) {
    return bannerAdUnit != null && AdUtils.mayShowAds() && !hideAd;
  }

  private void setupBannerAd() {
    LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(getLifecycle());
    bannerAdView.setVisibility(View.VISIBLE);
    bannerAdView.loadAd(scope,
                        new WeakReference<>(getActivity()),
                        bannerAdUnit,
                        getAnalyticsPageName(),
                        userTargetingFetcher,
                        new AdListener() {
                          @Override
                          public void onAdLoaded() {
                            // The load can finish after onDestroyView has cleared the view.
                            if (recyclerView == null) {
                              return;
                            }
                            // Extra padding at the bottom of the RecyclerView so that it matches the
                            // height of the ad.
                            int bannerHeight = AppResources.getResources2().getDimensionPixelSize(R.dimen.ad_banner_height);
                            // Keeps the side padding set by constrainWidth, so adding the ad's
                            // bottom padding does not undo the width constraint.
                            recyclerView.setPadding(constrainedWidthPadding, 0, constrainedWidthPadding, bannerHeight);
                            recyclerView.setClipToPadding(false);
                          }

                          @Override
                          public void onAdError(AdError2 errorType) {}
                        });
  }

  /**
   * Sets any needed constraints on the width of the recyclerview
   */
  private void constrainWidth() {
    //Do we have enough room?
    Point size = new Point();
    getActivity().getWindowManager().getDefaultDisplay().getSize(size);
    int min = (getResources().getDimensionPixelSize(R.dimen.large_device_nav_show_breakpoint)
        + getResources().getDimensionPixelSize(R.dimen.large_device_nav_width));
    // Padding centres a column as wide as the breakpoint. A 2000 px screen with a 1200 px
    // breakpoint gives 400 px on each side. The test uses breakpoint plus nav width, but the
    // padding uses the breakpoint only.
    if (size.x > min) {
      constrainedWidthPadding = (size.x - getResources().getDimensionPixelSize(R.dimen.large_device_nav_show_breakpoint)) / 2;
      recyclerView.setPadding(constrainedWidthPadding, 0, constrainedWidthPadding, 0);
      recyclerView.setBackground(AppResources.getDrawable2(R.drawable.shadow));
    } else {
      constrainedWidthPadding = 0;
    }
  }
}
