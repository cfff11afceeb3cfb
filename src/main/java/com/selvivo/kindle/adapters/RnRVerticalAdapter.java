/*
 * A vertical list adapter in which each row holds a horizontally scrolling list of books. getView
 * binds a row's RnRRowStateContainer to a recycled row view. It links the row to that view's
 * horizontal adapter, points two loading-state managers at the row's views, refills the books and
 * restores the saved scroll offset. Each row view owns one ReusableListener whose
 * rowStateContainer is swapped on every bind. The listener forwards book events to the outer
 * listener, records the scroll position and requests the next page near the end. Row state lives
 * in the container, not the view, so any view can be rebound to any row.
 */
package com.selvivo.kindle.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.SectionLoadingTaskService;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.utils.UiUtils;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

public class RnRVerticalAdapter extends NoContextArrayAdapter<RnRRowStateContainer> {
  /**
   * Paging margin: with firstVisibleItem 3, visibleItemCount 4 and totalItemCount 12, 3 + 4 = 7 >=
   * 12 - 5 = 7, so the next page is requested.
   */
  private static final int AUTO_PAGINATE_ITEMS_FROM_END_COUNT = 5;

  private final SectionLoadingTaskService sectionLoadingTaskService;
  /**
   * Passed to every RnRHorizontalAdapter this class creates.
   */
  private final String pageName; // The page that contains RnRs
  private final AnalyticsReporter analyticsReporter;
  /**
   * Layout id handed to each row's horizontal adapter for its book items.
   */
  private final int horizontalItemLayoutId;
  private final ImageDownloader imageDownloader;

  /**
   * Outer receiver of all book events, reached through ReusableListener.
   */
  private OnSimpleBookInteractionListener onSimpleBookInteractionListener;

  public RnRVerticalAdapter(
      OnSimpleBookInteractionListener onSimpleBookInteractionListener,
      int horizontalItemLayoutId,
      SectionLoadingTaskService sectionLoadingTaskService,
      String pageName, List<RnRRowStateContainer> rowStateContainers,
      ImageDownloader imageDownloader, AnalyticsReporter analyticsReporter) {
    super(rowStateContainers);
    this.sectionLoadingTaskService = sectionLoadingTaskService;
    this.pageName = pageName;
    this.onSimpleBookInteractionListener = onSimpleBookInteractionListener;
    this.analyticsReporter = analyticsReporter;
    this.horizontalItemLayoutId = horizontalItemLayoutId;
    this.imageDownloader = imageDownloader;
  }

  /**
   * Stores the first visible position and its left edge, the pair getView later passes to
   * setSelectionFromLeft. If no child is laid out yet, the offset falls back to 0. The local is
   * named top but holds a horizontal offset.
   */
  private static void saveRowScrollPosition(AbsHListView listView, RnRRowStateContainer rowStateContainer) {
    // the left offset of the first visible view relative to the list
    int index = listView.getFirstVisiblePosition();
    View v = listView.getChildAt(0);
    int top = (v == null) ? 0 : v.getLeft();
    rowStateContainer.setSavedScrollPosition(index, top);
  }

  // HERE BEGINS VIEW ADAPTER CODE


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RnRRowStateContainer objectAtPos = getItem(position);
    if (convertView == null) {
      //First time initialization. Once per row:
      convertView = createNewRowView(parent);
    }
    //We need to set the states every time in order to be able to reuse the view:
    VerticalViewHolder viewHolder = (VerticalViewHolder) convertView.getTag();

    RnRHorizontalAdapter rowAdapter = viewHolder.adapter;
    // The link goes both ways. A recycled view's adapter was last tied to some other row, so both
    // sides must be reassigned on every bind.
    objectAtPos.setAdapter(rowAdapter);
    rowAdapter.setRowStateContainer(objectAtPos);

    // Retargets clicks, scroll saving and paging to this row; without it they would act on the row
    // this view showed before.
    viewHolder.reusableListener.rowStateContainer = objectAtPos;
    viewHolder.headerTextView.setText(objectAtPos.createTitle());
    viewHolder.rowEmptyView.setText(objectAtPos.getEmptyRowText());

    RecyclableLoadingViewStateManager firstPageLvsm = objectAtPos.getFirstPageLvsm();
    // The first-page manager switches among the book list, spinner, empty text and error group.
    firstPageLvsm.setMainContent(viewHolder.horizontalListView);

