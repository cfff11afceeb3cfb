/*
 * Shows the lists carrying one tag as a paged section, pairing consecutive lists into rows of at
 * most two under a header, with an empty-state message below. In onCreate the section reads its
 * tag, builds an activity-scoped BookListsViewModel and collects its uiState while started. Each
 * loadPage asks the view model for ten lists, and each state arrives in displayUiState. A
 * successful page goes through onResponse, processResponse and processAndSendDataToAdapter, which
 * append rows to listItems and notify the stacked adapter. An odd list left over at a page's end
 * is held in leftOverItem and starts the next page's first row.
 */
package com.selvivo.kindle.ui.sections

import kotlinx.coroutines.Dispatchers
import com.selvivo.android.recyclerview.MergeAdapter
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.apollographql.apollo3.api.ApolloResponse as Response
import com.amazonaws.BookListsByTagQuery
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.adapters.StackedListsAdapter
import com.selvivo.kindle.adapters.TextDrawableItem
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.widgets.GenericListItem
import app.common2.RefreshListener as OnRefreshListener
import app.common2.ViewUtils
import com.selvivo.kindle.apollo.MobileApolloClient
import java.util.ArrayList
import java.util.concurrent.ThreadLocalRandom
import kotlinx.coroutines.launch
import app.reviews.BookListsViewModel
import logging.Logger

@StabilityInferred(parameters = 0)
class ListopiaListsByTagSection : AutoPaginatingSection<MergeAdapter?> {
    private val mergeAdapter: MergeAdapter = MergeAdapter("ListopaListsByTagSectionMergeAdapter")
    /**
     * Each element is one displayed row of one or two lists; the stacked adapter is built over
     * this list and is notified of each range appended to or removed from it.
     */
    protected var listItems: MutableList<List<GenericListItem>> = mutableListOf()
    lateinit var mobileApolloClient: MobileApolloClient
    lateinit var listopiaViewModel: BookListsViewModel
    lateinit var analyticsReporter: AnalyticsReporter

    private lateinit var listopiaStackedListsAdapter: StackedListsAdapter
    private lateinit var emptyAdapter: TextDrawableItem
    /**
     * Unpaired list carried from the end of one page to the start of the next; it is cleared on
     * retry and emitted as a row of its own when pagination ends.
     */
    var leftOverItem: GenericListItem? = null
    /**
     * Holds every layout value; processResponse picks one at random for each list, so at least
     * twelve values must exist.
     */
    private val layouts: List<GenericListItem.LayoutType> = GenericListItem.LayoutType.values().toList()

    /**
     * When the section list refreshes, the Apollo client's cache is cleared.
     */
    private val onRefreshListener = object : OnRefreshListener {
        override fun onRefresh() {
            mobileApolloClient.clearCache()
        }
    }

    private val LOG = Logger("GR.Listopia.ListopiaListsByTagSection")

    var listTag: String? = null

    constructor()

    /**
     * Used when creating the section directly; newInstance instead passes the tag through
     * arguments, which onCreate reads.
     */
    constructor(listTag: String?, analyticsReporter: AnalyticsReporter) {
        this.listTag = listTag
        this.analyticsReporter = analyticsReporter
    }


    /**
     * Must run before any response is handled, because emptyAdapter and
     * listopiaStackedListsAdapter are first assigned here and both are used by later steps. The
     * adapters are added in this order: header, lists, empty message.
     */
    override fun createListAdapter(): MergeAdapter {
        listopiaStackedListsAdapter = StackedListsAdapter(listItems, imageDownloader)

        val headerTitle = resources.getString(R.string.listopia_lists_by_tag_section_title, listTag)

        mergeAdapter.addAdapter(HeaderDividerAdapter.clickableHeader(headerTitle, false, null))
        mergeAdapter.addAdapter(listopiaStackedListsAdapter)

        val text: String = getString(R.string.listopia_empty_lists_text, listTag)
        val drawableId = R.drawable.exclamation_circle
        val emptyAdapter = TextDrawableItem(text, drawableId)
        this.emptyAdapter = emptyAdapter
        mergeAdapter.addAdapter(emptyAdapter)

        return mergeAdapter
    }

