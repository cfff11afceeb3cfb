/*
 * Binds the fragment_genres_selection layout. Its RelativeLayout root holds a ViewStub, two plain
 * views, a LinearLayout header and a footer that gets its own nested RnrPageFooterBinding. inflate
 * builds the tree, and bind resolves the five children in order. bind throws a
 * NullPointerException naming the first child it cannot find. The footer field holds a binding
 * object rather than a raw view, so callers reach footer children through it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentGenresSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, so this field keeps pointing at
   * the stub even after its content has replaced it.
   */
  @NonNull
  public final ViewStub abstractListStub;

  @NonNull
  public final View dropShadowUp;

  @NonNull
  public final LinearLayout genreHeader;

  @NonNull
  public final RnrPageFooterBinding rnrPageFooter;

  @NonNull
  public final View staticDivider;

  private FragmentGenresSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub abstractListStub, @NonNull View dropShadowUp,
      @NonNull LinearLayout genreHeader, @NonNull RnrPageFooterBinding rnrPageFooter,
      @NonNull View staticDivider) {
    this.rootView = rootView;
    this.abstractListStub = abstractListStub;
    this.dropShadowUp = dropShadowUp;
    this.genreHeader = genreHeader;
    this.rnrPageFooter = rnrPageFooter;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_genres_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order with id set just before each one. The first null jumps to the
    // throw, and later children, including the footer's nested bind, are skipped.
    missingId: {
      id = R.id.abstract_list_stub;
      // Found only while the stub is still in the tree; binding a view whose stub was already
      // inflated stops here.
      ViewStub abstractListStub = ViewBindings.findChildViewById(rootView, id);
      if (abstractListStub == null) {
        break missingId;
      }

      id = R.id.drop_shadow_up;
      View dropShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowUp == null) {
        break missingId;
      }

      id = R.id.genre_header;
      LinearLayout genreHeader = ViewBindings.findChildViewById(rootView, id);
      if (genreHeader == null) {
        break missingId;
      }

      id = R.id.rnr_page_footer;
      View rnrPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (rnrPageFooter == null) {
        break missingId;
      }
      // The footer view is wrapped right after it is found and before static_divider is looked up.
      // Any failure inside that nested bind surfaces before the divider is checked.
      RnrPageFooterBinding binding_rnrPageFooter = RnrPageFooterBinding.bind(rnrPageFooter);

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new FragmentGenresSelectionBinding((RelativeLayout) rootView, abstractListStub,
          dropShadowUp, genreHeader, binding_rnrPageFooter, staticDivider);
    }
    // Reached only by a break; the resource name of the last ID tried becomes the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
