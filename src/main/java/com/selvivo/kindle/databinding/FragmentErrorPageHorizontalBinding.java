/*
 * Binds the fragment_error_page_horizontal layout: a RelativeLayout root with two text views and a
 * reload button, and no image. inflate creates the view tree and bind checks it. bind resolves the
 * three children in a fixed order and throws on the first one missing. Callers reach the views
 * through the final public fields and the root through getRoot.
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

public final class FragmentErrorPageHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView howToFixMessage;

  @NonNull
  public final Button reloadButton;

  private FragmentErrorPageHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorMessage, @NonNull TextView howToFixMessage,
      @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.howToFixMessage = howToFixMessage;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorPageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root is left unattached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorPageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params, and
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_page_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorPageHorizontalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so when a break jumps past the return, id identifies the
    // view that was not found. Views after it are never looked up.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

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

      // Succeeds only if the inflated root is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentErrorPageHorizontalBinding((RelativeLayout) rootView, errorMessage,
          howToFixMessage, reloadButton);
    }
    // getResourceName converts the failing ID into its resource name so the exception text shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
