/*
 * Final step, confirming the report was sent. It shows one confirmation section and sets up the
 * toolbar as step 3, which shows done to finish the activity. The back icon is then hidden.
 */
package com.selvivo.kindle.ui.fragments.contentreporting

import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.sections.ReportingConfirmationSection

class ShowReportingSuccessFragment: ContentReportingBaseFragment() {

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(
            ReportingConfirmationSection(),
            /* visible = */ true,
        )
        onSectionAddingFinished()
    }

    /**
     * Nothing to reset here, so the navigation click only triggers the activity's back handling.
     */
    override fun onBackPressed() = Unit

    override fun onNextPressed() {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar(STEP_THREE)
        // Must run after setupToolbar, which installs the close icon for step 3.
        hideGoBackIcon()
    }

    override fun shouldReportPageView(): Boolean {
        return false
    }

    override fun getAnalyticsPageName() =
        ShowReportingSuccessFragment::class.simpleName ?: "ShowReportingSuccessFragment"
    override fun getAnalyticsPageMetric() = PageMetric.UNKNOWN
    companion object {
        private const val STEP_THREE = 3
    }
}
