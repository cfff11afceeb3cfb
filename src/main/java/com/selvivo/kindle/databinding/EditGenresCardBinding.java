/*
 * Binds a card layout that holds a genre-edit button and its label. The root LinearLayout is
 * exposed twice: through getRoot and as editGenresCard. bind checks the button and then the label,
 * and throws NullPointerException naming the first one absent. Otherwise every field is non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EditGenresCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editGenresButton;

  /**
   * Same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout editGenresCard;

  @NonNull
  public final TextView editGenresLabel;

  private EditGenresCardBinding(@NonNull LinearLayout rootView, @NonNull Button editGenresButton,
      @NonNull LinearLayout editGenresCard, @NonNull TextView editGenresLabel) {
    this.rootView = rootView;
    this.editGenresButton = editGenresButton;
    this.editGenresCard = editGenresCard;
    this.editGenresLabel = editGenresLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGenresCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGenresCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_genres_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGenresCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.edit_genres_button;
      Button editGenresButton = ViewBindings.findChildViewById(rootView, id);
      if (editGenresButton == null) {
        break missingId;
      }

      // Assigned from the root rather than searched for, because findChildViewById looks only at
      // descendants. A root that is not a LinearLayout makes this cast throw ClassCastException
      // before the label is checked.
      LinearLayout editGenresCard = (LinearLayout) rootView;

      id = R.id.edit_genres_label;
      TextView editGenresLabel = ViewBindings.findChildViewById(rootView, id);
      if (editGenresLabel == null) {
        break missingId;
      }

      return new EditGenresCardBinding((LinearLayout) rootView, editGenresButton,
          editGenresCard, editGenresLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
