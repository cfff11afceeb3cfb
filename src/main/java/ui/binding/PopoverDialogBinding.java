/*
 * Wraps an inflated popover layout so its close button and fragment container are reached through
 * fields. inflate builds the layout and passes it to bind, and bind can also be called on an
 * existing view; bind looks up close_button and then the container, and throws if either is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * Binding of the popover_dialog layout: a close button and the container that BookPopoverDialog
 * fills with a BookPopoverFragment.
 */
public final class PopoverDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final FrameLayout addUpdateDialogFragmentContainer;

  private PopoverDialogBinding(@NonNull View rootView, @NonNull View closeButton,
      @NonNull FrameLayout addUpdateDialogFragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.addUpdateDialogFragmentContainer = addUpdateDialogFragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, so bind gets the
    // popover's own root.
    View root = inflater.inflate(R.layout.popover_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names whichever view was missing;
    // close_button is reported first when both are absent.
    int id;
    missingId: {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.add_update_dialog_fragment_container;
      // findChildViewById is generic, so the match is cast to FrameLayout on assignment; a view of
      // another type would fail with a ClassCastException rather than the missing-id error.
      FrameLayout addUpdateDialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addUpdateDialogFragmentContainer == null) {
        break missingId;
      }

      return new PopoverDialogBinding(rootView, closeButton, addUpdateDialogFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
