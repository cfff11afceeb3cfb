/*
 * Shows up to three book carousels (more in the series, more by the author, readers also enjoyed)
 * as one section, and holds the section's loading view until every carousel has settled. onCreate
 * copies the fragment arguments into the view model and starts collecting its three state flows,
 * and startDataLoad builds one auto-loading scroll listener per carousel whose loadPage asks the
 * view model for books. Each Success state builds that carousel's BookCarouselItem, closes out the
 * listener's page and lets the parent section decide whether loading is over. addAdaptersInOrder
 * then puts the built carousels into the shared MergeAdapter. startDataLoad must run before any
 * Success or Error state arrives, because both paths read the lateinit listeners.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivo.android.recyclerview.MergeAdapter
import app.data.AuthorsBooksLoader
import logging.Logger
import app.reviews.BookCarouselsViewModel
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.BookCarouselBuilder
import com.selvivo.kindle.adapters.BookCarouselItem
import com.selvivo.kindle.adapters.BookshelfAdapter
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ExceptionHandler
import com.selvivo.kindle.platform.LoadingViewStateTask
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment
import com.selvivo.kindle.ui.fragments.ConsolidatedSection
import com.selvivo.kindle.ui.fragments.RelatedBooksFragment
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.listeners.AutoLoadingScrollListener
import com.selvivo.kindle.ui.listeners.BooksPageListener
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.BookContainer
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

/**
 * A container section for multiple carousels.  It handles displaying each carousel individually
 * as well as showing the loading view.  The loading view won't disappear until the data for all of the
 * carousels has finished loading
 */
