/*
 * Shows a list screen with one section of past reading challenges for a single year. newInstance
 * stores the year in the arguments bundle, onCreate reads it back, and doAddSections builds the
 * section from the current profile's Goodreads user id and that year. onResume sets the toolbar
 * title and enables the options menu, which onCreateOptionsMenu then empties; onDestroyView clears
 * the title again.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.activity.ToolbarController
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import java.util.Calendar

/**
 * Fragment to filter past reading challenges by year
 */
@StabilityInferred(parameters = 0)
class PastChallengesYearFilterFragment : SectionListFragment() {
    /**
     * Starts as the current calendar year and is replaced in onCreate from the arguments.
     */
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)

    companion object {
        private const val KEY_YEAR = "year"

        fun newInstance(year: Int): PastChallengesYearFilterFragment {
            return PastChallengesYearFilterFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_YEAR, year)
                }
            }
        }
    }

    /**
     * Adds exactly one section for the stored year, then signals that adding is finished.
     */
    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(
            PastChallengesYearSection.newInstance(
                goodreadsUserId = currentProfileProvider.goodreadsUserId,
                year = year
            ),
            true
        )

        onSectionAddingFinished()
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.READING_CHALLENGE_LIST)
            .setSubPage(AnalyticsAction.PAST)
            .build()
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.READING_CHALLENGE_LIST.pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current-year fallback applies only when the fragment has no arguments bundle at all.
        year = arguments?.getInt(KEY_YEAR) ?: Calendar.getInstance().get(Calendar.YEAR)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item, including those added by super, so the screen shows no menu actions.
        menu.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ToolbarController?)?.clearToolbarTitle()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ToolbarController?)?.setToolbarTitle(getString(R.string.title_reading_challenges))
        // Enabling the menu here makes the system call onCreateOptionsMenu, which clears it.
        setHasOptionsMenu(true)
    }
}
