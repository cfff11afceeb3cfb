/*
 * Connects the views of a menu layout to typed fields. The flow is inflate, then bind, then the
 * private constructor. Bind looks up eight buttons and a Flow by id and fails on the first one
 * that is absent. The optional swipe handle is never checked. The root view also serves as the
 * moreMenuConstraintLayout field, so getRoot and that field return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class MoreMenuSheetDialogWithoutGiveawaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBestBooks;

  @NonNull
  public final Button btnFriends;

  @NonNull
  public final Button btnGroups;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnMyProfile;

  @NonNull
  public final Button btnScanBooks;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnTopPicks;

  @NonNull
  public final Flow menuFlow;

  /**
   * This is the root view itself, cast in bind, not a child view found by id.
   */
  @NonNull
  public final ConstraintLayout moreMenuConstraintLayout;

  /**
   * Bind never checks this lookup, so it is null when the layout has no swipe_handle view, and
   * callers must test it before use.
   */
  @Nullable
  public final View swipeHandle;

  private MoreMenuSheetDialogWithoutGiveawaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBestBooks, @NonNull Button btnFriends, @NonNull Button btnGroups,
      @NonNull Button btnHelp, @NonNull Button btnMyProfile, @NonNull Button btnScanBooks,
      @NonNull Button btnSettings, @NonNull Button btnTopPicks, @NonNull Flow menuFlow,
      @NonNull ConstraintLayout moreMenuConstraintLayout, @Nullable View swipeHandle) {
    this.rootView = rootView;
    this.btnBestBooks = btnBestBooks;
    this.btnFriends = btnFriends;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuSheetDialogWithoutGiveawaysBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is returned detached, so layout params from a
    // future parent are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuSheetDialogWithoutGiveawaysBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. This means attachToParent set
    // to true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.more_menu_sheet_dialog_without_giveaways, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuSheetDialogWithoutGiveawaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // The success path returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.btn_best_books;
      Button btnBestBooks = rootView.findViewById(id);
      if (btnBestBooks == null) {
        break missingId;
      }

      id = R.id.btn_friends;
      Button btnFriends = rootView.findViewById(id);
      if (btnFriends == null) {
        break missingId;
      }

      id = R.id.btn_groups;
      Button btnGroups = rootView.findViewById(id);
      if (btnGroups == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_my_profile;
      Button btnMyProfile = rootView.findViewById(id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btn_scan_books;
      Button btnScanBooks = rootView.findViewById(id);
      if (btnScanBooks == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_top_picks;
      Button btnTopPicks = rootView.findViewById(id);
      if (btnTopPicks == null) {
        break missingId;
      }

      id = R.id.menu_flow;
      Flow menuFlow = rootView.findViewById(id);
      if (menuFlow == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, and the same object
      // is also passed as the binding's root.
      ConstraintLayout moreMenuConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.swipe_handle;
      View swipeHandle = rootView.findViewById(id);

      return new MoreMenuSheetDialogWithoutGiveawaysBinding((ConstraintLayout) rootView, btnBestBooks,
          btnFriends, btnGroups, btnHelp, btnMyProfile, btnScanBooks, btnSettings, btnTopPicks,
          menuFlow, moreMenuConstraintLayout, swipeHandle);
    }
    // For example, if btn_best_books is found but btn_friends is not, id holds R.id.btn_friends at
    // the break, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
