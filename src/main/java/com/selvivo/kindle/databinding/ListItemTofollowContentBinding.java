/*
 * Inflates list_item_tofollow_content and exposes its profile description, name, stats, thumbnail,
 * read-more label and social buttons widget, all under a RelativeLayout root. inflate builds the
 * tree and calls bind. bind resolves six ids in order and throws, naming the first missing one, if
 * any lookup returns null. socialContentContainer is not looked up; it is the root itself, so that
 * field and getRoot return the same object.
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
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

public final class ListItemTofollowContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView profileDescription;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStats;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  @NonNull
  public final TextView readMoreBtn;

  /**
   * Refers to the same view as the root rather than to a separate child, as set in bind.
   */
  @NonNull
  public final RelativeLayout socialContentContainer;

  @NonNull
  public final SocialButtonsWidget socialWidget;

  /**
   * Reached only from bind after all six lookups succeed, so each argument is non-null.
   */
  private ListItemTofollowContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView profileDescription, @NonNull TextView profileName,
      @NonNull TextView profileStats, @NonNull CircularProfileProgressView profileThumb,
      @NonNull TextView readMoreBtn, @NonNull RelativeLayout socialContentContainer,
      @NonNull SocialButtonsWidget socialWidget) {
    this.rootView = rootView;
    this.profileDescription = profileDescription;
    this.profileName = profileName;
    this.profileStats = profileStats;
    this.profileThumb = profileThumb;
    this.readMoreBtn = readMoreBtn;
    this.socialContentContainer = socialContentContainer;
    this.socialWidget = socialWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTofollowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params, and the root is attached afterwards only on
   * request. That requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ListItemTofollowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tofollow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is profile_description, profile_name, profile_stats, profile_thumb,
   * read_more_btn, social_widget. For example, a layout missing only social_widget passes five
   * lookups and then throws, naming social_widget.
   */
  @NonNull
  public static ListItemTofollowContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.profile_description;
      EllipsizingTextView profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_stats;
      TextView profileStats = ViewBindings.findChildViewById(rootView, id);
      if (profileStats == null) {
        break missingId;
      }

      id = R.id.profile_thumb;
      CircularProfileProgressView profileThumb = ViewBindings.findChildViewById(rootView, id);
      if (profileThumb == null) {
        break missingId;
      }

      id = R.id.read_more_btn;
      TextView readMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (readMoreBtn == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so this step can never take the
      // missing-view break. It only fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout socialContentContainer = (RelativeLayout) rootView;

      id = R.id.social_widget;
      SocialButtonsWidget socialWidget = ViewBindings.findChildViewById(rootView, id);
      if (socialWidget == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as socialContentContainer.
      return new ListItemTofollowContentBinding((RelativeLayout) rootView, profileDescription,
          profileName, profileStats, profileThumb, readMoreBtn, socialContentContainer,
          socialWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
