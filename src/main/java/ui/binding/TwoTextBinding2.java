/*
 * Binds an existing RelativeLayout to its subtitle and title TextViews; only bind is offered, so
 * the caller supplies the inflated view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TwoTextBinding2(@NonNull RelativeLayout rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding2 bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // The subtitle is checked first, so if both texts are absent, the message names only the
    // subtitle's id.
    missingId: {
      id = 2131428472;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428473;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after both texts are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new TwoTextBinding2((RelativeLayout) rootView, subtitleText, titleText);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
