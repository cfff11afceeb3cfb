package com.selvivo.kindle.ui.sections

import android.os.Bundle
import com.selvivo.kindle.adapters.ReportingReasonAdapter
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.sectionlist.Section

/**
 * The reasons a piece of content can be reported for, one selectable row each. The chosen reason
 * goes to the reporting view model shared by the steps of the flow.
 */
class ReportingListSection : Section<ReportingReasonAdapter>() {

    private var adapter: ReportingReasonAdapter? = null

    override fun getAdapter(): ReportingReasonAdapter =
        adapter ?: ReportingReasonAdapter(requireActivity()).also { reasonAdapter ->
            @Suppress("DEPRECATION")
            val type = requireArguments().getParcelable<ReportingDataType>(KEY_REPORTING_TYPE)
            reasonAdapter.reportingReasons = type?.reportingReasonAndDescForDataType ?: emptyList()
            adapter = reasonAdapter
        }

    override fun startDataLoad(sectionTaskService: SectionTaskService) {
        // The reasons come with the data type.
        onSectionDataLoaded(getAdapter().itemCount > 0)
    }

    /** Unselects every reason. */
    fun resetSelections() {
        adapter?.clearSelection()
    }

    companion object {
        private const val KEY_REPORTING_TYPE = "reporting_type"

        @JvmStatic
        fun newInstance(reportingDataType: ReportingDataType?): ReportingListSection =
            ReportingListSection().apply {
                arguments = Bundle().apply { putParcelable(KEY_REPORTING_TYPE, reportingDataType) }
            }
    }
}
