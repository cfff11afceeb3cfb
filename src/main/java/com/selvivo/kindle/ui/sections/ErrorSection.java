package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import com.selvivo.kindle.ui.fragments.sectionlist.Section;

/**
 * A section without an adapter that immediately reports that it has no data to load.
 */
public final class ErrorSection extends Section<MergeAdapter> {
    /**
     * No request is made; the section reports at once that there is no data.
     */
    @Override
    protected void startDataLoad(final SectionTaskService service) {
        // Make sure we instantly decide that there is no data to load
        onSectionDataLoaded(false);
    }

    /**
     * No adapter exists, so callers get null.
     */
    @Override
    public MergeAdapter getAdapter() {
        return null;
    }
}
