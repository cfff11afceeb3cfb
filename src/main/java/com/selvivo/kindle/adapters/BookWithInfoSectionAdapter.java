/*
 * Feeds a RecyclerView row of book cards, each showing a cover with progress, a title and,
 * optionally, the first credited author, followed by an optional See More footer. Items are
 * appended through addAll, and when showSeeMore is set the footer occupies position items.size().
 * The Context is taken on attach and cleared on detach, and binding uses it for image loading and
 * author clicks. A click on a cover or title opens the book through the clicked view's Context
 * with the purchase referrer, then reports the position to the optional selection handler.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BookWithInfoSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull private final ImageDownloader imageDownloader;
    @NonNull private final String bookPurchaseReferrer;
    private final boolean showAuthor;
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; bindBookView reads
     * it for image loading and for the author click target.
     */
    private Context context;
    private List<BookContainer> items;
    private final View.OnClickListener seeMoreClickListener;
    /**
     * Adds one footer slot after the books, but only when there is at least one book; see
     * getItemCount.
     */
    private boolean showSeeMore;
    @Nullable
    private BookSelectionHandler bookSelectionHandler;

    /**
     * View type codes returned by getItemViewType; FOOTER_VIEW is used only for the slot just past
     * the last book.
     */
    public static final int BOOK_VIEW   = 0;
    public static final int FOOTER_VIEW = 1;

    BookWithInfoSectionAdapter(
            @NonNull ImageDownloader imageDownloader,
            String bookPurchaseReferrer,
            boolean showAuthor,
            boolean showSeeMore,
            View.OnClickListener seeMoreClickListener,
            BookSelectionHandler bookSelectionHandler) {
        this.imageDownloader = imageDownloader;
        this.bookPurchaseReferrer = bookPurchaseReferrer;
        this.showAuthor = showAuthor;
        items = new ArrayList<>();
        this.seeMoreClickListener = seeMoreClickListener;
        this.showSeeMore = showSeeMore;
        this.bookSelectionHandler = bookSelectionHandler;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        context = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooterView((FooterViewHolder) holder);
        } else {
            bindBookView((BookViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup rootView, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());

        // A FOOTER_VIEW request falls back to a book holder when showSeeMore is off, although
        // getItemViewType never returns FOOTER_VIEW in that case.
        if (viewType == FOOTER_VIEW && showSeeMore) {
            View footerView = layoutInflater.inflate(R.layout.shoveler_item_see_more_with_margin, rootView, false);
            return new FooterViewHolder(footerView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.book_with_info_shoveler_book, rootView, false);
            return new BookViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so the footer never shows alone; e.g. 3 books with
        // showSeeMore give 4 rows, and position 3 is the footer.
        if (items.size() == 0) {
            return 0;
        }

        return showSeeMore ? items.size() + 1 : items.size();
    }

    @Nullable
    public BookContainer getItemAt(int position) {
        // Returns null for the footer position and beyond, e.g. position 3 with 3 items.
        return items.size() > position ? items.get(position) : null;
    }

    public void addAll(List<BookContainer> books) {
        // Only appends and does not notify the RecyclerView, so any refresh has to be triggered by
        // the caller.
        items.addAll(books);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == items.size() && showSeeMore) ? FOOTER_VIEW : BOOK_VIEW;
    }

    private View.OnClickListener goToBookListener(BookContainer bookContainer, int position) {
        // The referrer goes into a single-entry bundle under book_purchase_referrer. The clicked
        // view's Context must implement ResourceOnClickListener, or the cast throws a
        // ClassCastException. The position reported to the handler is the one captured at bind
        // time.
        return view -> {
            Bundle args = BundleUtils.singletonBundle("book_purchase_referrer", bookPurchaseReferrer);
            ResourceOnClickListener navigator = (ResourceOnClickListener) view.getContext();
            navigator.onResourceClicked(bookContainer.getResource(), args);
            if (bookSelectionHandler != null) {
                bookSelectionHandler.onBookSelectedAtPosition(position);
            }
        };
    }

    private void bindFooterView(@NonNull FooterViewHolder footerViewHolder) {
        footerViewHolder.seeMoreButton.setOnClickListener(seeMoreClickListener);
    }

    private void bindBookView(@NonNull final BookViewHolder bookViewHolder, int position) {
        BookContainer bookContainer = items.get(position);
        // Assumes every item's resource is a SimpleBook; the author branch below also casts it to
        // Book.
        SimpleBook book = (SimpleBook) bookContainer.getResource();
        bookViewHolder.bookProgressView.setBook(book);
        bookViewHolder.bookProgressView.loadImage(this.context, bookContainer.getThumbnailURL(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
        bookViewHolder.bookProgressView.setOnClickListener(goToBookListener(bookContainer, position));
        AccessibilityUtils.setContentDescriptionAsLink(bookViewHolder.bookProgressView, BookUtils.getTitleByAuthors(book));
        bookViewHolder.bookTitle.setText(book.getTitle().getDisplay());
        bookViewHolder.bookTitle.setOnClickListener(goToBookListener(bookContainer, position));

        if (showAuthor) {
            bookViewHolder.bookAuthor.setVisibility(View.VISIBLE);
            // Only the first credit is shown, so when showAuthor is set the resource needs at
            // least one credit or the array access throws.
            Credit credit = ((Book) bookContainer.getResource()).getCredits()[0];
            bookViewHolder.bookAuthor.setText(credit.getName().getDisplay());
            // Uses the adapter's attached Context, unlike the title and cover listeners, which use
            // the clicked view's Context.
            ResourceUriOnClickListener navigator = (ResourceUriOnClickListener) context;
            bookViewHolder.bookAuthor.setOnClickListener(
                    view -> navigator.onResourceUriClicked(Uri.parse(credit.getUri())));
        } else {
            // GONE rather than INVISIBLE, so no space is reserved for the missing author.
            bookViewHolder.bookAuthor.setVisibility(View.GONE);
        }
    }

    static public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole inflated footer view serves as the button.
         */
        private final View seeMoreButton;
        FooterViewHolder(View footerView) {
            super(footerView);
            this.seeMoreButton = footerView;
        }
    }

    static public class BookViewHolder extends RecyclerView.ViewHolder {
        private final BookProgressView bookProgressView;
        private final TextView bookTitle;
        private final TextView bookAuthor;
        BookViewHolder(View cardView) {
            super(cardView);
            bookProgressView = (BookProgressView) UiUtils.findViewById(cardView, R.id.book_with_info_shoveler_image);
            bookTitle = (TextView) UiUtils.findViewById(cardView, R.id.book_with_info_shoveler_title);
            bookAuthor = (TextView) UiUtils.findViewById(cardView, R.id.book_with_info_shoveler_author);
        }
    }
}
