/*
 * Shows a book series page: a header with the series title, work counts and an expandable
 * description, above a paged list of the series' books. The first loadPage call fetches the series
 * and stores it in bookSeries. It then builds a BookListPaginator over the series' works, hands
 * the series to onLoadedHeaderData to build the header, and chains a first fetch of six books.
 * Later loadPage calls reuse that paginator with the next-page token. Pages reach onLoadedData
 * through onChainSuccess for the first fetch and through the booksFetched callback.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleKt;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.statecontainers.ExpandingTextContainer;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.utils.BookListPaginator;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.Paginated;

import paging.PageData;

public class BookSeriesFragment extends HeaderTaskListFragment<BookSeries, BookStateContainer>
    implements BookListPaginator.OnBookFetchSuccess {
  /**
   * Series identifier read from the fragment arguments in onCreate and sent in the series request.
   */
  private String seriesUri;
  /**
   * Built once from the series description and reused whenever the header view is rebuilt; stays
   * null when the series has no description.
   */
  private ExpandingTextContainer descriptionContainer;
  /**
   * Both this and bookSeries stay null until the series request succeeds; loadPage treats a null
   * bookSeries as "series not fetched yet".
   */
  private BookListPaginator paginator;
  private BookSeries bookSeries;

  public static BookSeriesFragment newInstance(String seriesUri) {
    BookSeriesFragment fragment = new BookSeriesFragment();
    // The URI is stored under the same "series_uri" key that onCreate reads back.
    Bundle bundle = BundleUtils.singletonBundle("series_uri", seriesUri);
    fragment.setArguments(bundle);
    return fragment;
  }

  public BookSeriesFragment() {
    super(
        R.layout.standard_list_page,
        R.layout.standard_list,
        R.layout.standard_list_empty,
        R.layout.list_footer, R.layout.loading_spinner,
        true,
        false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Assumes the fragment was created through newInstance; without arguments getArguments returns
    // null and this line throws.
    seriesUri = args.getString("series_uri");
  }

  @Override
  protected View getHeaderView(BookSeries headerData) {
    View headerView = View.inflate(getActivity(), R.layout.fragment_book_series, null);
    final EllipsizingTextView description = (EllipsizingTextView) UiUtils.findViewById(headerView, R.id.series_description);
    TextView readMoreButton = (TextView) UiUtils.findViewById(headerView, R.id.read_more_btn);
    TextView title = (TextView) headerView.findViewById(R.id.title);
    title.setText(getString(R.string.book_series_title, LString.getSafeDisplay(headerData.getTitle())));

    TextView subTitle = (TextView) headerView.findViewById(R.id.works_subtitle);
    subTitle.setText(getString(R.string.book_series_works, headerData.getAllWorks().size(),
        headerData.getPrimaryWorks().size()));
    // Reads the bookSeries field rather than headerData; this works because onSuccess assigns
    // bookSeries before calling onLoadedHeaderData.
    if (descriptionContainer == null && bookSeries.getDescription() != null) {
      descriptionContainer = new GenericExpandingTextContainer(
          Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(bookSeries.getDescription())));
    }
    final ExpandingReadMoreListener readMoreListener = new ExpandingReadMoreListener(readMoreButton, description);
    description.setReadMoreListener(readMoreListener);
    readMoreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button and the text view share one listener, so a tap runs the same expand handling
        // the description uses.
        readMoreListener.onReadMoreClicked(null);
      }
    });
    // If the series had no description, descriptionContainer is still null here.
    description.setText(descriptionContainer);
    return headerView;
  }

  /**
   * Left empty because the header data comes from the series request in loadPage.
   */
  @Override
  protected void startHeaderDataLoad(DataRequest loadingKcaService) {
  }

  @Override
  protected void loadPage(LoadingTaskService loadingTaskService, String nextPageUri) {
    if (bookSeries == null) {
      loadingTaskService.execute(new SingleTask<Void, Paginated<BookStateContainer>>(new GetBookSeriesRequest(seriesUri)){
        @Override
        public BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>> onSuccess(final KcaResponse response) {
          bookSeries = (BookSeries)response.getGrokResource();
          // The paginator pages over all works of the series, not only the primary ones, and
          // reports results to this fragment through booksFetched.
          paginator = new BookListPaginator(bookSeries.getAllWorks(),
              currentProfileProvider.getGoodreadsUserId(),
              getAnalyticsPageName(), BookSeriesFragment.this, false);
          onLoadedHeaderData(bookSeries);
          // Returning a chained task makes the first page of six books load right after the series
          // arrives; its result reaches onChainSuccess.
          return new BaseTask.TaskChainResult<>(paginator.createFirstFetchTask(6, getAnalyticsPageName()));
        }
        @Override
        public void onChainSuccess(Paginated<BookStateContainer> results) {
          onLoadedData(new PageData<>(results.getList(), results.getNextPageStartAfter()));
        }
      });
    } else {
      if (nextPageUri != null) {
        loadingTaskService.execute(paginator.createFetchTaskWithOffset(nextPageUri, 6, getAnalyticsPageName()));
      } else {
        // Without a next-page token no fetch starts; only a debug error is counted.
        analyticsReporter.debug(getAnalyticsPageName(), "NullStartAfterToken", "LegacyImplementation", CounterReporter.DebugType.ERROR);
      }
    }
  }
  @Override
  protected ItemAdapter getAdapter() {
    return new BookshelfAdapter(LifecycleKt.getCoroutineScope(getLifecycle()), actionService, analyticsReporter, imageDownloader, BookshelfAdapter.ShelfType.AUTHOR_BOOKS,
        currentProfileProvider.getGoodreadsUserId(), currentProfileProvider, null, getAnalyticsPageName(), null);
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return new PageMetricBuilder(getAnalyticsPageName()).build();
  }

  @Override
  public String getAnalyticsPageName() {
    return "Book/BookSeries";
  }

  @Override
  public void booksFetched(Paginated<BookStateContainer> bookStateContainerPaginated) {
    // Wraps the paginator's list and start-after token in PageData, the same way onChainSuccess
    // does for the first page.
    onLoadedData(new PageData<>(bookStateContainerPaginated.getList(), bookStateContainerPaginated.getNextPageStartAfter()));
  }
}
