/*
 * Hosts a single AddProgressUpdateSection inside a section list whose width is not constrained.
 * onCreate reads the refresh flag and page referrer from arguments, and doAddSections later hands
 * them to the section's newInstance. onCreate therefore has to run first for those values to carry
 * over. The analytics page name and the page metric both come from the progress-update page.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment

@StabilityInferred(parameters = 0)
class AddProgressUpdateSectionListFragment : SectionListFragment(
    SectionListFragment.Builder().constrainWidth(false)
) {

    private var enableRefreshOnExit = false
    private var pageReferrer = ""

    public override fun getAnalyticsPageName(): String {
        return AnalyticsPage.PROGRESS_UPDATE.pageName
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(analyticsPageName).build()
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(AddProgressUpdateSection.newInstance(enableRefreshOnExit, pageReferrer), true)
        // Only one section is ever added, so adding is marked finished right after it.
        onSectionAddingFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; absent arguments give false and an empty
        // referrer.
        enableRefreshOnExit = arguments?.getBoolean("enableSwipeRefreshOnExit") ?: false
        pageReferrer = arguments?.getString("page_referrer")
            ?: ""
    }

    companion object {
        fun newInstance(
            enableRefreshOnExit: Boolean, pageReferrer: String
        ): AddProgressUpdateSectionListFragment =
            AddProgressUpdateSectionListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("enableSwipeRefreshOnExit", enableRefreshOnExit)
                    putString("page_referrer", pageReferrer)
                }
            }
    }
}
