package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.TextView;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.listeners.ListChangingListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import grok.tasks.CancelableTask;
import com.selvivo.kca.KcaService;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import com.selvivo.kindle.utils.AccessibilityUtils;
import app.common2.PageTrace;
import ads.ViewFinder;

/**
 * Base class for fragments with paged lists.
 *
 * This class handles mundane tasks such as creating the page layout and view state management.
 * One time set up of the list is done and afterwards the fragment delegates most behavior to the adapter.
 * Extensions can customize the appearance by:
 * <ul>
 * <li> specifying a page layout, absListLayout and emptyLayout
 * <li> providing an {@link ItemAdapter} instance in {@link #getAdapter()}
 * </ul>
 */
public abstract class GoodAbsListFragment<T> extends GoodFragment<PageData> implements ListChangingListener<T> {

  private static final Logger LOG = new Logger("GR.GoodAbsListFragment");

  /**
   * The default page layout.
   */
  protected static final int DEFAULT_PAGE_LAYOUT_ID = 2131624363;
  /**
   * The default layout populated as the list/grid view.
   */
  protected static final int DEFAULT_LIST_LAYOUT_ID = 2131624365;
  /**
   * The default layout to display when the backing list is empty.
   *
   * @see #DEFAULT_EMPTY_MESSAGE_ID
   * @see #DEFAULT_EMPTY_ICON_ID
   */
  protected static final int DEFAULT_EMPTY_LAYOUT_ID = 2131624366;
  /**
   * The message to display in the default empty layout.
   */
  protected static final int DEFAULT_EMPTY_MESSAGE_ID = 2132083241;
  /**
   * The icon to display in the default empty layout.
   */
  protected static final int DEFAULT_EMPTY_ICON_ID = 2131230924;

  private final int pageLayoutId;
  protected final int emptyLayoutId;
  protected final int absListLayoutId;

  protected LoadingViewStateManager footerManager;

  protected LoadingTaskService pageTaskService;

  /**
   * Keeps track of the pages loaded so far.
   */
  protected List<T> allPagesData;

  /**
   * Whether the second page is loaded right after the first page is displayed.
   */
  protected boolean autoLoadSecondPage = true;

  /**
   * Number of rows from the bottom of the list at which the next page is loaded.
   *
   * @see #setAutoPaginateRowsFromBottom(int)
   */
  protected int autoPaginateRowsFromBottom = DEFAULT_AUTO_PAGINATE_ROWS_FROM_BOTTOM;
  /**
   * The field initializer above can use this constant because static finals are set at class
   * initialization, before any instance initializer runs.
   */
  private static final int DEFAULT_AUTO_PAGINATE_ROWS_FROM_BOTTOM = 5;

  private int emptyMessageResourceId;
  private int emptyIconResourceId;
  private View.OnClickListener emptyButtonOnClickListener;
  private int emptyButtonResourceId;
  private int emptyButtonTextResourceId;

  /**
   * True until the first page has been displayed in the current view.
   * <p>
   * Reset when the view is destroyed or the data state is reset.
   */
  private boolean adapterWouldHaveBeenNull = true;

  private GoodAdapterTaskService goodAdapterTaskService;

  private ItemAdapter adapter;

  protected View pageLayout;
  private AbsListView absListView;

  /**
   * State of the list view, saved in onDestroyView and restored when the first page is displayed again.
   * Needed in order to restore the scroll position on view recreation.
   */
  protected Parcelable savedListState;

  /**
   * Whether or not the last page has been loaded.
   */
  protected boolean isLastPage;

  protected GoodAbsListFragment() {
    this(DEFAULT_PAGE_LAYOUT_ID, DEFAULT_LIST_LAYOUT_ID);
  }

  public void loadPage(String index) {
    LOG.debug(DataClassification.NONE, false, "loadPage(...)");
    loadPage(goodAdapterTaskService, index);
  }