    firstPageLvsm.setLoadingProgressView(viewHolder.rowLoadingView);
    firstPageLvsm.setEmptyView(viewHolder.rowEmptyView);
    firstPageLvsm.setErrorViewGroup(viewHolder.rowErrorView);

    // Only the retry button id is supplied. reusableListener is passed with it, and its onClick
    // reloads with a null page token.
    LoadingViewStateManager.ErrorViewHolder errorViewHolder = new LoadingViewStateManager.ErrorViewHolder(
        firstPageLvsm.getErrorView(), 0, 0, 0, R.id.retry_button, 0);
    firstPageLvsm.setOnPageError(0, null, null, viewHolder.reusableListener, errorViewHolder);

    // Applies whatever state the container already holds, so a row that finished loading while off
    // screen shows its content at once.
    firstPageLvsm.updateView();

    RecyclableLoadingViewStateManager subsequentPageLvsm = objectAtPos.getSubsequentPageLvsm();

    //Just setting more data does not render the UI; notifyDataSetChanged does
    rowAdapter.setNotifyOnChange(false);
    rowAdapter.clear();
    // Books come from the container, so a recycled view never keeps the previous row's books.
    rowAdapter.addAll(objectAtPos.getSimpleBooks());
    rowAdapter.notifyDataSetChanged();

    // Later pages report progress and errors in the footer at the list's end, not across the whole
    // row.
    subsequentPageLvsm.setLoadingProgressView(viewHolder.bookLoadingView);
    subsequentPageLvsm.setErrorViewGroup(viewHolder.bookErrorView);

    //OK let's updateView before we move on to scroll position:
    subsequentPageLvsm.updateView();

    // Element 0 is the adapter position and element 1 the left offset, as written by
    // saveRowScrollPosition.
    int[] savedScrollPosition = objectAtPos.getSavedScrollPosition();
    int index = savedScrollPosition[0];
    int top = savedScrollPosition[1];

    viewHolder.horizontalListView.setSelectionFromLeft(index, top);

    viewHolder.horizontalListView.smoothScrollBy(0, 0);

    // Set visible on every bind because the view may be recycled.
    viewHolder.divider.setVisibility(View.VISIBLE);

