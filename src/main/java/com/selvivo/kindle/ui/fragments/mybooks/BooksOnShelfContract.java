/*
 * Sets out the presenter/view contract for the list of books on one shelf. The presenter keeps a
 * growing list of shelf entries and takes in each loaded page through presentBooksOnShelf. It then
 * reports the range of new rows to a BooksOnShelfListView through showBooks. When a row is bound,
 * the presenter fills a BookOnShelfView through its setters. The int visibility arguments take
 * Android View visibility constants, as the presenter passes View.GONE or View.VISIBLE.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.ui.statecontainers.BookShelfContainer;

import java.util.Date;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import callbacks.DimensionResolver;

public class BooksOnShelfContract {
    /**
     * Owns the row data; getCount and onBindViewPresenter positions index the same list that
     * presentBooksOnShelf appends to.
     */
    public interface BooksOnShelfPresenter {
        void presentBooksOnShelf(List<BookShelfContainer> booksOnShelfContainer, BooksOnShelfListView booksOnShelfListView);
        int getCount();
        void onBindViewPresenter (BookOnShelfView bookOnShelfView, ImageDownloader imageDownloader, int pos);
        void onRatingChanged (String bookId, int rating, DimensionResolver resolver);
        int getBookPageNumber(String uri);
    }

    /**
     * showBooks receives the start index of the appended rows and how many were added, so an
     * adapter can notify an insertion range.
     */
    public interface BooksOnShelfListView {
        void showBooks (int pos, int count);
    }

    /**
     * The setters show or hide one field each, and the *Bold methods set the typeface of the field
     * the shelf is sorted by. For the four date methods, the boolean says whether that date is the
     * active sort key.
     */
    public interface BookOnShelfView {
        void setBookOnClickListener(Book book, String refToken);

        void setBookCoverAndImage(@Nullable Book book, ImageDownloader imageDownloader);

        void setTitle(String title);

        void setAuthors(List<LString> authors);

        void setAvgRating(float avgRating);

        void setNumRatings(int rating);

        void setUserRating(int rating, boolean isFirstPerson);

        void setDatePublished(@StringRes int datePublishedRes, int publicationYear, int publicationMonth, int publicationDay);

        void setNumPages(int numPages);

        void setSortedByDate(Date date, @StringRes int datePublishedRes, boolean isDateStarted);

        void setEmptySortedByDate(@StringRes int datePublishedRes, boolean isDateStarted);

        void setAdditionalDateInfo(Date date, @StringRes int dateReadRes, boolean isDateRead);

        void setEmptyAdditionalDateInfo(@StringRes int dateReadRes, boolean isDateRead);

        void setPublicationDateBold();

        void setNumPagesBold();

        void setNumRatingsBold();

        void setAvgRatingBold();

        void setYourRatingBold();

        void setAuthorBold();

        void showUserReview(String review);

        void toggleAdditionalDateVisibility(boolean isShowing);

        void yourRatingBarVisibility(int visibility);

        void pageCountVisibility(int visibility);

        void publicationDateVisibility(int visibility);

        void dotSeparator1Visibility(int visibility);

        void avgRatingVisibility(int visibility);

        void avgRatingBarVisibility(int visibility);

        void setAvgRatingTextWithPlaceholder(float avgRating);

        void setAvgRatingTextWithoutPlaceholder(String avgRating);

        void setShelf(String shelf);

        void toggleShelfVisibility(boolean isShowing);
    }
}
