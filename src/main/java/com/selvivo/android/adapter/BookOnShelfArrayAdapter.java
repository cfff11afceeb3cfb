/*
 * Builds list rows for shelf reviews by first calling the shared book-item builder and then
 * filling one secondary text line according to the current sort option, so each row shows the
 * field the list is sorted by. Dates are formatted without times, and missing values for read
 * date, start date, review body and rating become gray placeholder text. The sort option can be
 * swapped through a setter, but changing it does not itself refresh rows already on screen; they
 * pick up the new option only when getView runs for them again.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.BookAdapterUtils;
import com.selvivo.android.schema.Review;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Book;
import com.selvivo.model.SortOption;
import com.selvivo.util.StringUtils;

import java.util.Date;
import java.util.List;

public class BookOnShelfArrayAdapter extends ArrayAdapter<Review> {
  private final GoodActivity activity;
  private final boolean isMine;
  /**
   * Not final because setSortOption replaces it; the same value is also passed to the shared
   * builder for each row.
   */
  private SortOption sortOption;

  public BookOnShelfArrayAdapter(GoodActivity c, int textViewResourceId, List<Review> reviews, boolean isMine,
      SortOption sortOption) {
    super(c, textViewResourceId, reviews);
    this.activity = c;
    this.isMine = isMine;
    this.sortOption = sortOption;
  }

  public void setSortOption(SortOption sortOption) {
    this.sortOption = sortOption;
  }

  @Override
  public View getView(int pos, View row, ViewGroup parent) {
    final Review review = getItem(pos);
    // The book is used without a null check here and again in the page-count branch.
    final Book book = review.get_Book();

    View view = BookAdapterUtils.makeBaseBookListItem(activity, pos, book, row, review, isMine, false, sortOption);

    // Every branch writes to the same book_list_item_other view; for added and updated dates a
    // missing date leaves that view as the builder left it, whereas missing read and start dates
    // show a gray placeholder.
    if (sortOption == SortOption.DATE_ADDED) {
      Date dateAdded = review.getDateAdded();
      if (dateAdded != null) {
        // FORMAT_SHOW_DATE gives a localized date with no time of day.
        String prettyDate =
            DateUtils.formatDateTime(activity, dateAdded.getTime(), DateUtils.FORMAT_SHOW_DATE);
        UiUtils.setTextAndVisible(view, R.id.book_list_item_other, "added " + prettyDate);
      }

    // look... sometimes i actually wish java had some way to this better.  a dictionary
    // of booleans?  a nice delete key?  first class functions?
    } else if (sortOption == SortOption.DATE_UPDATED) {
      Date dateUpdated = review.getDateUpdated();
      if (dateUpdated != null) {
        String prettyDate =
            DateUtils.formatDateTime(activity, dateUpdated.getTime(), DateUtils.FORMAT_SHOW_DATE);
        UiUtils.setTextAndVisible(view, R.id.book_list_item_other, "updated " + prettyDate);
      }
    } else if (sortOption == SortOption.DATE_READ) {
      Date readAt = review.getReadAt();
      if (readAt != null) {
        String prettyDate = DateUtils.formatDateTime(activity, readAt.getTime(), DateUtils.FORMAT_SHOW_DATE);
        UiUtils.setTextAndVisible(view, R.id.book_list_item_other, "read " + prettyDate);
      } else {
        setStubOtherText(activity, view, "(no read date)");
      }
    } else if (sortOption == SortOption.DATE_STARTED) {
      Date startedAt = review.getStartedAt();
      if (startedAt != null) {
        String prettyDate = DateUtils.formatDateTime(activity, startedAt.getTime(), DateUtils.FORMAT_SHOW_DATE);
        UiUtils.setTextAndVisible(view, R.id.book_list_item_other, "started " + prettyDate);
      } else {
        setStubOtherText(activity, view, "(no start date)");
      }
    } else if (sortOption == SortOption.AVAILABLE_FOR_SWAP) {
      // not yet.
    } else if (sortOption == SortOption.REVIEW) {
      // A blank body gets a placeholder; otherwise the body is rendered as HTML into a spannable
      // buffer and ends in an ellipsis when it runs past the view's space.
      if (!StringUtils.isBlank(review.get_Body())) {
        TextView reviewText =
            UiUtils.setTextAndVisible(view, R.id.book_list_item_other, Html.fromHtml(review.get_Body()), TextView.BufferType.SPANNABLE);
        reviewText.setEllipsize(TextUtils.TruncateAt.END);
      } else {
        setStubOtherText(activity, view, "(no review written)");
      }
    } else if (sortOption == SortOption.RATING) {
      // A rating below 1 counts as unrated; rated rows get no extra text in this branch.
      if (review.get_Rating() < 1) setStubOtherText(activity, view, "(not rated)");
    } else if (sortOption == SortOption.NUM_PAGES) {
      // The %,d pattern inserts the default locale's grouping separator, so 1234 pages shows as
      // "1,234 pages" in an English locale; zero or negative counts add nothing.
      if (review.get_Book().get_Pages() > 0) UiUtils.setTextAndVisible(view, R.id.book_list_item_other, String.format("%,d pages",
          review.get_Book().get_Pages()));
    } else if (sortOption == SortOption.CONDITION) {
      // TODO show condition
    } else {
      // Any other option, including a null sort option, hides the line, since null matches none of
      // the comparisons above.
      UiUtils.makeGone(view, R.id.book_list_item_other);
    }

    return view;
  }

  /**
   * Shows the text and grays it so a placeholder looks different from a real value; the TextView
   * is returned for further styling.
   */
  private static TextView setStubOtherText(final Context ctx, View row, String text) {
    TextView unratedText = UiUtils.setTextAndVisible(row, R.id.book_list_item_other, text);
    unratedText.setTextColor(UiUtils.findColorById(ctx, R.color.gray));
    return unratedText;
  }
}
