/*
 * Binds a book's data to the views of one list item and routes taps on it to the hosting Context.
 * BookViewHolder looks up the item's child views once. bindBookItem then fills the title, the
 * linked authors, the cover, click handling, ratings and the series badge text. bindShelfWidget is
 * a separate call that feeds the shelf widget from a BookStateContainer. Taps are handled only
 * when the Context implements ResourceOnClickListener or ResourceUriOnClickListener, and each
 * notification carries a Bundle holding the referrer and an optional ref token.
 */
package app.common2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.text.NumberFormat;
import java.util.Map;

/**
 * Helpers for binding book data to list item views.
 */
public abstract class BookItemBinder {

    /**
     * Holds the item's child views so each bind reuses them instead of searching the hierarchy
     * again. The fields are package-private, so the binder methods read them directly. A layout
     * whose ids resolve to views of other types fails with a ClassCastException while this holder
     * is being built.
     */
    public static final class BookViewHolder {
        View rootView;
        TextView authorsView;
        TextView badgesView;
        TextView titleView;
        BookProgressView coverView;
        ViewGroup ratingContainer;
        TextView avgRatingView;
        TextView numRatingsView;
        RatingBar ratingBar;
        WtrAndRatingWidget shelfWidget;

        public BookViewHolder(View rootView) {
            this.rootView = rootView;
            authorsView = (TextView) ViewUtils.findView(rootView, 2131427521);
            badgesView = (TextView) ViewUtils.findView(rootView, 2131427555);
            titleView = (TextView) ViewUtils.findView(rootView, 2131427562);
            coverView = (BookProgressView) ViewUtils.findView(rootView,
                    2131427527);
            ratingContainer = (ViewGroup) ViewUtils.findView(rootView,
                    2131427552);
            avgRatingView = (TextView)ViewUtils.findView(rootView,
                    2131427553);
            numRatingsView = (TextView)ViewUtils.findView(rootView,
                    2131427554);
            ratingBar = (RatingBar) ViewUtils.findView(rootView,
                    2131427549);
            shelfWidget = (WtrAndRatingWidget) ViewUtils.findView(rootView,
                    2131428404);
        }
    }

    /**
     * The referrer is always stored under "book_purchase_referrer", even when it is null.
     * "ref_token" is added only for a non-null token, so a receiver will find that key missing
     * rather than null.
     */
    private static Bundle createReferrerBundle(String referrer, String refToken) {
        Bundle args = new Bundle();
        args.putString("book_purchase_referrer", referrer);
        if (refToken != null) {
            args.putString("ref_token", refToken);
        }
        return args;
    }

    public static void notifyResourceUriClicked(Context context, Uri resourceUri, String refToken,
                                                String referrer) {
        // Returns silently when the Context does not implement the listener, so callers may call
        // this without checking first.
        if (!(context instanceof ResourceUriOnClickListener)) {
            return;
        }

        Bundle args = createReferrerBundle(referrer, refToken);
        ((ResourceUriOnClickListener) context).onResourceUriClicked(resourceUri, args);
    }

    public static void notifyResourceClicked(Context context, Book book, String refToken,
                                             String referrer) {
        // Same guard as the URI variant, here for the whole-book listener.
        if (!(context instanceof ResourceOnClickListener)) {
            return;
        }

        Bundle args = createReferrerBundle(referrer, refToken);
        ((ResourceOnClickListener) context).onResourceClicked(book, args);
    }

