/*
 * Lists the books of a series through a BookshelfAdapter wrapped into the merge adapter that
 * createListAdapter returns. Each loadPage call fetches the series and takes the book URIs from
 * its series books. It then chains a PagedBookStateTask that fetches each book together with the
 * current profile's library entry. The resulting PageData is appended to the bookshelf adapter,
 * and its next page token goes to onPageLoaded. onCreate injects the dependencies and builds the
 * bookshelf adapter that the load callback appends to.
 */
package com.selvivo.kindle.ui.sections;

import app.adapters.ListAdapterBridge;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleKt;

import com.selvivo.kindle.utils.UserTargetingFetcher;

import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.SimpleBooks;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import grok.tasks.BookRequestTask;
import com.selvivo.kindle.requests.PagedBookStateTask;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;

import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse;
import paging.PageData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The books of one series, below BookSeriesHeaderSection on the series page. The series request
 * returns every book of the series at once, so the whole list is one page.
 */
public class BookSeriesListSection extends AutoPaginatingSection<MergeAdapter> {
  private static final String KEY_SERIES_URI = "series_uri";

  /**
   * Created with the instance, so createListAdapter returns the same object every time; onCreate
   * adds the bookshelf adapter into it.
   */
  private final MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
  AnalyticsReporter analyticsReporter;
  CurrentProfileProvider currentProfileProvider;
  UserTargetingFetcher userTargetingFetcher;
  private BookshelfAdapter bookshelfAdapter;

  public static BookSeriesListSection newInstance(String seriesUri) {
    Bundle args = new Bundle();
    args.putString(KEY_SERIES_URI, seriesUri);
    BookSeriesListSection section = new BookSeriesListSection();
    section.setArguments(args);
    return section;
  }

  @Override
  protected MergeAdapter createListAdapter() {
    return mergeAdapter;
  }

  @Override
  protected void loadPage(final String pageToken, int pageSize, LoadingTaskService loadingTaskService) {
    final String sectionName = getClass().getSimpleName();
    GetBookSeriesRequest request = new GetBookSeriesRequest(getArguments().getString(KEY_SERIES_URI));
    request.setCallerTag(sectionName);

    loadingTaskService.execute(new BookRequestTask(request) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse result) {
        BookSeries bookSeries = (BookSeries) result.getResource();
        // A null series, null series books and an empty URI list all end the same way: no content
        // and a null next token.
        SimpleBooks seriesBooks = bookSeries != null ? bookSeries.getSeriesBooks() : null;
        List<String> uris = seriesBooks != null ? seriesBooks.getUris() : Collections.<String>emptyList();
        if (uris.isEmpty()) {
          onSectionDataLoaded(false);
          onPageLoaded(null);
          return null;
        }

        // Each book is fetched with the current profile's library entry, so its shelf shows.
        Map<GetBookRequest, GetLibraryBookRequest> bookRequestMap =
            PagedBookStateTask.createBookToLibraryBookMap(
                uris.toArray(new String[0]),
                currentProfileProvider.getCurrentProfileUri(),
                sectionName);

        // The analytics page name comes from the hosting section list fragment and is handed to
        // the book batch.
        String analyticsPageName = getSectionListFragment().getAnalyticsPageName();
        // No further page: the series came whole.
        PagedBookStateTask bookRequestBatch =
            new PagedBookStateTask(bookRequestMap, null, analyticsPageName, false);
        // Instead of null, this returns the batch as a chained task; its PageData result is what
        // onChainSuccess below expects.
        return new ChainResponse.ChainResult(bookRequestBatch.asChainTask());
      }

      @Override
      public void onChainSuccess(Object result) {
        // The untyped callback casts the chain result to PageData and forwards it to the typed
        // overload.
        onChainSuccess((PageData) result);
      }

      public void onChainSuccess(PageData bookItemPageData) {
        // Items are appended rather than replacing the list, so a repeated page load adds to what
        // is already shown.
        bookshelfAdapter.addAll(bookItemPageData.getItems());
        onPageLoaded(bookItemPageData.getNextPageToken());
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come first, because the adapter built below takes analyticsReporter and
    // currentProfileProvider.
    MyApplication.getInstance().getComponent().inject(this);

    // Uses the lifecycle's coroutine scope, so any coroutine the adapter starts there is cancelled
    // when this section's lifecycle is destroyed.
    bookshelfAdapter =
        new BookshelfAdapter(
            LifecycleKt.getCoroutineScope(getLifecycle()),
            getActionService(),
            analyticsReporter,
            getImageDownloader(),
            BookshelfAdapter.ShelfType.RELATED_BOOKS,
            null,
            currentProfileProvider,
            null,
            null,
            null);
    // ListAdapterBridge lets the bookshelf adapter sit inside the MergeAdapter; it is added once,
    // when the section is created.
    mergeAdapter.addAdapter(new ListAdapterBridge(bookshelfAdapter));
  }
}
