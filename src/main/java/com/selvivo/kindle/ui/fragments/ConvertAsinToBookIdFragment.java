/*
 * Reads the ASIN link from its arguments and fetches the book through a BookRequestTask on the
 * given loading service. On success, it asks the hosting activity to pop this page and push
 * BookSectionListFragment with the book's uri and the original referrer.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GetBookByAsinRequest;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import grok.tasks.BookRequestTask;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.PopAndPushListener;

import app.common2.UriUtils;
import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse;

/**
 * Target of kca://book:amzn/ASIN links (KcaUrlRoute.BOOK_ASIN): looks the book up by its ASIN and
 * replaces itself with that book's page, passing the purchase referrer on.
 */
public class ConvertAsinToBookIdFragment extends SectionListFragment {
    static final String ANALYTICS_PAGE_NAME = "ConvertAsinToBookId";
    private static final String KEY_ASIN_URI = "book:amzn";
    private static final String KEY_BOOK_URI = "book_uri";
    private static final String KEY_REFERRER = "book_purchase_referrer";

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        final Bundle args = getArguments();
        // The ASIN is the last path segment of the uri stored under "book:amzn".
        String asin = UriUtils.getLastPathSegment(args.getString(KEY_ASIN_URI));
        loadingTaskService.execute(new BookRequestTask(new GetBookByAsinRequest(asin)) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                Book book = (Book) grokResponse.getResource();
                // Builds the book page's arguments. The host activity must implement
                // PopAndPushListener, or the cast below throws ClassCastException.
                Bundle bookArgs = new Bundle();
                bookArgs.putString(KEY_BOOK_URI, book.getUri());
                // The referrer is copied from this page's arguments, so the book page keeps the
                // purchase attribution.
                bookArgs.putString(KEY_REFERRER, args.getString(KEY_REFERRER));
                ((PopAndPushListener) getActivity()).popAndPush(BookSectionListFragment.class, bookArgs);
                return null;
            }
        });
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The metric carries no page type id, so every conversion reports under one name.
        return new PageMetricBuilder(ANALYTICS_PAGE_NAME).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return ANALYTICS_PAGE_NAME;
    }
}