class BookCarouselsSection(
    private val bookRepository: AuthorsBooksLoader? = null
) : ConsolidatedSection() {
    /**
     * Each carousel field stays null until its first Success state; addAdaptersInOrder skips null
     * ones and anyAdapterInProgress reads the null to spot a loaded but unbuilt carousel.
     */
    private var authorBooksCarouselAdapter: BookCarouselItem? = null
    private var seriesCarouselAdapter: BookCarouselItem? = null
    private var readersAlsoEnjoyedCarouselAdapter: BookCarouselItem? = null
    /**
     * A single adapter serves the whole section; the carousels become its child adapters.
     */
    private val mergeAdapter = MergeAdapter(BookCarouselsSection::class.java.simpleName)
    /**
     * These three listeners are assigned only in startDataLoad, and createCarouselAdapter and
     * finishedLoadingPage read them, so a Success or Error before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var seriesAutoLoadingScrollListener: AutoLoadingScrollListener
    private lateinit var authorBooksAutoLoadingScrollListener: AutoLoadingScrollListener
    private lateinit var readersAlsoEnjoyedAutoLoadingScrollListener: AutoLoadingScrollListener

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * The null default on the constructor gives the no-argument constructor fragment recreation
     * needs; in that case the factory falls back to a new AuthorsBooksLoader, and only
     * newTestInstance supplies a repository.
     */
    internal val viewModel: BookCarouselsViewModel by viewModels {
        BookCarouselsViewModel.ViewModelFactory(bookRepository ?: AuthorsBooksLoader())
    }

    override fun getAdapter(): MergeAdapter {
        return mergeAdapter
    }

    /**
     * All three branches build a book adapter with the view model's pendingToken as its title and
     * a see-more click, fill it with the loaded books and wrap it with its header string and
     * scroll listener. Only the readers-also-enjoyed carousel shows the overflow. Each call
     * replaces the stored item for that type, so a repeated Success rebuilds the carousel.
     */
    private fun createCarouselAdapter(loadedBooks: List<BookContainer>, type: BookCarouselsViewModel.CarouselType) {
        when(type) {
            BookCarouselsViewModel.CarouselType.SERIES -> {
                // The host activity must implement NavigationListener, or this cast throws
                // ClassCastException on the first click.
                val onSeeSeriesClickListener = View.OnClickListener {
                    (requireActivity() as NavigationListener).navigateTo(
                        BookSeriesSectionListFragment.newInstance(viewModel.seriesUri))
                }
                val bookAdapter = BookCarouselBuilder(imageDownloader)
                    .setTitle(viewModel.pendingToken)
                    .setShowOverflow(false)
                    .setSeeMore(true, onSeeSeriesClickListener)
                    .build()
                bookAdapter.addBooks(loadedBooks)
                seriesCarouselAdapter = BookCarouselItem(requireContext(), 2131624002,
                    getString(R.string.carousel_more_books_in_series), onSeeSeriesClickListener,
                    bookAdapter, seriesAutoLoadingScrollListener)
            }
            BookCarouselsViewModel.CarouselType.AUTHORS -> {
                // On click this cast needs a host that implements BooksPageListener, which then
                // opens the author shelf for the view model's authorUri.
                val onSeeAuthorBooksClickListener = View.OnClickListener {
                    (requireActivity() as BooksPageListener).onGotoBooksPage(viewModel.authorUri,
                        BookshelfAdapter.ShelfType.AUTHOR_BOOKS)
                }
                val bookAdapter = BookCarouselBuilder(imageDownloader)
                    .setTitle(viewModel.pendingToken)
                    .setShowOverflow(false)
                    .setSeeMore(true, onSeeAuthorBooksClickListener)
                    .build()
                bookAdapter.addBooks(loadedBooks)
                authorBooksCarouselAdapter = BookCarouselItem(requireContext(), 2131623991,
                    getString(R.string.carousel_more_by_this_author), onSeeAuthorBooksClickListener,
                    bookAdapter, authorBooksAutoLoadingScrollListener)
            }
            BookCarouselsViewModel.CarouselType.READERS_ALSO_ENJOYED -> {
                val onSeeRelatedBooksClickListener = View.OnClickListener {
                    (requireActivity() as NavigationListener).navigateTo(
                        RelatedBooksFragment.newInstance(viewModel.bookUri, viewModel.bookTitle))
                    // The page metric is reported after navigation starts, with the ref string
                    // "raec_header" naming the header as the source of the click.
                    analyticsReporter.reportPageAndRefMetrics(PageMetricBuilder(AnalyticsPage.BOOK).build(),
                        "raec_header")
                }
                val bookAdapter = BookCarouselBuilder(imageDownloader)
                    .setTitle(viewModel.pendingToken)
                    .setShowOverflow(true)
                    .setSeeMore(true, onSeeRelatedBooksClickListener)
                    .build()
                bookAdapter.addBooks(loadedBooks)
                readersAlsoEnjoyedCarouselAdapter = BookCarouselItem(requireContext(), 2131623998,
                    getString(R.string.carousel_readers_also_enjoyed), onSeeRelatedBooksClickListener,
                    bookAdapter, readersAlsoEnjoyedAutoLoadingScrollListener)
            }
        }
    }

    /**
     * Loading changes nothing, so a carousel just keeps its current state. Success and Error both
     * close out the listener's page, but only Success builds a carousel. After either one, the
     * view model's flags for "any section still loading" and "all sections failing" go to the
     * parent, which decides whether to finish the section.
     */
    internal fun displayUiState(uiState: BookCarouselsViewModel.LoadState, type: BookCarouselsViewModel.CarouselType) {
        when (uiState) {
            is BookCarouselsViewModel.LoadState.Loading -> {
                // Nothing to do while loading
            }
            is BookCarouselsViewModel.LoadState.Success -> {
                // The carousel is built before the parent is told, so anyAdapterInProgress already
                // sees this carousel as done when the parent checks.
                createCarouselAdapter(uiState.loadedBooks, type)
                finishedLoadingPage(true, type)
                callSectionDataLoadedIfNecessary(viewModel.anySectionStillLoading(), viewModel.allSectionsFailing())
            }
            is BookCarouselsViewModel.LoadState.Error -> {
                finishedLoadingPage(false, type)
                callSectionDataLoadedIfNecessary(viewModel.anySectionStillLoading(), viewModel.allSectionsFailing())
            }
        }
    }

    private fun finishedLoadingPage(
        success: Boolean,
        type: BookCarouselsViewModel.CarouselType
    ) {
        val loadingListener = when (type) {
            BookCarouselsViewModel.CarouselType.SERIES -> seriesAutoLoadingScrollListener
            BookCarouselsViewModel.CarouselType.AUTHORS -> authorBooksAutoLoadingScrollListener
            BookCarouselsViewModel.CarouselType.READERS_ALSO_ENJOYED -> readersAlsoEnjoyedAutoLoadingScrollListener
        }

        // While the listener still reports its first page as loading, nothing is reported from
        // here, so this call closes only the later pages.
        if (!loadingListener.isLoadingFirstPage) {
            loadingListener.loadingPageFinished(success, null)
        }
    }

    /**
     * The handler logs only the exception message. Its page name comes from the owning section
     * list and falls back to the BOOK page name when that is null.
     */
    private fun getSectionLoadingTaskService() : LoadingViewStateTask {
        return ExceptionHandler(
            baseKcaService,
            requireContext(),
            sectionListFragment?.analyticsPageName ?: AnalyticsPage.BOOK.pageName
        ) { exception, _ ->
            LOG.e(exception.message)
        }
    }

    private fun subscribeToAuthorBooksResponses() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and starts afresh each
            // time. A flow that replays its latest state therefore delivers it again, and
            // displayUiState rebuilds that carousel.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authorsData.collect {
                    displayUiState(it, BookCarouselsViewModel.CarouselType.AUTHORS)
                }
            }
        }
    }

    private fun subscribeToReadersAlsoEnjoyedResponses() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readersAlsoEnjoyedData.collect {
                    displayUiState(it, BookCarouselsViewModel.CarouselType.READERS_ALSO_ENJOYED)
                }
            }
        }
    }

    private fun subscribeToSeriesResponses() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.seriesData.collect {
                    displayUiState(it, BookCarouselsViewModel.CarouselType.SERIES)
                }
            }
        }
    }

    /**
     * Whatever order the loads finish in, the order here is always series, then author, then
     * readers also enjoyed; carousels that were never built are left out.
     */
    override fun addAdaptersInOrder() {
        seriesCarouselAdapter?.also { mergeAdapter.addAdapter(it) }
        authorBooksCarouselAdapter?.also { mergeAdapter.addAdapter(it) }
        readersAlsoEnjoyedCarouselAdapter?.also { mergeAdapter.addAdapter(it) }
    }

    /**
     * A carousel counts as in progress when its state is Success but its item is still null. For
     * example, a series Success collected before createCarouselAdapter runs gives true, and that
     * carousel gives false once the item exists. Loading and Error states never count.
     */
    override fun anyAdapterInProgress(): Boolean {
        return seriesCarouselAdapter == null && viewModel.seriesData.value is BookCarouselsViewModel.LoadState.Success
                || authorBooksCarouselAdapter == null && viewModel.authorsData.value is BookCarouselsViewModel.LoadState.Success
                || readersAlsoEnjoyedCarouselAdapter == null && viewModel.readersAlsoEnjoyedData.value is BookCarouselsViewModel.LoadState.Success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because analyticsReporter is lateinit and the
        // readers-also-enjoyed click uses it.
        MyApplication.getInstance().component.inject(this)

        // A key that is absent or holds null yields an empty string here. The ref token has no
        // default, so pendingToken can be null.
        viewModel.authorUri = requireArguments().getString(ARG_AUTHOR_URI, "")
        viewModel.bookTitle = requireArguments().getString(ARG_BOOK_TITLE, "")
        viewModel.bookUri = requireArguments().getString(ARG_BOOK_URI, "")
        viewModel.pendingToken = requireArguments().getString(ARG_REF_TOKEN)
        viewModel.seriesUri = requireArguments().getString(ARG_SERIES_URI, "")
        // Collectors start before any data load, and they do nothing until a Success or Error
        // state arrives.
        subscribeToSeriesResponses()
        subscribeToAuthorBooksResponses()
        subscribeToReadersAlsoEnjoyedResponses()
    }

    /**
     * Call the SectionList data load on this section
     */
    override fun startDataLoad(taskService: Section<MergeAdapter>.SectionTaskService) {
        // One exception handler is shared by all three loaders. Each listener gets a first page of
        // 6, later pages of 12 and a threshold of 3.
        val kcaPlatformTaskService = getSectionLoadingTaskService()
        seriesAutoLoadingScrollListener = object : AutoLoadingScrollListener(
            FIRST_PAGE_SIZE, NEXT_PAGE_SIZE, PAGINATION_THRESHOLD, BookCarouselsSection::class.java.simpleName
        ) {
            override fun loadPage(paginationToken: String?, size: Int) {
                // The series load receives neither the pagination token nor the requested size.
                viewModel.loadSeriesBooks(taskService, kcaPlatformTaskService)
            }
        }
        authorBooksAutoLoadingScrollListener = object : AutoLoadingScrollListener(
            FIRST_PAGE_SIZE, NEXT_PAGE_SIZE, PAGINATION_THRESHOLD, BookCarouselsSection::class.java.simpleName
        ) {
            override fun loadPage(paginationToken: String?, size: Int) {
                // Author and related loads pass the listener's pagination token through, so the
                // view model can continue from the previous page.
                viewModel.loadAuthorBooks(paginationToken, taskService, kcaPlatformTaskService)
            }
        }
        readersAlsoEnjoyedAutoLoadingScrollListener = object : AutoLoadingScrollListener(
            FIRST_PAGE_SIZE, NEXT_PAGE_SIZE, PAGINATION_THRESHOLD, BookCarouselsSection::class.java.simpleName
        ) {
            override fun loadPage(paginationToken: String?, size: Int) {
                viewModel.loadRelatedBooks(paginationToken, taskService, kcaPlatformTaskService)
            }
        }
    }

    companion object {
        val LOG = Logger(BookCarouselsSection::class.java.simpleName)
        private const val ARG_AUTHOR_URI = "author_uri"
        private const val ARG_BOOK_TITLE = "book_title"
        private const val ARG_BOOK_URI = "book_uri"
        private const val ARG_REF_TOKEN = "ref_token"
        private const val ARG_SERIES_URI = "series_uri"
        private const val FIRST_PAGE_SIZE = 6
        private const val NEXT_PAGE_SIZE = 12
        private const val PAGINATION_THRESHOLD = 3

        /**
         * Call this method from Java to create a new content section fragment.
         * Use newTestInstance() when writing tests.
         */
        @JvmStatic
        fun newInstance(
            authorUri: String, bookPurchaseReferrer: String?, bookTitle: String,
            bookUri: String, seriesUri: String
        ): BookCarouselsSection {
            // The repository is left null, so the view model factory falls back to a default
            // AuthorsBooksLoader. All five argument keys are written, and onCreate reads them
            // back.
            return BookCarouselsSection().apply {
                arguments = Bundle().apply {
                    putString(ARG_AUTHOR_URI, authorUri)
                    putString(ARG_BOOK_URI, bookUri)
                    putString(ARG_BOOK_TITLE, bookTitle)
                    putString(ARG_REF_TOKEN, bookPurchaseReferrer)
                    putString(ARG_SERIES_URI, seriesUri)
                }
            }
        }

        /**
         * Call this method from tests to create a new content section fragment.
         * Specify the mock or fake repository as the last parameter.
         */
        @JvmStatic
        fun newTestInstance(
            authorUri: String, bookPurchaseReferrer: String, bookTitle: String,
            bookUri: String, seriesUri: String, bookRepository: AuthorsBooksLoader
        ): BookCarouselsSection {
            // The repository given here goes to the view model factory in place of the default
            // loader. If the fragment is recreated, it is rebuilt without it.
            return BookCarouselsSection(
                bookRepository
            ).apply {
                arguments = Bundle().apply {
                    putString(ARG_AUTHOR_URI, authorUri)
                    putString(ARG_BOOK_URI, bookUri)
                    putString(ARG_BOOK_TITLE, bookTitle)
                    putString(ARG_REF_TOKEN, bookPurchaseReferrer)
                    putString(ARG_SERIES_URI, seriesUri)
                }
            }
        }
    }
}
