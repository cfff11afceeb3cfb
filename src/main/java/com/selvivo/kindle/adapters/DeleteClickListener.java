/*
 * Asks the user to confirm a delete before anything is sent. A click shows a dialog, and its
 * positive button gets a DeleteConfirmListener that holds this listener and the clicked view. That
 * listener reaches the adapter and container through the fields below.
 */
package com.selvivo.kindle.adapters;

import android.view.View;

import com.selvivo.R;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import dialogs.AlertDialogFactory;

class DeleteClickListener implements View.OnClickListener {
    final ActivityStateContainer container;
    final SocialActivityAdapter adapter;

    DeleteClickListener(SocialActivityAdapter adapter, ActivityStateContainer container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        AlertDialogFactory.create(v.getContext())
                .setTitle(R.string.confirm_delete_update)
                .setMessage(R.string.this_action_cannot_be_undone)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this, v))
                .show();
    }
}
