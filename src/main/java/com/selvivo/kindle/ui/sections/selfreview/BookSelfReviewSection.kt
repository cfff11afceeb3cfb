/*
 * Shows the signed-in profile's own review of a single book as a one-row section inside a section
 * list. newInstance packs the book arguments into a bundle, and onCreate reads them back before it
 * builds the adapter and the view model. The adapter reads the loaded book, review, draft and
 * state container through lambdas, so the LiveData observers only need to store new values and
 * refresh the row. A broadcast receiver is registered in onAttach and unregistered in onDetach.
 * When a broadcast names this book, the receiver fetches again and passes false where
 * startDataLoad passes true.
 */
package com.selvivo.kindle.ui.sections.selfreview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.reviews.UserReviewDraft
import ads.BroadcastHelper
import com.selvivo.kindle.apollo.SiriusApolloClient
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
import com.selvivo.kindle.weblab.WeblabManager
import javax.inject.Inject

open class BookSelfReviewSection : Section<BookSelfReviewSectionAdapter>() {

    companion object {
        /**
         * bookId may be null. initArguments also reads "ref_token", but nothing here stores it, so
         * keyRefToken stays null unless a caller adds that key to the arguments itself.
         */
        fun newInstance(
            bookUri: String,
            bookId: String?,
            bookIced: Boolean
        ): BookSelfReviewSection {
            val bundle = Bundle()
            bundle.putString("book_uri", bookUri)
            bundle.putString("book_id", bookId)
            bundle.putBoolean("book_iced", bookIced)
            return BookSelfReviewSection().apply { arguments = bundle }
        }
    }

    /**
     * The adapter is lateinit and is only assigned in onCreate, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getAdapter(): BookSelfReviewSectionAdapter = bookSelfReviewSectionAdapter

    var bookUri: String? = null

    private lateinit var bookSelfReviewSectionAdapter: BookSelfReviewSectionAdapter

    lateinit var bookSelfReviewSectionViewModel: BookSelfReviewSectionViewModel

    var keyRefToken: String? = null

    var bookId: String? = null

    /**
     * This is null only when the arguments bundle is null. Bundle.getBoolean returns false when
     * the key is missing.
     */
    var bookIced: Boolean? = null

    /**
     * This field, userReview, userReviewDraft and myReviewActivityStateContainer are written only
     * by the view-model observers. The adapter reads them lazily through lambdas, so it always
     * binds the latest values.
     */
    private var libraryBook: LibraryBook? = null

    private var userReview: UserReview? = null

    private var userReviewDraft: UserReviewDraft? = null

