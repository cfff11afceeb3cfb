/*
 * Feeds a RecyclerView with book rows built from BookContainer entries, optionally followed by one
 * load-more footer row. Books accumulate through addBooks, and getItemCount and getItemViewType
 * decide whether the final position is the footer. onCreateViewHolder inflates the matching holder
 * and onBindViewHolder fills it. Binding a book row uses the context captured in
 * onAttachedToRecyclerView, so rows are bound only while the adapter is attached. Clicking a
 * book's cover or title passes the book's resource and the referrer to the hosting context, then
 * reports the position to the optional item listener.
 */
package com.selvivo.kindle.adapters;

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
import com.selvivo.R;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BundleUtils;
import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {
  /**
   * View type codes returned by getItemViewType and checked again in onCreateViewHolder.
   */
  private static final int BOOK_ITEM_TYPE = 0;
  private static final int LOAD_MORE_FOOTER_ITEM_TYPE = 1;

  /**
   * Raw list of BookContainer entries; bindBookViewHolder casts each element, so any other element
   * type added through addBooks throws a ClassCastException at bind time.
   */
  private List books;
  /**
   * Set on attach and cleared on detach, so it is null outside that window.
   */
  private Context context;
  private final ImageDownloader imageLoader;
  private final String referrer;
  private final boolean showCredits;
  private final View.OnClickListener footerClickListener;
  private boolean showLoadMore;
  private OnBookClickListener itemClickListener;

  BookAdapter(ImageDownloader imageLoader, String referrer, boolean showCredits, boolean showLoadMore, View.OnClickListener footerClickListener, OnBookClickListener itemClickListener) {
    this.imageLoader = imageLoader;
    this.referrer = referrer;
    this.showCredits = showCredits;
    this.books = new ArrayList<>();
    this.footerClickListener = footerClickListener;
    this.showLoadMore = showLoadMore;
    this.itemClickListener = itemClickListener;
  }

  /**
   * Fills one book row with the cover and progress, a title-and-authors accessibility description,
   * the title text and, when showCredits is set, the credit line. Cover and title each get their
   * own listener, built for this position, with the same click behaviour.
   */
  private void bindBookViewHolder(BookViewHolder viewHolder, int position) {
    BookContainer book = (BookContainer)books.get(position);
    SimpleBook simpleBook = (SimpleBook)book.getResource();

    viewHolder.progressView.setBook(simpleBook);
    viewHolder.progressView.loadImage(context, book.getThumbnailURL(), imageLoader, ImageConfigFactory.STANDARD.imageConfig);
    viewHolder.progressView.setOnClickListener(createBookClickListener(book, position));

    AccessibilityUtils.setTitleDescription(viewHolder.progressView, BookUtils.getTitleByAuthors(simpleBook));
    viewHolder.titleView.setText(simpleBook.getTitle().getDisplay());
    viewHolder.titleView.setOnClickListener(createBookClickListener(book, position));

    // Only the first credit is shown, so every book needs at least one credit when showCredits is
    // true, and the attached context must implement ResourceUriOnClickListener.
    if (showCredits) {
      viewHolder.creditView.setVisibility(View.VISIBLE);
      Credit credit = ((Book)book.getResource()).getCredits()[0];
      viewHolder.creditView.setText(credit.getName().getDisplay());
      ResourceUriOnClickListener creditListener = (ResourceUriOnClickListener)context;
      viewHolder.creditView.setOnClickListener((view) -> openCreditUri(creditListener, credit, view));
    } else {
      // GONE rather than INVISIBLE, so the credit line takes no space in the row.
      viewHolder.creditView.setVisibility(View.GONE);
    }
  }

  private void bindLoadMoreViewHolder(LoadMoreViewHolder viewHolder) {
    viewHolder.footerView.setOnClickListener(footerClickListener);
  }

  /**
   * The position is captured at bind time and later handed to the item listener.
   */
  private View.OnClickListener createBookClickListener(BookContainer book, int position) {
    return (view) -> onBookClicked(book, position, view);
  }

  private static void openCreditUri(ResourceUriOnClickListener creditListener, Credit credit, View view) {
    creditListener.onResourceUriClicked(Uri.parse(credit.getUri()));
  }

  /**
   * Wraps the referrer in a Bundle under the key book_purchase_referrer and passes it, with the
   * book's resource, to the view's context, which must implement ResourceOnClickListener; the
   * optional item listener is told afterwards.
   */
  private void onBookClicked(BookContainer book, int position, View view) {
    Bundle extras = BundleUtils.create("book_purchase_referrer", referrer);
    ((ResourceOnClickListener)view.getContext()).onResourceClicked(book.getResource(), extras);
    if (itemClickListener != null) {
      itemClickListener.onItemClick(position);
    }
  }

  public int getItemCount() {
    // With no books nothing is shown, not even the footer.
    if (books.size() == 0) {
      return 0;
    }

    // One extra row for the load-more footer after the last book
    return showLoadMore ? books.size() + 1 : books.size();
  }

  /**
   * The footer sits at index books.size(), one past the last book. For example, 10 books with
   * showLoadMore give positions 0 to 9 as books and position 10 as the footer.
   */
  public int getItemViewType(int position) {
    return (position == books.size() && showLoadMore) ? LOAD_MORE_FOOTER_ITEM_TYPE : BOOK_ITEM_TYPE;
  }

  public void addBooks(List books) {
    this.books.addAll(books);
  }

  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.context = recyclerView.getContext();
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof LoadMoreViewHolder) {
      this.bindLoadMoreViewHolder((LoadMoreViewHolder) holder);
    } else {
      this.bindBookViewHolder((BookViewHolder) holder, position);
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    RecyclerView.ViewHolder holder;
    // Falls back to a book row unless the footer type arrives while showLoadMore is still true.
    if (viewType == LOAD_MORE_FOOTER_ITEM_TYPE && showLoadMore) {
      View footerView = layoutInflater.inflate(R.layout.more_books_load_more_footer, parent, false);
      holder = new BookAdapter.LoadMoreViewHolder(footerView);
    } else {
      View itemView = layoutInflater.inflate(R.layout.more_books_item, parent, false);
      holder = new BookAdapter.BookViewHolder(itemView);
    }

    return holder;
  }

  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    this.context = null;
  }

  public static class BookViewHolder extends RecyclerView.ViewHolder {
    private final BookProgressView progressView;
    private final TextView titleView;
    private final TextView creditView;

    BookViewHolder(View view) {
      super(view);
      this.progressView = (BookProgressView)ViewFinder.findView(view, R.id.more_books_item_progress_view);
      this.titleView = (TextView)ViewFinder.findView(view, R.id.more_books_item_title);
      this.creditView = (TextView)ViewFinder.findView(view, R.id.more_books_item_credit);
    }
  }

  public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    private final View footerView;

    LoadMoreViewHolder(View view) {
      super(view);
      this.footerView = view;
    }
  }
}