    /**
     * Error and NetworkError call onPageLoaded(null), which reports that no further page follows.
     * Success hides the loading state first and then shows either the empty message or the new
     * rows.
     */
    private fun displayUiState(uiState: BookListsViewModel.UiState) {
        when (uiState) {
            is BookListsViewModel.UiState.Loading -> {
                loadingTaskService.loadingViewStateManager.onPageLoading()
            }

            is BookListsViewModel.UiState.Error -> {
                // An Error state with an empty or null error list is ignored.
                if (!uiState.errorList.isNullOrEmpty()) {
                    analyticsReporter.reportEvent("ListopiaListByTag", false, "")
                    onPageLoaded(null)
                    // The retry action empties the rows and the carried item, tells the adapter
                    // that every old row was removed, and then reloads from the first page with a
                    // null token.
                    ViewUtils.showErrorPage(context, loadingTaskService.loadingViewStateManager, LOG) {
                        val removedCount = listItems.size
                        listItems.clear()
                        leftOverItem = null
                        listopiaStackedListsAdapter.notifyItemRangeRemoved(0, removedCount)
                        loadPage(null, 10, loadingTaskService)
                    }
                }
            }

            is BookListsViewModel.UiState.NetworkError -> {
                // Only a true networkStatus is reported and ends loading.
                if (uiState.networkStatus) {
                    analyticsReporter.reportEvent("ListopiaListByTag", false, "No Connectivity")
                    onPageLoaded(null)
                }
            }

            is BookListsViewModel.UiState.Success -> {
                loadingTaskService.loadingViewStateManager.onPageLoaded()
                // The empty check runs before onResponse, so a first page with total count zero
                // shows the message and adds no rows.
                if (isEmptyResponse(uiState.tagList)) {
                    emptyAdapter.show(true)
                    onPageLoaded(null)
                } else {
                    onResponse(uiState.tagList)
                }
            }
        }
    }

    private fun initViewModel() {
        val factory = BookListsViewModel.ViewModelFactory(
            Dispatchers.Main,
            mobileApolloClient,
            analyticsReporter
        )
        // Because the provider is the activity, the same view model instance is shared with other
        // fragments of that activity and outlives this section.
        listopiaViewModel = ViewModelProvider(requireActivity(), factory).get(BookListsViewModel::class.java)
    }

    // Empty only when no list has been loaded and the response does not report a non-zero total
    private fun isEmptyResponse(response: Response<*>?): Boolean {
        val data = response?.data as BookListsByTagQuery.Data?
        if (data != null) {
            val bookListsByTag = data.bookListsByTag
            // Returns false when the lists field is missing or has a non-zero total. Only a
            // reported total of zero, or data that is null, falls through to the row check, so a
            // later empty page after earlier rows is not treated as empty.
            if (bookListsByTag == null || bookListsByTag.totalCount != 0) {
                return false
            }
        }
        return listItems.size == 0
    }

