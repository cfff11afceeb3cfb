/*
 * Holds one analytics event's category, action, label and integer value, fixed at construction,
 * plus a page-view-load flag that stays false until set.
 */
package com.selvivo.android.api;

public class TrackingEvent {
    private boolean mIsPageViewLoad;

    private String mCategory;
    private String mAction;
    private String mLabel;
    private int mValue;

    public TrackingEvent(String category, String action, String label, int value) {
        mCategory = category;

        mAction = action;
        mLabel = label;
        mValue = value;
    }

    /**
     * The flag is the only mutable state, so every holder of the same event sees a later change.
     */
    public void setIsPageViewLoad(boolean isPageLoad) {
        mIsPageViewLoad = isPageLoad;
    }

    public boolean isPageViewLoad() {
        return mIsPageViewLoad;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getAction() {
        return mAction;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getValue() {
        return mValue;
    }

}
