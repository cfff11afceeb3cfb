/*
 * Wraps the splash_error layout, a RelativeLayout holding a message TextView and two Buttons, and
 * exposes those three children as typed fields. Callers either inflate the layout through inflate,
 * which then delegates to bind, or pass an already inflated root straight to bind. bind looks each
 * child up by id in a fixed order and fails on the first one absent, so a binding only exists with
 * all three fields non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class SplashErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView howToFixMessage;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final Button wifiSettingsLink;

  private SplashErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView howToFixMessage,
      @NonNull Button reloadButton, @NonNull Button wifiSettingsLink) {
    this.rootView = rootView;
    this.howToFixMessage = howToFixMessage;
    this.reloadButton = reloadButton;
    this.wifiSettingsLink = wifiSettingsLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is added by hand afterwards, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.splash_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, which skips the
    // return; the first missing child in this order is the one reported.
    missingId: {
      id = R.id.how_to_fix_message;
      TextView howToFixMessage = ViewBindings.findChildViewById(rootView, id);
      if (howToFixMessage == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.wifi_settings_link;
      Button wifiSettingsLink = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsLink == null) {
        break missingId;
      }

      return new SplashErrorBinding((RelativeLayout) rootView, howToFixMessage, reloadButton,
          wifiSettingsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
