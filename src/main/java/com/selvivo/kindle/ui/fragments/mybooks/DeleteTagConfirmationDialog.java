/*
 * Asks the user to confirm deleting a shelf or a tag and passes a confirmed delete to a listener
 * that the host registers. newInstance stores the shelf name and an exclusive-shelf flag as
 * fragment arguments. onCreateDialog reads them back to pick the shelf or tag title and message.
 * setListener has to be called before the user taps Delete, because the positive button calls the
 * stored listener directly.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.selvivo.R;

public class DeleteTagConfirmationDialog extends DialogFragment
{
    /**
     * Callback for the confirming button only; cancelling the dialog never reaches it.
     */
    public interface DeleteTagDialogListener
    {
        void onDialogPositiveClick(DialogFragment dialogFragment);
    }

    /**
     * Set only through setListener, and it stays null until then.
     */
    private DeleteTagDialogListener deleteListener;

    /**
     * Values go into the arguments Bundle rather than fields, so they are still there when the
     * framework recreates the fragment.
     */
    public static DeleteTagConfirmationDialog newInstance(String shelfName, Boolean isExclusiveShelf)
    {
        DeleteTagConfirmationDialog deleteDialogFragment = new DeleteTagConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("shelfName", shelfName);
        args.putBoolean("exclusive_shelf", isExclusiveShelf);
        deleteDialogFragment.setArguments(args);
        return deleteDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The exclusive flag picks the shelf strings when true and the tag strings when false.
        // Only the title has the shelf name formatted into it.
        builder.setTitle(getArguments().getBoolean("exclusive_shelf") ?
                getString(R.string.delete_shelf_title, getArguments().getString("shelfName")) :
                getString(R.string.delete_tag_title, getArguments().getString("shelfName")));
        builder.setMessage(getArguments().getBoolean("exclusive_shelf") ?
                R.string.delete_shelf_message :
                R.string.delete_tag_message);

        final AlertDialog dialog = builder
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id)
                    {
                        // Cancel closes the dialog without calling the listener, so nothing is
                        // deleted.
                        DeleteTagConfirmationDialog.this.getDialog().cancel();
                    }
                })
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        deleteListener.onDialogPositiveClick(DeleteTagConfirmationDialog.this);
                    }
                })
                .create();

        // The positive button is recoloured in the show callback because AlertDialog gives back
        // its buttons only once the dialog has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialogInterface)
            {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTextColor(getResources().getColor(R.color.gr_dark_red));
            }
        });

        return dialog;
    }

    public void setListener(DeleteTagDialogListener listener)
    {
        deleteListener = listener;
    }
}
