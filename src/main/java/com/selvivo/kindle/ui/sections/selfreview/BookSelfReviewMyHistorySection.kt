/*
 * Shows one book's self-review card and reading-history card as a single merged list section.
 * onCreate injects dependencies, loads the book details from the arguments into a fragment-scoped
 * view model, builds both child adapters and starts collecting the two UI state flows.
 * startDataLoad then asks the view model to fetch both. As each state arrives,
 * callSectionDataLoadedIfNecessary waits until neither is loading, adds the successful adapters to
 * the merge adapter once, and reports the outcome. Receivers registered in onAttach refetch the
 * review, show or hide history by shelf, or refresh the first row, until onDetach unregisters
 * them.
 */
package com.selvivo.kindle.ui.sections.selfreview

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.apollo.SiriusApolloClient
import app.reviews.UserReviewDraft
import ads.BroadcastHelper
import ads.ShelfUtils
import com.selvivo.kindle.weblab.WeblabManager
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import grok.tasks.ChainResponse
import com.selvivo.kindle.application.CurrentProfileProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

open class BookSelfReviewMyHistorySection() : Section<MergeAdapter>() {

    companion object {
        const val READING_SESSIONS_TO_REQUEST = 10

        /**
         * Packs the book details into the arguments Bundle under the keys initArguments reads back
         * in onCreate, so the keys must match on both sides. Null strings are stored as given and
         * become empty strings when read back.
         */
        fun newInstance(
            bookUri: String?,
            bookId: String?,
            workUri: String?,
            thumbnailUri: String?,
            bookTitle: String?,
            authors: ArrayList<LString>,
            refToken: String?,
            bookIced: Boolean,
            hideReviews: Boolean
        ): BookSelfReviewMyHistorySection {
            val bundle = Bundle()
            bundle.putString("book_uri", bookUri)
            bundle.putString("book_id", bookId)
            bundle.putBoolean("book_iced", bookIced)
            bundle.putString("book_uri", bookUri)
            bundle.putString("work_uri", workUri)
            bundle.putString("book_thumbnail_uri", thumbnailUri)
            bundle.putString("book_title", bookTitle)
            // Stored as a Serializable, so initArguments reads it back with a cast.
            bundle.putSerializable("book_authors", authors)
            bundle.putBoolean("hideReviews", hideReviews)
            bundle.putString("ref_token", refToken)

            val section = BookSelfReviewMyHistorySection()
            section.arguments = bundle
            return section
        }
    }

    /**
     * Assigned in onCreate; every state handler, fetch and broadcast handler reads it.
     */
    lateinit var viewModel: BookSelfReviewMyHistoryViewModel

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient

    @Inject
    lateinit var injectedWeblabManager: WeblabManager

    /**
     * Created in createAdapters, but only added to mergeAdapter once its data has loaded
     * successfully.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var bookSelfReviewSectionAdapter: BookSelfReviewSectionAdapter

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var bookMyHistoryAdapter: BookMyHistoryAdapter
    /**
     * Returned by getAdapter. It starts empty, and children are added only by
     * callSectionDataLoadedIfNecessary.
     */
    private val mergeAdapter = MergeAdapter(javaClass.simpleName)

    // The following properties will be needed by the BookSelfReviewSectionAdapter but need to be
    // accessed lazily.
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var userReview: UserReview? = null

    /**
     * Filled from a SelfReviewUiState.Success. The review adapter reads this and the draft through
     * lambdas, so it sees the current values each time it binds.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var libraryBook: LibraryBook? = null
    private var userReviewDraft: UserReviewDraft? = null
    private var myReviewActivityStateContainer: ActivityStateContainer? = null
    private var updateBookHistoryReceiver: BroadcastReceiver? = null

    /**
     * Set from shelf broadcasts and copied onto the history adapter.
     */
    protected var displaySection = false

    override fun getAdapter(): MergeAdapter {
        return mergeAdapter
    }

