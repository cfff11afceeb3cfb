/*
 * Feeds a RecyclerView a list of book cards, optionally followed by a single footer row. Books
 * arrive through addBooks and are stored as BookContainer objects; getItemViewType marks the slot
 * just past the last book as the footer, and onCreateViewHolder and onBindViewHolder pick the card
 * or footer layout and binding from that. A tap on a card's cover or title reports the book to the
 * hosting context and then the tapped position to an optional callback. The adapter keeps the
 * RecyclerView's context only while attached, and binding relies on it for image loading and
 * credit clicks.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;

import java.util.ArrayList;
import java.util.List;

import app.common2.AccessibilitySpanUtils;
import app.common2.BundleUtils;
import app.common2.ViewUtils;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public class BookResourceAdapter extends RecyclerView.Adapter {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is only
     * non-null while the adapter is attached.
     */
    private Context context;
    private List<BookContainer> bookContainers;
    private final boolean showCredit;
    private final String referrer;
    private final ImageDownloader imageLoader;
    /**
     * Click handler attached to the footer row only; book taps go through onBookClicked instead.
     */
    private final View.OnClickListener clickListener;
    private boolean showFooter = false;
    /**
     * May be null, in which case book taps only notify the hosting context.
     */
    private IndexSelectionListener selectionCallback;


    /**
     * The book list starts empty, so the adapter reports zero items, footer included, until
     * addBooks supplies books.
     */
    BookResourceAdapter(ImageDownloader imageLoader, String referrer, boolean showCredit, boolean showFooter, View.OnClickListener clickListener, IndexSelectionListener callback) {
        super();
        this.imageLoader = imageLoader;
        this.referrer = referrer;
        this.showCredit = showCredit;
        this.bookContainers = new ArrayList<>();
        this.clickListener = clickListener;
        this.showFooter = showFooter;
        this.selectionCallback = callback;
    }

    private void bindBook(BookViewHolder holder, int position) {
        BookContainer bookContainer = bookContainers.get(position);
        // The resource is assumed to be a SimpleBook; another type would throw ClassCastException
        // here.
        SimpleBook book = (SimpleBook) bookContainer.getResource();

        BookViewHolder.getProgressView(holder).setBook(book);
        // Uses the stored context, which is only set while attached to a RecyclerView.
        BookViewHolder.getProgressView(holder).loadImage(context, bookContainer.getThumbnailURL(), imageLoader, ImageConfigFactory.STANDARD.imageConfig);
        // The cover and title share the same click behavior, and the position is captured now, at
        // bind time.
        BookViewHolder.getProgressView(holder).setOnClickListener(createItemClickListener(bookContainer, position));
        AccessibilitySpanUtils.setTitleDescription(BookViewHolder.getProgressView(holder), BookUtils.getTitleByAuthors(book));
        BookViewHolder.getTitleView(holder).setText(book.getTitle().getDisplay());
        BookViewHolder.getTitleView(holder).setOnClickListener(createItemClickListener(bookContainer, position));
        if (showCredit) {
            BookViewHolder.getCreditView(holder).setVisibility(View.VISIBLE);
            // Only the first credit is shown, so with showCredit on every book needs at least one
            // credit, or the array access throws.
            Credit credit = ((Book) bookContainer.getResource()).getCredits()[0];
            BookViewHolder.getCreditView(holder).setText(credit.getName().getDisplay());
            // The attached context must implement ResourceUriOnClickListener when credits are
            // shown, or this cast fails.
            ResourceUriOnClickListener uriListener = (ResourceUriOnClickListener) context;
            BookViewHolder.getCreditView(holder).setOnClickListener(view -> openCreditUri(uriListener, credit, view));
        } else {
            BookViewHolder.getCreditView(holder).setVisibility(View.GONE);
        }
    }

    private void bindFooter(FooterViewHolder holder) {
        FooterViewHolder.getView(holder).setOnClickListener(clickListener);
    }

    /**
     * Creates a fresh listener on each call, so the cover and title each get their own instance.
     */
    private View.OnClickListener createItemClickListener(BookContainer bookContainer, int position) {
        return view -> onBookClicked(bookContainer, position, view);
    }

    private static void openCreditUri(ResourceUriOnClickListener listener, Credit credit, View view) {
        listener.onResourceUriClicked(Uri.parse(credit.getURI()));
    }

    /**
     * The referrer goes into the bundle under "book_purchase_referrer", and the tapped view's
     * context must implement ResourceOnClickListener. The host is notified before the index
     * callback runs.
     */
    private void onBookClicked(BookContainer bookContainer, int position, View view) {
        Bundle bundle = BundleUtils.createStringBundle("book_purchase_referrer", referrer);
        ResourceOnClickListener clickListener = (ResourceOnClickListener) view.getContext();
        clickListener.onResourceClicked(bookContainer.getResource(), bundle);
        if (selectionCallback != null) {
            selectionCallback.onIndexSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        // With no books the footer is hidden too, even when showFooter is set.
        if (bookContainers.size() == 0) return 0;
        // Example: 3 books with the footer enabled gives 4 items, and position 3 is the footer.
        return showFooter ? bookContainers.size() + 1 : bookContainers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is only the slot right after the last book, and only when the footer is enabled;
        // every other position is type 0.
        return position == bookContainers.size() && showFooter ? 1 : 0;
    }

    /**
     * Only appends; nothing here notifies the RecyclerView, so the caller must signal the change
     * for new rows to appear.
     */
    public void addBooks(final List<BookContainer> books) {
        bookContainers.addAll(books);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's class rather than the position, matching the holder chosen in
        // onCreateViewHolder.
        if (viewHolder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) viewHolder);
        } else {
            bindBook((BookViewHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1 && showFooter) {
            View view = layoutInflater.inflate(R.layout.fragment_book_list_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.content_see_all_card, parent, false);
            return new BookViewHolder(view);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the context here keeps the adapter from holding the host's context after
        // detach.
        context = null;
    }

    // ViewHolder classes
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        private final BookProgressView progressView;
        private final TextView titleView;
        private final TextView creditView;

        BookViewHolder(View itemView) {
            super(itemView);
            progressView = ViewUtils.findView(itemView, R.id.pb_book_list_card);
            titleView = ViewUtils.findView(itemView, R.id.tv_book_list_title);
            creditView = ViewUtils.findView(itemView, R.id.tv_book_list_credit);
        }

        /**
         * The static accessors give the adapter access to the holder's private views.
         */
        static TextView getCreditView(BookViewHolder holder) {
            return holder.creditView;
        }

        static BookProgressView getProgressView(BookViewHolder holder) {
            return holder.progressView;
        }

        static TextView getTitleView(BookViewHolder holder) {
            return holder.titleView;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        FooterViewHolder(View view) {
            super(view);
            this.view = view;
        }

        static View getView(FooterViewHolder holder) {
            return holder.view;
        }
    }
}
