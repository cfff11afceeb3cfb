package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.BookUtils;

import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageLoadCallback;

import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.LogUtils;
import ads.ViewFinder;

/**
 * A ProgressImageView that loads and displays a book cover, showing the book's
 * title and authors instead while no cover is available.
 */
public class BookProgressView extends ProgressImageView {
  private List<LString> bookAuthors;
  private LString bookTitle;
  private TextView noCoverTitleAuthorsView;

  public BookProgressView(Context context) {
    this(context, null);
  }

  public BookProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Shows the title and authors in place of the cover. INVISIBLE keeps the cover's space in the
   * layout. An empty title is only logged, and the text is still set and announced.
   */
  private void displayBookTitle() {
    imageView.setVisibility(View.INVISIBLE);
    noCoverTitleAuthorsView.setVisibility(View.VISIBLE);

    if (TextUtils.isEmpty(LString.getSafeDisplay(bookTitle))) {
      Log.w(LogUtils.getCurrentScreenName(getContext()), "Book info wasn't set in BookProgressView");
    }

    noCoverTitleAuthorsView.setText(BookUtils.getTitleAuthorsStyled(bookTitle, bookAuthors));
    AccessibilityUtils.announce(noCoverTitleAuthorsView, noCoverTitleAuthorsView.getText());
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    defaultImgResId = R.drawable.ic_blank_cover;
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
    int resId;
    int scaleTypeIndex;

    try {
      // Index 1 selects the layout and index 0 the scale type, defaulting to 0. The finally block
      // recycles the TypedArray even if a read throws.
      resId = ta.getResourceId(1, R.layout.progress_point_press_book_image_view);
      scaleTypeIndex = ta.getInt(0, 0);
    } finally {
      ta.recycle();
    }

    LayoutInflater.from(getContext()).inflate(resId, this);
    imageView = (TouchableImageView) ViewFinder.findView(this, R.id.book_image_view);
    imageView.setScaleType(getScaleType(scaleTypeIndex));
    noCoverTitleAuthorsView = (TextView) ViewFinder.findView(this, R.id.no_cover_info_text_view);

    setContentDescription(getContentDescription());
    setImportantForAccessibility(getImportantForAccessibility());
  }

  @Override
  public void loadImage(Context context, String imageUrl, ImageDownloader imageDownloader,
      @NonNull ImageConfig imageConfig) {
    // setBook or setBookInfo must be called first. Otherwise nothing loads and the view keeps what
    // it showed before.
    if (this.bookTitle == null || this.noCoverTitleAuthorsView == null) {
      // Without book info or the fallback view there is nothing to show, so skip loading.
      return;
    }

    String url = imageConfig.returnModifiedUrl(imageUrl);
    imageDownloader.loadInto(context, url, imageView,
        new ImageLoadCallback() {
          @Override
          public void onError() {
            // On error the title and authors text stands in for the cover.
            redisplayBookTitle(BookProgressView.this);
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {
            // The cover is hidden with GONE here, unlike INVISIBLE in displayBookTitle. The
            // placeholder is ignored.
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
            if (getNoCoverTitleAuthorsView(BookProgressView.this) != null) {
              getNoCoverTitleAuthorsView(BookProgressView.this).setVisibility(View.VISIBLE);
            }
            redisplayBookTitle(BookProgressView.this);
          }

          @Override
          public void onLoadStarted() {
            // Title text is shown and announced at the start of each load, until the cover
            // arrives.
            redisplayBookTitle(BookProgressView.this);
          }

          @Override
          public void onResourceReady(Drawable resource) {
            // A loaded cover replaces the fallback text.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(resource);
            if (getNoCoverTitleAuthorsView(BookProgressView.this) != null) {
              getNoCoverTitleAuthorsView(BookProgressView.this).setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * Static helpers that the anonymous load callback uses to reach this view.
   */
  static void redisplayBookTitle(BookProgressView imageView) {
    imageView.displayBookTitle();
  }

  static TextView getNoCoverTitleAuthorsView(BookProgressView imageView) {
    return imageView.noCoverTitleAuthorsView;
  }

  /**
   * Sets the book that we want to load into this view. This method does not cause the
   * image to start loading immediately, it will only be done on the next cycle of
   * loadImage(..).
   *
   * @param book Book whose image we want to load.
   */
  public void setBook(@Nullable SimpleBook book) {
    // A null book keeps the previously set info.
    if (book == null) {
      return;
    }

    // Keep track of the book details
    // so that we can display them when the UI is initially set up.
    setBookInfo(book.getTitle(), book.getAuthors());
  }

  /**
   * Set the book information that this view represents.
   * @param bookTitle   The book's localized title.
   * @param bookAuthors The book's authors
   */
  public void setBookInfo(LString bookTitle, List<LString> bookAuthors) {
    this.bookTitle = bookTitle;
    this.bookAuthors = bookAuthors;
    // The content description changes only for a non-empty title. An empty title keeps the
    // previous description.
    if (!TextUtils.isEmpty(LString.getSafeDisplay(bookTitle))) {
      setContentDescription(LString.getSafeDisplay(bookTitle));
    }
  }
}
