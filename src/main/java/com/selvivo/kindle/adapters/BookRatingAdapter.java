/*
 * Binds rows of rateable books into a list. getView inflates or reuses a row, caches its cover
 * view and rating widget in a BookRatingViewHolder stored as the view's tag, and fills them from
 * the RatedBookItem at that position. Each bind gives the row's widget the item's own rating
 * adapter and installs a change listener from ratingListenerFor, so rating and shelf edits flow
 * back through reportRatingChange. That method forwards changes to the BookRatingListener given at
 * construction and records analytics events under the adapter's sourceName. Items compare equal by
 * book URI alone.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.ui.widgets.wtr.WtrModel;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorAdapter;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorWidget;

import com.selvivo.kindle.utils.AccessibilityUtils;

/**
 * Adapter for RatedBookItem objects. Attach a BookRatingListener to handle interaction with those items.
 */
public class BookRatingAdapter extends ItemAdapter {

    private RnRRowStateContainer stateContainer;

    /**
     * Caches the two child views, looked up once per inflated row, so recycled rows skip the
     * lookups; getView stores one holder as each row's tag.
     */
    public static class BookRatingViewHolder {
        private BookProgressView progressView;
        private WtrRatingNoShelfSelectorWidget ratingWidget;

        public BookRatingViewHolder(View item) {
            progressView = ads.ViewFinder.find(item, R.id.book_image_widget);
            ratingWidget = ads.ViewFinder.find(item, R.id.bookrow_actions);
        }

        /**
         * Static accessors let the outer adapter read the holder's private views.
         */
        static BookProgressView getProgressView(final BookRatingViewHolder bookRatingViewHolder) {
            return bookRatingViewHolder.progressView;
        }

        static WtrRatingNoShelfSelectorWidget getRatingWidget(final BookRatingViewHolder bookRatingViewHolder) {
            return bookRatingViewHolder.ratingWidget;
        }
    }

    /**
     * Page name passed to PageMetricBuilder when a rating event is reported.
     */
    private final String sourceName;
    private com.selvivo.kindle.imagehandler.ImageDownloader imageLoader;
    /**
     * Row layout inflated for new rows; it must contain the views with ids book_image_widget and
     * bookrow_actions that the holder looks up.
     */
    private final int layoutId;
    private final BookRatingListener listener;
    private com.selvivo.kindle.analytics.AnalyticsReporter analyticsReporter;

    /**
     * Callbacks for row events: rating changes, a shelf report after any rating or shelf change,
     * every bind, and cover clicks.
     */
    public interface BookRatingListener {
        void onRatingChanged(RatedBookItem item, int oldRating, int newRating);
        void onShelfChanged(RatedBookItem item, int shelfNameId);
        void onBookBound(RatedBookItem item);
        void onSimpleBookClicked(RatedBookItem item);
    }

    public BookRatingAdapter(String sourceName, int layoutId, BookRatingListener listener, com.selvivo.kindle.imagehandler.ImageDownloader imageLoader, com.selvivo.kindle.analytics.AnalyticsReporter analyticsReporter) {
        this.sourceName = sourceName;
        this.imageLoader = imageLoader;
        this.layoutId = layoutId;
        this.listener = listener;
        this.analyticsReporter = analyticsReporter;
    }

    /**
     * A single row that can be added to the adapter. Includes the SimpleBook, its Reason and the
     * adapter that handles the rating.
     */
    public static class RatedBookItem {

        private final SimpleBook book;
        private final Reason reason;
        /**
         * Owns this book's rating and shelf state; changeRating, changeShelf and the two getters
         * delegate to it, and getView attaches it to the row's widget.
         */
        private final WtrRatingNoShelfSelectorAdapter ratingAdapter;

        public RatedBookItem(SimpleBook book, Reason reason, WtrRatingNoShelfSelectorAdapter ratingAdapter) {
            this.book = book;
            this.reason = reason;
            this.ratingAdapter = ratingAdapter;
        }

        public WtrModel changeRating(int newRating) {
            return ratingAdapter.changeRating(newRating);
        }

        public WtrModel changeShelf(int newShelfId) {
            return ratingAdapter.changeShelf(newShelfId);
        }

        public Reason getReason() {
            return reason;
        }

        /**
         * Identity is the book's URI alone, so two items for the same book with different reasons
         * or rating adapters count as equal, e.g. for indexOf or a set.
         */
        @Override
        public int hashCode() {
            return book.getURI().hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Anything that is not a RatedBookItem, including null, is unequal.
            if (!(o instanceof RatedBookItem)) return false;
            return ((RatedBookItem) o).book.getURI().equals(book.getURI());
        }

