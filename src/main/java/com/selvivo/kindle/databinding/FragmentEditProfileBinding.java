/*
 * Binds the fragment_edit_profile layout's six required children and its LinearLayout root to
 * typed fields. Creating the views through either inflate overload always ends in bind. bind
 * searches for each id in declaration order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout
   * using the platform class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar editProfileToolbar;

  @NonNull
  public final TextView furtherActionInstructions;

  @NonNull
  public final TextView name;

  /**
   * Declared as an EditText even though the other text fields are TextView. The view under
   * profile_description must be editable or the lookup's implicit cast fails.
   */
  @NonNull
  public final EditText profileDescription;

  @NonNull
  public final CircularProfileProgressView profileImage;

  @NonNull
  public final TextView unlinkAccount;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar editProfileToolbar, @NonNull TextView furtherActionInstructions,
      @NonNull TextView name, @NonNull EditText profileDescription,
      @NonNull CircularProfileProgressView profileImage, @NonNull TextView unlinkAccount) {
    this.rootView = rootView;
    this.editProfileToolbar = editProfileToolbar;
    this.furtherActionInstructions = furtherActionInstructions;
    this.name = name;
    this.profileDescription = profileDescription;
    this.profileImage = profileImage;
    this.unlinkAccount = unlinkAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done here by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in the block skips the constructor and lands on the exception. The id
    // variable then holds the resource whose lookup returned null.
    missingId: {
      id = R.id.edit_profile_toolbar;
      Toolbar editProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editProfileToolbar == null) {
        break missingId;
      }

      id = R.id.further_action_instructions;
      TextView furtherActionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (furtherActionInstructions == null) {
        break missingId;
      }

      // The search walks the root's children in order and takes the first match. If several
      // descendants share this id, the field gets the first one found.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_description;
      EditText profileDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileDescription == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircularProfileProgressView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.unlink_account;
      TextView unlinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (unlinkAccount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException here
      // despite all children being present.
      return new FragmentEditProfileBinding((LinearLayout) rootView, editProfileToolbar,
          furtherActionInstructions, name, profileDescription, profileImage, unlinkAccount);
    }
    // The message carries the resource name, of the form package:id/entry, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
