package com.selvivo.kindle.ui.fragments.sectionlist

import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.listeners.AutoLoadingScrollListener

/**
 * A section that will loadPage the first page of content, and will load further pages
 * when the user nears the end of the available items in the view.
 */
abstract class AutoPaginatingSection<AdapterType : RecyclerView.Adapter<*>?> : ListSection<AdapterType>() {
    private var scrollListener: AutoLoadingScrollListener? = null

    override fun loadPage(loadingTaskService: LoadingTaskService) {
        // Paging sections must load through the token-based overload, so this entry point is never
        // valid here.
        throw UnsupportedOperationException("Should use loadPage with paginationToken")
    }

    private fun createScrollListener(): AutoLoadingScrollListener {
        val className = javaClass.simpleName
        return object : AutoLoadingScrollListener(
            this@AutoPaginatingSection.firstPageSize,
            this@AutoPaginatingSection.subsequentPageSize,
            this@AutoPaginatingSection.paginationThreshold,
            className
        ) {
            override fun loadPage(paginationToken: String?, size: Int) {
                // The qualified call reaches the section's abstract overload. An unqualified
                // loadPage would resolve to this listener method and recurse.
                this@AutoPaginatingSection.loadPage(paginationToken, size, loadingTaskService)
            }
        }
    }

    /**
     * Loads a page of data from the earliest entry at or beyond paginationToken
     * @param paginationToken Marker for where to start the page
     * @param pageSize number of items to return
     * @param loadingTaskService If an operation needs to happen on the background thread, can make use of this as long as it is called again before the next page is loaded
     */
    protected abstract fun loadPage(paginationToken: String?, pageSize: Int, loadingTaskService: LoadingTaskService)

    private fun endLatencyTimerOnFirstPageLoad() {
        // When the section is not attached to a fragment, no timer is ended.
        val fragment = sectionListFragment
        fragment?.endTimerForPage()
    }

    /**
     * Number of items to fetch for the first page.
     * @see .getSubsequentPageSize
     */
    protected open val firstPageSize: Int
        get() = DEFAULT_FIRST_PAGE_SIZE

    /**
     * The autoloading scroll listener.
     *
     * @return ScrollListener
     */
    fun getScrollListener(): RecyclerView.OnScrollListener? = scrollListener

    /**
     * Distance (in items) from the end of the list at which the next page should begin loading.
     * If you're loading more than a page at a time, you probably want this to be smaller than
     * your firstPageSize/subsequentPageSize settings, so that there is still content visible
     * while the next page is loading.
     */
    protected open val paginationThreshold: Int
        get() = DEFAULT_PAGINATION_THRESHOLD

    /**
     * Number of items to fetch for the subsequent pages.
     * @see .getFirstPageSize
     */
    protected open val subsequentPageSize: Int
        get() = DEFAULT_SUBSEQUENT_PAGE_SIZE

    override fun loadData() {
        // A new listener is built on every load, so any pagination state from an earlier load is
        // dropped.
        scrollListener = createScrollListener()
    }

    /**
     * When the page finishes loading, have this section call onPageLoaded.
     * @param nextPageStartAfter Pagination token from the end of the page that has been loaded.
     */
    fun onPageLoaded(nextPageStartAfter: String?) {
        // This does nothing once removeScrollListener has run or before loadData.
        scrollListener?.loadingPageFinished(true, nextPageStartAfter)
        endLatencyTimerOnFirstPageLoad()
    }

    /**
     * Tell the section that the scroll listener is no longer needed.
     */
    fun removeScrollListener() {
        // After this, getScrollListener returns null and onPageLoaded no longer reaches a
        // listener.
        scrollListener = null
    }

    companion object {
        const val DEFAULT_FIRST_PAGE_SIZE: Int = 10
        /**
         * Because this is below the page size of 10, the next page starts loading while 5 items
         * are still left to show.
         */
        const val DEFAULT_PAGINATION_THRESHOLD: Int = 5
        const val DEFAULT_SUBSEQUENT_PAGE_SIZE: Int = 10
    }
}