    /**
     * Receives both the shelf-update and self-review-update actions; processSelfReviewUpdateIntent
     * ignores intents for other books.
     */
    private val shelfAndReviewUpdateListener: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                processSelfReviewUpdateIntent(intent)
            }
        }

    private val writeReviewButtonUpdateListener: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Rebinds only the first row of the merged list. When the review adapter was
                // added, it was added first, so this is its row.
                adapter.notifyItemChanged(0)
            }
        }

    /**
     * Completion gate. Example: review is Success and history is Loading, so it returns; history
     * then becomes Error, so not all are failing, only the review adapter is added, and the result
     * is true. The itemCount check stops adapters being added twice when the gate runs again.
     */
    private fun callSectionDataLoadedIfNecessary() {
        if (viewModel.anySectionStillLoading()) {
            return
        }
        if (viewModel.allSectionsFailing()) {
            onSectionDataLoaded(false)
            return
        }
        if (mergeAdapter.itemCount <= 0) {
            // hideReviews keeps the review adapter out even when its state is Success.
            if (viewModel.selfReviewUiState.value is SelfReviewUiState.Success && !viewModel.hideReviews) {
                mergeAdapter.addAdapter(bookSelfReviewSectionAdapter)
            }
            if (viewModel.myHistoryUiState.value is MyHistoryUiState.Success) {
                mergeAdapter.addAdapter(bookMyHistoryAdapter)
            }
            onSectionDataLoaded(true)
        }
    }

    @SuppressLint("VisibleForTests")
    private fun createAdapters() {
        val bookUri = viewModel.bookUri
        val bookIced = viewModel.bookIced
        val currentProfileProvider = currentProfileProvider
        val analyticsReporter = analyticsReporter

        bookSelfReviewSectionAdapter =
            BookSelfReviewSectionAdapter(
                bookUri,
                bookIced,
                currentProfileProvider,
                analyticsReporter,
                imageDownloader,
                { sectionListFragment.analyticsPageMetric },
                { actionService },
                { userReview },
                { userReviewDraft },
                { myReviewActivityStateContainer },
                { libraryBook },
                { activity as NavigationListener },
                { viewModel.deleteReviewDraft(it)},
                injectedWeblabManager
            )
        bookMyHistoryAdapter = BookMyHistoryAdapter(
            currentProfileProvider,
            viewModel.bookUri,
            viewModel.bookId,
            viewModel.workUri,
            viewModel.thumbnailUri,
            viewModel.bookTitle,
            viewModel.authors,
            imageDownloader
        )
    }

    /**
     * A fresh instance is kept in updateBookHistoryReceiver so onDetach can unregister the same
     * object.
     */
    private fun createUpdateBookHistoryReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                processUpdatesToBookShelvedState(intent)
            }
        }
    }

    private fun subscribeToMyHistory() {
        // repeatOnLifecycle cancels collection on stop and restarts it each time the section
        // reaches STARTED again, so the handler can see the same state more than once.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myHistoryUiState.collect {
                    displayMyHistoryUiState(it)
                }
            }
        }
    }

    private fun subscribeToSelfReview() {
        lifecycleScope.launch {
            // Only launched when reviews are not hidden. In that case selfReviewUiState has no
            // collector in this class.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selfReviewUiState.collect {
                    displaySelfReviewUiState(it)
                }
            }
        }
    }

    @VisibleForTesting
    fun displayMyHistoryUiState(uiState: MyHistoryUiState) {
        // Loading is ignored. Error and Success both run the gate, so a failed fetch still lets
        // the section finish loading.
        when (uiState) {
            is MyHistoryUiState.Loading -> {
                // No-Op
            }

            is MyHistoryUiState.Error -> {
                callSectionDataLoadedIfNecessary()
            }

            is MyHistoryUiState.Success -> {
                // The visibility flag is set before rebinding, so the new rows use it.
                bookMyHistoryAdapter.displaySection = true
                bookMyHistoryAdapter.notifyDataSetChanged()
                callSectionDataLoadedIfNecessary()
            }
        }
    }

    @VisibleForTesting
    fun displaySelfReviewUiState(uiState: SelfReviewUiState) {
        when (uiState) {
            is SelfReviewUiState.Loading -> {
                // No-Op
            }

            is SelfReviewUiState.Error -> {
                callSectionDataLoadedIfNecessary()
            }

            is SelfReviewUiState.Success -> {
                // Results go into the fields the review adapter reads lazily, and only then is the
                // adapter rebound.
                libraryBook = uiState.libraryBook
                userReview = uiState.userReview
                userReviewDraft = uiState.userReviewDraft
                bookSelfReviewSectionAdapter.notifyDataSetChanged()
                callSectionDataLoadedIfNecessary()
            }
        }
    }

    /**
     * Open so subclasses can replace how history is requested. Results return through
     * myHistoryUiState.
     */
    open fun fetchMyHistory(taskService: SectionTaskService) {
        viewModel.fetchMyHistory(
            viewModel.bookId,
            viewModel.bookUri,
            currentProfileProvider.userId,
            taskService
        )
    }

    /**
     * Results return through selfReviewUiState and are handled by displaySelfReviewUiState.
     */
    open fun fetchReview(taskService: TaskService) {
        viewModel.fetchReview(
            viewModel.bookId,
            viewModel.bookUri,
            currentProfileProvider.userId,
            currentProfileProvider.profileId,
            viewModel.keyRefToken,
            BookSelfReviewSection::class.java.simpleName,
            taskService,
            injectedWeblabManager
        )
    }

    @VisibleForTesting
    fun initArguments() {
        viewModel.bookUri = requireArguments().getString("book_uri", "")
        viewModel.bookId = requireArguments().getString("book_id", "")
        viewModel.bookIced = requireArguments().getBoolean("book_iced", false)
        viewModel.keyRefToken = requireArguments().getString("ref_token", "")
        viewModel.workUri = requireArguments().getString("work_uri", "")
        viewModel.thumbnailUri = requireArguments().getString("book_thumbnail_uri", "")
        viewModel.bookTitle = requireArguments().getString("book_title", "")
        viewModel.authors =
            requireArguments().getSerializable("book_authors") as ArrayList<LString>
        viewModel.hideReviews = requireArguments().getBoolean("hideReviews", false)
    }

    @VisibleForTesting
    fun initViewModel(analyticsReporter: AnalyticsReporter): BookSelfReviewMyHistoryViewModel {
        val viewModelFactory = BookSelfReviewMyHistoryViewModelFactory(
            analyticsReporter,
            siriusApolloClient
        )
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(BookSelfReviewMyHistoryViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both actions share one listener, which filters by book URI.
        val filter = IntentFilter("com.selvivo.kindle.update_wtr_shelf")
        filter.addAction("com.selvivo.kindle.update_self_review")
        BroadcastHelper.register(context, filter, shelfAndReviewUpdateListener)

        updateBookHistoryReceiver = createUpdateBookHistoryReceiver()

        BroadcastHelper.register(
            activity,
            IntentFilter("com.selvivo.kindle.update_read_date"),
            updateBookHistoryReceiver!!
        )

        BroadcastHelper.register(
            activity,
            IntentFilter("com.selvivo.kindle.book_shelved_as_read"),
            writeReviewButtonUpdateListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen first, because initViewModel uses analyticsReporter and
        // siriusApolloClient. The view model must exist before initArguments, and the adapters
        // before the subscriptions, because the state handlers touch them.
        MyApplication.getInstance().component.inject(this)
        viewModel = initViewModel(analyticsReporter)
        initArguments()
        createAdapters()
        if (!viewModel.hideReviews) {
            subscribeToSelfReview()
        }
        subscribeToMyHistory()
    }

    override fun onDetach() {
        // Unregisters all three receivers registered in onAttach.
        super.onDetach()
        BroadcastHelper.unregister(context, shelfAndReviewUpdateListener)
        BroadcastHelper.unregister(context, updateBookHistoryReceiver)
        BroadcastHelper.unregister(context, writeReviewButtonUpdateListener)
    }

    @VisibleForTesting
    fun processSelfReviewUpdateIntent(intent: Intent?) {
        // Only intents for this section's book trigger a refetch. A null intent or a missing extra
        // compares unequal, because initArguments leaves bookUri at least empty.
        if (viewModel.bookUri == intent?.getStringExtra("book_uri")) {
            val taskService: TaskService =
                object : TaskService(
                    baseKcaService,
                    activity,
                    true,
                    sectionListFragment.analyticsPageName
                ) {
                    // Runs only on failure: it rebinds the review adapter and reruns the gate. A
                    // successful refetch arrives through the selfReviewUiState collector instead.
                    override fun defaultHandleException(
                        ex: Exception,
                        task: ChainResponse<*>
                    ) {
                        bookSelfReviewSectionAdapter.notifyDataSetChanged()
                        callSectionDataLoadedIfNecessary()
                    }
                }
            viewModel.fetchReview(
                viewModel.bookId,
                viewModel.bookUri,
                currentProfileProvider.userId,
                currentProfileProvider.profileId,
                viewModel.keyRefToken,
                BookSelfReviewSection::class.java.simpleName,
                taskService,
                injectedWeblabManager
            )
        }
    }

    @VisibleForTesting
    fun processUpdatesToBookShelvedState(intent: Intent) {
        // History stays visible unless the shelf named in the intent resolves to "unshelved". A
        // shelf that resolves to any other name shows it again.
        displaySection = "unshelved" != ShelfUtils.resolveShelfName(
            ShelfUtils.getShelfIdForName(
                intent.getStringExtra("shelfName")
            ),
            intent.getStringExtra("shelfName")
        )
        bookMyHistoryAdapter.displaySection = displaySection
        // Rebinds the history adapter so its content reflects the new shelf state.
        bookMyHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * Review is requested before history, and both share the given task service. Each result comes
     * back through its own state flow.
     */
    override fun startDataLoad(taskService: SectionTaskService) {
        fetchReview(taskService)
        fetchMyHistory(taskService)
    }
}
