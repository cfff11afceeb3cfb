/*
 * Carries a book's uris, thumbnail, title and authors in its arguments, but builds the page from
 * the two uris alone: one autopaginating read-date section, tagged with this page's analytics
 * name.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.amazon.ebook.util.text.LString;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection;

import java.util.ArrayList;

/**
 * The reader's own history with one book (opened from the book page's "my activity" row): the
 * reading sessions of the book's work, page by page.
 */
public class BookMyHistoryFragment extends SectionListFragment {
    static final String ANALYTICS_PAGE_NAME = "BookMyHistory";
    private static final String KEY_BOOK_URI = "book_uri";
    private static final String KEY_WORK_URI = "work_uri";
    private static final String KEY_THUMBNAIL_URI = "thumbnail_uri";
    private static final String KEY_TITLE = "book_title";
    private static final String KEY_AUTHORS = "book_authors";

    public static BookMyHistoryFragment newInstance(String bookUri, String workUri, String thumbnailUri,
                                                    String bookTitle, ArrayList<LString> authors) {
        BookMyHistoryFragment fragment = new BookMyHistoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BOOK_URI, bookUri);
        args.putString(KEY_WORK_URI, workUri);
        args.putString(KEY_THUMBNAIL_URI, thumbnailUri);
        args.putString(KEY_TITLE, bookTitle);
        // The whole author ArrayList is stored as one Serializable value.
        args.putSerializable(KEY_AUTHORS, authors);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        // Expects the arguments set by newInstance; without them getArguments returns null and the
        // next line throws.
        Bundle args = getArguments();
        addSection(ReadDateAutopaginatingSection.newInstance(args.getString(KEY_BOOK_URI),
                args.getString(KEY_WORK_URI), getAnalyticsPageName()), true);
        // Called right after the one section is added, so the list knows that no more sections
        // follow.
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The book uri is also the page type id, so metrics separate one book's history from
        // another's.
        return new PageMetricBuilder(ANALYTICS_PAGE_NAME).setPageTypeId(getArguments().getString(KEY_BOOK_URI)).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return ANALYTICS_PAGE_NAME;
    }
}
