/*
 * Shows a carousel of books related to one book, with a header and a "see more" action that both
 * open a full related-books screen. fetchBookUrisAsync makes one request for up to ten related
 * book URIs and hands them to the receiver as a single page with no next token. Failures are
 * passed to the receiver and logged. The analytics reporter is injected in onCreate, and the click
 * handlers, the book selection handler and the visibility impression all use it, so it must be
 * injected before any of them run.
 */
package com.selvivo.kindle.ui.sections;

import paging.PageData;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.grok.SimpleBooks;
import com.amazon.kindle.restricted.webservices.grok.GetRelatedBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookAdapter;
import com.selvivo.kindle.adapters.BookCarouselBuilder;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.RelatedBooksFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class BookReadersAlsoEnjoyedSection extends BookCarouselSection implements VisibilityTracker {

  private static final Logger LOG = new Logger(BookReadersAlsoEnjoyedSection.class
          .getSimpleName());

  /**
   * Package-visible so the generated members injector can assign it directly.
   */
  AnalyticsReporter analyticsReporter;

  /**
   * The host activity must implement NavigationListener, otherwise the cast throws; the title and
   * URI come from the arguments set by newInstance.
   */
  private void navigateToMoreBooks() {
    NavigationListener activity = (NavigationListener) getActivity();

    String bookTitle = getArguments().getString("book_title");
    String bookUri = getArguments().getString("book_uri");

    RelatedBooksFragment relatedBooksFragment =
            RelatedBooksFragment.newInstance(bookUri, bookTitle);
    activity.navigateTo(relatedBooksFragment);
  }

  /**
   * Only these three keys are stored, so "should_show_see_more_button" falls back to true in
   * getListAdapter for sections built here.
   */
  public static BookReadersAlsoEnjoyedSection newInstance(Book book, String bookTitle, String refToken) {
    Bundle arguments = new Bundle();
    arguments.putString("ref_token", refToken);
    arguments.putString("book_uri", book.getUri());
    arguments.putString("book_title", bookTitle);

    BookReadersAlsoEnjoyedSection section = new BookReadersAlsoEnjoyedSection();
    section.setArguments(arguments);
    return section;
  }

  @Override
  protected void fetchBookUrisAsync(String pageToken, int numPages,
                                    Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService,
                                    final BookUrisReceiver bookUrisReceiver) {
    final String bookUri = getArguments().getString("book_uri");
    // We do not support paging for this list.
    final int limit = 10;
    // The page token is passed through as the request's ref id; numPages is not used.
    final String refId = pageToken;
    GrokServiceRequest relatedBooksRequest = new GetRelatedBooksRequest(bookUri, limit, refId);
    relatedBooksRequest.setCallerTag(this.getClass().getSimpleName());
    taskService.execute(new BookRequestTask(relatedBooksRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
        SimpleBooks simpleBooks = (SimpleBooks) grokResponse.getResource();
        // Copies the URIs into a new list sized to match before wrapping them in a page.
        List<String> bookUris = new ArrayList<>(simpleBooks.getUris().size());
        for (String bookUri : simpleBooks.getUris()) {
          bookUris.add(bookUri);
        }

        // Currently there is no next page.
        String nextPage = null;
        // A null next token tells the receiver there are no more pages.
        bookUrisReceiver.paginatedBookUris(new PageData<String>(bookUris, nextPage));
        return null;
      }

      @Override
      public boolean handleException(Exception exception) {
        // The receiver is told of the failure before logging, and returning true marks the
        // exception as handled.
        bookUrisReceiver.bookUrisException(exception);
        LOG.error(DataClassification.NONE,
                false, exception, "fetchRelatedBooks: exception in getting related books.");
        return true;
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.book_carousel_section;
  }

  @Override
  protected BookAdapter getListAdapter() {
    // The carousel title is taken from the "ref_token" argument.
    String title = getArguments().getString("ref_token");
    boolean showSeeMore = getArguments().getBoolean("should_show_see_more_button", true);
    // Each book selection reports a one-based position, so the first book (position 0) is reported
    // as "raec_1".
    return new BookCarouselBuilder(getImageDownloader())
            .setTitle(title)
            .setShowOverflow(true)
            .setSeeMore(showSeeMore, seeMore())
            .setBookSelectionHandler((int bookPosition) -> analyticsReporter.reportClick(new PageMetricBuilder(AnalyticsPage.BOOK).build(), "raec_" + (bookPosition + 1)))
            .build();
  }

  @Override
  protected String getTitle(int position) {
    return getResources().getString(R.string.related_books_title);
  }

  @Override
  protected View.OnClickListener getTitleClickListener() {
    // The header click and the see-more click both navigate the same way and differ only in the
    // analytics label they report.
    return view -> {
      BookReadersAlsoEnjoyedSection.this.navigateToMoreBooks();
      analyticsReporter.reportClick(new PageMetricBuilder(AnalyticsPage.BOOK).build(), "raec_header");
    };
  }

  private View.OnClickListener seeMore() {
    return view -> {
      BookReadersAlsoEnjoyedSection.this.navigateToMoreBooks();
      analyticsReporter.reportClick(new PageMetricBuilder(AnalyticsPage.BOOK).build(), "raec_seemore");
    };
  }

  @Override
  public void onBecameVisible() {
    // Sends an impression under the fixed "raec" page metric each time the tracker reports the
    // section visible.
    analyticsReporter.reportImpression(new PageMetricBuilder("raec").build());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection follows super.onCreate and fills analyticsReporter before any listener or
    // impression can use it.
    MyApplication.getInstance().getComponent().inject(this);
  }
}
