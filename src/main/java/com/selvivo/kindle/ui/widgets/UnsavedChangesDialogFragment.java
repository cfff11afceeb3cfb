/*
 * Shows a confirm dialog asking whether to leave with unsaved changes, and reports a leave choice
 * to the host activity. newInstance stores the action type and an optional menu item id in the
 * fragment arguments, which the system keeps when the fragment is re-created. onCreateDialog
 * builds the alert with AlertDialogFactory, and the leave button reads those arguments back and
 * calls the activity's OnUnsavedChangesResultListener. The stay button only closes the dialog, and
 * nothing is reported for it.
 */
package com.selvivo.kindle.ui.widgets;

import androidx.fragment.app.DialogFragment;
import dialogs.AlertDialogFactory;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.selvivo.R;

/**
 * Reusable DialogFragment for unsaved changes.
 * <p>
 * Host activities must implement {@link OnUnsavedChangesResultListener} to handle leave confirmation.
 */
public class UnsavedChangesDialogFragment extends DialogFragment {
    public static final String TAG = "UnsavedChangesDialogFragment";

    private static final String ARG_ACTION_TYPE = "action_type";
    private static final String ARG_MENU_ITEM_ID = "menu_item_id";
    public static final String ACTION_BACK_PRESS = "back_press";
    public static final String ACTION_MORE_MENU = "more_menu";

    /**
     * Sentinel meaning the action is not tied to a menu item. It is also the fallback when the
     * argument is missing.
     */
    public static final int NO_MENU_ITEM_ID = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = AlertDialogFactory.createBuilder(requireContext());
        builder.setTitle(R.string.dialog_unsaved_changes_title)
                .setMessage(R.string.dialog_unsaved_changes_body)
                .setPositiveButton(R.string.dialog_unsaved_leave, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the activity does not implement the listener, or getActivity() is
                        // null because the fragment is detached, the check fails. The leave click
                        // then does nothing beyond closing the dialog.
                        if (getActivity() instanceof OnUnsavedChangesResultListener) {
                            Bundle args = getArguments();
                            // Falls back to ACTION_BACK_PRESS when there are no arguments, for
                            // example when the fragment was built with the bare constructor
                            // instead of newInstance. It also falls back when the stored action
                            // type is null.
                            String actionType = args != null ? args.getString(ARG_ACTION_TYPE, ACTION_BACK_PRESS) : ACTION_BACK_PRESS;
                            int menuItemId = args != null ? args.getInt(ARG_MENU_ITEM_ID, NO_MENU_ITEM_ID) : NO_MENU_ITEM_ID;
                            ((OnUnsavedChangesResultListener) getActivity()).onUnsavedChangesLeaveConfirmed(actionType, menuItemId);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_unsaved_stay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // no-op; user chose to stay
                    }
                });

        return builder.create();
    }

    /**
     * Callback interface for unsaved changes dialog result.
     */
    public interface OnUnsavedChangesResultListener {
        /**
         * Called when the user confirms leaving with unsaved changes.
         *
         * @param actionType The original action type (ACTION_BACK_PRESS or ACTION_MORE_MENU)
         * @param menuItemId The menu item ID, or NO_MENU_ITEM_ID if none was given
         */
        void onUnsavedChangesLeaveConfirmed(String actionType, int menuItemId);
    }

    /**
     * Delegates with NO_MENU_ITEM_ID, so the listener receives -1 as menuItemId.
     */
    public static UnsavedChangesDialogFragment newInstance(String actionType) {
        return newInstance(actionType, NO_MENU_ITEM_ID);
    }

    public static UnsavedChangesDialogFragment newInstance(String actionType, int menuItemId) {
        UnsavedChangesDialogFragment fragment = new UnsavedChangesDialogFragment();
        Bundle args = new Bundle();
        // The action type is stored as given and is not checked against the two ACTION_ constants.
        // For example, newInstance(null) is later read back as ACTION_BACK_PRESS.
        args.putString(ARG_ACTION_TYPE, actionType);
        args.putInt(ARG_MENU_ITEM_ID, menuItemId);
        fragment.setArguments(args);
        return fragment;
    }
}
