/*
 * Binds the book_popover_information layout: a LinearLayout with title, author and description
 * text, a content LinearLayout, a read-status widget and an embedded review-summary section. The
 * bf_book_stats view is wrapped in its own ReviewSummaryPopoverBinding instead of being stored as
 * a plain view, so callers reach that section through the bfBookStats field. bind checks all views
 * in id order and builds the object only when each is present.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class BookPopoverInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bfBookAuthor;

  @NonNull
  public final TextView bfBookDescription;

  /**
   * Holds a nested binding built over the view with id bf_book_stats, not the view itself.
   */
  @NonNull
  public final ReviewSummaryPopoverBinding bfBookStats;

  @NonNull
  public final TextView bfBookTitle;

  @NonNull
  public final LinearLayout bookContent;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  private BookPopoverInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bfBookAuthor, @NonNull TextView bfBookDescription,
      @NonNull ReviewSummaryPopoverBinding bfBookStats, @NonNull TextView bfBookTitle,
      @NonNull LinearLayout bookContent, @NonNull WtrAndRatingWidget readStatusWrapper) {
    this.rootView = rootView;
    this.bfBookAuthor = bfBookAuthor;
    this.bfBookDescription = bfBookDescription;
    this.bfBookStats = bfBookStats;
    this.bfBookTitle = bfBookTitle;
    this.bookContent = bookContent;
    this.readStatusWrapper = readStatusWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPopoverInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPopoverInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. attachToParent set to true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.book_popover_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPopoverInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is bf_book_author, bf_book_description, bf_book_stats, bf_book_title,
    // book_content, read_status_wrapper. The first missing view is the one named in the exception.
    missingId: {
      id = R.id.bf_book_author;
      TextView bfBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bfBookAuthor == null) {
        break missingId;
      }

      id = R.id.bf_book_description;
      TextView bfBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (bfBookDescription == null) {
        break missingId;
      }

      id = R.id.bf_book_stats;
      // Fetched as a plain View, because only the nested binding built from it is stored.
      View bfBookStats = ViewBindings.findChildViewById(rootView, id);
      if (bfBookStats == null) {
        break missingId;
      }
      // The nested bind runs before bf_book_title and the later ids are checked. Any exception it
      // throws therefore comes ahead of theirs.
      ReviewSummaryPopoverBinding bfBookStatsBinding = ReviewSummaryPopoverBinding.bind(bfBookStats);

      id = R.id.bf_book_title;
      TextView bfBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bfBookTitle == null) {
        break missingId;
      }

      id = R.id.book_content;
      LinearLayout bookContent = ViewBindings.findChildViewById(rootView, id);
      if (bookContent == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      return new BookPopoverInformationBinding((LinearLayout) rootView, bfBookAuthor,
          bfBookDescription, bfBookStatsBinding, bfBookTitle, bookContent, readStatusWrapper);
    }
    // The id left over from the failed step becomes a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
