/*
 * Shows a book's reviews under a header as a paged list, appending each page to reviewAdapter
 * inside the MergeAdapter the base section displays. The base section calls loadPage with a
 * pagination token. COMMUNITY and SOCIAL_REVIEWS pages come through the view model's flows into
 * displayUiState. Other review types come through a feed request whose callbacks add the reviews.
 * Every path ends by calling onPageLoaded with the next token or null. onCreate must run first,
 * since it injects dependencies, builds the adapters and subscribes to the matching flow, and a
 * broadcast receiver refreshes activity stats while the section is resumed.
 */
package com.selvivo.kindle.ui.sections

import ads.ActivityHelper
import ads.BroadcastHelper
import ads.ViewFinder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.ListAdapterBridge
import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.apollo.SiriusApolloClient
import logging.Logger
import com.selvivo.kindle.application.CurrentProfileProvider
import app.reviews.ReviewViewModel
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import com.selvivo.kindle.adapters.ActivityReviewAdapter
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import com.selvivo.kindle.ui.ReviewType
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class ReviewAutoPaginatingSection : AutoPaginatingSection<MergeAdapter>() {
    /**
     * Read from the arguments in onCreate and restored in onViewCreated, but the adapter gets its
     * copy only at construction in onCreate.
     */
    private var hideLikesAndComments = false
    /**
     * createListAdapter returns this one instance, so the header and review adapters added in
     * onCreate are the ones the list shows.
     */
    private val mergeAdapter = MergeAdapter(ReviewAutoPaginatingSection::class.java.simpleName)
    var reviewType: ReviewType? = null
    lateinit var reviewAdapter: ActivityReviewAdapter
    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var currentProfileProvider: CurrentProfileProvider
    lateinit var siriusApolloClient: SiriusApolloClient
    var wrapperReviewAdapter: ListAdapterBridge? = null
    private val LOG = Logger("GR.Review.AutoPaginatingSection")

    /**
     * The factory is created lazily on first access and needs siriusApolloClient and
     * analyticsReporter injected by then; the first access is in onCreate, after injection.
     */
    val viewModel: ReviewViewModel by viewModels {
        ReviewViewModel.ReviewViewModelFactory(siriusApolloClient, analyticsReporter)
    }

    private val updateActivityStatsReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The adapter is refreshed only when the helper reports that the intent changed
                // stats in it.
                if (BroadcastHelper.updateActivityStats(intent, reviewAdapter)) {
                    reviewAdapter.notifyDataSetChanged()
                }
            }
        }

    override fun createListAdapter(): MergeAdapter {
        return mergeAdapter
    }

    fun displayUiState(uiState: ReviewViewModel.UiState) {
        when (uiState) {
            is ReviewViewModel.UiState.Error -> {
                // The page is reported as finished with no next token before the error view is
                // shown.
                onPageLoaded(null)
                // Shows the error state; retrying reloads the first page
                ViewFinder.showErrorWithRetry(context, loadingTaskService.loadingViewStateManager, LOG) { view ->
                    loadPage(null, 10, loadingTaskService)
                }
            }
            is ReviewViewModel.UiState.Loading -> {
                // A loading state only updates the loading indicator; nothing is added to the
                // adapter.
                loadingTaskService.loadingViewStateManager.onPageLoading()
            }
            is ReviewViewModel.UiState.Success -> {
                loadingTaskService.loadingViewStateManager.onPageLoaded()
                // An empty success ends the page with a null token and adds nothing.
                if (uiState.reviews.isEmpty()) {
                    onPageLoaded(null)
                } else {
                    // Automatic change notification is switched off before the bulk add, and the
                    // wrapper reports the inserted range instead.
                    reviewAdapter.setNotifyOnChange(false)
                    reviewAdapter.addAll(uiState.reviews)
                    // The range starts at the wrapper's item count, or 0 with no wrapper, and
                    // spans totalCount items.
                    wrapperReviewAdapter?.notifyItemRangeChanged(wrapperReviewAdapter?.itemCount ?: 0, uiState.totalCount)
                    onPageLoaded(uiState.nextPageToken)
                }
            }
        }
    }

    private fun requestReviewsFromFeed(
        bookUri: String,
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        // Null when reviewType is null or the type builds no request; the tag is then skipped.
        val reviewsRequest: GetFeedRequest? =
            reviewType?.getReviewsRequest(bookUri, currentProfileProvider, pageSize, paginationToken)
        reviewsRequest?.setRequestTag(ReviewAutoPaginatingSection::class.java.simpleName)
        loadingTaskService.execute(
            object : FeedRequestCallback(
                reviewsRequest,
                currentProfileProvider.getCurrentProfileId(),
                false,
                ReviewAutoPaginatingSection::class.java.simpleName
            ) {
                // An empty feed logs an analytics event naming the page and review type, then ends
                // the page with a null token.
                override fun onEmptyFeed() {
                    val name: String = sectionListFragment.analyticsPageName
                    analyticsReporter.reportEvent(
                        "empty_paginated_reviews",
                        "PageName: $name - analytics name: ${reviewType?.analyticsName}"
                    )
                    onPageLoaded(null)
                }

                override fun onFeedLoaded(feed: Feed) {
                    reviewAdapter.setNotifyOnChange(false)
                    reviewAdapter.addAll(
                        ActivityHelper.getReviewsFromFeed(
                            feed,
                            currentProfileProvider.getCurrentProfileId(),
                            analyticsReporter
                        )
                    )
                    // Same notification pattern as the view model path, with the range length
                    // taken from feed.size.
                    wrapperReviewAdapter?.notifyItemRangeChanged(wrapperReviewAdapter?.itemCount ?: 0, feed.size)
                    onPageLoaded(feed.getNextPageToken())
                }
            })
    }

    private fun subscribeToCommunityReviews() {
        // repeatOnLifecycle collects only while the fragment is at least STARTED, cancelling on
        // stop and collecting again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.communityReviews.collect { uiState ->
                    displayUiState(uiState)
                }
            }
        }
    }

    private fun subscribeToSocialReviews() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.socialReviews.collect { uiState ->
                    displayUiState(uiState)
                }
            }
        }
    }

    /**
     * The book URI and work ID are reread from the arguments on every page, with empty strings
     * when absent. They are set on the view model before either repository fetch.
     */
    override fun loadPage(paginationToken: String?, pageSize: Int, loadingTaskService: LoadingTaskService) {
        val bookUri: String = requireArguments().getString(BOOK_URI, "")
        val workId: String = requireArguments().getString(WORK_ID, "")
        viewModel.bookUri = bookUri
        viewModel.workId = workId
        // The review type picks the source: COMMUNITY and SOCIAL_REVIEWS fetch through the view
        // model, whose flows deliver the results, and any other type uses a feed request.
        when (reviewType) {
            ReviewType.COMMUNITY -> {
                viewModel.fetchCommunityReviewsFromRepository(pageSize, paginationToken)
            }
            ReviewType.SOCIAL_REVIEWS -> {
                viewModel.fetchSocialReviewsFromRepository(pageSize, paginationToken)
            }
            else -> {
                // Other review types are loaded through a feed request
                requestReviewsFromFeed(bookUri, paginationToken, pageSize, loadingTaskService)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything touches currentProfileProvider, analyticsReporter or
        // the view model below.
        MyApplication.getInstance().component.inject(this)
        // Requires the REVIEW_TYPE argument set by newInstance.
        reviewType = requireArguments().getSerializable(REVIEW_TYPE) as ReviewType
        hideLikesAndComments = arguments?.getBoolean(HIDE_LIKES_AND_COMMENTS) ?: false
        // The header with the type's page title is added before the wrapped review adapter, so it
        // sits above the reviews.
        reviewType?.let {
            reviewAdapter =
                ActivityReviewAdapter(
                    actionService,
                    imageDownloader,
                    currentProfileProvider,
                    analyticsReporter,
                    it.analyticsName,
                    sectionListFragment.analyticsPageName,
                    sectionListFragment.analyticsPageName,
                    hideLikesAndComments,
                    activity as NavigationListener?,
                    viewModel
                )
            wrapperReviewAdapter = ListAdapterBridge(reviewAdapter)
            mergeAdapter.addAdapter(HeaderDividerAdapter(getString(it.pageTitle), true))
            mergeAdapter.addAdapter(wrapperReviewAdapter)
        } ?: run {
            throw IllegalArgumentException("Review type is needed to populate review section.")
        }
        // Only the two view model types subscribe here; other types receive results through the
        // feed callbacks.
        reviewType?.let {
            when (it) {
                ReviewType.COMMUNITY -> {
                    subscribeToCommunityReviews()
                }
                ReviewType.SOCIAL_REVIEWS -> {
                    subscribeToSocialReviews()
                }
                else -> {
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering in onPause pairs with registering in onResume, so stats broadcasts are
        // handled only while the section is resumed.
        BroadcastHelper.unregisterReceiver(activity, updateActivityStatsReceiver)
    }

    override fun onResume() {
        super.onResume()
        BroadcastHelper.registerReceiver(activity, "com.selvivo.kindle.update_activity_stats", updateActivityStatsReceiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onViewCreated can restore the flag after recreation.
        outState.putBoolean(HIDE_LIKES_AND_COMMENTS, hideLikesAndComments)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so a restored value updates the field but not the adapter already
        // built.
        if (savedInstanceState != null) {
            hideLikesAndComments = savedInstanceState.getBoolean(HIDE_LIKES_AND_COMMENTS)
        }
    }

    companion object {
        private const val BOOK_URI = "book_uri"
        private const val WORK_ID = "work_id"
        private const val HIDE_LIKES_AND_COMMENTS: String = "hide_likes_and_comments"
        private const val REVIEW_TYPE: String = "review_type"

        @JvmStatic
        fun newInstance(
            bookUri: String?,
            workId: String?,
            reviewType: ReviewType?,
            hideLikesAndComments: Boolean?
        ): ReviewAutoPaginatingSection {
            val args = Bundle()
            args.putString(BOOK_URI, bookUri)
            args.putString(WORK_ID, workId)
            args.putSerializable(REVIEW_TYPE, reviewType)
            // A null hideLikesAndComments throws here, so callers must pass a value.
            args.putBoolean(HIDE_LIKES_AND_COMMENTS, hideLikesAndComments!!)
            // Arguments go on the instance rather than a constructor, so the framework can
            // recreate the fragment with them.
            val section = ReviewAutoPaginatingSection()
            section.arguments = args
            return section
        }
    }
}