    return convertView;
  }

  /**
   * Runs once per row view. It creates one listener and one horizontal adapter that share that
   * listener for book events, and the list uses the same listener for scroll events.
   */
  private View createNewRowView(ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View rowView = layoutInflater.inflate(R.layout.rnr_book_list_row, parent, false);
    ReusableListener reusableListener = new ReusableListener();

    RnRHorizontalAdapter rowAdapter = new RnRHorizontalAdapter(pageName,
        horizontalItemLayoutId, reusableListener, imageDownloader, analyticsReporter);

    VerticalViewHolder viewHolder = new VerticalViewHolder(rowView, rowAdapter, reusableListener);
    viewHolder.horizontalListView.setOnScrollListener(reusableListener);

    View paginateTriggerFooter = layoutInflater.inflate(R.layout.list_footer_horizontal,
        viewHolder.horizontalListView, false);
    // Only records the footer's spinner and error views in the holder; the next line attaches the
    // footer to the list.
    viewHolder.addFooterView(paginateTriggerFooter);
    viewHolder.horizontalListView.addFooterView(paginateTriggerFooter);

    viewHolder.horizontalListView.setAdapter(rowAdapter);
    // The tag is how getView recovers the holder, adapter and listener from a recycled view.
    rowView.setTag(viewHolder);
    return rowView;
  }

  /**
   * Callbacks for the page hosting the rows. onRatingChanged and onSimpleBookShown also receive
   * the row the book belongs to.
   */
  public interface OnSimpleBookInteractionListener {
    void onShelfChanged(
        RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer,
        int newShelfId);

    void onRatingChanged(RnRRowStateContainer rowViewer,
        RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer,
        int position,
        int newRating);

    void onSimpleBookClicked(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer);

    void onSimpleBookShown(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer,
        RnRRowStateContainer rowViewer);
  }

  /**
   * This class will be re-used for each row to save some minor resource,
   */
  private class ReusableListener implements View.OnClickListener, RnRHorizontalAdapter.OnSimpleBookInteractionListener,
      AbsHListView.OnScrollListener {
    /**
     * Assigned by getView on each bind, before the view is shown.
     */
    private RnRRowStateContainer rowStateContainer;
    /**
     * Set once per row view, not per bind. Only the first onScroll after the view is created is
     * skipped; it neither saves a position nor triggers paging.
     */
    boolean bogusInitialOnScrollCall = true;

    @Override
    public void onShelfChanged(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer, int newShelfId) {
      onSimpleBookInteractionListener.onShelfChanged(bookViewer, newShelfId);
    }

    @Override
    public void onRatingChanged(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer, int position,
        int newRating) {
      onSimpleBookInteractionListener.onRatingChanged(rowStateContainer, bookViewer, position, newRating);
    }

    @Override
    public void onSimpleBookClicked(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer) {
      onSimpleBookInteractionListener.onSimpleBookClicked(bookViewer);
    }

    @Override
    public void onSimpleBookShown(RnRHorizontalAdapter.RnRSimpleBookStateContainer bookViewer) {
      onSimpleBookInteractionListener.onSimpleBookShown(bookViewer, rowStateContainer);
    }

    @Override
    public void onClick(View v) {
      // Retry requests a load with a null token and a count of 5, while paging passes the next
      // token and 10.
      rowStateContainer.loadPage(sectionLoadingTaskService, null, 5);
    }

    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {
      //Not needed right now.
    }

    @Override
    public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (bogusInitialOnScrollCall) {
        bogusInitialOnScrollCall = false;
        return;
      }
      //save scroll position:
      saveRowScrollPosition(view, rowStateContainer);

      //Auto Pagination begins:
      if (rowStateContainer.getFirstPageLvsm().getCurrentState() != LoadingViewStateManager.State.CONTENT) {
        //do nothing:
        return;
      }

      String nextPageToken = rowStateContainer.getNextPageToken();

      // A null or empty token means there are no further pages.
      if (TextUtils.isEmpty(nextPageToken)) {
        return;
      }
      String loadingToken = rowStateContainer.getCurrentlyLoadingToken();

      // Skips the request when the token is already the one being loaded, so repeated scroll
      // callbacks near the end don't queue duplicate loads.
      if ((firstVisibleItem + visibleItemCount >= (totalItemCount - AUTO_PAGINATE_ITEMS_FROM_END_COUNT))
              && !nextPageToken.equals(loadingToken)) {
        rowStateContainer.loadPage(sectionLoadingTaskService,
                nextPageToken, 10);

      }
    }
  }


  /**
   * Caches one row view's subviews together with the adapter and listener created for it.
   */
  private class VerticalViewHolder {
    private final TextView headerTextView;
    private final HListView horizontalListView;
    private final View rowLoadingView;
    private final LinearLayout rowErrorView;
    private final TextView rowEmptyView;

    private final View content;
    private final View divider;

    private final RnRHorizontalAdapter adapter;

    /**
     * Not final: filled in by addFooterView after construction.
     */
    private View bookLoadingView;
    private View bookErrorView;

    private final ReusableListener reusableListener;

    public VerticalViewHolder(View rowView, RnRHorizontalAdapter rowAdapter, ReusableListener reusableListener) {
      this.headerTextView = UiUtils.findViewById(rowView, R.id.rnr_row_header);
      this.horizontalListView = UiUtils.findViewById(rowView, R.id.rnr_row_list);
      horizontalListView.setFocusable(false);
      this.rowLoadingView = UiUtils.findViewById(rowView, R.id.rnr_row_initial_loading_view);
      this.rowErrorView = UiUtils.findViewById(rowView, R.id.rnr_row_initial_error_view);
      this.rowEmptyView = UiUtils.findViewById(rowView, R.id.rnr_row_initial_empty_view);
      this.content = UiUtils.findViewById(rowView, R.id.book_list_row_content);

      this.divider = UiUtils.findViewById(rowView, R.id.rnr_recs_divider);
      this.adapter = rowAdapter;
      this.reusableListener = reusableListener;
    }

    public void addFooterView(View paginateTriggerFooter) {
      this.bookLoadingView = UiUtils.findViewById(paginateTriggerFooter, R.id.rnr_book_loading_spinner);
      this.bookErrorView = UiUtils.findViewById(paginateTriggerFooter, R.id.rnr_book_error_view);
    }
  }
}
