/*
 * Binds the year-in-books part of a section: the label and book-count text views, a clickable
 * container that opens the year-in-books screen, and an empty view. The class is non-final and its
 * unbind is @CallSuper, so a subclass binding can call this constructor first and call unbind
 * last. The container view is kept in its own field so its listener can be removed after the
 * target's fields are cleared.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class YearInBooksSection_ViewBinding implements Unbinder {
  private YearInBooksSection target;

  private View yearInBooksView;

  @UiThread
  public YearInBooksSection_ViewBinding(final YearInBooksSection target, View source) {
    this.target = target;

    View view;
    target.yearInBooksLabel = Utils.findRequiredViewAsType(source, R.id.year_in_books_label, "field 'yearInBooksLabel'", TextView.class);
    target.yearInBooksBookCount = Utils.findRequiredViewAsType(source, R.id.year_in_books_book_count, "field 'yearInBooksBookCount'", TextView.class);
    // One lookup both fills the container field, checked as a ConstraintLayout, and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.year_in_books, "field 'yearInBooksContainer' and method 'goToYearInBooks$GoodreadsOnKindleTablet_androidRelease'");
    target.yearInBooksContainer = Utils.castView(view, R.id.year_in_books, "field 'yearInBooksContainer'", ConstraintLayout.class);
    yearInBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToYearInBooks$GoodreadsOnKindleTablet_androidRelease();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_no_height, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearInBooksSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearInBooksLabel = null;
    target.yearInBooksBookCount = null;
    target.yearInBooksContainer = null;
    target.emptyView = null;

    // Runs after the fields are nulled; the listener still holds the captured target, so it has to
    // be removed here.
    yearInBooksView.setOnClickListener(null);
    yearInBooksView = null;
  }
}
