/*
 * Binds the chips_scroll_view layout, whose root is a FlowLayout from org.apmem.tools containing a
 * ChipsEditText. bind requires only that one child; the root is exposed both through getRoot and
 * as contentContainer, and a missing chips_edit_text aborts with a NullPointerException naming
 * that id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.chip.ChipsEditText;

import org.apmem.tools.layouts.FlowLayout;

public final class ChipsScrollViewBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final ChipsEditText chipsEditText;

  /**
   * References the same FlowLayout as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FlowLayout contentContainer;

  private ChipsScrollViewBinding(@NonNull FlowLayout rootView,
      @NonNull ChipsEditText chipsEditText, @NonNull FlowLayout contentContainer) {
    this.rootView = rootView;
    this.chipsEditText = chipsEditText;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.chips_scroll_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsScrollViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      ChipsEditText chipsEditText = ViewBindings.findChildViewById(rootView, R.id.chips_edit_text);
      if (chipsEditText == null) {
        id = R.id.chips_edit_text;
        break missingId;
      }

      // Done after the ChipsEditText check, so a missing child is reported before the root cast is
      // tried.
      FlowLayout contentContainer = (FlowLayout) rootView;

      return new ChipsScrollViewBinding((FlowLayout) rootView, chipsEditText, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
