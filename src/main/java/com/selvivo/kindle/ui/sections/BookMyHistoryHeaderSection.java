/*
 * Fills a data-bound header layout from three values that newInstance stores in the arguments. The
 * title text is set directly, the authors are joined by BookUtils, and the thumbnail is loaded
 * into the blurred header view through the section's image downloader. As a StaticViewSection it
 * has no load step, and the view is built straight from the bundle.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.ebook.util.text.LString;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.databinding.BookMyHistoryHeaderBinding;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a book's "my history" page: the book's title and authors over a blurred copy of its
 * cover. Everything it shows comes in its arguments, so it needs no request.
 */
public class BookMyHistoryHeaderSection extends StaticViewSection {
    private static final String KEY_THUMBNAIL_URI = "thumbnail_uri";
    private static final String KEY_TITLE = "book_title";
    private static final String KEY_AUTHORS = "book_authors";

    CurrentProfileProvider currentProfileProvider;

    /**
     * authors is stored with putSerializable, which is why the parameter is an ArrayList, a
     * Serializable type, rather than a List.
     */
    public static BookMyHistoryHeaderSection newInstance(String thumbnailUri, String bookTitle,
                                                         ArrayList<LString> authors) {
        Bundle args = new Bundle();
        args.putString(KEY_THUMBNAIL_URI, thumbnailUri);
        args.putString(KEY_TITLE, bookTitle);
        args.putSerializable(KEY_AUTHORS, authors);
        BookMyHistoryHeaderSection section = new BookMyHistoryHeaderSection();
        section.setArguments(args);
        return section;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View getView(View convertView, ViewGroup container) {
        BookMyHistoryHeaderBinding binding = BookMyHistoryHeaderBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        Bundle args = getArguments();
        binding.bookTitle.setText(args.getString(KEY_TITLE));
        // Bundle hands back a plain Serializable, so the cast to a list of LString is unchecked;
        // hence the suppression on the method.
        List<LString> authors = (List<LString>) args.getSerializable(KEY_AUTHORS);
        // Missing authors leave the line empty instead of passing null to BookUtils.
        binding.bookAuthors.setText(authors != null ? BookUtils.getByAuthors(authors) : "");
        String thumbnailUri = args.getString(KEY_THUMBNAIL_URI);
        // With no thumbnail, loadImage is never called and the blurred header keeps whatever the
        // layout gives it.
        if (thumbnailUri != null) {
            binding.bookMyHistoryBlurredHeader.loadImage(container.getContext(), thumbnailUri, getImageDownloader());
        }
        return binding.getRoot();
    }
}
