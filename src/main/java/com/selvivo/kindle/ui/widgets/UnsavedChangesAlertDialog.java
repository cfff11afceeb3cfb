/*
 * Asks the user to confirm discarding unsaved changes, using a dialog from AlertDialogFactory. The
 * positive button records true on the UnsavedChangesListener and then calls the confirm listener.
 * The negative button only records false. Both listeners are held from construction and are used
 * without null checks when the buttons are tapped.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;

import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;

import dialogs.AlertDialogFactory;

public class UnsavedChangesAlertDialog {
    public interface OnUnsavedChangesConfirmListener {
        void onConfirm();
    }

    private UnsavedChangesListener unsavedListener;
    private OnUnsavedChangesConfirmListener unsaveConfirmListener;

    public UnsavedChangesAlertDialog(UnsavedChangesListener unsaveListener,
                                     OnUnsavedChangesConfirmListener unsaveConfirmListener) {
        this.unsavedListener = unsaveListener;
        this.unsaveConfirmListener = unsaveConfirmListener;
    }

    public void show(Context context) {

        AlertDialogFactory.createBuilder(context)
                .setTitle(R.string.unsaved_changes_title)
                .setMessage(R.string.unsaved_changes_desc)
                .setPositiveButton(R.string.unsaved_changes_positive,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The flag is set before onConfirm runs, so anything onConfirm
                                // triggers already sees the changes as confirmed.
                                unsavedListener.setUnsavedChangesConfirm(true);
                                unsaveConfirmListener.onConfirm();
                            }

                        })
                .setNegativeButton(R.string.unsaved_changes_negative,
                        (dialog, which) -> unsavedListener.setUnsavedChangesConfirm(false))
                .show();
    }
}
