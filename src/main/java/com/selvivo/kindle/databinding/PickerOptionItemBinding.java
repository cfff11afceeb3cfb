/*
 * Holds typed references to the picker_option_item layout: a ConstraintLayout root with a text
 * view and an image view beside it. Inflation through either inflate overload ends in bind. bind
 * checks both children and also exposes the root a second time as optionItem.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class PickerOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chosenOption;

  @NonNull
  public final TextView option;

  @NonNull
  public final ConstraintLayout optionItem;

  private PickerOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chosenOption, @NonNull TextView option,
      @NonNull ConstraintLayout optionItem) {
    // rootView and optionItem are set from the same cast in bind, so they refer to one view.
    this.rootView = rootView;
    this.chosenOption = chosenOption;
    this.option = option;
    this.optionItem = optionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item's own root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.picker_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id an error names: chosen_option is checked before option.
      id = R.id.chosen_option;
      ImageView chosenOption = ViewBindings.findChildViewById(rootView, id);
      if (chosenOption == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // optionItem is taken from the root after both lookups succeed. A root of another type
      // therefore throws ClassCastException only when both children exist.
      ConstraintLayout optionItem = (ConstraintLayout) rootView;

      return new PickerOptionItemBinding((ConstraintLayout) rootView, chosenOption, option,
          optionItem);
    }
    // getResourceName turns the saved id into its resource name, such as the one for option when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
