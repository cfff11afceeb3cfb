package com.selvivo.kindle.ui.fragments.contentreporting

import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection

/**
 * Step two of the content reporting flow: the reader explains the chosen reason. The section's
 * Next asks for confirmation and sends the report with this step's arguments.
 */
class EnterReportingDetailsFragment : ContentReportingBaseFragment() {

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        val type: ReportingDataType? = arguments?.getParcelable("reporting_type")
        addSection(ContentReportingHeaderSection.newInstance(STEP_TWO, type?.displayName), true)
        addSection(EnterReportingReasonSection.newInstance(arguments), true)
        onSectionAddingFinished()
    }

    /** The section's own Next handler sends the report. */
    override fun onNextPressed() = Unit

    override fun onBackPressed() = Unit

    override fun onResume() {
        super.onResume()
        setupToolbar(STEP_TWO)
    }

    override fun shouldReportPageView(): Boolean = false

    override fun getAnalyticsPageName() =
        EnterReportingDetailsFragment::class.simpleName ?: "EnterReportingDetailsFragment"
    override fun getAnalyticsPageMetric() = PageMetric.UNKNOWN

    companion object {
        private const val STEP_TWO = 2
    }
}
