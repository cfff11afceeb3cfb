/*
 * Shows the scanned-book history as a paged bookshelf list, in the reverse of the order booksDal
 * returns, with an empty-state row placed after the books. onCreate injects dependencies, takes
 * the URI list from booksDal, and builds a MergeAdapter from the bookshelf adapter and the empty
 * adapter. loadPage turns the URIs into a book request map and runs a PagedBookStateTask, whose
 * results fill the bookshelf. While the section is resumed, it listens to booksDal; on event 1 it
 * re-reads the URIs and asks the list fragment to refresh.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.coroutineScope
import app.adapters.ListAdapterBridge
import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.dataaccess.ScannedBooksDal as BooksDal
import app.common.FilteredList
import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.selvivo.kindle.adapters.BookshelfAdapter
import com.selvivo.kindle.adapters.ScannedHistoryEmptyAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.requests.PagedBookStateTask
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import java.util.Collections
import javax.inject.Inject

class ScannedHistorySection : AutoPaginatingSection<MergeAdapter>(), BooksDal.OnScannedHistoryChangeListener {

    /**
     * Every createListAdapter call returns this same instance; onCreate adds its child adapters
     * once.
     */
    private var mergeAdapter = MergeAdapter("ScannedHistorySectionMergeAdapter")
    /**
     * Snapshot of URIs read by loadPage. onCreate sets it and pageDataInit replaces it, so it must
     * not be read before onCreate.
     */
    private lateinit var bookUris: List<String>

    /**
     * Created on first use. Its click handler needs the parent fragment to be a
     * ScannedHistorySectionListFragment, or the cast throws.
     */
    private val scannedHistoryEmptyAdapter by lazy {
        ScannedHistoryEmptyAdapter {
            (parentFragment as ScannedHistorySectionListFragment).onScanBooksClick()
        }
    }

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var booksDal: BooksDal

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    lateinit var bookshelfAdapter: BookshelfAdapter<Any>

    @VisibleForTesting
    override fun createListAdapter(): MergeAdapter {
        return mergeAdapter
    }

    override fun dataChanged(event: Int) {
        // Only event 1 is handled; any other event value is ignored.
        when (event) {
            1 -> pageDataInit()
        }
    }

    fun getUrisForDisplay(): List<String> = booksDal.getUris()
        .apply {
            // Collections.reverse reorders the list returned by booksDal.getUris() in place, and
            // that same list is returned; for example, [a, b, c] becomes [c, b, a].
            Collections.reverse(this)
        }

    override fun loadPage(paginationToken: String?, pageSize: Int, loadingTaskService: LoadingTaskService) {
        // Each page builds its request map from the full bookUris list and passes paginationToken
        // on to the task.
        val map: Map<GetBookRequest, GetLibraryBookRequest> = PagedBookStateTask.createBookToLibraryBookMap(
            bookUris.toTypedArray(),
            currentProfileProvider.getCurrentProfileId(),
            ScannedHistorySection::class.java.simpleName
        )
        loadingTaskService.execute(
            object : PagedBookStateTask(
                map,
                paginationToken,
                sectionListFragment.analyticsPageName,
                true
            ) {
                override fun onChainSuccess(result: Any?) {
                    super.onChainSuccess(result)
                    // The result is cast to FilteredList, so any other result type throws here.
                    val books = result as FilteredList
                    bookshelfAdapter.addAll(books.getItems())
                    // The check covers the adapter's whole contents after this page is added, so
                    // the empty row shows only when no page has produced any book. In that case
                    // the section is marked loaded and onPageLoaded is not called.
                    if (bookshelfAdapter.isEmpty()) {
                        onSectionDataLoaded(true)
                        scannedHistoryEmptyAdapter.visible = true
                        return
                    }
                    onPageLoaded(books.getFilter())
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next lines, which read booksDal and
        // currentProfileProvider.
        MyApplication.getInstance().component.inject(this)
        bookUris = getUrisForDisplay()
        bookshelfAdapter = BookshelfAdapter<Any>(
            lifecycle.coroutineScope,
            actionService,
            analyticsReporter,
            imageDownloader,
            BookshelfAdapter.ShelfType.MY_SHELVES,
            currentProfileProvider.getCurrentProfileId(),
            currentProfileProvider,
            null,
            sectionListFragment.analyticsPageName,
            null
        )
        // Bookshelf rows come before the empty-state row in the merged list.
        mergeAdapter.addAdapter(ListAdapterBridge(bookshelfAdapter))
        mergeAdapter.addAdapter(scannedHistoryEmptyAdapter)
    }

    override fun onPause() {
        super.onPause()
        // Listening only between onResume and onPause means changes made while paused never reach
        // dataChanged.
        booksDal.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        booksDal.registerListener(this)
    }

    fun pageDataInit() {
        // The URIs are re-read before onRefresh, so pages loaded by the refresh use the new list.
        bookUris = getUrisForDisplay()
        sectionListFragment.onRefresh()
    }
}
