/*
 * Wraps the encouragement_section layout, whose ConstraintLayout root has one required text view.
 * inflate produces the tree and bind validates it. With only one child to check, bind tests it
 * directly instead of using a labeled block.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EncouragementSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView encouragementText;

  private EncouragementSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView encouragementText) {
    this.rootView = rootView;
    this.encouragementText = encouragementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncouragementSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncouragementSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here only when asked, so attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.encouragement_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncouragementSectionBinding bind(@NonNull View rootView) {
    // The id is resolved to its resource name only on the failure path, where it is needed for the
    // exception message.
    int id = R.id.encouragement_text;
    TextView encouragementText = ViewBindings.findChildViewById(rootView, id);
    if (encouragementText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when encouragementText was found. The root cast throws ClassCastException if
    // the layout root is not a ConstraintLayout.
    return new EncouragementSectionBinding((ConstraintLayout) rootView, encouragementText);
  }
}