    private var myReviewActivityStateContainer: ActivityStateContainer? = null

    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var weblabManager: WeblabManager

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    // Reloads the review when the shelf or the review of this book changes elsewhere.
    private val shelfAndReviewUpdateListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a missing extra yields null, which never equals the non-null
            // bookUri. Broadcasts about other books are therefore ignored.
            if (bookUri != null && bookUri == intent?.getStringExtra("book_uri")) {
                val taskService =
                    object : TaskService(
                        baseKcaService,
                        activity,
                        true,
                        sectionListFragment.getAnalyticsPageName()
                    ) {
                        // If a refresh fails, the section calls dataLoaded(false, false), so it
                        // only rebinds row 0 and does not report to the section list again.
                        override fun defaultHandleException(
                            ex: Exception?,
                            chainResponse: ChainResponse<*>?
                        ) {
                            dataLoaded(false, false)
                        }
                    }
                // This is the same call as fetchReview, except the eighth argument is false here
                // and true there.
                bookSelfReviewSectionViewModel.fetchReview(
                    bookId,
                    bookUri,
                    currentProfileProvider.getProfileId(),
                    currentProfileProvider.getProfileUri(),
                    keyRefToken,
                    BookSelfReviewSection::class.java.simpleName,
                    taskService,
                    false,
                    weblabManager
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both the shelf update and the review update reach the same receiver.
        val intentFilter =
            IntentFilter("com.selvivo.kindle.update_wtr_shelf").apply {
                addAction("com.selvivo.kindle.update_self_review")
            }

        BroadcastHelper.registerReceiver(context, intentFilter, shelfAndReviewUpdateListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the adapter and createViewModel both use the injected
        // fields.
        MyApplication.getInstance().getComponent().inject(this)
        // The adapter captures bookUri and bookIced by value at construction, so the arguments
        // must be read before it is built.
        initArguments(arguments)
        bookSelfReviewSectionAdapter = BookSelfReviewSectionAdapter(
            bookUri,
            bookIced,
            currentProfileProvider,
            analyticsReporter,
            imageDownloader,
            getAnalyticsPageMetric = { sectionListFragment.getAnalyticsPageMetric() },
            getActionService = { actionService },
            getMyReview = { userReview },
            getMyReviewDraft = { userReviewDraft },
            getMyReviewActivityStateContainer = { myReviewActivityStateContainer },
            getLibraryBook = { libraryBook },
            getNavigationListener = { activity as NavigationListener },
            deleteReviewDraft = { onSuccess ->
                bookSelfReviewSectionViewModel.deleteReviewDraft(onSuccess)
            },
            weblabManager
        )
        // The observers call methods on the adapter, so the view model and its observers are set
        // up only after the adapter exists.
        bookSelfReviewSectionViewModel = createViewModel()
        setViewModelObservers()
    }

    override fun onDetach() {
        super.onDetach()
        BroadcastHelper.unregisterReceiver(context, shelfAndReviewUpdateListener)
    }

    /**
     * The provider is scoped to this fragment. The factory runs only when no view model is stored
     * yet, so a recreated fragment gets back the same instance.
     */
    fun createViewModel(): BookSelfReviewSectionViewModel {
        val viewModelFactory = BookSelfReviewSectionViewModelFactory(
            siriusApolloClient,
            analyticsReporter
        )
        return ViewModelProvider(
            this, viewModelFactory
        ).get(BookSelfReviewSectionViewModel::class.java)
    }

    /**
     * With isFirstTimeLoading true, the result goes to onSectionDataLoaded(reportData). Otherwise,
     * for example after a broadcast refresh, only row 0 is rebound.
     */
    private fun dataLoaded(reportData: Boolean, isFirstTimeLoading: Boolean) {
        if (isFirstTimeLoading) {
            onSectionDataLoaded(reportData)
        } else {
            bookSelfReviewSectionAdapter.notifyItemChanged(0)
        }
    }

    open fun fetchReview(taskService: TaskService) {
        bookSelfReviewSectionViewModel.fetchReview(
            bookId,
            bookUri,
            currentProfileProvider.getProfileId(),
            currentProfileProvider.getProfileUri(),
            keyRefToken,
            BookSelfReviewSection::class.java.simpleName,
            taskService,
            true,
            weblabManager
        )
    }

    fun initArguments(arguments: Bundle?) {
        bookUri = arguments?.getString("book_uri")
        bookId = arguments?.getString("book_id")
        bookIced = arguments?.getBoolean("book_iced")
        // The key is read here but never written by newInstance.
        keyRefToken = arguments?.getString("ref_token")
    }

    open fun setViewModelObservers() {
        // Observe whether the review fetch was successful or not and report the result to
        // the section list fragment.
        bookSelfReviewSectionViewModel.selfReviewFetchResult.observe(this) { result ->
            when (result) {
                is SelfReviewFetchSuccess -> {
                    // The fields are assigned before any refresh, so the rebind reads the new
                    // book, review and draft.
                    libraryBook = result.libraryBook
                    userReview = result.userReview
                    userReviewDraft = result.userReviewDraft
                    dataLoaded(true, result.firstTimeLoading)
                    bookSelfReviewSectionAdapter.notifyDataSetChanged()
                }
                is SelfReviewFetchFailure -> {
                    // On failure the fields keep their previous values, so the row continues to
                    // show whatever was loaded last.
                    dataLoaded(false, result.firstTimeLoading)
                }
            }
        }
        // Observe the activity state container
        bookSelfReviewSectionViewModel.selfReviewActivityStateContainer.observe(this) {
            // The container is stored and the only row is redrawn. The lambda in the adapter picks
            // it up on the next bind.
            this.myReviewActivityStateContainer = it
            bookSelfReviewSectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The section list's initial load enters here and passes true as the eighth argument to
     * fetchReview.
     */
    override fun startDataLoad(taskService: Section<BookSelfReviewSectionAdapter>.SectionTaskService) {
        fetchReview(taskService)
    }
}
