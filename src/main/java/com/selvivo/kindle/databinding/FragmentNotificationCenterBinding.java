/*
 * Binds the fragment_notification_center layout: a LinearLayout root with a Material TabLayout and
 * a ViewPager under the same IDs as the home layout. inflate creates the tree and passes it to
 * bind. bind finds tab_container and then view_pager. It returns a binding only when both exist
 * and otherwise throws, naming the first missing ID. The pair is exposed as final public fields
 * set once by the private constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selvivo.kindle.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNotificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent informs layout params, and addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // id tracks the ID under search, so if view_pager is missing after tab_container was found,
    // the exception names view_pager.
    missingId: {
      id = R.id.tab_container;
      TabLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentNotificationCenterBinding((LinearLayout) rootView, tabContainer, viewPager);
    }
    // Runs only after a break; getResourceName gives the readable name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
