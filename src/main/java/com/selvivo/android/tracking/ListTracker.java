package com.selvivo.android.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the list surface tracking fields required
 * in the application surface tracker.
 */
public class ListTracker extends ApplicationTracker {
    private static final String COMPONENT_HEADER_FIELD_NAME = "x-gr-application-type";

    private PageTracker mPageTracker;
    private Type mType;
    private List<HeaderField> mFields = new ArrayList<HeaderField>();

    /**
     * The type is captured by the field and read when headers are built. A null type throws at
     * that point.
     */
    public ListTracker(PageTracker pageTracker, final Type type) {
        mPageTracker = pageTracker;
        mFields.add(new HeaderField(COMPONENT_HEADER_FIELD_NAME) {
            @Override
            public String getValue() {
                switch (type) {
                    case SCROLL:
                        return "scroll";
                    case NEW:
                        return "refresh";
                    // FIRST produces no value, so the header is dropped when the headers are
                    // formatted.
                    default:
                        // No value for other types; blank fields are
                        // skipped when the headers are formatted
                        return null;
                }
            }
        });
    }

    @Override
    public List<HeaderField> getHeaderFields() {
        // Application fields come first, then page fields, then the list type field.
        List<HeaderField> headerFields = super.getHeaderFields();

        if (mPageTracker != null) {
            headerFields.addAll(mPageTracker.getPageFields());
        }

        headerFields.addAll(mFields);
        return headerFields;
    }

    public static enum Type {
        FIRST, SCROLL, NEW;
    }
}
