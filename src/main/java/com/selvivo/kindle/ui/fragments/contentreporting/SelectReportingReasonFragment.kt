/*
 * First reporting step. It lists reasons for the reported item's type and lets the user continue
 * only once a reason is chosen. The activity-scoped ReportingViewModel is shared across steps. Its
 * reportReason flow is collected while the view exists, and each non-blank value is stored here
 * and re-enables next. Next navigates to the details step carrying the reason; back clears the
 * list selections, the view model's reason and the data state.
 */
package com.selvivo.kindle.ui.fragments.contentreporting

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.selvivo.kindle.viewmodel.ReportingViewModel
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection
import com.selvivo.kindle.ui.sections.ReportingListSection
import kotlinx.coroutines.launch

class SelectReportingReasonFragment : ContentReportingBaseFragment() {
    private var reportingDataType: ReportingDataType? = null
    private var reportingListSection: ReportingListSection? = null
    var reportReason = ""

    lateinit var viewModel: ReportingViewModel

    /**
     * Adds the reason to the fragment's own arguments bundle when one exists, so the incoming
     * reporting_type also reaches the next step.
     */
    private fun prepareArgs() = (arguments ?: Bundle()).apply {
        putString("key_reporting_reason", reportReason)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity so every step shares one instance, and obtained in onAttach so it
        // is ready before onViewCreated collects from it.
        viewModel = ViewModelProvider(requireActivity())[ReportingViewModel::class.java]
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(
            ContentReportingHeaderSection.newInstance(STEP_ONE, reportingDataType?.displayName),
            /* visible = */ true
        )
        reportingListSection = ReportingListSection.newInstance(reportingDataType).also {
            addSection(it, /* visible = */ true)
        }
        onSectionAddingFinished()
    }

    override fun onNextPressed() {
        Navigation.findNavController(requireActivity(), R.id.reporting_fragment_nav_host)
            .navigate(
                R.id.action_enter_details,
                prepareArgs()
            )
    }

    override fun onBackPressed() {
        reportingListSection?.resetSelections()
        viewModel.resetReportReason()
        resetDataState()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because the activity's menu and listeners are shared with the
        // other steps.
        setupToolbar(STEP_ONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportingDataType = arguments?.getParcelable("reporting_type")
        // Next stays disabled until a non-blank reason arrives; blank emissions are ignored, so
        // reportReason keeps the last non-blank value.
        disableNavIconGoNext()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reportReason.collect {
                if (it.isNotBlank()) {
                    reportReason = it
                    enableNavIconGoNext()
                }
            }
        }
    }

    override fun shouldReportPageView(): Boolean {
        return false
    }

    /**
     * Falls back to the literal class name if simpleName is null.
     */
    override fun getAnalyticsPageName() =
        SelectReportingReasonFragment::class.simpleName ?: "SelectReportingReasonFragment"
    override fun getAnalyticsPageMetric() = PageMetric.UNKNOWN
    companion object {
        private const val STEP_ONE = 1
    }
}
