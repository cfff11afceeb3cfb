/*
 * Pages through the current profile's books into a list and opens a progress screen for a tapped
 * book. The base section calls loadPage with a token, which forwards to the view model's
 * fetchBooks. Results come back only through the booksFetchResult LiveData observed in onCreate,
 * which routes each result type to appending books, showing an empty-state alert or reporting
 * failure. onCreate must run before createListAdapter, because the adapter it wraps is built
 * there.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.BookClickListener
import com.selvivo.kindle.adapters.BookListAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.BookProgressFragment
import com.selvivo.kindle.ui.fragments.SearchFragment
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import kotlinx.coroutines.Dispatchers
import com.selvivo.kindle.application.CurrentProfileProvider
import dialogs.AlertDialogFactory
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AddProgressUpdateSection : AutoPaginatingSection<MergeAdapter>(), BookClickListener {

    /**
     * Next-page token from the last successful page; a blank value means no pages remain.
     */
    private var paginationToken: String? = null
    /**
     * Read from arguments in onCreate and only passed on to BookProgressFragment when a book is
     * clicked.
     */
    private var enableRefreshOnExit = false
    private var pageReferrer = ""

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    private lateinit var bookProgressAdapter: BookListAdapter
    private lateinit var addProgressUpdateViewModel: AddProgressUpdateViewModel


    /**
     * Reading the lateinit bookProgressAdapter here throws if onCreate has not assigned it yet.
     */
    override fun createListAdapter(): MergeAdapter {
        return MergeAdapter().apply {
            addAdapter(bookProgressAdapter)
        }
    }

    /**
     * The provider is scoped to this fragment, so repeated calls for the same owner return the
     * same view model instance.
     */
    private fun createViewModel() : AddProgressUpdateViewModel{
        val factory : AddProgressUpdateViewModelFactory =
            AddProgressUpdateViewModelFactory(Dispatchers.Default)
        return ViewModelProvider(this, factory).get(AddProgressUpdateViewModel::class.java)
    }
    /**
     * pageSize is ignored; nothing is returned here, and the page arrives later via
     * booksFetchResult.
     */
    override fun loadPage(
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        // The profile id is read again on every page request rather than cached.
        val profileId = currentProfileProvider.goodreadsUserId
        addProgressUpdateViewModel.fetchBooks(
            profileId,
            paginationToken,
            loadingTaskService,
            analyticsReporter
        )
    }

    override fun onBookClicked(webBookId: String, bookUri: String) {
        // The parent of the hosting list fragment must implement NavigationListener, since this
        // hard cast throws otherwise.
        val sectionListFragment = sectionListFragment.parentFragment as NavigationListener
        sectionListFragment.navigateToOverlayWithAnimation(
            BookProgressFragment.newInstance(webBookId, bookUri, enableRefreshOnExit, pageReferrer)
        )
    }

    companion object {
        fun newInstance(
            enableRefreshOnExit: Boolean, pageReferrer: String
        ): AddProgressUpdateSection = AddProgressUpdateSection().apply {
            // These keys must match the ones read back in onCreate.
            arguments = Bundle().apply {
                putBoolean("enableSwipeRefreshOnExit", enableRefreshOnExit)
                putString("page_referrer", pageReferrer)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getComponent().inject(this)
        // Missing arguments fall back to false here and to an empty referrer below.
        enableRefreshOnExit = arguments?.getBoolean(
            "enableSwipeRefreshOnExit"
        ) ?: false

        pageReferrer = arguments?.getString("page_referrer") ?: ""

        bookProgressAdapter = BookListAdapter(this, imageDownloader)
        addProgressUpdateViewModel = createViewModel()
        // The fragment itself is the lifecycle owner here, so onDestroy removes these
        // observers by that same owner.
        addProgressUpdateViewModel.booksFetchResult.observe(this) { result ->
            when (result) {
                is FetchBookSuccessWithBooks -> handleSuccessWithBooks(result)
                is FetchBookSuccessWithNoBooks -> handleSuccessWithNoBooks()
                is FetchBooksFailure -> onSectionDataLoaded(false)
            }
        }
    }

    /**
     * Example: token "p2" appends the books and calls onPageLoaded("p2"); token "" also appends
     * and calls onPageLoaded(""), then marks the section fully loaded.
     */
    private fun handleSuccessWithBooks(
        result: FetchBookSuccessWithBooks
    ) {
        paginationToken = result.nextPageToken
        bookProgressAdapter.addBooks(result.books)
        onPageLoaded(paginationToken)
        if (result.nextPageToken.isBlank()) {
            onSectionDataLoaded(true)
        }
    }

    /**
     * A parent that is not a DialogFragment is left open, since the safe cast skips the dismiss.
     */
    private fun handleSuccessWithNoBooks() {
        (sectionListFragment.parentFragment as? DialogFragment)?.dismiss()
        // A null activity yields a null helper, so the search button then does nothing; a non-null
        // activity that is not a SearchFragmentHelper makes this cast throw.
        val searchHelper = activity as SearchFragment.SearchFragmentHelper?
        AlertDialogFactory.create(activity)
            .setTitle(R.string.add_progress_update_empty_alert_title)
            .setMessage(R.string.add_progress_update_empty_alert_message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(getString(R.string.add_progress_update_search_text)) { _, _ ->
                searchHelper?.onSearch()
            }
            .show()
        // Reported as a successful load, so the empty case is not treated as an error.
        onSectionDataLoaded(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        addProgressUpdateViewModel.booksFetchResult.removeObservers(this)
    }

}
