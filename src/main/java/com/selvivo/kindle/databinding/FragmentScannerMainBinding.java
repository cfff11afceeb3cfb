/*
 * Binds the fragment_scanner_main layout: a LinearLayout root holding a TabLayout and a ViewPager.
 * inflate builds the tree, adds it to a parent only when asked, and hands the root to bind. bind
 * looks up the tab strip and then the pager, and throws naming the first one that is absent.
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

/**
 * Exposes only the two views needed to pair tabs with pages. Wiring them together is left to
 * whoever holds this binding.
 */
public final class FragmentScannerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabContainer;

  @NonNull
  public final ViewPager viewPager;

  private FragmentScannerMainBinding(@NonNull LinearLayout rootView,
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
  public static FragmentScannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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

      // Both children were found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentScannerMainBinding((LinearLayout) rootView, tabContainer, viewPager);
    }
    // id names whichever of the two lookups failed. If the tab container is missing, the pager is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
