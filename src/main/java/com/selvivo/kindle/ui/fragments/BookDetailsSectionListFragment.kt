/*
 * Shows the details of one book as a section list holding a single BookDetailsSection. newInstance
 * packs the book URI, work URI, title and primary author name into the arguments Bundle, onAttach
 * reads them back into fields, and doAddSections hands them to the section. The analytics methods
 * tag the page with the book URI. On each resume the toolbar gets the title and a by-author
 * subtitle, and when the view is destroyed the toolbar title is cleared.
 */
package com.selvivo.kindle.ui.fragments

import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.selvivo.R
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.PageMetric as AnalyticsMetric
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.activity.ToolbarController
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.sections.BookDetailsSection

/**
 * Fragment displaying list of sections related to the given book uri
 */
class BookDetailsSectionListFragment : SectionListFragment() {
    /**
     * Set in onAttach, where a missing argument becomes an empty string, so these are filled
     * before the later lifecycle steps that read them.
     */
    lateinit var bookUri: String
    lateinit var workUri: String
    private var bookTitle: String? = null
    private var primaryAuthorName: String? = null

    @VisibleForTesting
    internal fun applyToolbarInfo() {
        // Leaves the toolbar untouched unless the host activity implements ToolbarController and
        // both title and author were given, so a missing author also means no title is set.
        val toolbarController = activity as? ToolbarController ?: return
        val title = bookTitle ?: return
        val primaryAuthorName = primaryAuthorName ?: return
        toolbarController.setToolbarTitle(title)
        toolbarController.setToolbarSubtitle(getString(R.string.book_details_by_author, primaryAuthorName))
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(BookDetailsSection.newInstance(
            bookUri,
            workUri,
            bookTitle,
            primaryAuthorName
        ), true)
        onSectionAddingFinished()
    }

    override fun getAnalyticsPageMetric(): AnalyticsMetric {
        // The page type id is the book URI, which is an empty string when no URI was passed in the
        // arguments.
        return PageMetricBuilder(AnalyticsPage.BOOK_DETAILS).setPageTypeId(bookUri).build()
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.BOOK_DETAILS.pageName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These keys must match the ones written in newInstance, or the fields fall back to empty
        // or null.
        bookUri = arguments?.getString("book_uri") ?: ""
        workUri = arguments?.getString("work_uri") ?: ""
        bookTitle = arguments?.getString("book_title")
        primaryAuthorName = arguments?.getString("book_primary_author_name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ToolbarController)?.clearToolbarTitle()
    }

    override fun onResume() {
        super.onResume()
        applyToolbarInfo()
    }

    companion object {
        fun newInstance(
            bookUri: String,
            workUri: String,
            bookTitle: String?,
            primaryAuthorName: String?
        ): BookDetailsSectionListFragment {
            val bookDetailsFragment = BookDetailsSectionListFragment()
            val args = Bundle()
            args.putString("book_uri", bookUri)
            args.putString("work_uri", workUri)
            args.putString("book_title", bookTitle)
            args.putString("book_primary_author_name", primaryAuthorName)
            bookDetailsFragment.arguments = args
            return bookDetailsFragment
        }
    }
}
