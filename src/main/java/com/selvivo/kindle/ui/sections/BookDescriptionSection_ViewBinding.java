/*
 * Looks up the book page's description, header text and read-more views by id and stores them on
 * the section when built on the UI thread. Unbind nulls the same three fields once and throws if
 * it is called again.
 */
package com.selvivo.kindle.ui.sections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public class BookDescriptionSection_ViewBinding implements Unbinder {
  private BookDescriptionSection target;

  @UiThread
  public BookDescriptionSection_ViewBinding(BookDescriptionSection target, View source) {
    this.target = target;

    // The description must be an EllipsizingTextView, not just a TextView, or the typed lookup
    // throws.
    target.description = Utils.findRequiredViewAsType(source, R.id.bookpage_description, "field 'description'", EllipsizingTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.readMoreView = Utils.findRequiredViewAsType(source, R.id.bookpage_description_read_more, "field 'readMoreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDescriptionSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.headerText = null;
    target.readMoreView = null;
  }
}
