/*
 * Shows a book series page made of two sections, a header and a list, both keyed by the series
 * URI. The URI is read from the arguments at attach time and also serves as the analytics page
 * type id.
 */
package com.selvivo.kindle.ui.fragments

import android.content.Context

import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.sections.BookSeriesHeaderSection
import com.selvivo.kindle.ui.sections.BookSeriesListSection

import ads.BundleUtils

class BookSeriesSectionListFragment() : SectionListFragment() {

    /**
     * Set in onAttach, and reading it earlier throws because it is lateinit; a missing argument
     * gives an empty string, not an error.
     */
    lateinit var seriesUri: String

    /**
     * Adds both sections directly without using the loading service, then reports that adding is
     * finished.
     */
    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(BookSeriesHeaderSection.newInstance(seriesUri), true)
        addSection(BookSeriesListSection.newInstance(seriesUri), true)
        onSectionAddingFinished()
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.SERIES.pageName
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.SERIES)
            .setSubPage(AnalyticsAction2.SHOW)
            .setPageTypeId(seriesUri)
            .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        seriesUri = arguments?.getString("series_uri").orEmpty()
    }

    companion object {
        fun newInstance(
            seriesUri: String
        ): BookSeriesSectionListFragment {
            val fragment = BookSeriesSectionListFragment()
            // Stores the URI under series_uri, the key onAttach reads back.
            fragment.arguments = BundleUtils.createBundle("series_uri", seriesUri)
            return fragment
        }
    }
}
