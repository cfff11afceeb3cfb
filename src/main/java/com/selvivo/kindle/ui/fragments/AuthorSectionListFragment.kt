/*
 * Builds an author page from one uri. onAttach reads the uri from the arguments, then
 * doAddSections adds the info section and a books section titled "more by this author", and the
 * page metric is tagged with the same uri.
 */
package com.selvivo.kindle.ui.fragments

import android.content.Context

import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection
import com.selvivo.kindle.ui.sections.AuthorInfoSection

import ads.BundleUtils

/**
 * An author's page, opened by kca://author/ links (KcaUrlRoute.AUTHOR) and by the drawer header of
 * an author profile (MainActivity), both with the author's uri under "author_uri": the author's
 * info, then the author's books.
 */
class AuthorSectionListFragment() : SectionListFragment() {

    /**
     * Set in onAttach. It must be set before doAddSections or getAnalyticsPageMetric reads it,
     * because reading an unset lateinit property throws.
     */
    lateinit var authorUri: String

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(AuthorInfoSection.newInstance(authorUri), true)
        addSection(
            AuthorBooksVerticalSection.newInstance(
                authorUri,
                getString(R.string.carousel_more_by_this_author),
                null,
                true
            ), true
        )
        onSectionAddingFinished()
    }

    override fun getAnalyticsPageName(): String {
        return PAGE_NAME
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        // The page type id is the author uri, so each author's page is measured separately.
        return PageMetricBuilder(PAGE_NAME)
            .setSubPage(AnalyticsAction2.SHOW)
            .setPageTypeId(authorUri)
            .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument gives an empty uri rather than null.
        authorUri = arguments?.getString("author_uri").orEmpty()
    }

    companion object {
        private const val PAGE_NAME = "Author"

        /**
         * Stores the uri under the same "author_uri" key that onAttach reads back.
         */
        fun newInstance(authorUri: String): AuthorSectionListFragment {
            val fragment = AuthorSectionListFragment()
            fragment.arguments = BundleUtils.createBundle("author_uri", authorUri)
            return fragment
        }
    }
}
