/*
 * Holds typed references to the picker layout: a RelativeLayout root with a header, a bar view and
 * a RecyclerView of options. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds each child by id and throws if any is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class PickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView pickerHeader;

  private PickerBinding(@NonNull RelativeLayout rootView, @NonNull View bar,
      @NonNull RecyclerView optionList, @NonNull TextView pickerHeader) {
    this.rootView = rootView;
    this.bar = bar;
    this.optionList = optionList;
    this.pickerHeader = pickerHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only for layout params. With attachToParent true, the row is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.bar;
      // The field type is plain View, so whatever view carries this id is accepted, whatever its
      // class.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.option_list;
      // A view with this id that is not a RecyclerView throws ClassCastException here, instead of
      // reaching the missing-view path.
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.picker_header;
      TextView pickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickerHeader == null) {
        break missingId;
      }

      // Here the root cast comes after the lookups. A root that is not a RelativeLayout fails only
      // once all three children have been found.
      return new PickerBinding((RelativeLayout) rootView, bar, optionList, pickerHeader);
    }
    // id holds the first absent view in the order bar, option_list, picker_header. If both bar and
    // picker_header are missing, the message names bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
