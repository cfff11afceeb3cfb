/*
 * Loads one book's details and the current profile's copy of it, then fills a popover with the
 * title, linked authors, description, rating statistics and the reader's shelf and star rating.
 * startDataLoad normalizes the "book_uri" argument, evicts a cached book whose description is
 * empty, and sends a two-request batch whose onResponse builds a BookStateContainer into
 * requestedBook. doDisplayData reads requestedBook rather than its parameter, so it depends on
 * onResponse having run first. onCreateView must run before any response arrives, because
 * pageLayout and wtrRatingWidget are used by the display code and the error handler.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaBatchTask;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.ShelfUtils;
import ads.ViewFinder;

/**
 * Book Popover Page
 */
public class BookPopoverFragment extends GoodFragment<BookStateContainer> {

    /**
     * Set only in onResponse. The display code takes the book from this field, so it stays null
     * until a successful batch response.
     */
    private BookStateContainer requestedBook;
    /**
     * Root of the inflated layout, set in onCreateView and cleared in onDestroyView. doDisplayData
     * and the error handler both look up child views through it.
     */
    private View pageLayout;
    /**
     * Shows and edits the reader's shelf and star rating. It is configured in onResponse and
     * updated in doDisplayData.
     */
    private WtrAndRatingWidget wtrRatingWidget;

    public BookPopoverFragment() {
        super(true, false);
    }

    /**
     * The bundle is expected to carry "book_uri", which both startDataLoad and the analytics
     * metric read.
     */
    public static BookPopoverFragment newInstance(final Bundle argumentBundle) {
        BookPopoverFragment bookPopoverFragment = new BookPopoverFragment();
        bookPopoverFragment.setArguments(argumentBundle);
        return bookPopoverFragment;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // Falls back to an empty string when there are no arguments or no "book_uri" key, so the
        // metric can still be built.
        final String bookPageOriginUri = this.getArguments() != null ?
                this.getArguments().getString("book_uri", "") : "";

        return new PageMetricBuilder(AnalyticsPage.BOOK).setSubPage(AnalyticsSubPage.POPOVER)
                .setPageTypeId(bookPageOriginUri).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.BOOK.getPageName();
    }

    @Override
    protected void doDisplayData(BookStateContainer data) {
        ((TextView) ViewFinder.findView(pageLayout, R.id.book_popover_title)).setText(
                (LString.getSafeDisplay(requestedBook.getBook().getTitle())));

        ((TextView) ViewFinder.findView(pageLayout, R.id.book_popover_author2)).setText(
                BookUtils.getByAuthorsLinked(getActivity(), requestedBook.getBook().getCredits(), null));

        ((TextView) ViewFinder.findView(pageLayout, R.id.book_popover_description)).setText(
                Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(requestedBook.getBook().getDescription())));

        final float avgRating = requestedBook.getBook().getAvgRating();
        final int numReviews = requestedBook.getBook().getNumReviews();
        final int numRatings = requestedBook.getBook().getNumRatings();

        View rootRatingReviewSection = ViewFinder.findView(pageLayout, R.id.book_popover_rating_stats);
        RatingBar bookRatingBar = (RatingBar) ViewFinder.findView(rootRatingReviewSection, R.id.rating_combined_main_fragment_ratingbar);
        TextView avgRatingView = (TextView) ViewFinder.findView(rootRatingReviewSection, R.id.rating_combined_main_fragment_avg_rating_display);
        TextView numRatingsView = (TextView) ViewFinder.findView(rootRatingReviewSection, R.id.rating_combined_main_fragment_num_ratings_display);
        TextView numReviewsView = (TextView) ViewFinder.findView(rootRatingReviewSection, R.id.rating_combined_main_fragment_num_reviews_display);

        View ratingContainer = ViewFinder.findView(rootRatingReviewSection, R.id.book_popover_ratings_layout);
        // Gives accessibility services one spoken description built from the average rating.
        ratingContainer.setContentDescription(getString(R.string.talkback_avg_rating, avgRating));

        bookRatingBar.setRating(avgRating);
        // Formats for the default locale, so an average of 4.25 shows as "4.25" in English and
        // "4,25" in German.
        avgRatingView.setText(NumberFormat.getInstance().format(avgRating));
        // The count both picks the plural form and fills the format, so 1 gives the singular
        // string and 12 gives the plural string containing "12".
        numRatingsView.setText(getResources()
                .getQuantityString(R.plurals.num_ratings_plural, numRatings, numRatings));
        numReviewsView.setText(getResources()
                .getQuantityString(R.plurals.num_reviews_plural, numReviews, numReviews));

        // Set shelf and rating information in the WTR widget.
        final LibraryBook libraryBook = requestedBook.getOwnerLibraryBook();

