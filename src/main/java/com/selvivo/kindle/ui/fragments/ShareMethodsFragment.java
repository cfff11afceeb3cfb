/*
 * Shows a two-item list dialog for sharing a book and carries out the chosen item. newInstance
 * packs the book's URI, title, credits, web URL and referrer page into the arguments, which
 * survive recreation. Picking the first item sends a plain-text ACTION_SEND through a chooser, and
 * any other item copies the web URL to the clipboard. Both first report an event against the
 * referrer page.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;

/**
 * The dialog of a book's "Share via" button (MainActivity.onShareBookClicked): share the book's
 * title, authors and web page through another app, or copy the page's link.
 */
public class ShareMethodsFragment extends DialogFragment {
    /**
     * newInstance writes these argument keys, and the handlers below read them back.
     */
    private static final String KEY_BOOK_URI = "book_uri";
    private static final String KEY_BOOK_TITLE = "book_title";
    private static final String KEY_BOOK_CREDITS = "book_credits";
    private static final String KEY_BOOK_WEB_URL = "book_web_url";
    private static final String KEY_PAGE_REFERRER = "page_referrer";

    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;

    public static ShareMethodsFragment newInstance(String bookUri, LString bookTitle, Credit[] bookCredits,
                                                   String bookWebUrl, String pageReferrer) {
        Bundle args = new Bundle();
        args.putString(KEY_BOOK_URI, bookUri);
        // Title and credits are stored as Serializable values and cast back to LString and
        // Credit[] in getShareText.
        args.putSerializable(KEY_BOOK_TITLE, bookTitle);
        args.putSerializable(KEY_BOOK_CREDITS, bookCredits);
        args.putString(KEY_BOOK_WEB_URL, bookWebUrl);
        args.putString(KEY_PAGE_REFERRER, pageReferrer);
        ShareMethodsFragment fragment = new ShareMethodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the dialog exists, so the item handlers have their analytics
        // reporter.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array order sets the click index: 0 shares through other apps, and any other index
        // copies the link.
        String[] methods = new String[] {
                getString(R.string.share_method_other_apps),
                getString(R.string.share_method_copy_link)
        };
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.generic_share_title)
                .setItems(methods, (dialog, which) -> {
                    if (which == 0) {
                        shareWithOtherApps();
                    } else {
                        copyLink();
                    }
                })
                .create();
    }

    private String getShareText() {
        Bundle args = requireArguments();
        // Builds the title, then " - " and the first credit's name only when credits exist, then a
        // newline and the web URL. For title T, credits [A, B] and URL U, the text is "T - A", a
        // newline, then U. With no credits it is T, a newline, then U.
        StringBuilder text = new StringBuilder(LString.getSafeDisplay((LString) args.getSerializable(KEY_BOOK_TITLE)));
        Credit[] credits = (Credit[]) args.getSerializable(KEY_BOOK_CREDITS);
        if (credits != null && credits.length > 0) {
            text.append(" - ").append(LString.getSafeDisplay(credits[0].getName()));
        }
        text.append('\n').append(args.getString(KEY_BOOK_WEB_URL));
        return text.toString();
    }

    private void shareWithOtherApps() {
        analyticsReporter.reportEvent(new PageMetricBuilder(requireArguments().getString(KEY_PAGE_REFERRER)).build(),
                "share_book", "other_apps", "none", 1);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getShareText());
        // The chooser asks which app to use and carries the share title.
        startActivity(Intent.createChooser(send, getString(R.string.generic_share_title)));
    }

    private void copyLink() {
        // The event matches the share one except for the "copy_link" action, so the two choices
        // can be told apart.
        analyticsReporter.reportEvent(new PageMetricBuilder(requireArguments().getString(KEY_PAGE_REFERRER)).build(),
                "share_book", "copy_link", "none", 1);
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the web URL is copied, labelled with the share title. The title and authors are
        // left out.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.generic_share_title),
                requireArguments().getString(KEY_BOOK_WEB_URL)));
    }
}
