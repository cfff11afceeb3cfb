/*
 * Loads related books in pages for a paged book list. loadPage makes two rounds of batched
 * requests. The first asks for up to PAGE_LIMIT related book URIs after the given token. The
 * second fetches each book together with the reader's library entry for it. The results, in the
 * order the URIs came back, become one page carrying the first round's next-page token. The title
 * argument feeds the toolbar, which is cleared when the view is destroyed.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetRelatedBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.BookshelfAdapter.ShelfType;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaBatchTask;

import paging.PageData;

/**
 * The full list behind the book page's "readers also enjoyed" carousel: the books related to one
 * book, a page at a time, each with the current reader's library state.
 */
public class RelatedBooksFragment extends AbstractBookListFragment {
  /**
   * Related books asked for per page, so a page holds at most 10 books and the second batch at
   * most 20 requests.
   */
  private static final int PAGE_LIMIT = 10;

  public RelatedBooksFragment() {
    super(R.layout.abstract_book_list_fragment_layout);
  }

  public static RelatedBooksFragment newInstance(String bookUri, String bookTitle) {
    Bundle arguments = new Bundle();
    arguments.putString("book_uri", bookUri);
    arguments.putString("book_title", bookTitle);
    RelatedBooksFragment fragment = new RelatedBooksFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return new PageMetricBuilder(AnalyticsPage.BOOK).build();
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.BOOK.getPageName();
  }

  @Override
  public ShelfType getBookListItemType() {
    return ShelfType.RELATED_BOOKS;
  }

  @Override
  protected void loadPage(DataRequest kcaService, String startAfter) {
    String bookUri = getArguments() != null ? getArguments().getString("book_uri") : null;
    // bookUri is null when the fragment has no arguments; startAfter is passed to the request
    // unchanged.
    final GetRelatedBooksRequest relatedBooksRequest = new GetRelatedBooksRequest(bookUri, PAGE_LIMIT, startAfter);
    relatedBooksRequest.setCallerTag(RelatedBooksFragment.class.getSimpleName());
    List<GrokServiceRequest> requests = new ArrayList<>();
    requests.add(relatedBooksRequest);

    kcaService.execute(new KcaBatchTask(requests) {

      @Override
      public void onResponse(Map<GrokServiceRequest, KcaResponse> responseMap, boolean hasErrors) {
        GrokCollection relatedBooks = (GrokCollection) responseMap.get(relatedBooksRequest).getGrokResource();
        // Read now so the second round can attach it to the page it builds.
        final String nextPageToken = relatedBooks.getNextPageToken();
        if (relatedBooks.getSize() == 0) {
          // An empty result yields an empty page with a null token, and no second round is made.
          onLoadedData(new PageData(Collections.emptyList(), null));
          return;
        }
        // The library requests use this profile, so each book's library state is the current
        // reader's.
        final String currentProfileUri = currentProfileProvider.getCurrentProfileUri();

        final List<GetBookRequest> baseBookRequests = new ArrayList<>();
        // Pairs each book request with its library request so the second round's responses can be
        // matched book by book.
        final Map<GetBookRequest, GetLibraryBookRequest> baseBookToLibBookReqMap = new HashMap<>();
        List<GrokServiceRequest> fetchBooksRequests = new ArrayList<>();
        // Both requests for a book go into one batch; for example, 10 related URIs give 20
        // requests.
        for (int i = 0; i < relatedBooks.getSize(); i++) {
          String relatedBookUri = GrokResourceUtils.parseResourceUri(relatedBooks.getURIAt(i));
          GetBookRequest getBookRequest = new GetBookRequest(relatedBookUri);
          GetLibraryBookRequest getLibraryBookRequest = new GetLibraryBookRequest(currentProfileUri, relatedBookUri);
          baseBookRequests.add(getBookRequest);
          baseBookToLibBookReqMap.put(getBookRequest, getLibraryBookRequest);
          fetchBooksRequests.add(getBookRequest);
          fetchBooksRequests.add(getLibraryBookRequest);
        }

        kcaService.execute(new KcaBatchTask(fetchBooksRequests) {

          @Override
          public void onResponse(Map<GrokServiceRequest, KcaResponse> responseMap, boolean hasErrors) {
            List<BookStateContainer> results = new ArrayList<>();
            // Iterating baseBookRequests instead of the response map keeps the related-books
            // order.
            for (GetBookRequest request : baseBookRequests) {
              KcaResponse bookResponse = responseMap.get(request);
              KcaResponse libraryBookResponse = responseMap.get(baseBookToLibBookReqMap.get(request));
              // A failed or not-found (404, a NullResource) book is left out; a library entry that
              // failed or is on no shelf is null.
              if (bookResponse == null || !(bookResponse.getGrokResource() instanceof Book)) {
                continue;
              }
              Book book = (Book) bookResponse.getGrokResource();
              LibraryBook libraryBook = libraryBookResponse != null && libraryBookResponse.getGrokResource() instanceof LibraryBook
                  ? (LibraryBook) libraryBookResponse.getGrokResource() : null;
              results.add(new BookStateContainer(book, libraryBook, null, null));
            }
            // Called once per non-empty loadPage, from the second round. The page holds only the
            // books that passed the check above, so it may be shorter than the related list or
            // even empty.
            onLoadedData(new PageData(results, nextPageToken));
          }
        });
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().getComponent().inject(this);
    setEmptyMessageResourceId(R.string.related_books_empty);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A missing title becomes an empty string. The host activity must implement ToolbarController,
    // or the cast throws.
    String bookTitle = getArguments() != null ? getArguments().getString("book_title") : null;
    ((ToolbarController) getActivity()).setToolbarTitle(R.string.related_books, bookTitle != null ? bookTitle : "");
  }

  /**
   * Clears the title set in onViewCreated, before the superclass tears the view down.
   */
  @Override
  public void onDestroyView() {
    ((ToolbarController) getActivity()).clearToolbarTitle();
    super.onDestroyView();
  }
}
