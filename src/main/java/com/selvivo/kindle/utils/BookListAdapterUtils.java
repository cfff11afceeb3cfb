/*
 * Binds one book row: BookListViewHolder looks up the row's subviews once, and the static helpers
 * fill them from a Book and its BookStateContainer. populateBookInfo sets the title, linked
 * authors, cover, accessibility text, rating stats and series text. When the Context implements
 * ResourceOnClickListener, it also routes taps on the cover and title to openBookPage.
 * openBookPage hands the book or URI to the Context's listener, along with a Bundle from
 * createBookArgs. setWantToReadWidget and setWtrAndRatingWidgetInteractionListener configure the
 * holder's WtrAndRatingWidget.
 */
package com.selvivo.kindle.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.InteractionListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.sections.SeriesModel;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import java.text.NumberFormat;
import java.util.Map;

public final class BookListAdapterUtils {
    /**
     * Static helpers only; the private constructor blocks instances.
     */
    private BookListAdapterUtils() {
    }

    public static void setWtrAndRatingWidgetInteractionListener(
            BookListViewHolder holder,
            InteractionListener interactionListener) {
        holder.ratingWidget.setInteractionListener(interactionListener);
    }


    public static void setWantToReadWidget(
            ActionTaskService actionTaskService,
            ICurrentProfileProvider currentProfileProvider,
            AnalyticsReporter analyticsReporter,

            String amazonUserId,
            BookListViewHolder holder,
            BookStateContainer bookStateContainer,
            String bookPurchaseReferrer) {
        // The widget gets the signed-in profile's id from currentProfileProvider and, separately,
        // the amazonUserId argument, along with the book, its owner-library copy and the
        // container.
        holder.ratingWidget.setFieldsForApi(
                actionTaskService,
                analyticsReporter,
                currentProfileProvider.getAmazonUserId(),
                amazonUserId,
                bookStateContainer.getBook(),
                bookStateContainer.getOwnerLibraryBook(),
                bookStateContainer,
                bookPurchaseReferrer);
        // Once configured, the widget is refreshed with the shelf name and user rating held in the
        // container.
        holder.ratingWidget.updateWidget(
                bookStateContainer.getShelfName(),
                bookStateContainer.getUserRating());
    }

