/*
 * Renders each RnRRowStateContainer as a titled row holding a horizontal HListView of books,
 * backed by that row's own BookRatingAdapter. Row views and their event handler are built once per
 * recycled view. Each getView rebinds them to the current model by pointing the handler, the inner
 * adapter and the model's two loading-state managers (first page and later pages) at that view.
 * Scrolling saves the scroll position into the model and requests the next page near the end.
 * Rating, shelf and click events from the inner adapter are forwarded to RnrRowActionListener
 * together with the current row.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.util.Collection;
import java.util.List;

public class RnrRowAdapter extends ItemAdapter {
  /**
   * Paging starts once the last visible item is within this many items of the end. For example,
   * with 20 items the threshold is 15: first 8 plus 6 visible gives 14 and nothing loads, while
   * first 9 plus 6 reaches 15 and loads.
   */
  private static final int MIN_ITEMS_ABOVE_THRESHOLD = 5;
  private final AnalyticsReporter analytics;
  private final LoadingViewStateTask platform;
  private final int pageSize;
  private final String sectionKey;
  private final ImageDownloader imageLoader;
  private RnrRowActionListener listener;

  /**
   * Callbacks the host receives. Most of them carry the row that the book belongs to.
   */
  public static interface RnrRowActionListener {
    public void onShelfChanged(
        BookRatingAdapter.RatedBookItem ratedBook,
        int shelfId);

    public void onSimpleBookClicked(BookRatingAdapter.RatedBookItem ratedBook);

    public void onRatingChanged(
        RnRRowStateContainer currentRow,
        BookRatingAdapter.RatedBookItem ratedBook, int oldRating,
        int newRating);

    public void onSimpleBookShown(
        BookRatingAdapter.RatedBookItem ratedBook,
        RnRRowStateContainer currentRow);
  }

  public RnrRowAdapter(RnrRowActionListener listener, int mPageSize,
      LoadingViewStateTask platform, String sectionKey,
      List<RnRRowStateContainer> rows, ImageDownloader imageLoader,
      AnalyticsReporter analytics) {
    super(rows);
    this.platform = platform;
    this.sectionKey = sectionKey;
    this.listener = listener;
    this.analytics = analytics;
    pageSize = mPageSize;
    this.imageLoader = imageLoader;
  }

  private View createRowView(ViewGroup parent) {
    LayoutInflater li = LayoutInflater.from(parent.getContext());
    View rowView = li.inflate(R.layout.rnr_row, parent, false);
    // One handler per row view serves three roles: the inner adapter's listener, the scroll
    // listener and the retry click handler. Its currentRow is reassigned on every bind.
    RnrRowEventHandler eventHandler = new RnrRowEventHandler();
    BookRatingAdapter adapter = new BookRatingAdapter(sectionKey, pageSize,
        eventHandler, imageLoader, analytics);
    RnrRowViewHolder holder = new RnrRowViewHolder(rowView, adapter, eventHandler);
    holder.listView.setOnScrollListener(eventHandler);
    // Create the footer view
    View loadingFooterView = li.inflate(R.layout.simplified_loading_footer, holder.listView, false);
    // Must run before any getView, which hands the footer's loading and error views to the
    // subsequent-page manager.
    holder.bindSecondaryViews(loadingFooterView);
    holder.listView.T0(loadingFooterView);
    holder.listView.setAdapter(adapter);
    // The tag is how getView recovers the holder from a recycled convertView. This adapter has one
    // row type, so every convertView carries an RnrRowViewHolder.
    rowView.setTag(holder);
    return rowView;
  }

  /**
   * Saves the first visible index and that child's left pixel offset. If there are no children,
   * the offset is 0. For example, item 3 scrolled 40px out of view gives (3, -40).
   */
  private static void captureScrollPosition(AbsHListView listView,
      final RnRRowStateContainer currentRow) {
    int firstVisibleIndex = listView.getFirstVisiblePosition();
    View firstListItemChild = listView.getChildAt(0);
    int left;
    if (firstListItemChild != null) {
      left = firstListItemChild.getLeft();
    } else {
      left = 0;
    }

    currentRow.setSavedScrollPosition(firstVisibleIndex, left);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RnRRowStateContainer model = (RnRRowStateContainer) getItem(position);
    if (convertView == null) {
      convertView = createRowView(parent);
    }
    RnrRowViewHolder holder = (RnrRowViewHolder) convertView.getTag();

    // Setup ratings
    model.setAdapter(holder.adapter);
    // A recycled view may previously have shown another row. Relinking the model, the inner
    // adapter and the handler's currentRow sends later clicks and scrolls to this model.
    holder.adapter.setStateContainer(model);
    holder.clickHandler.currentRow = model;

    // Setup Header
    holder.titleView.setText(model.createTitle());

    // Setup the empty view
    holder.emptyText.setText(model.getEmptyRowText());

    // Setup the first page view
    DeferredLoadingStateManager firstPageLvsm = model.getFirstPageLvsm();
    firstPageLvsm.setMainContent(holder.listView);
    firstPageLvsm.setLoadingProgressView(holder.contentView);
    firstPageLvsm.setEmptyView(holder.emptyText);
    firstPageLvsm.setErrorViewGroup(holder.errorContainer);
    // Only the retry button id is supplied. Its click reaches the handler passed next, which
    // reloads the first page.
    LoadingViewStateManager.ErrorViewHolder errorViewHolder =
        new LoadingViewStateManager.ErrorViewHolder(firstPageLvsm.getErrorView(), 0, 0, 0,
            R.id.retry_button, 0);
    firstPageLvsm.setOnPageError(0, null, null, holder.clickHandler, errorViewHolder);
    firstPageLvsm.refreshView();

    // Fill up the list view
    holder.adapter.setNotifyOnChange(false);
    // With automatic notification off, the clear and the addAll are published together by the
    // single notifyDataSetChanged.
    holder.adapter.clear();
    holder.adapter.addAll((Collection) model.getSimpleBooks());
    holder.adapter.notifyDataSetChanged();

    // Setup the footer view
    DeferredLoadingStateManager subsequentPageLvsm = model.getSubsequentPageLvsm();
    // The footer's loading and error views show the state of later-page loads separately from the
    // first page.
    subsequentPageLvsm.setLoadingProgressView(holder.loadingView);
    subsequentPageLvsm.setErrorViewGroup(holder.errorView);
    subsequentPageLvsm.refreshView();

    // Restore the position to make sure the list opens to the correct place
    int[] scrollPosition = model.getSavedScrollPosition();
    // Index and left offset, in the order captureScrollPosition stores them.
    int index = scrollPosition[0];
    int left = scrollPosition[1];
    holder.listView.O1(index, left);
    holder.listView.K0(0, 0);

    holder.moreView.setVisibility(View.VISIBLE);

    return convertView;
  }

  /**
   * errorView and loadingView are not final because bindSecondaryViews assigns them after
   * construction.
   */
  private class RnrRowViewHolder {

    private final TextView titleView;
    private final HListView listView;
    private final TextView emptyText;
    private final View contentView;
    private final LinearLayout errorContainer;
    private final BookRatingAdapter adapter;
    private final View headerView;
    private final RnrRowEventHandler clickHandler;
    private View errorView;
    private final View moreView;
    private View loadingView;

    public RnrRowViewHolder(View rowView, BookRatingAdapter adapter,
        RnrRowEventHandler eventHandler) {
      titleView = (TextView) ViewFinder.findView(rowView, R.id.rnr_row_title);
      listView = (HListView) ViewFinder.findView(rowView, R.id.books);
      listView.setFocusable(false);
      contentView = ViewFinder.findView(rowView, R.id.loading_view);
      errorContainer = (LinearLayout) ViewFinder.findView(rowView, R.id.error_view_container);
      emptyText = (TextView) ViewFinder.findView(rowView, R.id.empty_text);
      headerView = ViewFinder.findView(rowView, R.id.rnr_row);
      moreView = ViewFinder.findView(rowView, R.id.more_view);
      this.adapter = adapter;
      clickHandler = eventHandler;
    }

    public void bindSecondaryViews(View loadingFooterView) {
      loadingView = ViewFinder.findView(loadingFooterView, R.id.footer_loading_view);
      errorView = ViewFinder.findView(loadingFooterView, R.id.footer_error_view);
    }
  }

  private class RnrRowEventHandler implements View.OnClickListener,
      BookRatingAdapter.BookRatingListener, AbsHListView.OnScrollListener {
    private RnRRowStateContainer currentRow;
    /**
     * The flag lives on the handler, which belongs to a row view rather than a model. After a
     * recycled view is rebound to another row, its first callback is therefore not skipped again.
     */
    boolean skipFirstScroll = true;

    @Override
    public void onRatingChanged(BookRatingAdapter.RatedBookItem book, int oldRating,
        int requestedRating) {
      listener.onRatingChanged(currentRow, book, oldRating, requestedRating);
    }

    @Override
    public void onBookBound(BookRatingAdapter.RatedBookItem book) {
      listener.onSimpleBookShown(book, currentRow);
    }

    /**
     * Retry reloads from a null token, meaning the first page, for the row currently bound.
     */
    @Override
    public void onClick(View v) {
      // The only click we need to handle is the retry click
      currentRow.loadPage(platform, null, 5);
    }

    @Override
    public void onScroll(AbsHListView listView,
        int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Ignore the first scroll callback
      if (skipFirstScroll) {
        skipFirstScroll = false;
        return;
      }
      // The position is saved before the state checks, so it is kept even while a page is loading
      // or has failed.
      captureScrollPosition(listView, currentRow);
      // No further pages are requested unless the first page is showing content.
      if (currentRow.getFirstPageLvsm().getCurrentState() != LoadingViewStateManager.State.CONTENT) {
        return;
      }

      String nextPage = currentRow.getNextPageToken();
      // A null or empty token means the row has no more pages.
      if (TextUtils.isEmpty(nextPage)) {
        return;
      }
      String lastLoadedToken = currentRow.getCurrentlyLoadingToken();
      // Check if we are almost at the end of the currently shown items.
      int threshold = totalItemCount - MIN_ITEMS_ABOVE_THRESHOLD;
      // If the threshold is negative, the next page is loaded right away.
      if (firstVisibleItem + visibleItemCount < threshold) {
        return;
      }
      // Only load the next page if it is not already loading.
      if (!nextPage.equals(lastLoadedToken)) {
        // Skips the request when this token is already loading, so repeated scroll callbacks near
        // the end start that page only once.
        currentRow.loadPage(platform, nextPage, 10);
      }
    }

    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {}

    @Override
    public void onShelfChanged(BookRatingAdapter.RatedBookItem book, int shelfId) {
      listener.onShelfChanged(book, shelfId);

    }

    @Override
    public void onSimpleBookClicked(BookRatingAdapter.RatedBookItem book) {
      listener.onSimpleBookClicked(book);
    }
  }
}
