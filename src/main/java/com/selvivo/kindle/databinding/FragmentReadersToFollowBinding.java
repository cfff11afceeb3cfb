/*
 * Binds the fragment_readers_to_follow layout: a RelativeLayout root with a plain view and a
 * footer. The footer is wrapped in its own nested RnrPageFooterBinding. inflate creates the tree
 * and hands it to bind. bind finds drop_shadow_up and then the footer, binds the footer's children
 * through RnrPageFooterBinding.bind, and then builds the outer binding. A missing child stops the
 * process with a NullPointerException naming its ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentReadersToFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dropShadowUp;

  /**
   * Holds the footer as a binding object rather than a view, so its own children are reached
   * through this field.
   */
  @NonNull
  public final RnrPageFooterBinding rnrPageFooter;

  private FragmentReadersToFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull View dropShadowUp, @NonNull RnrPageFooterBinding rnrPageFooter) {
    this.rootView = rootView;
    this.dropShadowUp = dropShadowUp;
    this.rnrPageFooter = rnrPageFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadersToFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadersToFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_readers_to_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadersToFollowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // id holds the ID currently searched, so a break reports exactly that view. The footer lookup
    // runs only if drop_shadow_up was found.
    missingId: {
      id = R.id.drop_shadow_up;
      View dropShadowUp = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowUp == null) {
        break missingId;
      }

      id = R.id.rnr_page_footer;
      View rnrPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (rnrPageFooter == null) {
        break missingId;
      }
      // The nested bind runs only after the footer view is confirmed present; any failure inside
      // it is raised from there, not from the throw below.
      RnrPageFooterBinding binding_rnrPageFooter = RnrPageFooterBinding.bind(rnrPageFooter);

      // Requires a RelativeLayout root; any other type throws ClassCastException at this cast.
      return new FragmentReadersToFollowBinding((RelativeLayout) rootView, dropShadowUp,
          binding_rnrPageFooter);
    }
    // Reached only by a break; the failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
