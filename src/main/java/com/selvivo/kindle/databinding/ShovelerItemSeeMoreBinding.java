/*
 * Wraps the shoveler_item_see_more layout, whose only bound view is its LinearLayout root, so the
 * wrapper just carries that root and exposes it through getRoot.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class ShovelerItemSeeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShovelerItemSeeMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShovelerItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShovelerItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoveler_item_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShovelerItemSeeMoreBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only null guard: casting null would succeed and
    // store a null root, so it throws at once with the parameter name as the message. The cast
    // below throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShovelerItemSeeMoreBinding((LinearLayout) rootView);
  }
}
