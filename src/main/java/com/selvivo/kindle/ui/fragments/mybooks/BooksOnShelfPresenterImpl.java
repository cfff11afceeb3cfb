/*
 * Turns shelf entries into the content of each list row. presentBooksOnShelf appends each loaded
 * page and tells the list view which range was inserted. onBindViewPresenter then fills one row
 * through a fixed series of helpers. The sort option given to the constructor decides which date
 * labels appear, which field is bold and whether the review is shown. The shelf name decides
 * whether the row shows the user's rating bar or the average-rating bar. onRatingChanged and
 * getBookPageNumber both scan the same accumulated list by book URI.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;

import androidx.annotation.StringRes;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.ShelfSortOption;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.ui.statecontainers.BookShelfContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import callbacks.DimensionResolver;

import ads.StringUtils;

import logging.Logger;

public class BooksOnShelfPresenterImpl implements BooksOnShelfContract.BooksOnShelfPresenter {

    private static final Logger LOG = new Logger("GR.BooksOnShelf.Presenter");
    private final String sortingOption;
    private final String shelfName;
    private final boolean isExclusive;
    private final boolean isFirstPerson;
    /**
     * Only ever appended to here, so an index is stable and matches the adapter position.
     */
    private List<BookShelfContainer> bookShelfContainers = new ArrayList<BookShelfContainer>();

    /**
     * sortingOption is a ShelfSortOption server value; shelfName must be non-null because
     * canShowUserRating calls equals on it during every bind.
     */
    public BooksOnShelfPresenterImpl(String sortingOption, String shelfName, boolean isExclusive, boolean isFirstPerson) {
        this.sortingOption = sortingOption;
        this.shelfName = shelfName;
        this.isExclusive = isExclusive;
        this.isFirstPerson = isFirstPerson;
    }

    @Override
    public void presentBooksOnShelf(List<BookShelfContainer> booksOnShelfContainer, BooksOnShelfContract.BooksOnShelfListView booksOnShelfListView) {
        // The size is taken before addAll so showBooks gets the start of the new range; with 20
        // rows held and a 20-row page, it calls showBooks(20, 20). An empty page gives a count of
        // 0.
        int curSize = bookShelfContainers.size();
        bookShelfContainers.addAll(booksOnShelfContainer);
        booksOnShelfListView.showBooks(curSize, booksOnShelfContainer.size());
    }

    @Override
    public int getCount() {
        return bookShelfContainers.size();
    }

    @Override
    public void onBindViewPresenter(BooksOnShelfContract.BookOnShelfView bookOnShelfView, ImageDownloader imageDownloader, int pos) {
        // pos must lie in 0..getCount()-1, otherwise the list throws IndexOutOfBoundsException.
        BookShelfContainer bookShelfContainer = bookShelfContainers.get(pos);
        addDefaultBookDetails(bookOnShelfView, bookShelfContainer, imageDownloader);
        setDateField(bookOnShelfView, bookShelfContainer.getBooksOnShelfLegacy());
        setRatingBar(bookOnShelfView, bookShelfContainer);
        setBoldTypefaceForSortedOption(bookOnShelfView);
        setUserReview(bookOnShelfView, bookShelfContainer.getReview());
        setShelfName(bookOnShelfView, bookShelfContainer.getBooksOnShelfLegacy(), isExclusive);
    }

    @Override
    public void onRatingChanged(String bookId, int rating, DimensionResolver resolver) {
        // The loop does not stop at the first match, so every entry with that URI is updated and
        // the resolver is called with each position. A null bookId never matches.
        for (int pos = 0; pos < bookShelfContainers.size(); pos++) {
            BookShelfContainer container = bookShelfContainers.get(pos);
            // Matching uses the legacy entry's URI, so every container needs a non-null legacy
            // entry with a non-null URI.
            if (container.getBooksOnShelfLegacy().getBookUri().equals(bookId)) {
                container.setUserRating(rating);
                resolver.invoke(pos);
            }
        }
    }

    @Override
    public int getBookPageNumber(String bookUri) {
        // -1 means not found; it is returned for a null URI and after a scan with no match.
        if (bookUri == null) {
            return -1;
        }

        for (int x = 0; x < bookShelfContainers.size(); ++x) {
            BookShelfContainer container = bookShelfContainers.get(x);
            if (container == null) {
                continue;
            }

            GrokResource book = container.getBook();

            if (book == null) {
                continue;
            }

            // Each page loads 20 books
            if (bookUri.equals(book.getUri())) {
                // Converts a zero-based index into a one-based page of PER_PAGE_BOOKS: index 0 or
                // 19 gives page 1, 20 gives 2, 45 gives 45/20+1 = 3.
                return x / BooksOnShelfSection.PER_PAGE_BOOKS + 1;
            }
        }
        return -1;
    }

    /**
     * Without a Book the method returns before touching the view, so the click listener, cover,
     * title, authors and publication fields are not set for that row.
     */
    private void addDefaultBookDetails(BooksOnShelfContract.BookOnShelfView bookOnShelfView, BookShelfContainer bookShelfContainer, ImageDownloader imageDownloader) {
        Book book = bookShelfContainer.getBook();
        BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelfLegacy = bookShelfContainer.getBooksOnShelfLegacy();

        if (book == null) {
            return;
        }

        bookOnShelfView.setBookOnClickListener(/* book= */book, /* refToken= */bookShelfContainer.getRefToken());
        bookOnShelfView.setBookCoverAndImage(/* book= */book, /* imageDownloader= */imageDownloader);
        bookOnShelfView.setTitle(LString.getSafeDisplay(book.getTitle()));
        bookOnShelfView.setAuthors(book.getAuthors());
        bookOnShelfView.setNumRatings(book.getNumRatings());

        addPubDateAndPageCount(bookOnShelfView, book.getNumPages(),
                bookOnShelfLegacy.getPublicationYear(),
                bookOnShelfLegacy.getPublicationMonth(),
                bookOnShelfLegacy.getPublicationDay());
    }

    /**
     * Sets publication dates and page counts in views.
     * <p>
     * If publication year doesn't exist for a book, the publication date field is hidden.
     * If page count doesn't exist, it is hidden.
     */
    private void addPubDateAndPageCount(BooksOnShelfContract.BookOnShelfView bookOnShelfView, int numPages, int pubYear, int pubMonth, int pubDay) {
        // A year or page count of 0 counts as missing; the values are still passed to the setters,
        // and only the visibility calls hide them.
        boolean hasNoYear = (pubYear == 0);
        boolean hasNoPages = (numPages == 0);

        bookOnShelfView.setDatePublished(/* datePublishedRes= */getDatePublishedRes(pubYear), /* publicationYear= */pubYear, /* publicationMonth= */pubMonth, /* publicationDay= */pubDay);
        bookOnShelfView.setNumPages(/* numPages= */numPages);

        bookOnShelfView.publicationDateVisibility(hasNoYear ? View.GONE : View.VISIBLE);
        bookOnShelfView.pageCountVisibility(hasNoPages ? View.GONE : View.VISIBLE);
    }

    @StringRes
    private int getDatePublishedRes(int year) {
        // Compared with the current calendar year only: a book dated next year gets
        // will_be_published, but a later month of this year still gets published.
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        return (year > thisYear ? R.string.will_be_published : R.string.published);
    }

    private void setDateField(BooksOnShelfContract.BookOnShelfView bookOnShelfView, BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelfLegacy) {
        // Sorting by date started or date read shows both dates, with empty-state text for any
        // that are missing. Date added or updated shows only the sort date. Any other option hides
        // the extra date and sets no date.
        boolean isDateField = (ShelfSortOption.DATE_STARTED.getServerValue().equals(sortingOption) ||
                ShelfSortOption.DATE_READ.getServerValue().equals(sortingOption));
        bookOnShelfView.toggleAdditionalDateVisibility(isDateField);

        if (isDateField) {
            setDatesWithEmptyStates(
                    bookOnShelfView,
                    /* sortedDate= */bookOnShelfLegacy.getDateStarted(),
                    /* additionalDate= */bookOnShelfLegacy.getDateRead(),
                    /* sortedLabelRes= */R.string.started,
                    /* additionalLabelRes= */R.string.read,
                    /* sortedEmptyRes= */R.string.empty_started,
                    /* additionalEmptyRes= */R.string.empty_read,
                    /* sortOption= */sortingOption);
        }

        if (ShelfSortOption.DATE_ADDED.getServerValue().equals(sortingOption)) {
            setDatesWithNoEmptyStates(
                    bookOnShelfView,
                    /* uri= */bookOnShelfLegacy.getBookUri(),
                    /* sortedDate= */bookOnShelfLegacy.getDateAdded(),
                    /* sortedLabelRes= */R.string.added);
        }

        if (ShelfSortOption.DATE_UPDATED.getServerValue().equals(sortingOption)) {
            setDatesWithNoEmptyStates(
                    bookOnShelfView,
                    /* uri= */bookOnShelfLegacy.getBookUri(),
                    /* sortedDate= */bookOnShelfLegacy.getDateUpdated(),
                    /* sortedLabelRes= */R.string.updated);
        }
    }

    private void setDatesWithEmptyStates(
            BooksOnShelfContract.BookOnShelfView bookOnShelfView,
            Date sortedDate, Date additionalDate,
            @StringRes int sortedLabelRes, @StringRes int additionalLabelRes,
            @StringRes int sortedEmptyRes, @StringRes int additionalEmptyRes,
            String sortOption) {
        // These flags mark which of the two dates is the sort key; sorting by date read gives
        // isStarted false and isRead true.
        boolean isStarted = sortOption.equals(ShelfSortOption.DATE_STARTED.getServerValue());
        boolean isRead = sortOption.equals(ShelfSortOption.DATE_READ.getServerValue());

        if (sortedDate == null) {
            bookOnShelfView.setEmptySortedByDate(/* datePublishedRes= */sortedEmptyRes, /* isDateStarted= */isStarted);
        } else {
            bookOnShelfView.setSortedByDate(/* date= */sortedDate, /* datePublishedRes= */sortedLabelRes, /* isDateStarted= */isStarted);
        }

        if (additionalDate == null) {
            bookOnShelfView.setEmptyAdditionalDateInfo(/* dateReadRes= */additionalEmptyRes, /* isDateRead= */isRead);
        } else {
            bookOnShelfView.setAdditionalDateInfo(/* date= */additionalDate, /* dateReadRes= */additionalLabelRes, /* isDateRead= */isRead);
        }
    }

    private void setDatesWithNoEmptyStates(
            BooksOnShelfContract.BookOnShelfView bookOnShelfView,
            String uri, Date sortedDate,
            @StringRes int sortedLabelRes) {
        // Always flags the date as the sort key. A null date is only logged, so the row's date
        // text is left unset.
        if (sortedDate != null) {
            bookOnShelfView.setSortedByDate(/* date= */sortedDate, /* datePublishedRes= */sortedLabelRes, /* isDateStarted= */true);
        } else {
            LOG.warn(DataClassification.NONE, false,
                    "Date added (or) updated for book with URI: " + uri + "is null.");
        }

    }

    private void setRatingBar(BooksOnShelfContract.BookOnShelfView bookOnShelfView, BookShelfContainer bookShelfContainer) {
        Book book = bookShelfContainer.getBook();
        if (book == null) {
            return;
        }

        // An average of exactly 0.0 is treated as no ratings, which hides the dot separator and
        // the average text.
        float avgRating = book.getAvgRating();
        boolean noAvgRating = (avgRating == 0.0f);

        // Exactly one bar is visible: the user's own rating on shelves other than to-read and
        // currently-reading, otherwise the average rating.
        boolean showUserRating = canShowUserRating();
        if (showUserRating) {
            bookOnShelfView.setUserRating(/* rating= */bookShelfContainer.getUserRating(), /* isFirstPerson= */isFirstPerson);
        } else {
            bookOnShelfView.setAvgRating(/* avgRating= */avgRating);
        }

        setAvgRatingText(bookOnShelfView, avgRating, showUserRating);

        bookOnShelfView.dotSeparator1Visibility(noAvgRating ? View.GONE : View.VISIBLE);
        bookOnShelfView.avgRatingVisibility(noAvgRating ? View.GONE : View.VISIBLE);

        bookOnShelfView.yourRatingBarVisibility(showUserRating ? View.VISIBLE : View.GONE);
        bookOnShelfView.avgRatingBarVisibility(showUserRating ? View.GONE : View.VISIBLE);
    }

    /**
     * With the user bar showing, the float goes into a placeholder string; otherwise it is shown
     * as String.valueOf, so 4.0f reads "4.0".
     */
    private void setAvgRatingText(BooksOnShelfContract.BookOnShelfView bookOnShelfView, float avgRating, boolean showUserRating) {
        if (showUserRating) {
            bookOnShelfView.setAvgRatingTextWithPlaceholder(/* avgRating= */avgRating);
        } else {
            bookOnShelfView.setAvgRatingTextWithoutPlaceholder(/* avgRating= */String.valueOf(avgRating));
        }
    }

    /**
     * Exclusive shelves hide the shelf label, since every row there is on the same shelf.
     */
    private void setShelfName (BooksOnShelfContract.BookOnShelfView bookOnShelfView, BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelfLegacy, boolean isExclusive) {
        bookOnShelfView.setShelf(bookOnShelfLegacy.getShelf());
        bookOnShelfView.toggleShelfVisibility(!isExclusive);
    }

    private void setUserReview (BooksOnShelfContract.BookOnShelfView bookOnShelfView, String userReview) {
        // The review shows only when sortingOption equals the REVIEW server value; a null
        // sortingOption never matches.
        String condenseReview = StringUtils.collapseWhitespace(userReview);
        if (ShelfSortOption.REVIEW.getServerValue().equals(sortingOption)) {
            bookOnShelfView.showUserReview(condenseReview);
        }
    }

    /**
     * Each check compares a different option with the single sortingOption, so normally one field
     * is bolded. "Your rating" is bolded only when the user rating bar is the one shown.
     */
    private void setBoldTypefaceForSortedOption (BooksOnShelfContract.BookOnShelfView bookOnShelfView) {
        if (shouldBeBold(ShelfSortOption.AUTHOR.getServerValue())) {
            bookOnShelfView.setAuthorBold();
        }

        if (shouldBeBold(ShelfSortOption.AVG_RATING.getServerValue())) {
            bookOnShelfView.setAvgRatingBold();
        }

        if (shouldBeBold(ShelfSortOption.NUM_RATINGS.getServerValue())) {
            bookOnShelfView.setNumRatingsBold();
        }

        if (shouldBeBold(ShelfSortOption.DATE_PUBLISHED.getServerValue())) {
            bookOnShelfView.setPublicationDateBold();
        }

        if (shouldBeBold(ShelfSortOption.PAGE_COUNT.getServerValue())) {
            bookOnShelfView.setNumPagesBold();
        }

        if (shouldBeBold(ShelfSortOption.YOUR_RATING.getServerValue()) && canShowUserRating()) {
            bookOnShelfView.setYourRatingBold();
        }
    }

    // User is able to show a rating for the book if they are on a shelf other than to-read or currently-reading
    private boolean canShowUserRating () {
        // Exact, case-sensitive match on the two shelf names.
        return (!shelfName.equals("to-read") && !shelfName.equals("currently-reading"));
    }

    private boolean shouldBeBold (String shelfSortType) {
        // Called on the constant server value, so a null sortingOption returns false instead of
        // throwing.
        return (shelfSortType.equals(sortingOption));
    }
}
