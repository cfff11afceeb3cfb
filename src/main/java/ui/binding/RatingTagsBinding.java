/*
 * Wraps an inflated LinearLayout view and exposes its children as final fields. bind finds five
 * children by ID in order, takes the root itself as container, and builds the binding only when
 * all are present; otherwise it throws NullPointerException naming the first ID not found.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

import org.apmem.tools.layouts.FlowLayout;

public final class RatingTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout tagsLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  private RatingTagsBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout tagsLayout,
      @NonNull LinearLayout container, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView countText, @NonNull TextView valueText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.container = container;
    this.ratingBar = ratingBar;
    this.countText = countText;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingTagsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches beneath the root; a null result breaks out of this block with id left
    // on the failing ID, which the code after the block turns into the error message.
    missingId: {
      id = R.id.tags_layout;
      FlowLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // container is the root cast rather than looked up, so it aliases getRoot() and needs no
      // null check; it sits between lookups, so a non-LinearLayout root fails with
      // ClassCastException only after tags_layout is found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new RatingTagsBinding((LinearLayout) rootView, tagsLayout, container, ratingBar,
          countText, valueText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