        // libraryBook is null when the profile has no copy of the book. The star rating then falls
        // back to 0, and getShelfName2 receives the null as is.
        final String bookShelf = ShelfUtils.getShelfName2(libraryBook);
        final int bookRating = libraryBook != null ? libraryBook.getStarRating() : 0;
        wtrRatingWidget.updateWidget(bookShelf, bookRating);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment framework attaches the returned view
        // itself.
        pageLayout = inflater.inflate(R.layout.content_popover_book, container, false);
        // Registers the error, progress and main-content views so loadingViewStateManager can
        // switch among them while loading.
        loadingViewStateManager.setErrorViewGroup(ViewFinder.findView(pageLayout,
                R.id.error_layout_root));
        loadingViewStateManager.setLoadingProgressView(ViewFinder.findView(pageLayout,
                R.id.content_loading_progress));
        loadingViewStateManager.setMainContent(ViewFinder.findView(pageLayout,
                R.id.book_popover_info_layout));

        wtrRatingWidget = (WtrAndRatingWidget) ViewFinder.findView(pageLayout,
                R.id.popover_book_wtr_rating_bar_widget);

        return pageLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so they do not outlive the destroyed view hierarchy.
        pageLayout = null;
        wtrRatingWidget = null;
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService loadingService) {
        // Builds a DataRequest from the base service, the activity, the loading state manager and
        // the page name, and does not use the loadingService argument.
        startDataLoad(new DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
    }

    protected void startDataLoad(final DataRequest kcaService) {
        // Unlike the analytics method, this assumes the arguments bundle is present.
        final String bookUri = GrokResourceUtils.normalizeUri(getArguments().getString("book_uri"));
        final String profileId = currentProfileProvider.getProfileUri();
        final GetBookRequest getBookRequest = new GetBookRequest(bookUri, true);
        final GetLibraryBookRequest getLibraryBookRequest = new GetLibraryBookRequest(profileId, bookUri);
        // evict a cached book without description so that a fresh request for book object is fired

        final GrokResource cachedBook = GrokCacheManager.getCachedResource(GrokResourceUtils.getCacheKey(getBookRequest));
        // The cast assumes a book request's cache key maps to a Book. Evicting the
        // empty-description entry forces the batch to fetch the book again instead of showing a
        // blank description.
        if (cachedBook != null && LString.getSafeDisplay(((Book)cachedBook).getDescription()).isEmpty()) {
            GrokCacheManager.evictKeys(Collections.singletonList(cachedBook.getKey()));
        }

        // The response map is keyed by these same request instances, which onResponse uses for its
        // lookups.
        List<GrokServiceRequest> requests = new ArrayList<>(2);
        requests.add(getBookRequest);
        requests.add(getLibraryBookRequest);

        kcaService.execute(new KcaBatchTask(requests) {
            @Override
            public boolean handleException(final Exception exception) {
                // Captures this task so the retry listener re-executes the identical batch.
                final KcaBatchTask kcaBatchTask = this;
                loadingViewStateManager.setOnPageError(R.drawable.empty_error_24px,
                        null,
                        getString(R.string.generic_error_try_again),
                        new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                kcaService.execute(kcaBatchTask);
                            }
                        });
                loadingViewStateManager.onPageError();
                // Relabels the error view's try-again button, then returns the base class's
                // handling result.
                Button tryAgainButton = (Button) ViewFinder.findView(pageLayout, R.id.try_again);
                tryAgainButton.setText(R.string.lbl_continue);
                return super.handleException(exception);
            }

            @Override
            public void onResponse(Map<GrokServiceRequest, KcaResponse> resultsMap, boolean isFresh) {
                final KcaResponse bookResponse = resultsMap.get(getBookRequest);
                final Book book = (Book) bookResponse.getGrokResource();
                // A missing book is sent down kcaService's exception path with the HTTP code and
                // status text, for example "Could not fetch book: 404 Not Found". The method
                // returns before requestedBook is set.
                if (book == null) {
                    String errorMessage = String.format("Could not fetch book: %s %s",
                            bookResponse.getHttpStatusCode(),
                            bookResponse.getHttpStatusString());
                    kcaService.handleException(new Exception(errorMessage), this);
                    return;
                }
                // The library book may be null, and the null is kept. Both the widget and
                // doDisplayData accept it.
                final LibraryBook libraryBook = (LibraryBook) resultsMap.get(getLibraryBookRequest).getGrokResource();
                requestedBook = new BookStateContainer(book, libraryBook, null, null);

                final String userUri = currentProfileProvider.getGoodreadsUserUri();
                final String profileUri = currentProfileProvider.getProfileUri();

                // Gives the widget the services, the user and profile identities and the book
                // state it needs to perform shelf and rating actions.
                wtrRatingWidget.setFieldsForApi(actionService,
                        analyticsReporter,
                        userUri,
                        profileUri,
                        book,
                        libraryBook,
                        requestedBook,
                        getAnalyticsPageName());
                // Hands the container to the base class's loaded-data handling.
                onLoadedData(requestedBook);
            }
        });
    }

    @Override
    public void setInstrumentationPageId(String instrumentationPageId) {

    }

}