    public static void bindBookItem(final Context context,
                                    ImageDownloader downloader,
                                    BookViewHolder viewHolder,
                                    final Book book,
                                    final String refToken,
                                    final String referrer,
                                    Map seriesInfo) {
        String titleText = LString.getSafeDisplay(book.getTitle());
        viewHolder.titleView.setText(titleText);
        AccessibilitySpanUtils.setTitleDescription(viewHolder.titleView, titleText);

        // Uses the same test as the click-listener block below, so the title looks enabled exactly
        // when a tap on it is handled.
        viewHolder.titleView.setEnabled(context instanceof ResourceOnClickListener);

        // Show the authors
        // The context is passed as a ResourceUriOnClickListener, since links will be attached
        // to the authors listed with click handlers that are triggered if the user clicks on
        // those links.
        ResourceUriOnClickListener resourceUriOnClickListener = context instanceof ResourceUriOnClickListener ?
                (ResourceUriOnClickListener)context : null;
        // When the Context is not a ResourceUriOnClickListener, null is passed as the listener.
        CharSequence authorsString =
                BookUtils.getByAuthorsLinked(context, book.getCredits(), resourceUriOnClickListener);
        viewHolder.authorsView.setText(authorsString);
        // Must come after setText, because it counts the clickable spans in the text that was just
        // set.
        AccessibilitySpanUtils.setCountDescription(viewHolder.authorsView, authorsString,
                AccessibilitySpanUtils.countClickableSpans(viewHolder.authorsView));

        // Show the cover
        viewHolder.coverView.setBook(book);
        viewHolder.coverView.loadImage(context,
                book.getCoverUrl(),
                downloader, ImageConfigFactory.STANDARD.imageConfig);
        // One title-and-authors string serves both as the cover's description and as the whole
        // row's content description.
        final String titleWithAuthor = BookUtils.getTitleByAuthors(book);
        AccessibilitySpanUtils.setTitleDescription(viewHolder.coverView, titleWithAuthor);
        viewHolder.rootView.setContentDescription(titleWithAuthor);

        if (context instanceof ResourceOnClickListener) {
            // A single listener is shared by the cover and the title; it captures the final
            // parameters so a tap reports this book with its ref token and referrer.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    BookItemBinder.notifyResourceClicked(context, book, refToken, referrer);
                }
            };

            viewHolder.coverView.setOnClickListener(clickListener);
            viewHolder.titleView.setOnClickListener(clickListener);

            // The author links stay clickable, but without the link highlight.
            AccessibilitySpanUtils.setupAccessibleLinks(viewHolder.authorsView, context.getString(2132084022));
            // A highlight color of 0 is fully transparent.
            viewHolder.authorsView.setHighlightColor(0);
        }

        viewHolder.ratingContainer.setVisibility(View.GONE);
        viewHolder.ratingBar.setVisibility(View.GONE);
        // bindRatings makes the container and bar VISIBLE unconditionally, so after this call both
        // are shown even though they were just set to GONE.
        bindRatings(context, viewHolder, book);
        String seriesSummary = SeriesUtils.buildSeriesSummary(context, seriesInfo);
        SeriesUtils.setTextOrHide(viewHolder.badgesView, seriesSummary);
    }

    /**
     * The average rating is formatted with the default-locale NumberFormat, so 3.8 shows as "3.8"
     * in an English locale and "3,8" in a German one. The RatingBar gets the raw float. The count
     * goes through a plural resource whose quantity and argument are both numRatings. The
     * container's content description combines the average and the count in one template.
     */
    public static void bindRatings(Context context, BookViewHolder holders, Book book) {
        holders.ratingContainer.setVisibility(View.VISIBLE);
        holders.ratingBar.setVisibility(View.VISIBLE);
        holders.avgRatingView.setText(NumberFormat.getInstance().format(book.getAvgRating()));
        holders.numRatingsView.setText(StringUtils2.formatRatingCount(context, book.getNumRatings()));
        holders.ratingBar.setRating(book.getAvgRating());
        holders.ratingContainer.setContentDescription(
                StringUtils2.formatRatingSummary(context, 2132082952,
                        book.getAvgRating(), book.getNumRatings()));
    }

    public static void bindShelfWidget(ActionTaskService actionTaskService,
                                       CurrentProfileProvider currentProfileProvider,
                                       AnalyticsReporter analyticsReporter,
                                       String clientTag,
                                       BookViewHolder holders,
                                       final BookStateContainer book,
                                       final String refToken) {
        // setFieldsForApi runs before updateWidget, so the widget has its services, user id, books
        // and ref token before it is given the shelf name and user rating.
        holders.shelfWidget.setFieldsForApi(actionTaskService,
                analyticsReporter,
                currentProfileProvider.getAmazonUserId(),
                clientTag,
                book.getBook(),
                book.getOwnerLibraryBook(),
                book,
                refToken);
        holders.shelfWidget.updateWidget(book.getShelfName(), book.getUserRating());
    }
}
