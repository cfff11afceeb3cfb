/*
 * Wraps the standard_list_empty layout, a ScrollView holding an empty-state icon, a text view and
 * a ViewStub for an action. inflate creates the tree and passes it to bind. bind resolves the
 * three children by id and builds the binding only when all three are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class StandardListEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the stub itself. After the stub is inflated it is no longer in the hierarchy, so the
   * inflated action view must be taken from the stub's inflate() result.
   */
  @NonNull
  public final ViewStub emptyStateActionStub;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  private StandardListEmptyBinding(@NonNull ScrollView rootView,
      @NonNull ViewStub emptyStateActionStub, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateActionStub = emptyStateActionStub;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardListEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run stub, icon, text; a break leaves id on the failing view, so with both icon and
    // text missing only the icon's id appears in the message.
    missingId: {
      id = R.id.empty_state_action_stub;
      ViewStub emptyStateActionStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateActionStub == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout root is some other
      // type.
      return new StandardListEmptyBinding((ScrollView) rootView, emptyStateActionStub,
          emptyStateIcon, emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
