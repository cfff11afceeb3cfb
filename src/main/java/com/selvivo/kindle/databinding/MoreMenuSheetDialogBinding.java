/*
 * Wraps the more_menu_sheet_dialog layout, whose root is a NestedScrollView, in one object that
 * holds nine buttons, a Flow helper, the inner ConstraintLayout and an optional swipe handle. Both
 * inflate methods build the hierarchy and pass it to bind. A caller can also call bind directly on
 * a view that already holds this layout. bind checks the required views in a fixed order and
 * throws on the first one that is absent. The swipe handle is the only view allowed to be missing.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/** Backing binding type for the {@code more_menu_sheet_dialog} layout resource. */
@SuppressWarnings("all")
public final class MoreMenuSheetDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind gets it by casting the view it is given.
   */
  private final NestedScrollView rootView;

  public final Button btnBestBooks;

  public final Button btnFriends;

  public final Button btnGiveaways;

  public final Button btnGroups;

  public final Button btnHelp;

  public final Button btnMyProfile;

  public final Button btnScanBooks;

  public final Button btnSettings;

  public final Button btnTopPicks;

  /**
   * Found under menu_flow and required like the buttons, so if it is missing bind fails.
   */
  public final Flow menuFlow;

  public final ConstraintLayout moreMenuConstraintLayout;

  /**
   * This view is optional and may be absent from the layout.
   */
  @Nullable
  public final View swipeHandle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * except swipeHandle.
   */
  private MoreMenuSheetDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button btnBestBooks,
      @NonNull Button btnFriends, @NonNull Button btnGiveaways, @NonNull Button btnGroups,
      @NonNull Button btnHelp, @NonNull Button btnMyProfile, @NonNull Button btnScanBooks,
      @NonNull Button btnSettings, @NonNull Button btnTopPicks, @NonNull Flow menuFlow,
      @NonNull ConstraintLayout moreMenuConstraintLayout, @Nullable View swipeHandle) {
    this.rootView = rootView;
    this.btnBestBooks = btnBestBooks;
    this.btnFriends = btnFriends;
    this.btnGiveaways = btnGiveaways;
    this.btnGroups = btnGroups;
    this.btnHelp = btnHelp;
    this.btnMyProfile = btnMyProfile;
    this.btnScanBooks = btnScanBooks;
    this.btnSettings = btnSettings;
    this.btnTopPicks = btnTopPicks;
    this.menuFlow = menuFlow;
    this.moreMenuConstraintLayout = moreMenuConstraintLayout;
    this.swipeHandle = swipeHandle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.more_menu_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuSheetDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if btn_best_books is found but btn_friends is not, id is R.id.btn_friends and none
    // of the later views are looked up.
    missingId: {
      id = R.id.btn_best_books;
      Button btnBestBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnBestBooks == null) {
        break missingId;
      }

      id = R.id.btn_friends;
      Button btnFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFriends == null) {
        break missingId;
      }

      id = R.id.btn_giveaways;
      Button btnGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveaways == null) {
        break missingId;
      }

      id = R.id.btn_groups;
      Button btnGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnGroups == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_my_profile;
      Button btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btn_scan_books;
      Button btnScanBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnScanBooks == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_top_picks;
      Button btnTopPicks = ViewBindings.findChildViewById(rootView, id);
      if (btnTopPicks == null) {
        break missingId;
      }

      id = R.id.menu_flow;
      Flow menuFlow = ViewBindings.findChildViewById(rootView, id);
      if (menuFlow == null) {
        break missingId;
      }

      id = R.id.more_menu_constraintLayout;
      ConstraintLayout moreMenuConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuConstraintLayout == null) {
        break missingId;
      }

      // There is no null check here, so a missing swipe handle leaves the field null instead of
      // failing bind.
      View swipeHandle = ViewBindings.findChildViewById(rootView, R.id.swipe_handle);

      // The cast runs only after every required view is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new MoreMenuSheetDialogBinding((NestedScrollView) rootView, btnBestBooks, btnFriends,
          btnGiveaways, btnGroups, btnHelp, btnMyProfile, btnScanBooks, btnSettings, btnTopPicks,
          menuFlow, moreMenuConstraintLayout, swipeHandle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name such as
    // package:id/btn_friends, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
