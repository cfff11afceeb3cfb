/*
 * Fills eight view fields on the book info section from its layout: the title, the author, an
 * average-rating bar with its numeric text, the rating and review totals, the rating container and
 * a series container. No listeners are set, so unbind only has to null each field after checking
 * that it has not already run.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

public class BookInfoSection_ViewBinding implements Unbinder {
  private BookInfoSection target;

  @UiThread
  public BookInfoSection_ViewBinding(BookInfoSection target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.book_info_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.book_info_author, "field 'author'", TextView.class);
    target.avgRatingBar = Utils.findRequiredViewAsType(source, R.id.stats_rating, "field 'avgRatingBar'", AppCompatRatingBar.class);
    target.avgRatingText = Utils.findRequiredViewAsType(source, R.id.stats_rating_average, "field 'avgRatingText'", TextView.class);
    target.totalRatings = Utils.findRequiredViewAsType(source, R.id.stats_ratings_total, "field 'totalRatings'", TextView.class);
    target.totalReviews = Utils.findRequiredViewAsType(source, R.id.stats_reviews_total, "field 'totalReviews'", TextView.class);
    // Kept as a plain View, so any view type with this id is accepted and no cast check is made.
    target.avgRatingContainer = Utils.findRequiredView(source, R.id.avg_rating_container, "field 'avgRatingContainer'");
    // The series container must be a FlexboxLayout from the flexbox library.
    target.seriesContainer = Utils.findRequiredViewAsType(source, R.id.series_container, "field 'seriesContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoSection target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.author = null;
    target.avgRatingBar = null;
    target.avgRatingText = null;
    target.totalRatings = null;
    target.totalReviews = null;
    target.avgRatingContainer = null;
    target.seriesContainer = null;
  }
}
