/*
 * Binds the list_info layout, giving typed access to a title, an ellipsizing description, its
 * read-more link and the RelativeLayout root. Inflation delegates to bind, which looks up each
 * required child in a fixed order. It stops at the first one missing and throws with that view's
 * resource name.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class ListInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView listDescription;

  @NonNull
  public final TextView listDescriptionReadMore;

  @NonNull
  public final RelativeLayout listInfoContainer;

  @NonNull
  public final TextView listTitle;

  private ListInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView listDescription,
      @NonNull TextView listDescriptionReadMore, @NonNull RelativeLayout listInfoContainer,
      @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listDescription = listDescription;
    this.listDescriptionReadMore = listDescriptionReadMore;
    this.listInfoContainer = listInfoContainer;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the root is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInfoBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried. The error therefore
    // names exactly one missing view, the first in the order description, read-more, title.
    missingId: {
      id = R.id.list_description;
      EllipsizingTextView listDescription = ViewBindings.findChildViewById(rootView, id);
      if (listDescription == null) {
        break missingId;
      }

      id = R.id.list_description_read_more;
      TextView listDescriptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (listDescriptionReadMore == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root itself. listInfoContainer and
      // getRoot() return the same object, and this step can never break out.
      RelativeLayout listInfoContainer = (RelativeLayout) rootView;

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      return new ListInfoBinding((RelativeLayout) rootView, listDescription,
          listDescriptionReadMore, listInfoContainer, listTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing title gives a message
    // ending in id/list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
