/*
 * Connects MainActivity's view fields to the views of its layout, and clears them again. The
 * one-argument constructor uses the window's decor view as the root to search from. Each
 * findRequired call fails with an exception naming the field when the id is missing or the view
 * has the wrong type, so a layout change shows up when the screen is created. unbind() must be
 * called at most once and detaches the activity from its views.
 */
package com.selvivo.kindle.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.selvivo.kindle.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds MainActivity's BindView fields (confetti, drawer, drop shadow, page headers, title, swipe
 * refresh) to the views of its layout.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this is what makes a second unbind() throw.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole content, so every id below is searched across the full
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.confettiView = Utils.findRequiredViewAsType(source, R.id.confetti, "field 'confettiView'", KonfettiView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerListView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'drawerListView'", ListView.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", NavigationView.class);
    // Taken as a plain View with no type check, unlike the other fields.
    target.dropShadow = Utils.findRequiredView(source, R.id.main_drop_shadow, "field 'dropShadow'");
    target.pageHeaderContainer = Utils.findRequiredViewAsType(source, R.id.additional_page_headers, "field 'pageHeaderContainer'", ViewGroup.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'pageTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_swipe_refresh_layout, "field 'swipeRefreshLayout'", GoodSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.confettiView = null;
    target.drawerLayout = null;
    target.drawerListView = null;
    target.drawerView = null;
    target.dropShadow = null;
    target.pageHeaderContainer = null;
    target.pageTitle = null;
    target.swipeRefreshLayout = null;
  }
}
