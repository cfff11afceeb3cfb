/*
 * Gives typed access to the six required children of a ConstraintLayout-rooted layout. inflate
 * builds the tree from a layout resource, adds it to the parent if asked, and passes the new root
 * to bind. bind looks up each child by ID and builds an instance through the private constructor
 * only after all six are found. If any lookup returns null, bind throws a NullPointerException
 * naming that ID, so a partly bound object is never returned.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final Button contentAction;

  @NonNull
  public final TextView contentSubTitle;

  @NonNull
  public final TextView contentSubtitleTwo;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView image;

  private ActionCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout action, @NonNull Button contentAction,
      @NonNull TextView contentSubTitle, @NonNull TextView contentSubtitleTwo,
      @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.image = image;
    this.action = action;
    this.contentAction = contentAction;
    this.contentSubTitle = contentSubTitle;
    this.contentSubtitleTwo = contentSubtitleTwo;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each step stores its ID in id before the search. When a break fires, id still holds the ID
    // that failed, and the code after the block reports it.
    missingId: {
      id = 2131428036;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131428392;
      ConstraintLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = 2131428393;
      Button contentAction = ViewBindings.findChildViewById(rootView, id);
      if (contentAction == null) {
        break missingId;
      }

      id = 2131428394;
      TextView contentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentSubTitle == null) {
        break missingId;
      }

      id = 2131428395;
      TextView contentSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentSubtitleTwo == null) {
        break missingId;
      }

      id = 2131428396;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported
      // before a root of the wrong type could throw ClassCastException.
      return new ActionCardBinding((ConstraintLayout) rootView, image, action, contentAction,
          contentSubTitle, contentSubtitleTwo, contentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself while still taking layout
    // parameters from parent when one is given. The explicit addView then attaches it, so bind
    // always receives the inflated root and never the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131624305, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
