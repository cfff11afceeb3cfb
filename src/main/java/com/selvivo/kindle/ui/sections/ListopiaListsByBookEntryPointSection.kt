/*
 * Shows a horizontal row of book lists that contain a given book, as one section of a section-list
 * screen, with a control that opens the full list screen. The book URL travels in the fragment
 * arguments under "book_uri", is read in onCreate, and is passed to the view model when
 * startDataLoad runs. The view model's LiveData drives the rest: data goes through onResponse into
 * processResponse, which rebuilds the shared listItems the adapter shows, while error and loading
 * events report analytics and mark the section as not loaded. onCreate must inject dependencies
 * before the view model is first touched, because its factory reads the injected client and
 * reporter.
 */
package com.selvivo.kindle.ui.sections

import kotlinx.coroutines.CoroutineDispatcher as H_2
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.BookListsRepository
import com.selvivo.kindle.apollo.MobileApolloClient
import app.reviews.BookListsViewModel
import com.amazonaws.BookListsByBookQuery
import com.selvivo.kindle.adapters.GenericListAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.ListopiaListsByBookSectionListFragment
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.widgets.GenericListItem
import app.common2.RefreshListener as OnRefreshListener
import com.selvivo.kindle.databinding.BookListEntrypointSectionBinding as ListopiaListsByBookEntrypointSectionBinding
import java.util.concurrent.ThreadLocalRandom
import javax.inject.Inject

/**
 * The dispatcher and repository go to the view model factory; newInstance uses the defaults, while
 * newTestInstance supplies both.
 */
