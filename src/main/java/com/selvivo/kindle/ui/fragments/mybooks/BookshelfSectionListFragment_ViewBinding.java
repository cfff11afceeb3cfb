/*
 * Binds the fragment's add-books button with ButterKnife. The constructor finds the view, casts it
 * into the fragment's fab field and keeps it in view7f0a01dd. It then attaches a debounced click
 * listener that calls addBooks. unbind clears both and may run only once.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BookshelfSectionListFragment_ViewBinding implements Unbinder {
  private BookshelfSectionListFragment target;

  private View view7f0a01dd;

  @UiThread
  public BookshelfSectionListFragment_ViewBinding(final BookshelfSectionListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks fab_add_books, and the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.fab_add_books, "field 'fab' and method 'addBooks'");
    target.fab = Utils.castView(view, R.id.fab_add_books, "field 'fab'", FloatingActionButton.class);
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBooks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookshelfSectionListFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching the
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;

    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
  }
}
