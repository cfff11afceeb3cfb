/*
 * Runs when the delete dialog's positive button is pressed. It ignores the dialog and button index
 * and asks the adapter to send the update for the stored container, using the clicked view's
 * context.
 */
package com.selvivo.kindle.adapters;

import android.content.DialogInterface;
import android.view.View;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener clickListener;
    final View view;

    DeleteConfirmListener(DeleteClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.clickListener.adapter.sendActivityUpdate(this.clickListener.container, this.view.getContext());
    }
};