    public static void populateBookInfo(
            final Context context,
            ImageDownloader imageDownloader,
            BookListViewHolder holder,
            final com.amazon.kindle.grok.Book book,
            final String amazonUserId,
            final String bookPurchaseReferrer,
            Map<String, SeriesModel> seriesMap) {

        String bookTitle = LString.getSafeDisplay(book.getTitle());
        holder.titleView.setText(bookTitle);
        AccessibilityUtils.setContentDescriptionAsLink(holder.titleView, bookTitle);
        // The title looks enabled only when the Context can handle a book click, which matches
        // whether the click listeners below get installed.
        holder.titleView.setEnabled(context instanceof ResourceOnClickListener);

        // Author spans need a ResourceUriOnClickListener; if the Context is not one, null is
        // passed and getByAuthorsLinked gets no handler.
        ResourceUriOnClickListener resourceUriOnClickListener = (context instanceof ResourceUriOnClickListener) ?
                (ResourceUriOnClickListener) context : null;

        CharSequence author = BookUtils.getByAuthorsLinked(context, book.getCredits(), resourceUriOnClickListener);

        holder.authorView.setText(author);
        AccessibilityUtils.setContentDescriptionAsLink(
                holder.authorView, author, AccessibilityUtils.getClickableSpanCount(holder.authorView));

        holder.bookCover.setBook(book);
        holder.bookCover.loadImage(context, book.getThumbnailURL(), imageDownloader,
                ImageConfigFactory.STANDARD.imageConfig);

        String contentDescription = BookUtils.getTitleByAuthors(book);
        AccessibilityUtils.setContentDescriptionAsLink(holder.bookCover, contentDescription);
        holder.viewContainer.setContentDescription(contentDescription);

        // Without this listener interface the row is shown but cover and title taps do nothing.
        if (context instanceof ResourceOnClickListener) {
            // The book, user id and referrer are captured by the listener, so a recycled holder
            // must be repopulated to rebind them.
            View.OnClickListener bookPageListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookPage(context, book, amazonUserId, bookPurchaseReferrer);
                }
            };
            holder.bookCover.setOnClickListener(bookPageListener);
            holder.titleView.setOnClickListener(bookPageListener);
            AccessibilityUtils.handleViewClickSpansAccessibility(
                    holder.authorView, context.getString(R.string.select_spans_link_accessibility));
            // A transparent highlight keeps a tapped author span from showing a coloured selection
            // background.
            holder.authorView.setHighlightColor(Color.TRANSPARENT);
        }

        // By default, hide stats views
        holder.ratingStats.setVisibility(View.GONE);
        holder.rating.setVisibility(View.GONE);

        // Fills the average rating, the suffixed count and the star bar, and makes the stats views
        // visible.
        populateRatingInfo(context, holder, book);

        // Populate and show/hide the (Book N) text.
        String seriesText = SeriesUtils.getSeriesText(context, seriesMap);
        // The series view is shown only when getSeriesText yields a value that
        // showSeriesInfoIfValid accepts.
        SeriesUtils.showSeriesInfoIfValid(holder.seriesView, seriesText);
    }

    /**
     * Shows the rating views and fills them with the book's average rating and rating count.
     */
    public static void populateRatingInfo(Context context, BookListViewHolder holder, Book book) {

        holder.ratingStats.setVisibility(View.VISIBLE);
        holder.rating.setVisibility(View.VISIBLE);
        // The average is formatted with the default locale's NumberFormat, so a decimal separator
        // follows the device locale.
        holder.ratingStatsAvg.setText(NumberFormat.getInstance().format(book.getAvgRating()));
        holder.ratingStatsTotal.setText(StringUtils.suffixedRatingCount(context, book.getNumRatings()));
        holder.rating.setRating(book.getAvgRating());
        holder.ratingStats.setContentDescription(StringUtils.getStatsString(
                context, R.string.bf_txt_stats_format_accessibility, book.getAvgRating(), book.getNumRatings()));
    }

    public static void openBookPage(Context context,
                                    com.amazon.kindle.grok.Book book,
                                    String amazonUserId,
                                    String bookPurchaseReferrer) {
        // Does nothing if the Context cannot take a book click, which matches the guard in
        // populateBookInfo.
        if (!(context instanceof ResourceOnClickListener)) {
            return;
        }
        Bundle bndl = createBookArgs(bookPurchaseReferrer, amazonUserId);
        ((ResourceOnClickListener) context).onResourceClicked(book, bndl);

    }

    public static void openBookPage(Context context,
                                    Uri uri,
                                    String amazonUserId,
                                    String bookPurchaseReferrer) {
        // URI variant; it needs a ResourceUriOnClickListener instead and otherwise returns
        // silently.
        if (!(context instanceof ResourceUriOnClickListener)) {
            return;
        }
        Bundle bndl = createBookArgs(bookPurchaseReferrer, amazonUserId);
        ((ResourceUriOnClickListener) context).onResourceUriClicked(uri, bndl);
    }

    private static Bundle createBookArgs(String bookPurchaseReferrer, String amazonUserId) {
        Bundle bndl = new Bundle();
        bndl.putString("book_purchase_referrer", bookPurchaseReferrer);
        // ref_token is added only when a user id is known; the referrer is always stored, even
        // when null.
        if (amazonUserId != null) {
            bndl.putString("ref_token", amazonUserId);
        }
        return bndl;
    }

    /**
     * Caches the row's subviews so binding does not repeat the id lookups on each bind.
     */
    public static final class BookListViewHolder {
        public static final int DEFAULT_POSITION = 1;
        View viewContainer;
        TextView authorView;
        TextView titleView;
        TextView seriesView;
        BookProgressView bookCover;
        WtrAndRatingWidget ratingWidget;
        RatingBar rating;

        ViewGroup ratingStats;
        TextView ratingStatsAvg;
        TextView ratingStatsTotal;

        /**
         * Every field is looked up by id within the given row view, which must contain all of
         * these ids.
         */
        public BookListViewHolder(View view) {
            viewContainer = view;
            authorView = (TextView) UiUtils.findViewById(view, R.id.book_author);
            seriesView = (TextView) UiUtils.findViewById(view, R.id.book_series);
            titleView = (TextView) UiUtils.findViewById(view, R.id.book_title);
            bookCover = (BookProgressView) UiUtils.findViewById(view, R.id.book_cover);

            ratingStats = (ViewGroup) UiUtils.findViewById(view, R.id.book_rating_stats);
            ratingStatsAvg = (TextView) UiUtils.findViewById(view, R.id.book_rating_stats_avg);
            ratingStatsTotal = (TextView) UiUtils.findViewById(view, R.id.book_rating_stats_total);
            rating = (RatingBar) UiUtils.findViewById(view, R.id.book_rating);
            ratingWidget = (WtrAndRatingWidget) UiUtils.findViewById(view, R.id.read_status_wrapper);
        }

    }
}