        public int getShelfNameId() {
            return ratingAdapter.getShelfNameId();
        }

        public int getUserRating() {
            return ratingAdapter.getUserRating();
        }

        public SimpleBook getBook() {
            return book;
        }
    }

    /**
     * Reached through the listener built by ratingListenerFor. A rating change notifies the
     * listener and logs one event, chosen in order: rate_iced_book if the item's reason blocks new
     * ratings, else write_rating when the old rating was 0, else update_rating. For example, 0 to
     * 4 on an unblocked reason logs write_rating and 3 to 4 logs update_rating.
     */
    private void reportRatingChange(RatedBookItem ratedBookItem, int oldRating, int newRating, int oldShelfNameId, int newShelfNameId) {
        if (oldRating != newRating) {
            listener.onRatingChanged(ratedBookItem, oldRating, newRating);
            final String eventName;
            if (ratedBookItem.getReason().blocksNewRatings()) {
                eventName = "rate_iced_book";
            } else if (oldRating == 0) {
                eventName = "write_rating";
            } else {
                eventName = "update_rating";
            }
            analyticsReporter.reportEvent(new com.selvivo.kindle.analytics.PageMetricBuilder(sourceName).build(), eventName, ratedBookItem.getBook().getURI());
        }
        // onShelfChanged fires on every report with the new shelf id, even when only the rating
        // moved; the shelf analytics event below is sent only when the id actually differs.
        listener.onShelfChanged(ratedBookItem, newShelfNameId);
        if (oldShelfNameId != newShelfNameId) {
            WtrAndRatingWidget.reportEvent(analyticsReporter, newShelfNameId, ratedBookItem.getBook().getURI());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RatedBookItem item = (RatedBookItem) getItem(position);

        // Standard view recycling: a given convertView is reused, otherwise the layout is inflated
        // without attaching it to parent and tagged with a fresh holder.
        View result = convertView;
        if (result == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            result = inflater.inflate(layoutId, parent, false);
            result.setTag(new BookRatingViewHolder(result));
        }

        // Every row gets a holder tag when inflated, so this cast holds, and the binding below
        // overwrites whatever a recycled row showed before.
        BookRatingViewHolder bookRatingViewHolder = (BookRatingViewHolder) result.getTag();
        BookRatingViewHolder.getProgressView(bookRatingViewHolder).setBook(item.getBook());
        final String bookImageUrl = item.getBook().getImageUrl();
        BookRatingViewHolder.getProgressView(bookRatingViewHolder).loadImage(
                parent.getContext(),
                bookImageUrl,
                imageLoader,
                com.selvivo.kindle.imagehandler.ImageConfigFactory.STANDARD.imageConfig);
        // A new click listener is set on each bind so a recycled row reports the item now at this
        // position, not the one it showed earlier.
        BookRatingViewHolder.getProgressView(bookRatingViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookRatingAdapter.getListener(BookRatingAdapter.this).onSimpleBookClicked(item);
            }
        });
        String titleAndAuthorText = BookUtils.getTitleByAuthors(item.getBook());
        AccessibilityUtils.setContentDescription(BookRatingViewHolder.getProgressView(bookRatingViewHolder), titleAndAuthorText);
        // onBookBound fires on every bind, including rebinds of recycled rows and repeated getView
        // calls for the same position.
        listener.onBookBound(item);

        // Rating state lives in the item's adapter rather than the row, so it stays with the book
        // as rows are recycled; the change listener is replaced on each bind so reports name this
        // item.
        BookRatingViewHolder.getRatingWidget(bookRatingViewHolder).setAdapter(item.ratingAdapter);
        item.ratingAdapter.setOnRatingOrShelvingChangeListener(ratingListenerFor(item));

        return result;
    }

    static BookRatingListener getListener(BookRatingAdapter bookRatingAdapter) {
        return bookRatingAdapter.listener;
    }

    /**
     * Builds the four-argument change listener that routes one item's rating and shelf updates
     * into reportRatingChange.
     */
    public WtrRatingNoShelfSelectorAdapter.OnRatingOrShelvingChangeListener ratingListenerFor(RatedBookItem ratedBookItem) {
        return (oldRating, newRating, oldShelfNameId, newShelfNameId) ->
                reportRatingChange(ratedBookItem, oldRating, newRating, oldShelfNameId, newShelfNameId);
    }

    public void setStateContainer(RnRRowStateContainer stateContainer) {
        this.stateContainer = stateContainer;
    }

    public RnRRowStateContainer getStateContainer() {
        return stateContainer;
    }
}
