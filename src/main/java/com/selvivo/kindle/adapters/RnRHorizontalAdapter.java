/*
 * Binds a horizontal strip of book cards for ratings and recommendations, each backed by a
 * container pairing a book with its shelf-and-rating adapter. getView reuses a tagged holder,
 * loads the cover, wires taps and the rating widget, and reports each card shown and each change
 * to the caller's interaction listener. Rating and shelf changes also send analytics events under
 * the page name given at construction. A row-level state container can be attached and read back
 * through its accessors.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.ui.widgets.wtr.WtrModel;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorAdapter;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

/**
 * Adapter for the horizontal items in ratings and recommendations
 */
public class RnRHorizontalAdapter extends NoContextArrayAdapter<RnRHorizontalAdapter.RnRSimpleBookStateContainer> {

    /**
     * Its getters and change methods delegate to the wrapped adapter. Equality and hash use only
     * the book URI, so two containers for the same book are equal whatever adapters they hold.
     */
    public static class RnRSimpleBookStateContainer {
        private final SimpleBook simpleBook;
        private final WtrRatingNoShelfSelectorAdapter wtrAdapter;


        public RnRSimpleBookStateContainer(SimpleBook simpleBook, WtrRatingNoShelfSelectorAdapter wtrAdapter) {
            this.simpleBook = simpleBook;
            this.wtrAdapter = wtrAdapter;
        }

        public SimpleBook getSimpleBook() {
            return simpleBook;
        }

        public int getShelfNameId() {
            return wtrAdapter.getShelfNameId();
        }

        public int getUserRating() {
            return wtrAdapter.getUserRating();
        }

        public WtrModel changeShelf(int shelfId) {
            return wtrAdapter.changeShelf(shelfId);
        }

        public WtrModel changeRating(int newRating) {
            return wtrAdapter.changeRating(newRating);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof RnRSimpleBookStateContainer)) {
                return false;
            }
            RnRSimpleBookStateContainer container = (RnRSimpleBookStateContainer) other;
            return container.simpleBook.getURI().equals(simpleBook.getURI());
        }

        @Override
        public int hashCode() {
            return simpleBook.getURI().hashCode();
        }
    }

    /**
     * Inflated for each card; it must contain the book view and rating widget ids the holder looks
     * up.
     */
    private final int itemLayoutId;
    private final OnSimpleBookInteractionListener simpleBookInteractionListener;
    private final String pageName;
    private ImageDownloader imageDownloader;
    private AnalyticsReporter analyticsReporter;

    public RnRHorizontalAdapter(
            String pageName,
            int itemLayoutId, OnSimpleBookInteractionListener simpleBookInteractionListener,
            ImageDownloader imageDownloader, AnalyticsReporter analyticsReporter) {
        this.pageName = pageName;
        this.imageDownloader = imageDownloader;
        this.itemLayoutId = itemLayoutId;
        this.simpleBookInteractionListener = simpleBookInteractionListener;
        this.analyticsReporter = analyticsReporter;
    }

    /**
     * Each bind replaces the click listener and the rating-change listener, so a recycled card
     * only reports for the book it now shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RnRSimpleBookStateContainer simpleBookContainer = getItem(position);

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflated against the parent without attaching, so the strip's layout params apply to
            // the card.
            convertView = layoutInflater.inflate(itemLayoutId, parent, false);
            convertView.setTag(new HorizontalViewHolder(convertView));
        }

        HorizontalViewHolder holder = (HorizontalViewHolder) convertView.getTag();
        holder.bookProgressView.setBook(simpleBookContainer.simpleBook);
        String thumbnailUrl = simpleBookContainer.simpleBook.getThumbnailURL();
        holder.bookProgressView.loadImage(parent.getContext(), thumbnailUrl, imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
        holder.bookProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleBookInteractionListener.onSimpleBookClicked(simpleBookContainer);
            }
        });
        String titleByAuthors = BookUtils.getTitleByAuthors(simpleBookContainer.simpleBook);
        AccessibilityUtils.setContentDescriptionAsLink(holder.bookProgressView, titleByAuthors);
        // Called on every bind, so a card scrolled back into view is reported as shown again.
        simpleBookInteractionListener.onSimpleBookShown(simpleBookContainer);

        // The widget gets the container's own adapter, the same one whose change listener is set
        // just below.
        holder.wtrRatingNoShelfSelectorWidget.setAdapter(simpleBookContainer.wtrAdapter);
        simpleBookContainer.wtrAdapter.setOnRatingOrShelvingChangeListener(
                new WtrRatingNoShelfSelectorAdapter.OnRatingOrShelvingChangeListener() {
            @Override
            public void onChange(int ratingOld, int ratingNew, int shelfIdOld, int shelfIdNew) {
                // Rating events fire only when the rating differs; an old rating of 0 counts as a
                // first rating, so 0 to 4 sends write_rating and 3 to 4 sends update_rating.
                if (ratingOld != ratingNew) {
                    simpleBookInteractionListener.onRatingChanged(simpleBookContainer, ratingOld, ratingNew);
                    String subaction = ratingOld == 0 ? "write_rating" : "update_rating";
                    PageMetricBuilder metricBuilder = new PageMetricBuilder(pageName);
                    analyticsReporter.reportEvent(metricBuilder.build(), subaction, simpleBookContainer.simpleBook.getURI());
                }
                // The listener gets the new shelf on every change, even when only the rating
                // moved, while the shelf analytics event is sent only when the shelf id differs.
                simpleBookInteractionListener.onShelfChanged(simpleBookContainer, shelfIdNew);
                if (shelfIdOld != shelfIdNew) {
                    WtrAndRatingWidget.reportEvent(analyticsReporter, shelfIdNew, simpleBookContainer.simpleBook.getURI());
                }
            }
        });

        return convertView;
    }

    @VisibleForTesting
    public class HorizontalViewHolder {
        private BookProgressView bookProgressView;
        private WtrRatingNoShelfSelectorWidget wtrRatingNoShelfSelectorWidget;

        public HorizontalViewHolder(View horizontalView) {
            this.bookProgressView = UiUtils.findViewById(horizontalView, R.id.ratings_recs_book_view);
            this.wtrRatingNoShelfSelectorWidget = UiUtils.findViewById(horizontalView, R.id.ratings_recs_wtr_widget);
        }
    }

    /**
     * Held only for callers to set and read; getView does not use it.
     */
    private RnRRowStateContainer rowStateContainer;

    public RnRRowStateContainer getRowStateContainer() {
        return rowStateContainer;
    }

    public void setRowStateContainer(RnRRowStateContainer container) {
        this.rowStateContainer = container;
    }

    /**
     * Each callback receives the container of the card that was shown, tapped, re-rated or
     * re-shelved.
     */
    public interface OnSimpleBookInteractionListener {
        void onRatingChanged(RnRSimpleBookStateContainer container, int ratingOld, int ratingNew);

        void onShelfChanged(RnRSimpleBookStateContainer container, int shelfId);

        void onSimpleBookClicked(RnRSimpleBookStateContainer container);

        void onSimpleBookShown(RnRSimpleBookStateContainer container);
    }
}
