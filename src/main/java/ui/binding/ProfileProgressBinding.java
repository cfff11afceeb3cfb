/*
 * Wraps an already inflated ConstraintLayout view and exposes its child widgets as final fields.
 * bind resolves six children by ID in a fixed order and constructs the binding only when every
 * lookup succeeds, so no field is null; the first missing one raises NullPointerException naming
 * its resource ID. No inflate method exists here, so callers inflate the layout elsewhere and pass
 * its root in.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ProfileProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProfileProgressView profileProgress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutInner;

  @NonNull
  public final TextView statusText;

  private ProfileProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProfileProgressView profileProgress, @NonNull Guideline guideline,
      @NonNull TextView nameText, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutInner,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.profileProgress = profileProgress;
    this.guideline = guideline;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.layoutContainer = layoutContainer;
    this.layoutInner = layoutInner;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileProgressBinding bind(@NonNull View rootView) {
    int id;
    // Check order sets which ID is reported when several views are missing: with both name_text
    // and status_text absent, id still holds name_text when the block is left, so only that one
    // appears in the message.
    missingId: {
      id = R.id.profile_progress;
      CircularProfileProgressView profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // layoutContainer is the root cast, not a found child, so it is the same object as
      // getRoot(); it cannot fail as missing, only with ClassCastException if the root is another
      // type.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.layout_inner;
      ConstraintLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ProfileProgressBinding((ConstraintLayout) rootView, profileProgress, guideline,
          nameText, progressBar, layoutContainer, layoutInner, statusText);
    }
    // Reached only by a break, so id here is the ID whose lookup returned null; getResourceName
    // gives its full name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