    private fun subscribeToTagList() {
        lifecycleScope.launch {
            // Collection runs only while the section is at least started. It is cancelled on stop
            // and restarted on the next start, so states emitted in between are seen only as the
            // latest value collected on restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                listopiaViewModel.uiState.collect { uiState ->
                    displayUiState(uiState)
                }
            }
        }
    }

    /**
     * The request always asks for ten lists whatever pageSize is given. The guard lets a load run
     * even if initViewModel has not yet been called.
     */
    override fun loadPage(paginationToken: String?, pageSize: Int, loadingService: LoadingTaskService) {
        if (!this::listopiaViewModel.isInitialized) {
            initViewModel()
        }
        listopiaViewModel.loadBookListsByTag(listTag, 10, paginationToken)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getComponent().inject(this)

        // Arguments from newInstance replace any tag given to the constructor.
        if (arguments != null) {
            listTag = arguments?.getString(ARG_LIST_TAG)
        }
        sectionListFragment.addOnRefreshListener(onRefreshListener)
        initViewModel()
        subscribeToTagList()
    }

    override fun onDestroy() {
        super.onDestroy()
        sectionListFragment.removeOnRefreshListener(onRefreshListener)
        // Since the view model outlives this section, its state is reset here when the section is
        // destroyed.
        listopiaViewModel.resetUiState()
    }


    /**
     * Appends the page's rows and notifies the adapter of exactly that range. For example, with 4
     * rows already shown and a page of 5 lists and no carried item, rows [l0,l1] and [l2,l3] are
     * added and 4 is kept back, so the insert covers start 4 with count 2.
     */
    fun onResponse(response: Response<*>?) {

        analyticsReporter.reportEvent("ListopiaListByTag", true, "")

        val listsSizeBeforeUpdate = listItems.size
        val pageToken = processResponse(response)
        // A null page token also ends pagination, so a still-carried item becomes a row of its own
        if (pageToken == null) leftOverItem?.let { listItems.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(it)) }

        // A "null" page token means pagination has finished
        if ("null" == pageToken) {
            // Add the remaining unpaired item as a row of its own
            val lastLeftOverItem = leftOverItem
            // For example, a final page whose carried item is l4 adds the single-item row [l4].
            if (lastLeftOverItem != null) {
                listItems.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(lastLeftOverItem))
            }
            listopiaStackedListsAdapter.notifyItemRangeInserted(
                listsSizeBeforeUpdate,
                listItems.size - listsSizeBeforeUpdate
            )
            loadingTaskService.loadingViewStateManager
            loadingTaskService.loadingViewStateManager.onPageLoaded()
            // The literal "null" token ends here without passing any token on, so no further page
            // is requested.
            return
        }

        listopiaStackedListsAdapter.notifyItemRangeInserted(
            listsSizeBeforeUpdate,
            listItems.size - listsSizeBeforeUpdate
        )
        loadingTaskService.loadingViewStateManager
        loadingTaskService.loadingViewStateManager.onPageLoaded()
        // Hands the real token to the base section, which uses it for the next loadPage.
        onPageLoaded(pageToken)
    }

    /**
     * Pairs items in arrival order and starts with the carried item if there is one. Example:
     * carried L and four new items q0 to q3 give a total of 5, which is odd. q3 is kept back, and
     * the rows are [L,q0] and [q1,q2]. When the carried item is present and the page is empty, the
     * total is 1, and L is simply carried again.
     */
    protected fun processAndSendDataToAdapter(queryData: List<GenericListItem>) {
        var isDataPresentInLastLeftOveritem = false

        val linkedPairsListItems: ArrayList<List<GenericListItem>> = ArrayList()
        var pairListItems: ArrayList<GenericListItem> = ArrayList()
        if (leftOverItem != null) {
            // If leftOverItem is present, add it in pairListItems
            pairListItems.add(leftOverItem!!)
            // Once added then set it null.
            leftOverItem = null
            isDataPresentInLastLeftOveritem = true

        }
        val totalSize: Int =
            if (isDataPresentInLastLeftOveritem) 1 + queryData.size else queryData.size
        var itemCount: Int = queryData.size

        // If totalSize is odd, take the last element out of the pairs to combine it with the top of the next page.
        val isOdd: Boolean = totalSize % 2 == 1
        if (isOdd) {
            itemCount -= 1
            // queryData is empty only when the carried item alone makes the total odd, so the
            // fallback moves that item back out of the pair.
            leftOverItem = queryData.lastOrNull() ?: pairListItems.removeAt(0)
        }

        // With a carried item already in pairListItems, the flag makes the first new item complete
        // that row.
        for (index in 0 until itemCount) {
            if (isDataPresentInLastLeftOveritem) {
                pairListItems.add(queryData[index])
                linkedPairsListItems.add(pairListItems)
                pairListItems = ArrayList()
                isDataPresentInLastLeftOveritem = false
            } else {
                pairListItems.add(queryData[index])
                isDataPresentInLastLeftOveritem = true
            }

        }
        listItems.addAll(linkedPairsListItems)

    }

    protected fun processResponse(response: Response<*>?): String? {
        // The empty message is hidden whenever a response is processed, including one with no
        // edges.
        emptyAdapter.show(false)
        val bookListsByTag = (response?.data as BookListsByTagQuery.Data?)?.bookListsByTag
        val edges = bookListsByTag?.edges?.iterator()
        val pageToken = bookListsByTag?.pageInfo?.nextPageToken
        val items: MutableList<GenericListItem> = ArrayList<GenericListItem>()

        // Each list edge becomes one item, built from its title, its id with the first five
        // characters removed, its book count, its book node ids and a random layout. A missing
        // edge list produces no items, but the carried item is still paired.
        while (edges != null && edges.hasNext()) {
            val node: BookListsByTagQuery.Node = edges.next().node
            val bookEdges = node.booksConnection?.edges
            val bookEdgeIterator = bookEdges?.iterator()
            val books: MutableList<String> = java.util.ArrayList()
            while (bookEdgeIterator != null && bookEdgeIterator.hasNext()) {
                val edge = bookEdgeIterator.next()
                books.add(edge.node.id)
            }
            val item = ListopiaStackedSectionUtils.generateGenericListItem(
                node.title.text,
                node.id.substring(5),
                null,
                node.booksConnection?.totalCount.toString(),
                books,
                layouts[ThreadLocalRandom.current().nextInt(12)]
            )
            items.add(item)
        }
        processAndSendDataToAdapter(items)
        // Returns null when the lists field or the page info is missing.
        return pageToken
    }

    companion object {
        private const val ARG_LIST_TAG = "list_tag"

        /**
         * The tag travels in the arguments bundle and onCreate restores it from there.
         */
        fun newInstance(listTag: String?): ListopiaListsByTagSection {
            val args = Bundle()
            args.putString(ARG_LIST_TAG, listTag)
            val fragment = ListopiaListsByTagSection()
            fragment.arguments = args
            return fragment
        }
    }
}
