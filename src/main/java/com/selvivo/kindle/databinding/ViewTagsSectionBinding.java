/*
 * Binds the view_tags_section layout, a LinearLayout root holding an empty-state text, a see-all
 * text, a subheader text and a RecyclerView of tags, all required. The inflate overloads inflate
 * the layout, attach it on request and call bind. bind finds the four children in order, throws
 * naming the first one missing, and otherwise returns a binding that also exposes the root as
 * viewTagsSection. The binding only finds views; it sets no adapter or layout manager on the list.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ViewTagsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTagsView;

  @NonNull
  public final TextView seeAllTags;

  @NonNull
  public final TextView tagSubheader;

  @NonNull
  public final RecyclerView tagsList;

  /**
   * The same object as the root, cast in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayout viewTagsSection;

  private ViewTagsSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTagsView,
      @NonNull TextView seeAllTags, @NonNull TextView tagSubheader,
      @NonNull RecyclerView tagsList, @NonNull LinearLayout viewTagsSection) {
    this.rootView = rootView;
    this.emptyTagsView = emptyTagsView;
    this.seeAllTags = seeAllTags;
    this.tagSubheader = tagSubheader;
    this.tagsList = tagsList;
    this.viewTagsSection = viewTagsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true the view is added
    // manually, so parent must not be null.
    View root = inflater.inflate(R.layout.view_tags_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagsSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in field order; if the empty view and the list were both absent, only
      // empty_tags_view would be reported.
      id = R.id.empty_tags_view;
      TextView emptyTagsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagsView == null) {
        break missingId;
      }

      id = R.id.see_all_tags;
      TextView seeAllTags = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTags == null) {
        break missingId;
      }

      id = R.id.tag_subheader;
      TextView tagSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tagSubheader == null) {
        break missingId;
      }

      id = R.id.tags_list;
      // A child with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // Cast only after every child is found, so a wrong root type surfaces after a missing child
      // would have.
      LinearLayout viewTagsSection = (LinearLayout) rootView;

      return new ViewTagsSectionBinding((LinearLayout) rootView, emptyTagsView, seeAllTags,
          tagSubheader, tagsList, viewTagsSection);
    }
    // The message carries the full resource name, such as "<package>:id/tags_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
