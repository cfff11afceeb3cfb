/*
 * Shows the lists that contain one book as a paginated section: a header followed by rows of two
 * cards. loadPage asks the view model for a page, and the view model's data, error and loading
 * LiveData are routed to onResponse, onFailure and onNetworkFailure. onResponse turns each page
 * into cards and pairs them into rows in listItems. An odd card is carried over to the next page.
 * It then reports the inserted rows to the stacked adapter and hands the next cursor to the
 * pagination base class. A refresh empties the Apollo client's cache.
 */
package com.selvivo.kindle.ui.sections

import com.selvivo.android.recyclerview.MergeAdapter
import app.data.BookListsRepository
import kotlinx.coroutines.CoroutineDispatcher as H_2
import kotlinx.coroutines.Dispatchers
import com.selvivo.kindle.apollo.MobileApolloClient
import app.reviews.BookListsViewModel
import app.common2.RefreshListener as OnRefreshListener
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.amazonaws.BookListsByBookQuery
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.adapters.StackedListsAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.widgets.GenericListItem
import java.util.ArrayList
import java.util.concurrent.ThreadLocalRandom
import javax.inject.Inject

/**
 * dispatcher and repository default to Dispatchers.IO and null, and they are read only by the view
 * model factory. newTestInstance is the way to supply other values.
 */
