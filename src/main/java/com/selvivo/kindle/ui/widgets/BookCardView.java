/*
 * Card that inflates include_book_card and, in updateUI, fills its cover, title, author and
 * average rating views from a Book. The cover is a BookProgressView, so its book info is set
 * before the image is loaded. The rating text also serves as the accessibility description for the
 * stats group and for the whole card.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;

import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.BookUtils;

import java.text.NumberFormat;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import ads.AndroidUtils;
import com.selvivo.kindle.utils.BookExtensionsKt;
import ads.StringUtils;

public class BookCardView extends CardView {
  private BookProgressView bookCover;
  private TextView titleView;
  private TextView authorView;
  private TextView ratingStatsAvg;
  private TextView ratingStatsTotal;
  private AppCompatRatingBar rating;
  private ViewGroup ratingStats;

  public BookCardView(Context context) {
    super(context);
    init(context);
  }

  public BookCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Both constructors call this, so every child view field is set before updateUI can be used.
   */
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.include_book_card, this);

    bookCover = findViewById(R.id.book_cover);
    titleView = findViewById(R.id.book_title);
    authorView = findViewById(R.id.book_author);
    ratingStatsAvg = findViewById(R.id.book_rating_stats_avg);
    ratingStatsTotal = findViewById(R.id.book_rating_stats_total);
    rating = findViewById(R.id.book_rating_stars);
    ratingStats = findViewById(R.id.book_rating_stats);
  }

  public void updateUI(Book book, ImageDownloader imageDownloader) {
    // A null book leaves whatever the card showed before unchanged.
    if (book == null) {
      return;
    }

    Context context = getContext();
    // setBook must come before loadImage, because BookProgressView.loadImage returns without
    // loading when no title has been set.
    bookCover.setBook(book);
    bookCover.loadImage(context, book.getImageUrl(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
    String bookInfo = BookUtils.getTitleByAuthors(book);
    bookCover.setContentDescription(bookInfo);

    String title = BookExtensionsKt.getBookTitleOrDefault(book, getContext()).getDisplay();
    titleView.setText(title);
    titleView.setContentDescription(title);
    authorView.setText(BookUtils.getByAuthors(book.getAuthors()));
    // Formatted with the default locale, so an average of 4.25 shows as 4.25 in English and as
    // 4,25 in German.
    ratingStatsAvg.setText(NumberFormat.getInstance().format(book.getAvgRating()));
    ratingStatsTotal.setText(StringUtils.getReviewCountText(context, book.getNumRatings()));

    AndroidUtils.useSoftwareLayer(rating);
    rating.setRating(book.getAvgRating());

    // Set content description for accessibility all together
    String ratingAccessibilityText = StringUtils.formatRatingText(context,
        R.string.rating_stats_accessibility_text, book.getAvgRating(), book.getNumRatings());
    ratingStats.setContentDescription(ratingAccessibilityText);
    // The card's own description is the title-by-authors text, a comma, then the rating sentence,
    // so a screen reader hears both when focusing the card.
    setContentDescription(bookInfo + ", " + ratingAccessibilityText);
  }
}
