/*
 * Binds the clearable_search layout, exposing an ImageView, an EditText and a child typed only as
 * View on a ConstraintLayout root. The inflate overloads share bind, which looks up the three
 * children in order and throws on the first absent one with its resource name; otherwise the
 * private constructor stores them in final fields.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ClearableSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  /**
   * Typed as View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View searchSpinner;

  @NonNull
  public final EditText searchText;

  private ClearableSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull View searchSpinner, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.searchSpinner = searchSpinner;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearableSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearableSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clearable_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearableSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // id is set before each lookup; if clear_btn and search_spinner exist but search_text is
      // absent, the exception names search_text.
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.search_spinner;
      View searchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchSpinner == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ClearableSearchBinding((ConstraintLayout) rootView, clearBtn, searchSpinner,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
