/*
 * Stores the publication date, page count and ISBN text views from the given layout on the book
 * details section. It fails with an exception naming the field when a view is missing or has the
 * wrong type, and unbind clears all three fields once and rejects a second call.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class BookDetailsSection_ViewBinding implements Unbinder {
  private BookDetailsSection target;

  @UiThread
  public BookDetailsSection_ViewBinding(BookDetailsSection target, View source) {
    this.target = target;

    target.publicationDate = Utils.findRequiredViewAsType(source, R.id.publication_date, "field 'publicationDate'", TextView.class);
    target.pageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'pageCount'", TextView.class);
    target.isbnNumber = Utils.findRequiredViewAsType(source, R.id.isbn_number, "field 'isbnNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailsSection target = this.target;
    // target is null only after an earlier unbind, so this guard turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicationDate = null;
    target.pageCount = null;
    target.isbnNumber = null;
  }
}
