package com.selvivo.android.tracking;

/**
 * Utility class to support tracking of components which are used to
 * implement dialogs.
 */
public class DialogTracker extends ComponentTracker {
    private final String mName;
    private final PageTracker.TrackablePage mPage;

    public DialogTracker(String name, PageTracker.TrackablePage mPage) {
        // No component: name and page are supplied by the overrides below
        super(null);
        this.mName = name;
        this.mPage = mPage;
    }

    @Override
    protected String getComponentName() {
        return mName;
    }

    @Override
    protected PageTracker getPageTracker() {
        // A missing page simply leaves out the page fields.
        return mPage == null ? null : mPage.getPageTracker();
    }
}
