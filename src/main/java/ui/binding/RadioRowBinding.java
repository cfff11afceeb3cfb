/*
 * Binds a ConstraintLayout row made of a radio button, title and subtitle texts, and a divider.
 * inflate creates the row and hands it to bind, which resolves the four children by id and throws
 * a NullPointerException naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The same object as the private root, obtained by casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout radioRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout radioRow,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.radioButton = radioButton;
    this.radioRow = radioRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately so
    // bind always receives the row's root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(2131624353, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // Lookups run in the order divider, radio button, subtitle, title, and the first one that
    // returns null ends the block with its id kept for the message.
    missingId: {
      id = 2131427499;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428369;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root of another type throws ClassCastException only
      // if the divider and radio button were found.
      ConstraintLayout radioRow = (ConstraintLayout) rootView;

      id = 2131428597;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428601;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RadioRowBinding((ConstraintLayout) rootView, divider, radioButton, radioRow,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
