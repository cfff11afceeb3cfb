/*
 * Fills list rows with a book's cover, title and authors, and sends every tap on a row to one
 * callback with that book's URI. getView reuses a recycled row when one is passed in, keeping the
 * row's child views in a holder stored as the view tag. populateBookInfo then rebinds the text,
 * the accessibility descriptions, the cover image and the click listeners for the current book.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

public class BookProgressAdapter extends NoContextArrayAdapter<Book> {
  private final BookItemClickListener bookClickListener;
  private final ImageDownloader imageDownloader;
  public BookProgressAdapter(BookItemClickListener bookClickListener, ImageDownloader imageDownloader) {
    this.bookClickListener = bookClickListener;
    this.imageDownloader = imageDownloader;
  }

  @Override
  public View getView(int position, View potentialConvertView, ViewGroup parent) {
    final Book book = getItem(position);
    final View bookView;
    ViewHolder holder;
    // Only newly inflated rows pay for the child view lookups; recycled rows already carry their
    // ViewHolder as the tag.
    if (potentialConvertView == null) {
      bookView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_title_author, parent, false);
      holder = new ViewHolder(bookView);
      bookView.setTag(holder);
    } else {
      bookView = potentialConvertView;
      holder = (ViewHolder) bookView.getTag();
    }
    // Everything is rebound on each call, listeners included, because a recycled row still shows
    // the values of whichever book it displayed before.
    populateBookInfo(holder, book);
    return bookView;
  }

  private void populateBookInfo(ViewHolder holder, Book book) {
    final String bookTitle = LString.getSafeDisplay(book.getTitle());
    holder.titleView.setText(bookTitle);
    AccessibilityUtils.setContentDescriptionAsLink(holder.titleView, bookTitle);

    final Context context = holder.viewContainer.getContext();
    // The title looks enabled only when the hosting context implements ResourceOnClickListener,
    // yet the click listener below is attached either way.
    holder.titleView.setEnabled(context instanceof ResourceOnClickListener);

    final CharSequence authorName = BookUtils.getByAuthors(book.getAuthors());
    holder.authorView.setText(authorName);
    AccessibilityUtils.setContentDescriptionAsLink(holder.authorView, authorName,
        AccessibilityUtils.getClickableSpanCount(holder.authorView));

    // Remove highlight color on click
    holder.authorView.setHighlightColor(Color.TRANSPARENT);
    AccessibilityUtils.handleViewClickSpansAccessibility(holder.authorView,
        context.getString(R.string.select_spans_link_accessibility));

    // One listener is shared by the cover, title, author and container, and it captures this
    // call's book, so rebinding a row replaces the previous book's URI.
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        bookClickListener.onBookClicked(book.getURI());
      }
    };

    holder.bookCover.setBook(book);
    holder.bookCover.loadImage(context, book.getThumbnailURL(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
    String titleByAuthors = BookUtils.getTitleByAuthors(book);
            AccessibilityUtils.setContentDescriptionAsLink(holder.bookCover, titleByAuthors);
    // The whole row gets a plain description, while the cover is announced as a link.
    holder.viewContainer.setContentDescription(titleByAuthors);
    holder.bookCover.setOnClickListener(onClickListener);

    holder.titleView.setOnClickListener(onClickListener);
    holder.authorView.setOnClickListener(onClickListener);
    holder.viewContainer.setOnClickListener(onClickListener);
  }

  /**
   * Receives the URI of the book whose row, cover, title or author was tapped.
   */
  public interface BookItemClickListener {
    void onBookClicked(String uri);
  }

  /**
   * Holds a row's child views, found once when the row is inflated, so later rebinds skip the
   * lookups.
   */
  private static final class ViewHolder {
    View viewContainer;
    TextView authorView;
    TextView titleView;
    BookProgressView bookCover;

    private ViewHolder(View viewContainer) {
      this.viewContainer = viewContainer;
      authorView = UiUtils.findViewById(viewContainer, R.id.book_author);
      titleView = UiUtils.findViewById(viewContainer, R.id.book_title);
      bookCover = UiUtils.findViewById(viewContainer, R.id.book_cover);
    }
  }
}
