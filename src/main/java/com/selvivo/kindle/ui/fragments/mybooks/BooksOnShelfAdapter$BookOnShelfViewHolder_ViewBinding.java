/*
 * Looks up each view field of a BooksOnShelfAdapter.BookOnShelfViewHolder by resource id inside
 * the row's source view, then sets those fields back to null on unbind. The constructor fills all
 * eighteen fields in one pass, and unbind clears them. Unbind may be called only once per binding,
 * because it uses the stored target to tell whether the views were already cleared.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;

public class BooksOnShelfAdapter$BookOnShelfViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind, and a null value marks this binding as
   * already cleared.
   */
  private BooksOnShelfAdapter.BookOnShelfViewHolder target;

  @UiThread
  public BooksOnShelfAdapter$BookOnShelfViewHolder_ViewBinding(
      BooksOnShelfAdapter.BookOnShelfViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error that ButterKnife raises when the id is
    // missing from source, so a layout without this id fails at bind time instead of later.
    target.shelfItem = Utils.findRequiredView(source, R.id.shelf_item_book, "field 'shelfItem'");
    // The AsType variant also casts the found view to the given class, so a layout whose view has
    // another type fails here with the field named in the message.
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", BookProgressView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'titleView'", TextView.class);
    target.authorView = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'authorView'", TextView.class);
    target.ratingStatsAvg = Utils.findRequiredViewAsType(source, R.id.book_rating_stats_avg, "field 'ratingStatsAvg'", TextView.class);
    target.ratingStatsTotal = Utils.findRequiredViewAsType(source, R.id.book_rating_stats_total, "field 'ratingStatsTotal'", TextView.class);
    target.bookRating = Utils.findRequiredViewAsType(source, R.id.book_rating, "field 'bookRating'", AppCompatRatingBar.class);
    target.sortedByField = Utils.findRequiredViewAsType(source, R.id.sorted_by_field, "field 'sortedByField'", TextView.class);
    target.additionalDateInfo = Utils.findRequiredViewAsType(source, R.id.additional_date_info, "field 'additionalDateInfo'", TextView.class);
    target.publicationDate = Utils.findRequiredViewAsType(source, R.id.publication_date, "field 'publicationDate'", TextView.class);
    target.shelf = Utils.findRequiredViewAsType(source, R.id.current_shelf, "field 'shelf'", TextView.class);
    target.myBookRatingStats = Utils.findRequiredViewAsType(source, R.id.my_book_rating_stats, "field 'myBookRatingStats'", LinearLayout.class);
    target.myRatingLabel = Utils.findRequiredViewAsType(source, R.id.my_rating_label, "field 'myRatingLabel'", TextView.class);
    target.myBookRating = Utils.findRequiredViewAsType(source, R.id.my_book_rating, "field 'myBookRating'", AppCompatRatingBar.class);
    target.theirBookRating = Utils.findRequiredViewAsType(source, R.id.their_book_rating, "field 'theirBookRating'", AppCompatRatingBar.class);
    target.bookPages = Utils.findRequiredViewAsType(source, R.id.book_pages, "field 'bookPages'", TextView.class);
    // Like shelfItem, this stays a plain View because no typed methods are needed on it.
    target.dotSeparator1 = Utils.findRequiredView(source, R.id.dot_separator_1, "field 'dotSeparator1'");
    target.userReview = Utils.findRequiredViewAsType(source, R.id.user_review, "field 'userReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksOnShelfAdapter.BookOnShelfViewHolder target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind sees null and throws at the check above.
    this.target = null;

    // After this point the holder no longer keeps these views, and code that touches the fields
    // after unbind sees null.
    target.shelfItem = null;
    target.bookCover = null;
    target.titleView = null;
    target.authorView = null;
    target.ratingStatsAvg = null;
    target.ratingStatsTotal = null;
    target.bookRating = null;
    target.sortedByField = null;
    target.additionalDateInfo = null;
    target.publicationDate = null;
    target.shelf = null;
    target.myBookRatingStats = null;
    target.myRatingLabel = null;
    target.myBookRating = null;
    target.theirBookRating = null;
    target.bookPages = null;
    target.dotSeparator1 = null;
    target.userReview = null;
  }
}
