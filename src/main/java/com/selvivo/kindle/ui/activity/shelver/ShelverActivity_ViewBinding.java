/*
 * Binds the ShelverActivity layout's views into the activity's fields and attaches click handlers
 * to two of them, then undoes both in unbind. The one-argument constructor passes the window's
 * decor view as the search root to the two-argument constructor. Each findRequired lookup fails
 * when the id is missing or the view has the wrong type. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind works once, because the second call
 * finds target null and throws.
 */
package com.selvivo.kindle.ui.activity.shelver;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookCardView;

public class ShelverActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can null the activity's fields, and set to null there to mark the binding
   * as spent.
   */
  private ShelverActivity target;

  /**
   * Holds the remove button so that unbind can clear its click listener. The field below does the
   * same for the create-shelf view.
   */
  private View view7f0b03ed;

  private View view7f0b0171;

  @UiThread
  public ShelverActivity_ViewBinding(ShelverActivity target) {
    // Searching from the decor view finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShelverActivity_ViewBinding(final ShelverActivity target, View source) {
    this.target = target;

    View view;
    target.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelves_list, "field 'shelfRecyclerView'", RecyclerView.class);
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tagRecyclerView'", RecyclerView.class);
    target.bookCardView = Utils.findRequiredViewAsType(source, R.id.book_card_view, "field 'bookCardView'", BookCardView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.mainContent = Utils.findRequiredView(source, R.id.main_content_container, "field 'mainContent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A single lookup serves both the field and the click handler, so the description string names
    // both for the failure message.
    view = Utils.findRequiredView(source, R.id.remove_from_my_books, "field 'removeFromMyBooks' and method 'showRemoveConfirmationDialog'");
    target.removeFromMyBooks = Utils.castView(view, R.id.remove_from_my_books, "field 'removeFromMyBooks'", Button.class);
    view7f0b03ed = view;
    // Taps are routed to the activity's confirmation dialog through ButterKnife's debouncing
    // listener rather than a plain OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRemoveConfirmationDialog();
      }
    });
    target.emptyTagsView = Utils.findRequiredView(source, R.id.empty_tags_view, "field 'emptyTagsView'");
    target.pageError = Utils.findRequiredViewAsType(source, R.id.page_error, "field 'pageError'", ViewStub.class);
    // This view is found only to receive clicks, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.create_new_tag_or_shelf, "method 'showCreateNewShelfDialog'");
    view7f0b0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCreateNewShelfDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelverActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfRecyclerView = null;
    target.tagRecyclerView = null;
    target.bookCardView = null;
    target.loadingSpinner = null;
    target.mainContent = null;
    target.toolbar = null;
    target.removeFromMyBooks = null;
    target.emptyTagsView = null;
    target.pageError = null;

    // Listeners are cleared because each anonymous listener holds a reference to the activity.
    view7f0b03ed.setOnClickListener(null);
    view7f0b03ed = null;
    view7f0b0171.setOnClickListener(null);
    view7f0b0171 = null;
  }
}
