/*
 * Binds the featured lists entry section: a LinearLayout root with a border view, a
 * ConstraintLayout section, its RecyclerView, a title and a see-all button. inflate builds the
 * tree from the layout and passes it to bind, which finds the five children by ID in field order
 * and packs them with the root into one holder of final fields. If any child is missing, bind
 * stops at that one and throws a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FeaturedListsEntrypointSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout featuredListSection;

  @NonNull
  public final RecyclerView featuredListSectionRecyclerView;

  @NonNull
  public final TextView featuredListTitle;

  @NonNull
  public final Button seeAllLists;

  private FeaturedListsEntrypointSectionBinding(@NonNull LinearLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout featuredListSection,
      @NonNull RecyclerView featuredListSectionRecyclerView, @NonNull TextView featuredListTitle,
      @NonNull Button seeAllLists) {
    this.rootView = rootView;
    this.border = border;
    this.featuredListSection = featuredListSection;
    this.featuredListSectionRecyclerView = featuredListSectionRecyclerView;
    this.featuredListTitle = featuredListTitle;
    this.seeAllLists = seeAllLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedListsEntrypointSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedListsEntrypointSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps a single attach path; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.featured_lists_entrypoint_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedListsEntrypointSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the view that was not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.featured_list_section;
      // Found anywhere below rootView, so the section need not be a direct child of the root.
      ConstraintLayout featuredListSection = ViewBindings.findChildViewById(rootView, id);
      if (featuredListSection == null) {
        break missingId;
      }

      id = R.id.featured_list_section_recycler_view;
      RecyclerView featuredListSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_list_title;
      TextView featuredListTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListTitle == null) {
        break missingId;
      }

      id = R.id.see_all_lists;
      Button seeAllLists = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLists == null) {
        break missingId;
      }

      return new FeaturedListsEntrypointSectionBinding((LinearLayout) rootView, border,
          featuredListSection, featuredListSectionRecyclerView, featuredListTitle, seeAllLists);
    }
    // Turns the numeric ID into its package:type/entry name; for example, a missing see_all_lists
    // yields a message ending in id/see_all_lists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
