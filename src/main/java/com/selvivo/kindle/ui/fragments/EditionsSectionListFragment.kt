/*
 * Shows the editions of a book as a section list holding one EditionsSection built from the book
 * and work IDs. It reads the same argument keys as the book details screen, sets the same title
 * and by-author subtitle on resume, and clears the title when its view goes away. Unlike that
 * screen, it turns off swipe-to-refresh and stops its RecyclerView from scrolling vertically on
 * its own or taking part in nested scrolling.
 */
package com.selvivo.kindle.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.PageMetric as AnalyticsMetric
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.activity.ToolbarController
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.sections.EditionsSection

/**
 * Fragment displaying list of sections related to the book editions
 */
class EditionsSectionListFragment : SectionListFragment() {
    lateinit var bookId: String
    lateinit var workId: String
    private var bookTitle: String? = null
    private var primaryAuthorName: String? = null

    @VisibleForTesting
    internal fun applyToolbarInfo() {
        val toolbarController = activity as? ToolbarController ?: return
        val title = bookTitle ?: return
        val primaryAuthorName = primaryAuthorName ?: return
        toolbarController.setToolbarTitle(title)
        toolbarController.setToolbarSubtitle(getString(R.string.book_details_by_author, primaryAuthorName))
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        addSection(EditionsSection.newInstance(bookId, workId), true)
        onSectionAddingFinished()
    }

    override fun getAnalyticsPageMetric(): AnalyticsMetric {
        return PageMetricBuilder(AnalyticsPage.EDITIONS)
            .setPageTypeId(bookId)
            .build()
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.EDITIONS.pageName
    }

    override fun isSwipeToRefreshEnabled() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // bookId is read from the "book_uri" key and workId from "work_uri", matching what
        // newInstance writes; missing values become empty strings.
        bookId = arguments?.getString("book_uri") ?: ""
        workId = arguments?.getString("work_uri") ?: ""
        bookTitle = arguments?.getString("book_title")
        primaryAuthorName = arguments?.getString("book_primary_author_name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ToolbarController)?.clearToolbarTitle()
    }

    override fun onResume() {
        super.onResume()
        // Besides isSwipeToRefreshEnabled returning false, the listener is told to turn the
        // gesture off again each time this screen resumes.
        swipeToRefreshListener?.setSwipeToRefreshEnabled(false)
        applyToolbarInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.slf_list)
        if (recyclerView != null) {
            // Replaces the default layout manager with one that refuses vertical scrolling, so the
            // list does not scroll by itself; if the layout has no slf_list view, nothing here
            // changes.
            val layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically() = false
            }
            // With the measurement cache off, item sizes are measured again on each layout pass
            // instead of being reused.
            layoutManager.isMeasurementCacheEnabled = false
            recyclerView.layoutManager = layoutManager
        }
        recyclerView?.isNestedScrollingEnabled = false
    }

    companion object {
        fun newInstance(
            bookId: String,
            workUri: String,
            bookTitle: String? = null,
            primaryAuthorName: String? = null
        ): EditionsSectionListFragment {
            val bookDetailsFragment = EditionsSectionListFragment()
            val args = Bundle()
            args.putString("book_uri", bookId)
            args.putString("work_uri", workUri)
            args.putString("book_title", bookTitle)
            args.putString("book_primary_author_name", primaryAuthorName)
            bookDetailsFragment.arguments = args
            return bookDetailsFragment
        }
    }
}
