/*
 * Adds page name and referrer fields to the application header fields. Both fields read the
 * TrackablePage each time their value is taken, so they reflect its current state. getPageFields
 * hands copies of just these two fields to component and list trackers.
 */
package com.selvivo.android.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the page surface tracking fields required
 * in the application surface tracker.
 */
public class PageTracker extends ApplicationTracker {
    private static final String PAGE_HEADER_FIELD_NAME = "x-gr-application-page";
    private static final String REFERRER_HEADER_FIELD_NAME = "x-gr-application-referrer";

    private TrackablePage mPage;
    private List<HeaderField> mFields = new ArrayList<HeaderField>();

    public PageTracker(TrackablePage page) {
        mPage = page;
        mFields.add(new HeaderField(PAGE_HEADER_FIELD_NAME) {
            @Override
            public String getValue() {
                return mPage.getPageName();
            }
        });
        mFields.add(new HeaderField(REFERRER_HEADER_FIELD_NAME) {
            @Override
            public String getValue() {
                return mPage.getReferrerPage();
            }
        });
    }

    public TrackablePage getTrackablePage() {
        return mPage;
    }

    @Override
    public List<HeaderField> getHeaderFields() {
        List<HeaderField> headerFields = super.getHeaderFields();
        // The order is the application fields first, then the page name, then the referrer.
        headerFields.addAll(mFields);
        return headerFields;
    }

    public List<HeaderField> getPageFields() {
        // Returns a fresh list on each call, so callers may append to it.
        return new ArrayList<HeaderField>(mFields);
    }

    public interface TrackablePage {
        public String getPageName();
        public PageTracker getPageTracker();
        public String getReferrerPage();
    }
}