class ListopiaListsByBookSection(
    private var dispatcher: H_2 = Dispatchers.IO,
    private var repository: BookListsRepository? = null
) : AutoPaginatingSection<MergeAdapter>() {
    /**
     * A copy of every layout type; processResponse picks one per card by a random index.
     */
    private val layouts: List<GenericListItem.LayoutType> = ArrayList(GenericListItem.LayoutType.entries)

    /**
     * Set from the "book_uri" argument in onCreate, then passed with every load request and to
     * each generated card.
     */
    var bookURI: String? = null

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    @Inject
    lateinit var mobileApolloClient: MobileApolloClient

    /** We only display two item per row. If there's an odd number of items when processing one page,
     * we save the leftover item here. It will be included when processing the next batch of results. */
    private var leftOverItem: GenericListItem? = null

    private lateinit var listopiaStackedListsAdapter: StackedListsAdapter

    /**
     * Registered with the section list fragment in onCreate and removed in onDestroy, so it only
     * acts while the section exists.
     */
    private val onRefreshListener: OnRefreshListener = object : OnRefreshListener {
        override fun onRefresh() {
            mobileApolloClient.clearCache()
        }
    }

    /**
     * Each element is one row of cards. Rows are only ever appended, and onResponse reports the
     * appended positions to the adapter.
     */
    private var listItems: MutableList<List<GenericListItem?>?> = ArrayList()

    private val mergeAdapter: MergeAdapter = MergeAdapter("ListopiaListsByBookSectionMergeAdapter")
    /**
     * Created lazily on first access. The factory reads the injected fields, so the view model
     * must not be touched before the injection in onCreate.
     */
    private val listopiaViewModel: BookListsViewModel by viewModels {
        BookListsViewModel.ViewModelFactory(
            dispatcher,
            mobileApolloClient,
            analyticsReporter,
            repository
        )
    }

    /**
     * Must run before onResponse or getListAdapter, since both use the lateinit stacked adapter
     * created here. The header adapter is added before the lists adapter.
     */
    override fun createListAdapter(): MergeAdapter {
        listopiaStackedListsAdapter = StackedListsAdapter(
            listItems,
            getImageDownloader()
        )
        val headerString = resources.getString(R.string.featuredLists)
        // Header
        mergeAdapter.addAdapter(HeaderDividerAdapter.clickableHeader(headerString, false, null))
        // Lists
        mergeAdapter.addAdapter(listopiaStackedListsAdapter)
        return mergeAdapter
    }

    private fun onFailure() {
        analyticsReporter.reportEvent("ListopiaListByBooks", false, "")
        onSectionDataLoaded(false)
        // The page's loading ends in the error state and paging stops.
        loadingTaskService.getLoadingViewStateManager()?.onPageError()
        onPageLoaded(null)
    }

    /**
     * Only a true loading-state value is treated as a failure; false is ignored. The failure path
     * matches onFailure apart from the analytics label.
     */
    private fun onNetworkFailure(networkError: Boolean) {
        if (networkError) {
            analyticsReporter.reportEvent("ListopiaListByBooks", false, "No Connectivity")
            onSectionDataLoaded(false)
            loadingTaskService.getLoadingViewStateManager()?.onPageError()
            onPageLoaded(null)
        }
    }

    /**
     * Pairs cards into rows of two and appends them to listItems. Example: a carried card L plus
     * four new cards q0..q3 make five, so q3 is kept for later and rows [L,q0] and [q1,q2] are
     * added. With no carried card and five cards, rows [q0,q1] and [q2,q3] are added and q4 is
     * kept. An empty page leaves a carried card in place.
     */
    private fun processAndSendDataToAdapter(queryData: List<GenericListItem?>) {
        val newList: MutableList<List<GenericListItem?>?> = ArrayList()
        var rowList: MutableList<GenericListItem?> = ArrayList()
        var itemsPerRow = 0
        val leftOverItemExistsAndAddedToList: Boolean
        if (leftOverItem != null && !queryData.isEmpty()) {
            // adding left over card from last page
            rowList.add(leftOverItem!!)
            itemsPerRow++
            leftOverItem = null
            leftOverItemExistsAndAddedToList = true
        } else {
            leftOverItemExistsAndAddedToList = false
        }
        // if there are leftover card from the last page, we need to consider it for calculating whether we have odd or even number of cards.
        val sizeWithLeftOver = queryData.size + (if (leftOverItemExistsAndAddedToList) 1 else 0)
        var sizeWithoutLeftOver = queryData.size
        // An odd total means the last card of this page cannot complete a row. It is left out of
        // the loop and becomes the new carried card.
        if (sizeWithLeftOver % 2 == 1) {
            sizeWithoutLeftOver -= 1
            // if odd, save left over card for next page
            leftOverItem = queryData.last()
        }

        // itemsPerRow starts at 1 when the carried card already sits in rowList, so the first new
        // card closes that row. Because the loop count keeps the total even, rowList is always
        // empty when the loop ends.
        for (i in 0..<sizeWithoutLeftOver) {
            // a row is complete once it holds its second item
            if (itemsPerRow == 1) {
                rowList.add(queryData[i])
                newList.add(rowList)
                rowList = ArrayList()
                itemsPerRow = 0
            } else {
                rowList.add(queryData[i])
                itemsPerRow++
            }
        }
        listItems.addAll(newList)
    }

    /**
     * Builds one card per list edge and returns the page's next-page token, which may be null.
     * Each card records the IDs of the list's books and their total count.
     */
    private fun processResponse(data: BookListsByBookQuery.Data, bookURI: String?): String? {
        val cursor: String? = data.bookListsByBook.pageInfo.nextPageToken
        val response: MutableList<GenericListItem?> = ArrayList()
        for (edge in data.bookListsByBook.edges) {
            val node: BookListsByBookQuery.Node = edge.node
            // A list without a booksConnection is skipped; the other cards on the page are kept.
            if (node.booksConnection == null) {
                // something went wrong.
                continue
            }
            val bookURIs: MutableList<String?> = ArrayList()
            for (bookEdge in node.booksConnection!!.edges) {
                bookURIs.add(bookEdge.node.id)
            }
            val genericListItem: GenericListItem = ListopiaStackedSectionUtils.generateGenericListItem(
                node.title.text, node.id.substring(5),
                bookURI, node.booksConnection!!.totalCount.toString(),
                bookURIs,
                layouts[ThreadLocalRandom.current().nextInt(12)]
            )
            response.add(genericListItem)
        }
        processAndSendDataToAdapter(response)
        return cursor
    }

    /**
     * Observers are bound to this section's lifecycle. Each delivered page goes to onResponse, an
     * error value to onFailure, and a loading-state value to onNetworkFailure.
     */
    private fun subscribeToViewModelEvents() {
        listopiaViewModel.bookListsByBookData.observe(
            this
        ) { result: BookListsByBookQuery.Data? ->
            onResponse(
                result!!
            )
        }
        listopiaViewModel.bookListsByBookError.observe(this) {
            onFailure()
        }
        listopiaViewModel.loadingState.observe(
            this
        ) { networkError: Boolean? -> onNetworkFailure(networkError!!) }
    }

    fun getListAdapter(): StackedListsAdapter {
        return listopiaStackedListsAdapter
    }

    /**
     * Marks the page as loading before the request, which asks for 10 lists. The result arrives
     * later through the observers subscribed in onCreate.
     */
    override fun loadPage(
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        loadingTaskService.getLoadingViewStateManager()?.onPageLoading()
        listopiaViewModel.loadBookListsByBook(bookURI, 10, paginationToken)
    }

    /**
     * Injection comes first because the view model factory and the event handlers need
     * analyticsReporter and mobileApolloClient. subscribeToViewModelEvents is what first creates
     * the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getComponent().inject(this)
        bookURI = getArguments()?.getString("book_uri")
        getSectionListFragment()?.addOnRefreshListener(onRefreshListener)
        subscribeToViewModelEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        getSectionListFragment()?.removeOnRefreshListener(onRefreshListener)
    }

    /**
     * Appends this page's rows after startingPos and notifies only that range. When the cursor is
     * the text "null", the method returns before onPageLoaded, so the base class receives no
     * cursor. A real null cursor is passed to onPageLoaded as is.
     */
    fun onResponse(data: BookListsByBookQuery.Data) {
        analyticsReporter.reportEvent(
            "ListopiaListByBooks",
            true,
            ""
        )
        val startingPos = listItems.size
        val cursor: String? = processResponse(data, bookURI)
        // The last page is recognised by a null end cursor or one equal to the text "null"; only
        // then is a single carried card added on its own.
        if ((cursor == null || "null" == cursor) && leftOverItem != null) {
            // handle left over one item at the end
            val list: List<List<GenericListItem?>?> =
                ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem!!)
            listItems.addAll(list)
        }
        listopiaStackedListsAdapter.notifyItemRangeInserted(startingPos, listItems.size - startingPos)
        // Flag that loading is done, the content is available
        loadingTaskService.getLoadingViewStateManager()?.onPageLoaded()

        if ("null" == cursor) {
            return
        }

        onPageLoaded(cursor)
    }

    companion object {
        /**
         * Stores the book URI as the "book_uri" argument that onCreate reads back. The section
         * keeps the default dispatcher and no repository.
         */
        fun newInstance(bookURI: String?): ListopiaListsByBookSection {
            val args = Bundle()
            args.putString("book_uri", bookURI)
            val section = ListopiaListsByBookSection()
            section.setArguments(args)
            return section
        }

        /**
         * Same argument setup as newInstance, but the given dispatcher and repository are handed
         * to the view model factory.
         */
        fun newTestInstance(
            bookURI: String?,
            dispatcher: H_2,
            repository: BookListsRepository
        ): ListopiaListsByBookSection {
            val args = Bundle()
            args.putString("book_uri", bookURI)
            val section = ListopiaListsByBookSection(dispatcher, repository)
            section.setArguments(args)
            return section
        }
    }
}
