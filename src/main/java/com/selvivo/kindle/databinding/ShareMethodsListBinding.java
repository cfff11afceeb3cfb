/*
 * Binds the sharing-methods layout, a RelativeLayout root with three required LinearLayout
 * children. inflate creates the tree and passes it to bind. bind finds each child in a fixed order
 * and either returns a holder of final references or throws on the first child that is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShareMethodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout recommendToGoodreads;

  @NonNull
  public final LinearLayout sharingExternalApps;

  @NonNull
  public final LinearLayout sharingMethods;

  private ShareMethodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout recommendToGoodreads, @NonNull LinearLayout sharingExternalApps,
      @NonNull LinearLayout sharingMethods) {
    this.rootView = rootView;
    this.recommendToGoodreads = recommendToGoodreads;
    this.sharingExternalApps = sharingExternalApps;
    this.sharingMethods = sharingMethods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMethodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off gives the root layout params from that
    // parent without adding it yet. The addView below then attaches it only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.share_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMethodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so breaking out leaves id naming the view just found missing.
    // For example, if recommend_to_goodreads is present and sharing_external_apps is absent, the
    // checks stop at the second one, the error names sharing_external_apps, and sharing_methods is
    // never searched.
    missingId: {
      id = R.id.recommend_to_goodreads;
      LinearLayout recommendToGoodreads = ViewBindings.findChildViewById(rootView, id);
      if (recommendToGoodreads == null) {
        break missingId;
      }

      id = R.id.sharing_external_apps;
      LinearLayout sharingExternalApps = ViewBindings.findChildViewById(rootView, id);
      if (sharingExternalApps == null) {
        break missingId;
      }

      id = R.id.sharing_methods;
      LinearLayout sharingMethods = ViewBindings.findChildViewById(rootView, id);
      if (sharingMethods == null) {
        break missingId;
      }

      // All three lookups returned non-null to get here, which matches the @NonNull fields. The
      // cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ShareMethodsListBinding((RelativeLayout) rootView, recommendToGoodreads,
          sharingExternalApps, sharingMethods);
    }
    // The numeric ID left in id is turned into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
