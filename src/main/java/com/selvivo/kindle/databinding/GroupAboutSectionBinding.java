/*
 * Wraps the group_about_section layout so that callers reach its seven TextViews through typed
 * final fields instead of repeated lookups. A caller either uses an inflate overload, which
 * inflates the layout and hands the root to bind, or calls bind on a view inflated elsewhere. bind
 * finds each child by resource id in a fixed order. The first id it cannot find ends the lookup
 * and is named in a NullPointerException, so a returned instance has every field set. The root is
 * cast to RelativeLayout, so a layout with another root type fails with a ClassCastException.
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

public final class GroupAboutSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutHeader;

  @NonNull
  public final TextView groupAccess;

  @NonNull
  public final TextView groupAccessTag;

  @NonNull
  public final TextView groupCategorySubcategory;

  @NonNull
  public final TextView groupCategoryTag;

  @NonNull
  public final TextView groupRules;

  @NonNull
  public final TextView groupRulesTag;

  private GroupAboutSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutHeader,
      @NonNull TextView groupAccess, @NonNull TextView groupAccessTag,
      @NonNull TextView groupCategorySubcategory, @NonNull TextView groupCategoryTag,
      @NonNull TextView groupRules, @NonNull TextView groupRulesTag) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.groupAccess = groupAccess;
    this.groupAccessTag = groupAccessTag;
    this.groupCategorySubcategory = groupCategorySubcategory;
    this.groupCategoryTag = groupCategoryTag;
    this.groupRules = groupRules;
    this.groupRulesTag = groupRulesTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAboutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAboutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done by hand below, so the View returned is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.group_about_section, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAboutSectionBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed, which
    // the message below names.
    int id;
    missingId: {
      id = R.id.about_header;
      TextView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.group_access;
      TextView groupAccess = ViewBindings.findChildViewById(rootView, id);
      if (groupAccess == null) {
        break missingId;
      }

      id = R.id.group_access_tag;
      TextView groupAccessTag = ViewBindings.findChildViewById(rootView, id);
      if (groupAccessTag == null) {
        break missingId;
      }

      id = R.id.group_category_subcategory;
      TextView groupCategorySubcategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategorySubcategory == null) {
        break missingId;
      }

      id = R.id.group_category_tag;
      TextView groupCategoryTag = ViewBindings.findChildViewById(rootView, id);
      if (groupCategoryTag == null) {
        break missingId;
      }

      id = R.id.group_rules;
      TextView groupRules = ViewBindings.findChildViewById(rootView, id);
      if (groupRules == null) {
        break missingId;
      }

      id = R.id.group_rules_tag;
      TextView groupRulesTag = ViewBindings.findChildViewById(rootView, id);
      if (groupRulesTag == null) {
        break missingId;
      }

      return new GroupAboutSectionBinding((RelativeLayout) rootView, aboutHeader, groupAccess,
          groupAccessTag, groupCategorySubcategory, groupCategoryTag, groupRules, groupRulesTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
