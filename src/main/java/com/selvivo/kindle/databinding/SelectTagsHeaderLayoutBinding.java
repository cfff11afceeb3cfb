/*
 * Binds the select_tags_header_layout, a LinearLayout root with a required tag_subheader TextView,
 * to typed fields. The inflate overloads inflate the layout, optionally attach it, and call bind.
 * bind looks up tag_subheader and either builds the holder or throws naming that ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SelectTagsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagSubheader;

  private SelectTagsHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tagSubheader) {
    this.rootView = rootView;
    this.tagSubheader = tagSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTagsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTagsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below, so parent only contributes
    // layout params here. The one-argument overload never attaches.
    View root = inflater.inflate(R.layout.select_tags_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTagsHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_subheader;
      TextView tagSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tagSubheader == null) {
        break missingId;
      }

      return new SelectTagsHeaderLayoutBinding((LinearLayout) rootView, tagSubheader);
    }
    // Only tag_subheader can be missing here, so the message always carries its resource name,
    // resolved from the int ID through the view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