class ListopiaListsByBookEntryPointSection(
    private val dispatcher: H_2 = Dispatchers.IO,
    private val repository: BookListsRepository? = null,
) : SingleViewSection() {

    @set:Inject
    lateinit var mobileApolloClient: MobileApolloClient

    @set:Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Created lazily by viewModels on first access, so the factory reads mobileApolloClient and
     * analyticsReporter at that moment; touching this before injection in onCreate throws an
     * uninitialized lateinit error.
     */
    private val listopiaViewModel: BookListsViewModel by viewModels {
        BookListsViewModel.ViewModelFactory(
            dispatcher,
            mobileApolloClient,
            analyticsReporter,
            repository,
        )
    }

    private lateinit var listsByBookAdapter: GenericListAdapter
    private var bookUrl: String? = null
    /**
     * One list instance is shared with the adapter, which receives it in onCreate and again
     * through setData in onResponse; processResponse clears and refills it in place.
     */
    private var listItems: MutableList<GenericListItem> = ArrayList()
    private lateinit var binding: ListopiaListsByBookEntrypointSectionBinding

    /**
     * Registered with the enclosing section list in onCreate and removed in onDestroy, so a
     * refresh of that list clears the client's cache.
     */
    private val onRefreshListener = object : OnRefreshListener {
        override fun onRefresh() {
            mobileApolloClient.clearCache()
        }
    }

    /**
     * Holds every layout type; processResponse picks only from indices 0 through 3.
     */
    private val layouts: MutableList<GenericListItem.LayoutType> =
        ArrayList(GenericListItem.LayoutType.entries)
    /**
     * Reading this before onCreate throws, since the adapter is lateinit.
     */
    val listAdapter: GenericListAdapter
        get() = listsByBookAdapter

    private fun navigateToListopia() {
        // A hosting activity that does not implement NavigationListener causes a
        // ClassCastException here.
        val navListener = activity as NavigationListener
        navListener.navigateTo(
            ListopiaListsByBookSectionListFragment.newInstance(bookUrl),
        )
    }

    private fun onFailure() {
        analyticsReporter
            .reportEvent(
                "ListopiaListByBooksEntryPoint",
                false,
                "",
            )
        onSectionDataLoaded(false)
    }

    /**
     * Wired to loadingState, so each emission of true reports a no-connectivity event and marks
     * the section unloaded, while false does nothing.
     */
    private fun onNetworkFailure(isError: Boolean) {
        if (isError) {
            analyticsReporter
                .reportEvent(
                    "ListopiaListByBooksEntryPoint",
                    false,
                    "No Connectivity",
                )
            onSectionDataLoaded(false)
        }
    }

    private fun processResponse(
        response: BookListsByBookQuery.Data,
        bookUrl: String?,
    ) {
        // A list whose booksConnection is null is skipped, and later edges are still processed.
        listItems.clear()
        // Each usable edge becomes one GenericListItem with a randomly chosen layout, so the same
        // response can render differently on each call.
        for (edge in response.bookListsByBook.edges) {
            val listNode = edge.node
            if (listNode.booksConnection == null) {
                continue
            }
            val bookIdList: MutableList<String> = ArrayList()
            // Books with a null id are left out, so bookIdList can be shorter than the count
            // passed on, which comes from totalCount; three edges with one null id give two ids.
            for (booksEdge in listNode.booksConnection!!.edges) {
                booksEdge.node.id?.let { bookIdList.add(it) }
            }
            // The list id carries a five-character prefix that is stripped here
            val listope: GenericListItem =
                ListopiaStackedSectionUtils.generateGenericListItem(
                    listNode.title.text,
                    listNode.id.substring(5),
                    bookUrl,
                    listNode.booksConnection!!.totalCount.toString(),
                    bookIdList,
                    layouts[ThreadLocalRandom.current().nextInt(4)],
                )
            // Items are added to listItems, which is cleared before the loop.
            listItems.add(listope)
        }
    }

    /**
     * Observers are bound to the fragment's own lifecycle, not its view's, so they stay active for
     * the fragment's whole life; the error payload itself is ignored.
     */
    private fun subscribeToViewModelEvents() {
        listopiaViewModel.bookListsByBookError
            .observe(
                this@ListopiaListsByBookEntryPointSection,
            ) { bookListsByBookError -> this.onFailure() }
        listopiaViewModel.bookListsByBookData
            .observe(
                this@ListopiaListsByBookEntryPointSection,
            ) { response: BookListsByBookQuery.Data -> this.onResponse(response) }
        listopiaViewModel.loadingState
            .observe(this@ListopiaListsByBookEntryPointSection) { loading: Boolean -> this.onNetworkFailure(loading) }
    }

    override fun getView(
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A recycled view is returned unchanged, so divider and layout visibility reflect the item
        // count only at inflation time, not later responses.
        if (convertView != null) {
            return convertView
        }

        // Create view
        val inflater = LayoutInflater.from(activity)
        binding =
            ListopiaListsByBookEntrypointSectionBinding
                .inflate(inflater, parent, false)
        // With no items yet, the list area is removed from layout and the divider is hidden but
        // still takes up space.
        if (listItems.size == 0) {
            binding.bottomDivider.visibility = View.INVISIBLE
            binding.bookListsByBookLayout.visibility = View.GONE
        } else {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bookListsByBookLayout.visibility = View.VISIBLE
        }

        binding.seeAllLists.setOnClickListener { navigateToListopia() }

        val recyclerView: RecyclerView = binding.bookListEntrypointSectionRecyclerview
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = mLayoutManager
        // This is the adapter built in onCreate, so later setData calls update this RecyclerView.
        recyclerView.adapter = listsByBookAdapter

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so the view model factory and onRefreshListener have their
        // dependencies before subscribeToViewModelEvents forces view model creation.
        MyApplication.getInstance().component.inject(this)
        listsByBookAdapter = GenericListAdapter(listItems, imageDownloader)
        // Without arguments bookUrl stays null, and that null is passed on to the view model and
        // to the list screen.
        if (arguments != null) {
            bookUrl = arguments?.getString("book_uri")
        }

        // Register sectionListFragment.addOnRefreshListener
        val sectionListFragment = sectionListFragment
        sectionListFragment?.addOnRefreshListener(onRefreshListener)

        this.subscribeToViewModelEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister refreshListener
        val sectionListFragment = sectionListFragment
        sectionListFragment?.removeOnRefreshListener(onRefreshListener)
    }

    /**
     * Reports success before rebuilding, then refreshes the whole adapter because listItems is
     * rebuilt wholesale rather than changed item by item.
     */
    fun onResponse(data: BookListsByBookQuery.Data) {
        analyticsReporter
            .reportEvent(
                "ListopiaListByBooksEntryPoint",
                true,
                "",
            )
        processResponse(data, bookUrl)
        listsByBookAdapter.setData(listItems)
        listsByBookAdapter.notifyDataSetChanged()
        onSectionDataLoaded(true)
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        // Results arrive later through the observers registered in onCreate, not as a return value
        // here.
        listopiaViewModel.loadBookListsByBook(bookUrl, 5)
    }

    companion object {
        fun newInstance(bookURL: String?): ListopiaListsByBookEntryPointSection {
            val args = Bundle()
            args.putString("book_uri", bookURL)
            val fragment = ListopiaListsByBookEntryPointSection()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same argument setup as newInstance, but the caller chooses the dispatcher and repository
         * the view model receives.
         */
        fun newTestInstance(
            bookURL: String?,
            dispatcher: H_2,
            repository: BookListsRepository,
        ): ListopiaListsByBookEntryPointSection {
            val args = Bundle()
            args.putString("book_uri", bookURL)
            val fragment = ListopiaListsByBookEntryPointSection(dispatcher = dispatcher, repository = repository)
            fragment.arguments = args
            return fragment
        }
    }
}
