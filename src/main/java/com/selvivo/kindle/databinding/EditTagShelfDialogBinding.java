/*
 * Binds the dialog layout for editing an existing tag or shelf. It has the same widgets as the
 * create dialog, without the caption and the two radio buttons. Callers inflate or bind once and
 * then read views from final fields. bind either fills all eight view fields or throws
 * NullPointerException carrying the resource name of the first view it could not find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EditTagShelfDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView error;

  /**
   * Holds the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView nameLengthHint;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText tagOrShelfName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private, with bind as the only way in, so every field is checked non-null before it is stored.
   */
  private EditTagShelfDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextView error, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView nameLengthHint, @NonNull Button save, @NonNull EditText tagOrShelfName,
      @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.error = error;
    this.linearLayout = linearLayout;
    this.nameLengthHint = nameLengthHint;
    this.save = save;
    this.tagOrShelfName = tagOrShelfName;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTagShelfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTagShelfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent by hand afterward. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_tag_shelf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTagShelfDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is cancel, error, name_length_hint, save, tag_or_shelf_name, title,
    // warning_icon. If both error and title are absent, the break happens at error and the message
    // names only error.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById never matches the root view itself.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.name_length_hint;
      TextView nameLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (nameLengthHint == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tag_or_shelf_name;
      EditText tagOrShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tagOrShelfName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new EditTagShelfDialogBinding((ConstraintLayout) rootView, cancel, error, linearLayout,
          nameLengthHint, save, tagOrShelfName, title, warningIcon);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
