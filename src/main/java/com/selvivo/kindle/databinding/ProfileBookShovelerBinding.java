/*
 * Holds typed references to the profile_book_shoveler layout. Its RelativeLayout root holds two
 * ViewStubs, a progress bar and a LinearLayout. The inflate overloads inflate the layout and pass
 * it to bind. bind requires all four children to be present when it runs.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ProfileBookShovelerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, but this final field keeps
   * pointing at the stub, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub pageError;

  @NonNull
  public final LinearLayout profileBookShoveler;

  private ProfileBookShovelerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull ProgressBar loadingSpinner,
      @NonNull ViewStub pageError, @NonNull LinearLayout profileBookShoveler) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
    this.profileBookShoveler = profileBookShoveler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBookShovelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBookShovelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the shoveler's root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_book_shoveler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBookShovelerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // bind has to run before either stub is inflated. Once a stub has replaced itself, its lookup
    // finds nothing and bind throws.
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.page_error;
      // page_error is the second stub. A view under this id that is not a ViewStub fails the cast
      // here.
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.profile_book_shoveler;
      LinearLayout profileBookShoveler = ViewBindings.findChildViewById(rootView, id);
      if (profileBookShoveler == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs after all four lookups, so a wrong root type surfaces
      // only once every child exists.
      return new ProfileBookShovelerBinding((RelativeLayout) rootView, emptyStub, loadingSpinner,
          pageError, profileBookShoveler);
    }
    // id names the first absent child in the order empty_stub, loading_spinner, page_error,
    // profile_book_shoveler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
