/*
 * Holds typed references to the views of the keep_exploring_section layout, rooted at a
 * LinearLayout: a giveaways row with its label and two icons, a header with its text, and an empty
 * view. Both inflate methods end in bind, which finds the seven required children by ID in a fixed
 * order. It builds the binding only when all of them are present and otherwise throws with the
 * first missing ID. The fields are final, so a binding stays fixed to the tree it was built from.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class KeepExploringSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyViewNoHeight;

  @NonNull
  public final ConstraintLayout giveaways;

  @NonNull
  public final ImageView giveawaysArrowIcon;

  @NonNull
  public final ImageView giveawaysIcon;

  @NonNull
  public final TextView giveawaysLabel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout keepExploringSectionHeader;

  /**
   * Reached only from bind, once every lookup has succeeded; the arguments are stored unchanged.
   */
  private KeepExploringSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewNoHeight, @NonNull ConstraintLayout giveaways,
      @NonNull ImageView giveawaysArrowIcon, @NonNull ImageView giveawaysIcon,
      @NonNull TextView giveawaysLabel, @NonNull TextView headerText,
      @NonNull LinearLayout keepExploringSectionHeader) {
    this.rootView = rootView;
    this.emptyViewNoHeight = emptyViewNoHeight;
    this.giveaways = giveaways;
    this.giveawaysArrowIcon = giveawaysArrowIcon;
    this.giveawaysIcon = giveawaysIcon;
    this.giveawaysLabel = giveawaysLabel;
    this.headerText = headerText;
    this.keepExploringSectionHeader = keepExploringSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepExploringSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached anywhere, so the caller has to add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepExploringSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attach set to false; the addView below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.keep_exploring_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepExploringSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out here with id left at that lookup's ID. The first absent view
    // in this order is the one reported; for example, giveaways is reported before header_text.
    missingId: {
      id = R.id.empty_view_no_height;
      LinearLayout emptyViewNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoHeight == null) {
        break missingId;
      }

      id = R.id.giveaways;
      ConstraintLayout giveaways = ViewBindings.findChildViewById(rootView, id);
      if (giveaways == null) {
        break missingId;
      }

      id = R.id.giveaways_arrow_icon;
      ImageView giveawaysArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysArrowIcon == null) {
        break missingId;
      }

      id = R.id.giveaways_icon;
      ImageView giveawaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysIcon == null) {
        break missingId;
      }

      id = R.id.giveaways_label;
      TextView giveawaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysLabel == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.keep_exploring_section_header;
      LinearLayout keepExploringSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (keepExploringSectionHeader == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups pass, so a root of another type throws a
      // ClassCastException instead of the missing-view message.
      return new KeepExploringSectionBinding((LinearLayout) rootView, emptyViewNoHeight, giveaways,
          giveawaysArrowIcon, giveawaysIcon, giveawaysLabel, headerText, keepExploringSectionHeader
          );
    }
    // The resource name, in package:type/name form, makes the message readable; when header_text
    // is missing, the message ends in id/header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
