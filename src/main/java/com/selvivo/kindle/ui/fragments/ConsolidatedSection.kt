package com.selvivo.kindle.ui.fragments

import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.ui.fragments.sectionlist.Section

/**
 * A section made of several parts that load separately (carousels, review groups) but are shown
 * together: the section reports itself loaded only once no part is still loading and every
 * finished part has its adapter, and then adds those adapters in their fixed order.
 */
abstract class ConsolidatedSection : Section<MergeAdapter>() {

    /** Adds the adapters of the parts that loaded, in display order. */
    protected abstract fun addAdaptersInOrder()

    /** True while a part has its data but its adapter is not built yet. */
    protected abstract fun anyAdapterInProgress(): Boolean

    /**
     * Called by the subclass each time a part finishes (successfully or not). Nothing happens
     * while a part is still loading or an adapter is still being built, or once the section has
     * already reported. When every part failed the section reports a failed load and adds nothing.
     */
    fun callSectionDataLoadedIfNecessary(anySectionStillLoading: Boolean, allSectionsFailed: Boolean) {
        if (anySectionStillLoading || anyAdapterInProgress() || isReadyToProvideView() == true) {
            return
        }
        if (allSectionsFailed) {
            onSectionDataLoaded(false)
            return
        }
        addAdaptersInOrder()
        onSectionDataLoaded(true)
    }
}
