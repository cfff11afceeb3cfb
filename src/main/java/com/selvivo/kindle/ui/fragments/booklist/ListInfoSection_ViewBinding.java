/*
 * Wires the list-info section's description, read-more and title views from an inflated layout
 * into the section's fields, and clears them again on unbind. The constructor must run on the UI
 * thread after the layout exists, and unbind may be called only once.
 */
package com.selvivo.kindle.ui.fragments.booklist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public class ListInfoSection_ViewBinding implements Unbinder {
  private ListInfoSection target;

  @UiThread
  public ListInfoSection_ViewBinding(ListInfoSection target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.list_description, "field 'description'", EllipsizingTextView.class);
    target.readMoreView = Utils.findRequiredViewAsType(source, R.id.list_description_read_more, "field 'readMoreView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListInfoSection target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.readMoreView = null;
    target.title = null;
  }
}
