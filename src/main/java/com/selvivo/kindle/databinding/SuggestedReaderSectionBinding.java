/*
 * Wraps the suggested_reader_section layout and exposes six of its children as typed fields. The
 * layout is a LinearLayout holding a section title, a profile name and stats line, a
 * CircularProfileProgressView thumbnail, a see-all Button and a SocialButtonsWidget. inflate
 * creates the tree and passes it to bind, which looks each child up by id. The binding is built
 * only when all six are found; the first one missing ends the lookup, and bind throws a
 * NullPointerException naming it. A layout view of another class under one of these ids causes a
 * ClassCastException at assignment instead.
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
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

public final class SuggestedReaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatsBooksAndFollowers;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final SocialButtonsWidget socialWidget;

  @NonNull
  public final TextView suggestedReadersTitle;

  private SuggestedReaderSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileName, @NonNull TextView profileStatsBooksAndFollowers,
      @NonNull CircularProfileProgressView profileThumb, @NonNull Button seeAllButton,
      @NonNull SocialButtonsWidget socialWidget, @NonNull TextView suggestedReadersTitle) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profileStatsBooksAndFollowers = profileStatsBooksAndFollowers;
    this.profileThumb = profileThumb;
    this.seeAllButton = seeAllButton;
    this.socialWidget = socialWidget;
    this.suggestedReadersTitle = suggestedReadersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedReaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedReaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.suggested_reader_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedReaderSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go in the order the fields are declared. A break leaves id on the first child not
    // found, so a layout lacking both profile_thumb and social_widget reports only profile_thumb.
    missingId: {
      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_stats_books_and_followers;
      TextView profileStatsBooksAndFollowers = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsBooksAndFollowers == null) {
        break missingId;
      }

      id = R.id.profile_thumb;
      CircularProfileProgressView profileThumb = ViewBindings.findChildViewById(rootView, id);
      if (profileThumb == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.social_widget;
      SocialButtonsWidget socialWidget = ViewBindings.findChildViewById(rootView, id);
      if (socialWidget == null) {
        break missingId;
      }

      id = R.id.suggested_readers_title;
      TextView suggestedReadersTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReadersTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is some
      // other type.
      return new SuggestedReaderSectionBinding((LinearLayout) rootView, profileName,
          profileStatsBooksAndFollowers, profileThumb, seeAllButton, socialWidget,
          suggestedReadersTitle);
    }
    // getResourceName gives the full resource name for id, so the message reads as a view name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
