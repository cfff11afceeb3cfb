/*
 * Builds the chooser from two parallel lists: newInstance stores each book's ASIN and display
 * label at the same index, and onCreateDialog shows the labels and maps the tapped index back to
 * its ASIN. The listener set by registerListener hears a choice, a search or a plain dismissal.
 * The answered flag stops a dismissal that follows a choice or a search from also reporting
 * onDismiss.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * The scanner's chooser when a scanned cover matches several books (ScannerFragment): the books by
 * title and first author; the reader picks one, searches instead, or dismisses the dialog.
 */
public class BookChooserDialogFragment extends DialogFragment {
    private static final String KEY_ASINS = "book_asins";
    private static final String KEY_LABELS = "book_labels";

    /**
     * What the reader did in the chooser.
     */
    public interface BookDialogListener {
        void bookChosen(String asin);

        void onDismiss();

        void onSearch();
    }

    AnalyticsReporter analyticsReporter;
    ImageDownloader imageDownloader;

    private BookDialogListener listener;
    /**
     * Set by the item and search clicks. Both of these also close the dialog, so onDismiss uses
     * this flag to tell an answer from a cancel.
     */
    private boolean answered = false;

    public static BookChooserDialogFragment newInstance(Activity activity, List<Book> books) {
        ArrayList<String> asins = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (Book book : books) {
            asins.add(book.getAsin());
            // Without credits the label is the title alone. Otherwise book_chooser_title_by_author
            // formats the title together with the first credit's name.
            String label = LString.getSafeDisplay(book.getTitle());
            Credit[] credits = book.getCredits();
            if (credits != null && credits.length > 0) {
                label = activity.getString(R.string.book_chooser_title_by_author, label,
                        LString.getSafeDisplay(credits[0].getName()));
            }
            labels.add(label);
        }
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_ASINS, asins);
        args.putStringArrayList(KEY_LABELS, labels);
        BookChooserDialogFragment fragment = new BookChooserDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void registerListener(BookDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // newInstance fills both lists with one entry per book, so index which in labels matches
        // the same index in asins.
        final ArrayList<String> asins = requireArguments().getStringArrayList(KEY_ASINS);
        ArrayList<String> labels = requireArguments().getStringArrayList(KEY_LABELS);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.book_chooser_title)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    answered = true;
                    // The listener is optional; with none registered, a choice is only recorded in
                    // answered.
                    if (listener != null) {
                        listener.bookChosen(asins.get(which));
                    }
                })
                .setNeutralButton(R.string.book_chooser_search, (dialog, which) -> {
                    answered = true;
                    if (listener != null) {
                        listener.onSearch();
                    }
                })
                .create();
    }

    /**
     * Runs on every close, including after a choice or a search, so answered decides whether
     * onDismiss reaches the listener.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!answered && listener != null) {
            listener.onDismiss();
        }
    }
}