  @Override
  protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService task) {
    LOG.debug(DataClassification.NONE, false, "startDataLoad(LoadingKcaService ...)");
    PageTrace.NETWORK.emitStartTrace();
    // The task argument is not used; the load always goes through pageTaskService.
    startDataLoad(pageTaskService);
  }

  /**
   * Constructor for subclasses.
   *
   * @param pageLayoutId  layout containing the list/grid view container.
   * @param absListLayoutId layout containing list/grid view items
   */
  protected GoodAbsListFragment(int pageLayoutId, int absListLayoutId) {
    this(pageLayoutId, absListLayoutId, DEFAULT_EMPTY_LAYOUT_ID, true, true);
  }

  /**
   * Displays the given page without treating it as recreated data.
   * <p/>
   * {@inheritDoc}.
   */
  @Override
  protected void doDisplayData(PageData page) {
    LOG.debug(DataClassification.NONE, false, "doDisplayData(...)");
    // A regular display never counts as recreated, so an empty first page shows the empty view.
    doDisplayData(page, false);
  }

  @Override
  protected void onLoadedData(PageData data) {
    super.onLoadedData(data);

    // A null page adds nothing and leaves the stored data as it was.
    if (data == null) {
      return;
    }

    if (allPagesData == null) {
      allPagesData = new ArrayList<T>();
    }

    // Add the newly fetched data to the existing.
    @SuppressWarnings("unchecked")
    final List<T> itemsOfPage = (List<T>) data.getItems();
    allPagesData.addAll(itemsOfPage);
    // Appends to the adapter that backs the list, so the items of every page stay in load order.
    adapter.addAll(itemsOfPage);

    // Create a page data of all pages fetched currently.
    PageData allPageData = new PageData(allPagesData, data.getNextPageToken());

    // Set it on the pageData store.
    super.setDataForReCreate(allPageData);
  }

  protected GoodAbsListFragment(int pageLayoutId, int absListLayoutId, boolean allowsPullDownToRefresh) {
    this(pageLayoutId, absListLayoutId, DEFAULT_EMPTY_LAYOUT_ID, true, allowsPullDownToRefresh);
  }

  /**
   * @param firstPageLayoutId page layout id.
   * @param listViewId        listview layout id.
   * @param emptyViewId       empty view layout id.
   */
  protected GoodAbsListFragment(final int firstPageLayoutId, final int listViewId, final int emptyViewId,
      final boolean showEmptyIcon, final boolean allowsPullDownToRefresh) {
    super(showEmptyIcon, allowsPullDownToRefresh);
    this.absListLayoutId = listViewId;
    this.pageLayoutId = firstPageLayoutId;
    this.emptyLayoutId = emptyViewId;
    emptyMessageResourceId = DEFAULT_EMPTY_MESSAGE_ID;
    emptyIconResourceId = DEFAULT_EMPTY_ICON_ID;
    emptyButtonTextResourceId = -1;
    emptyButtonResourceId = -1;
    emptyButtonOnClickListener = null;
    setInFragmentCaching(true);
  }


  /**
   * On the first page, sets up the list view (or the empty view) and attaches the adapter.
   * Afterwards hooks up paging for the next page, if any.
   */
  protected void doDisplayData(PageData page, final boolean recreateData) {
    boolean hasNext = false;
    // If the listadapter was null, then it is first page
    if (adapterWouldHaveBeenNull) {
      // If first page load has no data (null or empty) then set the empty view.
      if (page == null) {
        // A null first page is treated as an empty page with no next token.
        page = new PageData(new ArrayList<>(), null /*nextPageList*/);
      }

      // In case of recreate, the pageData is always the combined list
      // of data fetched and must never be empty before.
      if (!recreateData && page.getItems().isEmpty()) {
        onEmptyList();
        onAnnounceAccessibilityMessage();
        return;
      }

      final ViewStub absListLayoutStub = (ViewStub) ViewFinder.find(pageLayout, 2131427347);
      if (absListLayoutStub != null) { //if page had a list stub, inflate the list layout into it
        absListLayoutStub.setLayoutResource(absListLayoutId);
        absListView = (AbsListView) absListLayoutStub.inflate();
      } else {
        absListView = (AbsListView) ViewFinder.find(pageLayout, android.R.id.list); //page layout already has the list view.
        absListView.setVisibility(View.VISIBLE);
      }

      // Disable the over scroll glow effect.
      absListView.setOverScrollMode(View.OVER_SCROLL_NEVER);

      if (swipeToRefreshEnabled) {
        // pull-down (scrolling up) to refresh.
        swipeToRefreshListener.setListToScroll(absListView, this);
      }

      //Set up the footer views of this list.
      LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
      View listView = layoutInflater.inflate(absListLayoutId, null /* root */);

      footerManager.setLoadingProgressView(ViewFinder.find(listView, 2131428092));
      footerManager.setErrorViewGroup(ViewFinder.find(listView, 2131427845));
      footerManager.onPageLoaded();

      //for only first page load
      adapterWouldHaveBeenNull = false;

      onFirstPageLoaded();

      absListView.setAdapter(adapter); //even set if model of adapter is empty
      // Restoring the scroll position takes precedence over auto-loading the second page. The
      // state is used once and then cleared.
      if (savedListState != null) {
        absListView.onRestoreInstanceState(savedListState);
        savedListState = null;
      } else {
        //if no savedListState and there is another page, load it.
        String next = page.getNextPageToken();
        if (autoLoadSecondPage && next != null && !next.isEmpty()) {
          loadPage(next);
          hasNext = true;
        }
      }
    }


    // A null or empty token means no more pages. absListView is non-null here because the
    // first-page block either set it or returned early.
    if (TextUtils.isEmpty(page.getNextPageToken())) {
      String announcement = getString(getListLoadedAccessibilityMessageResId());
      absListView.announceForAccessibility(announcement);
    }

    // hasNext is true only when the first-page block has just requested the second page. In that
    // case no scroll listener is installed, so that page is never requested twice. Any page with a
    // non-empty next token and no pending request gets a scroll listener instead.
    if (!hasNext && (page.getNextPageToken() != null && !page.getNextPageToken().isEmpty())) {
      footerManager.onPageLoading();
      addScrollListener(page.getNextPageToken());
    } else {
      absListView.setOnScrollListener(null);
      footerManager.onPageLoaded();
      isLastPage = true;
    }
  }

  protected void startDataLoad(LoadingTaskService task){
    LOG.debug(DataClassification.NONE, false, "startDataLoad(LoadingTaskService ...)");
    // Starting over clears the last-page flag, and a null index requests the first page.
    isLastPage = false;
    loadPage(task, null);
  }

  /**
   * Loads the next page once the user scrolls within {@link #autoPaginateRowsFromBottom} rows of the end.
   */
  private void addScrollListener(final String finalIndex) {
    absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      boolean didLoadPage = false;

      @Override
      public void onScrollStateChanged(final AbsListView view, final int scrollState) {

      }

      @Override
      public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
          final int totalItemCount) {
        // Worked example with the default threshold of 5: firstVisibleItem 40 plus
        // visibleItemCount 10 gives 50, which meets 55 total minus 5, so the page loads.
        // didLoadPage limits each listener to one request, and each displayed page installs a new
        // listener with its own token.
        if (!didLoadPage && firstVisibleItem + visibleItemCount >= totalItemCount - autoPaginateRowsFromBottom) {
          didLoadPage = true; //not to load more than one page per listener.
          loadPage(finalIndex);
        }
      }
    });
  }

  protected View getPageView() {
    return pageLayout;
  }

  protected AbsListView getAbsListView() {
    return absListView;
  }

  protected abstract ItemAdapter getAdapter();

  protected ItemAdapter getListBackingAdapter() {
    return adapter;
  }

  protected List<T> getAllPagesData() {
    return allPagesData;
  }

  /**
   * Hook for subclasses to add logic to execution that should occur when the first page of data for a list is loaded.
   * The base class only logs.
   */
  protected void onFirstPageLoaded() {
    LOG.debug(DataClassification.NONE, false, "onFirstPageLoaded()");
  }

  /**
   * Subclasses use this method to load data using the provided service.
   *
   * @param task  to use for loading the next page.
   * @param index to use for loading the next page.
   */
  public abstract void loadPage(LoadingTaskService task, String index);

  protected final boolean isLastPage() {
    return isLastPage;
  }

  protected void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  /** Subclasses with a different message can override */
  protected int getListLoadedAccessibilityMessageResId() {
    return 2132083945;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    footerManager = new LoadingViewStateManager(getActivity());
    // Next-page loads report to footerManager. First-page loads through pageTaskService report to
    // the page-level loadingViewStateManager.
    goodAdapterTaskService = new GoodAdapterTaskService(getBaseKcaService(), activity, footerManager, getAnalyticsPageName());
    pageTaskService = new LoadingTaskService(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName());
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment instance rather than per view, so items survive view destruction.
    adapter = getAdapter();
  }

  /**
   * {@inheritDoc}.
   *
   * @see #DEFAULT_PAGE_LAYOUT_ID
   */
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    LOG.debug(DataClassification.NONE, false, "onCreateView(..., savedInstanceState=" + savedInstanceState + ")");
    pageLayout = inflater.inflate(pageLayoutId, container, false /* attach */);
    loadingViewStateManager.setErrorViewGroup(ViewFinder.find(pageLayout, 2131428277));
    loadingViewStateManager.setLoadingProgressView(ViewFinder.find(pageLayout, 2131428092));
    return pageLayout;
  }

  @Override
  public void onDestroyView() {
    if (absListView != null) {
      // Saved before the references are nulled, while the list still exists. The adapter from
      // onCreate outlives the view, so the scroll position can be restored against the same items.
      savedListState = absListView.onSaveInstanceState();
    }
    super.onDestroyView();
    pageLayout = null;
    absListView = null;
    // After the view is recreated, the next displayed page goes through first-page set-up again.
    adapterWouldHaveBeenNull = true;
  }

  protected void onAnnounceAccessibilityMessage() {
    // getString needs an attached activity, so the announcement is skipped when detached. A
    // non-positive id, View.NO_ID included, means no message is set, so nothing is announced.
    if (getActivity() != null && emptyMessageResourceId > 0) {
      pageLayout.announceForAccessibility(getString(emptyMessageResourceId));
    }
  }

  protected void onEmptyList() {
    View emptyViewStub = pageLayout.findViewById(2131427832);
    // Inflates the empty layout only when the view with that id is still an uninflated stub and
    // no empty view has been registered yet.
    if (emptyViewStub instanceof ViewStub && loadingViewStateManager.getEmptyView() == null) {
      View emptyView;
      ViewStub stub = (ViewStub) emptyViewStub;
      stub.setLayoutResource(emptyLayoutId);
      emptyView = stub.inflate();
      // Custom empty layouts are not filled in here. Only the default layout gets the message,
      // icon and optional button.
      if (emptyLayoutId == GoodAbsListFragment.DEFAULT_EMPTY_LAYOUT_ID) {
        initializeDefaultEmptyView(emptyView);
      }
    }

    loadingViewStateManager.onEmptyPage();
  }

  protected final void initializeDefaultEmptyView(View parent) {
    // A non-positive id passes a null message instead of looking up a resource.
    String emptyMessage = emptyMessageResourceId > 0 ? getResources().getString(emptyMessageResourceId) : null;
    loadingViewStateManager.setEmptyElements(parent, 2131427830, 2131427831,
        emptyIconResourceId, emptyMessage);

    // The button resource stays -1 until setEmptyButtonResource is called, so by default no button
    // is inflated.
    if (emptyButtonResourceId > 0) {
      final ViewStub inflateTo = (ViewStub) ViewFinder.find(loadingViewStateManager.getEmptyView(), 2131427829);
      inflateTo.setLayoutResource(emptyButtonResourceId);
      final TextView btn = (TextView) inflateTo.inflate();
      inflateTo.setVisibility(View.VISIBLE);

      // Without a positive text id, the button keeps the text from its layout. That text is also
      // used as the accessibility label.
      if (emptyButtonTextResourceId > 0) {
        btn.setText(getString(emptyButtonTextResourceId));
      }

      if (emptyButtonOnClickListener != null) {
        btn.setOnClickListener(emptyButtonOnClickListener);
      }

      AccessibilityUtils.setContentDescription(btn, btn.getText());
    }
  }

  @Override
  public void removeItem(T item) {
    adapter.remove(item);
  }

  @Override
  public void replaceItem(int index, T replacement) {
    // Removing and then inserting at the same index keeps the item's position. index must be
    // within the adapter's range.
    T tobeRemoved = (T) adapter.getItem(index);
    adapter.remove(tobeRemoved);
    adapter.insert(replacement, index);
  }

  @Override
  protected void resetDataState() {
    // Reset the fragment's data according to the base implementation.
    super.resetDataState();

    adapter.clear();
    allPagesData = null;

    //so that the next page displayed is treated as the first one again.
    adapterWouldHaveBeenNull = true;
    // Dropping the saved state makes the reloaded first page auto-load its second page instead of
    // restoring an old scroll position.
    savedListState = null;
    // The below code makes a new absListView when underlying data is reloaded.
    if (absListView != null) {
      ViewGroup parent = (ViewGroup) absListView.getParent();
      LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
      // The replacement is inflated from the same list layout and put at the old child index with
      // the old layout params, so the page keeps its structure. It stays GONE until the first-page
      // branch of doDisplayData looks up the list and sets it VISIBLE.
      View listView = layoutInflater.inflate(absListLayoutId, parent, false /* attach */);
      listView.setLayoutParams(absListView.getLayoutParams());
      listView.setVisibility(View.GONE);
      int index = parent.indexOfChild(absListView);
      parent.removeView(absListView);
      parent.addView(listView, index);
      // Null out the field so that it gets recreated.
      absListView = null;
    }
    isLastPage = false;
  }

  /**
   * Set if should auto load second page.
   */
  public void setAutoLoadSecondPage(boolean autoLoadSecondPage) {
    this.autoLoadSecondPage = autoLoadSecondPage;
  }

  public void setAutoPaginateRowsFromBottom(int autoPaginateRowsFromBottom) {
    this.autoPaginateRowsFromBottom = autoPaginateRowsFromBottom;
  }

  /**
   * Sets an on click listener and text resource Id for a button to display on the default empty layout.
   *
   * @param emptyButtonTextResourceId text resource that should be used for the button.
   * @param buttonOnClickListener     button's click listener.
   */
  public void setEmptyButtonResource(final int emptyButtonTextResourceId,
      final View.OnClickListener buttonOnClickListener) {
    this.emptyButtonTextResourceId = emptyButtonTextResourceId;
    emptyButtonOnClickListener = buttonOnClickListener;
    // Any call also sets the button layout, which is what makes initializeDefaultEmptyView show a
    // button.
    this.emptyButtonResourceId = 2131624360;
  }

  public void setEmptyIconResourceId(int emptyIconResourceId) {
    this.emptyIconResourceId = emptyIconResourceId;
  }

  public void setEmptyMessageResourceId(final int emptyMessageResourceId) {
    this.emptyMessageResourceId = emptyMessageResourceId;
  }

  @Override
  protected void stopTasks() {
    super.stopTasks();
    // Cancels both the first-page load and any next-page load, interrupting running work.
    goodAdapterTaskService.cancelAll(true /* interrupt */);
    pageTaskService.cancelAll(true /* interrupt */);
  }

  /** Handles errors of the page loading tasks. Pagination is driven by this list fragment. */
  private class GoodAdapterTaskService extends LoadingTaskService {

    GoodAdapterTaskService(final KcaService kcaService, final Context context, final LoadingViewStateManager viewStateManager,
                           final String analyticsPageName) {
      super(kcaService, context, viewStateManager, analyticsPageName);
    }

    @Override
    protected void defaultHandleException(final Exception originalException, final CancelableTask failedResponse) {
      // Errors that arrive while the fragment is not visible are only logged and leave the UI
      // untouched.
      if (!GoodAbsListFragment.this.isVisible()) {
        LOG.warn(DataClassification.NONE, false, originalException, "GoodList fragment not visible");
        return;
      }

      // Removing the listener stops auto-paging. Only the retry listener can load the failed page
      // again.
      if (absListView != null) {
        // Ensure we do not continue paging after first error.
        absListView.setOnScrollListener(null);
      }
      View.OnClickListener retryListener = createRetryListener(footerManager, this, failedResponse);

      // Without an error view there is nothing to fill, so only the error state is set, if a
      // manager exists.
      if (footerManager == null || footerManager.getErrorView() == null) {
        if (footerManager != null) {
          footerManager.onPageError();
        }
        return;
      }


      // Set the error on the page loading manager and have it handle state changes.
      final LoadingViewStateManager.ErrorViewHolder displayErrorViewHolder = new LoadingViewStateManager.ErrorViewHolder(
          footerManager.getErrorView(), 0,
          0, 2131427848, 2131428472, 0);
      final String errorMessage = GoodAbsListFragment.this.getString(2132083242);

      footerManager.setOnPageError(0, null, errorMessage, retryListener, displayErrorViewHolder);
      footerManager.onPageError();
    }

  }

}
