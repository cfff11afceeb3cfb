/*
 * Lists one author's books a page at a time. loadPage asks for the author and one page of that
 * author's book URIs in a single batch, then asks in a second batch for each book and for the
 * current profile's library entry for it. It hands the paired results and the next-page token to
 * onLoadedData. On the first page it also builds a heading from the author's name and total book
 * count, keeps it in title, writes it into the view and saves it in the instance state, so
 * onCreateView can restore it after the fragment is recreated.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.ViewFinder;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorsBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.adapters.BookshelfAdapter.ShelfType;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaBatchTask;

import paging.PageData;

import com.selvivo.android.util.BundleSizeReporter;

public class AuthorBooksFragment extends AbstractBookListFragment {
  private static final String KEY_PAGE_TITLE = "title";
  /**
   * Each page asks for at most 10 book URIs, so the second batch holds at most 20 requests.
   */
  private static final int PAGE_LIMIT = 10;
  /**
   * Set during onCreate by the injector and used in onSaveInstanceState; it is null before
   * injection.
   */
  BundleSizeReporter bundleSizeReporter;
  /**
   * Heading built on the first page; null until then, and kept across recreation through the saved
   * state.
   */
  private String title;

  public AuthorBooksFragment() {
    super(2131624154);
  }

  public static AuthorBooksFragment newInstance() {
    return new AuthorBooksFragment();
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return new PageMetricBuilder(AnalyticsPage.AUTHOR)
        .setSubPage(AnalyticsSubPage.LIST)
        .build();
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.AUTHOR.getPageName();
  }

  @Override
  public ShelfType getBookListItemType() {
    return ShelfType.AUTHOR_BOOKS;
  }

  @Override
  protected void loadPage(DataRequest kcaService, String startAfter) {
    // Fetch author by author id
    List<GrokServiceRequest> requests = new ArrayList<>();
    // Here profileUri names the author, and its parsed form keys both the author request and the
    // books request.
    String authorUri = GrokResourceUtils.parseResourceUri(profileUri);
    final GetAuthorRequest getAuthorRequest = new GetAuthorRequest(authorUri);
    requests.add(getAuthorRequest);

    // Make request to fetch author's books
    final GetAuthorsBooksRequest getAuthorsBooksRequest = new GetAuthorsBooksRequest(authorUri);
    // startAfter is null for the first page and a token on later pages; the author is only read
    // when it is null.
    getAuthorsBooksRequest.setStartAfter(startAfter);
    getAuthorsBooksRequest.setLimit(PAGE_LIMIT);
    requests.add(getAuthorsBooksRequest);

    kcaService.execute(new KcaBatchTask(requests) {

      @Override
      public boolean handleException(Exception exception) {
        // A request of the batch that failed ends here instead of in onResponse: the page shows its
        // error.
        kcaService.handleException(exception, this);
        return true;
      }

      @Override
      public void onResponse(Map<GrokServiceRequest, KcaResponse> responseMap, boolean hasErrors) {
        // The URI page is read before the first-page check because its total count goes into the
        // heading and its URIs feed the second batch.
        BookUris bookUris = (BookUris) responseMap.get(getAuthorsBooksRequest).getGrokResource();

        // If first page, get the author. The user may have left the page before this answer came:
        // a detached fragment has no resources, and a page without its view gets the title in
        // onCreateView.
        if (startAfter == null && isAdded()) {
          Author author = (Author) responseMap.get(getAuthorRequest).getGrokResource();
          // Combines the author's safe display name with the total count; for example, an author
          // with 42 books gets a heading that carries the name and 42.
          title = getString(2132083002, LString.getSafeDisplay(author.getName()), bookUris.getTotalCount());
          // The view may not exist yet; in that case onCreateView applies the stored title later.
          if (getView() != null) {
            ViewFinder.setText(getView(), 2131428278, title);
          }
        }

        // Prepare fetching base book and library book
        final String nextPageToken = bookUris.getNextPageToken();
        // Library entries are looked up for the current profile, which is a different thing from
        // the author URI held in profileUri.
        final String currentProfileUri = currentProfileProvider.getCurrentProfileUri();

        List<GetBookRequest> baseBookRequests = new ArrayList<>();
        List<GetLibraryBookRequest> libraryBookRequests = new ArrayList<>();
        // Links each book request to its library request so the second response can pair them; the
        // request objects themselves are the keys.
        final Map<GetBookRequest, GetLibraryBookRequest> baseBookToLibBookReqMap =
            new HashMap<>();

        // For example, a page of 10 URIs gives 10 book and 10 library requests, 20 in one batch;
        // an empty page gives empty lists.
        for (int i = 0; i < bookUris.getSize(); i++) {
          String bookUri = GrokResourceUtils.parseResourceUri(bookUris.getURIAt(i));

          GetBookRequest getBookRequest = new GetBookRequest(bookUri);
          GetLibraryBookRequest getLibraryBookRequest =
              new GetLibraryBookRequest(currentProfileUri, bookUri);

          baseBookRequests.add(getBookRequest);
          libraryBookRequests.add(getLibraryBookRequest);
          baseBookToLibBookReqMap.put(getBookRequest, getLibraryBookRequest);
        }

        // Fetch all books
        List<GrokServiceRequest> fetchBaseBooksRequests = new ArrayList<>();
        fetchBaseBooksRequests.addAll(baseBookRequests);
        // Results are read back by request object and not by position, so the order of the two
        // lists in the batch does not matter.
        fetchBaseBooksRequests.addAll(libraryBookRequests);

        kcaService.execute(new KcaBatchTask(fetchBaseBooksRequests) {

          @Override
          public boolean handleException(Exception exception) {
            kcaService.handleException(exception, this);
            return true;
          }

          @Override
          public void onResponse(Map<GrokServiceRequest, KcaResponse> responseMap, boolean hasErrors) {
            List<BookStateContainer> results = new ArrayList<>();

            // Walks the book requests in list order, so the results keep the order of the URIs on
            // the page.
            for (GetBookRequest request : baseBookRequests) {
              Book book = (Book) responseMap.get(request).getGrokResource();
              // A book on none of the viewer's shelves answers with a not-found resource: no
              // library entry.
              KcaResponse libraryBookResponse = responseMap.get(baseBookToLibBookReqMap.get(request));
              LibraryBook libraryBook = libraryBookResponse.getGrokResource() instanceof LibraryBook
                  ? (LibraryBook) libraryBookResponse.getGrokResource() : null;

              BookStateContainer container = new BookStateContainer(book, libraryBook, null, null);
              results.add(container);
            }
            // The page's results go out together with the nextPageToken taken from the first
            // batch.
            onLoadedData(new PageData(results, nextPageToken));
          }
        });
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs after the parent's onCreate, and bundleSizeReporter must be set before
    // onSaveInstanceState uses it.
    MyApplication.getInstance().getComponent().inject(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View result = super.onCreateView(inflater, container, savedInstanceState);
    if (savedInstanceState != null) {
      // A restored state replaces title with the saved heading; on a fresh view title is null
      // unless the first page has already set it.
      title = savedInstanceState.getString(KEY_PAGE_TITLE);
    }
    ViewFinder.setText(result, 2131428278, title);
    return result;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The heading is stored before the parent saves its state, and the size is reported only after
    // both have written to the bundle.
    outState.putString(KEY_PAGE_TITLE, title);
    super.onSaveInstanceState(outState);
    bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
  }
}
