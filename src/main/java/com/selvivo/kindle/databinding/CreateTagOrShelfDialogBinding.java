/*
 * Wraps the dialog layout for creating a tag or shelf and exposes eleven public view fields so
 * callers never look views up by id themselves. One of these fields, linearLayout, is the root
 * itself. Both inflate overloads end in bind. bind resolves every view once and either returns a
 * fully populated instance or throws, so a binding that exists never has a null field. Fields are
 * fixed at construction and never change afterwards.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class CreateTagOrShelfDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView error;

  /**
   * Same object as rootView: bind assigns the root to it instead of searching for a child by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView nameLengthHint;

  @NonNull
  public final RadioButton radioShelf;

  @NonNull
  public final RadioButton radioTag;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText tagOrShelfName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CreateTagOrShelfDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextView caption, @NonNull TextView error, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView nameLengthHint, @NonNull RadioButton radioShelf,
      @NonNull RadioButton radioTag, @NonNull Button save, @NonNull EditText tagOrShelfName,
      @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.caption = caption;
    this.error = error;
    this.linearLayout = linearLayout;
    this.nameLengthHint = nameLengthHint;
    this.radioShelf = radioShelf;
    this.radioTag = radioTag;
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
  public static CreateTagOrShelfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTagOrShelfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterward. Passing parent
    // still lets the inflater build layout parameters for the root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.create_tag_or_shelf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTagOrShelfDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it still names the view that was not found.
    // Lookups run in a fixed order: if both caption and save are absent, the break happens at
    // caption and the message names only caption.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches only below rootView, never the root view itself.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the search never matches the root.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.name_length_hint;
      TextView nameLengthHint = ViewBindings.findChildViewById(rootView, id);
      if (nameLengthHint == null) {
        break missingId;
      }

      id = R.id.radio_shelf;
      RadioButton radioShelf = ViewBindings.findChildViewById(rootView, id);
      if (radioShelf == null) {
        break missingId;
      }

      id = R.id.radio_tag;
      RadioButton radioTag = ViewBindings.findChildViewById(rootView, id);
      if (radioTag == null) {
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

      return new CreateTagOrShelfDialogBinding((ConstraintLayout) rootView, cancel, caption, error,
          linearLayout, nameLengthHint, radioShelf, radioTag, save, tagOrShelfName, title,
          warningIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
