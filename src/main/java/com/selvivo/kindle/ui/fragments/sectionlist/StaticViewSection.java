/*
 * Runs a section with nothing to load and reports it as loaded immediately when loading starts.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

public abstract class StaticViewSection extends SingleViewSection {
    @Override
    protected final void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        onSectionDataLoaded(true);
    }
}
