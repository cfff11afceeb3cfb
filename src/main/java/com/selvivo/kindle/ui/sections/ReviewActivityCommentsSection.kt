/*
 * Shows the comments of one review as a paginated list section. The review id comes from the
 * fragment arguments, and a view model fetches both the review and its comment pages. `loadPage`
 * only asks the view model to fetch. Results arrive through the comments state flow, which fills
 * the adapter, drives the loading manager and records the next page token. Posting and deleting
 * also go through the view model; their handlers adjust the adapter's total, refresh the host
 * fragment's stats, broadcast the new count and reset the view model state. Injection in
 * `onCreate` must run before the view model is first touched, because its factory reads injected
 * fields.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.viewmodel.ReviewActivityViewModel as ReviewCommentsViewModel
import ads.BroadcastHelper
import app.common2.RefreshListener as OnRefreshListener
import com.selvivo.R
import com.selvivo.kindle.adapters.ReviewCommentsAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.statecontainers.ReviewCommentStateContainer
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager
import com.selvivo.kindle.ui.widgets.Toast
import com.selvivo.kindle.application.CurrentProfileProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import dialogs.AlertDialogFactory
import util.CommentRequestHelper

class ReviewActivityCommentsSection : AutoPaginatingSection<ReviewCommentsAdapter?>() {
    /**
     * On pull-to-refresh, clears the Apollo cache and forgets the stored token. Without this, a
     * refreshed first page carrying the same token as the last page applied would be dropped by
     * the duplicate check in the comments collector.
     */
    private val onRefreshListener: OnRefreshListener = OnRefreshListener {
        siriusApolloClient.clearCache()
        nextPageToken = null
    }

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    /**
     * Token of the last page applied to the adapter. It is null before the first page and after a
     * refresh.
     */
    private var nextPageToken: String? = null
    private lateinit var commentsAdapter: ReviewCommentsAdapter
    private lateinit var progressViewStateManager: LoadingViewStateManager
    /**
     * Set in `onCreate` from the arguments; `onCreate` throws if the id is absent. It may later be
     * replaced from saved state in `onViewCreated`.
     */
    lateinit var reviewId: String
    /**
     * Assigned only when the review state succeeds. The post-error branch checks `isInitialized`
     * before using it.
     */
    lateinit var reviewCreator: String

    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    /**
     * Created lazily on first access. The factory reads `siriusApolloClient` and
     * `analyticsReporter`, so the first access must follow injection in `onCreate`.
     */
    private val viewModel: ReviewCommentsViewModel by viewModels(
        factoryProducer = {
            ReviewCommentsViewModel.ReviewActivityViewModelFactory(
                siriusApolloClient,
                analyticsReporter
            )
        }
    )

    /**
     * The token and page size passed in are ignored; the view model decides which page to fetch.
     * The result is delivered asynchronously to `subscribeToFetchCommentsState`.
     */
    protected override fun loadPage(paginationToken: String?, pageSize: Int, loadingTaskService: LoadingTaskService) {
        viewModel.fetchReviewCommentsFromRepository()
    }

    /**
     * Returns the adapter built in `onCreate`. Calling this before `onCreate` has run throws
     * because the field is `lateinit`.
     */
    protected override fun createListAdapter(): ReviewCommentsAdapter {
        return commentsAdapter
    }

    private fun subscribeToFetchCommentsState() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled at
            // STOPPED. A state already handled can therefore be collected again after the fragment
            // returns, which is why Success compares page tokens.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewCommentsUiState.collect { comments ->
                    when (comments) {
                        is ReviewCommentsViewModel.ReviewCommentsUiState.Error -> {
                            progressViewStateManager.onPageError()
                        }

                        is ReviewCommentsViewModel.ReviewCommentsUiState.Success -> {
                            val nextPageToken = comments?.nextPageToken
                            // The same next page token as before means this state was re-entered
                            // and its page is already shown
                            if (nextPageToken != null && nextPageToken == this@ReviewActivityCommentsSection.nextPageToken) return@collect

                            // Marks the adapter as fetched, replaces its total with the server
                            // count and appends the page's comments.
                            commentsAdapter.apply {
                                hasFetched = true
                                totalCommentCount = comments.totalCount
                                addComments(comments.comments)
                            }
                            progressViewStateManager.onPageLoaded()
                            // Hands the new token to the base pagination class. The local copy is
                            // stored last, only after the adapter and loading state are updated.
                            this@ReviewActivityCommentsSection.onPageLoaded(nextPageToken)
                            onSectionDataLoaded(true)
                            this@ReviewActivityCommentsSection.nextPageToken = nextPageToken
                        }

                        is ReviewCommentsViewModel.ReviewCommentsUiState.Loading -> {
                            progressViewStateManager.onPageLoading()
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToPostCommentState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewPostCommentUiState.collect { post ->
                    when (post) {
                        is ReviewCommentsViewModel.ReviewPostCommentUiState.Error -> {
                            // A blank message, "Lambda:Unhandled", or an author name not yet known
                            // gets the generic posting-failed text. Any other server message is
                            // formatted with the review author's name.
                            val message = if (post.errorType.isNotBlank() && post.errorType != "Lambda:Unhandled" && ::reviewCreator.isInitialized) {
                                CommentRequestHelper.errorFormatter.format(prettyErrorMessage = post.errorType, context = requireContext(), contentCreatorName = reviewCreator)
                            } else {
                                requireContext().getString(R.string.posting_failed_ui_message)
                            }
                            handleCommentSubmissionFailure(failureMessage = message)
                            // Reset after the dialog is shown, putting the post state back to
                            // Ready.
                            viewModel.resetPublishCommentUiState()
                        }

                        is ReviewCommentsViewModel.ReviewPostCommentUiState.Ready -> {}

                        is ReviewCommentsViewModel.ReviewPostCommentUiState.Success -> {
                            handleCommentSubmissionSuccess(post.comment)
                            viewModel.resetPublishCommentUiState()
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToRemoveCommentState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewDeleteCommentUiState.collect { remove ->
                    when (remove) {
                        is ReviewCommentsViewModel.ReviewDeleteCommentUiState.Error -> {
                            handleCommentRemovalFailure()
                            viewModel.resetDeleteCommentUiState()
                        }

                        is ReviewCommentsViewModel.ReviewDeleteCommentUiState.Ready -> {}

                        is ReviewCommentsViewModel.ReviewDeleteCommentUiState.Success -> {
                            handleCommentRemovalSuccess(commentId = remove.deletedCommentId)
                            viewModel.resetDeleteCommentUiState()
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToReview() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewUiState.collect { review ->
                    when (review) {
                        is ReviewCommentsViewModel.ReviewUiState.Error -> {
                            progressViewStateManager.onPageError()
                        }
                        is ReviewCommentsViewModel.ReviewUiState.Loading -> {}
                        is ReviewCommentsViewModel.ReviewUiState.Success -> {
                            // Until this runs, post errors fall back to the generic failure text.
                            reviewCreator = review.review.authorName
                        }
                    }
                }
            }
        }
    }

    fun addCommentWithBody(commentBody: String?) {
        // A null body posts nothing. Any non-null string, including a blank one, is passed to the
        // view model.
        commentBody?.run { viewModel.postCommentOnReview(commentBody) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every use of the injected fields below, including view model creation at
        // the `reviewId` assignment.
        MyApplication.getInstance().getComponent().inject(this)
        // Missing arguments or a missing id both reach the elvis branch and throw.
        arguments?.getString(EXTRA_REVIEW_ID)?.let { reviewId = it }
            ?: throw Throwable("ReviewActivityCommentsSection Missing Input Bundle")

        sectionListFragment.addOnRefreshListener(onRefreshListener)

        progressViewStateManager = LoadingViewStateManager(activity)
        // Toggles the host list fragment's submit control: disabled while loading, enabled with
        // `true` after an error and with `false` after a page loads. Each callback casts the host
        // to `ReviewActivitySectionListFragment`, so any other host type throws
        // `ClassCastException`.
        progressViewStateManager.addClient(object : LoadingViewStateManager.LoadingViewStateListener() {
            override fun onLoading() {
                super.onLoading()
                (sectionListFragment as ReviewActivitySectionListFragment).disableSubmit()
            }

            override fun onError() {
                super.onError()
                (sectionListFragment as ReviewActivitySectionListFragment).enableSubmit(true)
            }

            override fun onPageLoaded() {
                super.onPageLoaded()
                (sectionListFragment as ReviewActivitySectionListFragment).enableSubmit(false)
            }
        })

        // The profile URI is null when there is no current profile. The delete callback passes the
        // comment id to `removeComment`.
        commentsAdapter = ReviewCommentsAdapter(
            imageDownloader,
            currentProfileProvider.getCurrentProfile()?.getProfileUri()
        ) { comment -> removeComment(comment) }

        // The id must be on the view model before the review fetch starts.
        viewModel.reviewId = reviewId
        viewModel.fetchReviewFromRepository()
        // Subscriptions start after the adapter and loading manager exist, because every collector
        // uses them.
        subscribeToFetchCommentsState()
        subscribeToPostCommentState()
        subscribeToRemoveCommentState()
        subscribeToReview()
    }

    private fun removeComment(commentId: String) {
        viewModel.deleteCommentOnReview(commentId = commentId)
    }

    private fun handleCommentSubmissionSuccess(comment: ReviewCommentStateContainer) {
        // The total is raised first, so the check below compares `itemCount` against the new
        // total. The comment is appended only when `itemCount` reaches it; otherwise it is left
        // for pagination to load.
        commentsAdapter.incrementTotalCommentCount(1)

        // if we're up to date, add the comment so it appears
        if (commentsAdapter.itemCount >= commentsAdapter.totalCommentCount) {
            commentsAdapter.addComments(listOf<ReviewCommentStateContainer>(comment))
        }

        Toast.show(getActivity(), R.string.comment_posted, Toast.LENGTH_LONG)

        (sectionListFragment as? ReviewActivitySectionListFragment)?.updateUIAfterPostingComment()
        (sectionListFragment as ReviewActivitySectionListFragment).refreshSocialStats()

        // The receiver gets the review id under `activityUri` and the updated total under
        // `commentCount`, sent with the `update_activity_stats` action.
        val data = HashMap<String, Any>()
        data["activityUri"] = reviewId
        data["commentCount"] = commentsAdapter.totalCommentCount
        BroadcastHelper.sendBroadcast(context, "com.selvivo.kindle.update_activity_stats", data)
    }

    private fun handleCommentSubmissionFailure(failureMessage: String?) {
        // With no context, for example once detached, no dialog is shown.
        context?.let {
            AlertDialogFactory.create(activity).apply {
                setMessage(failureMessage)
                setPositiveButton(it.getString(android.R.string.ok), null)
                show()
            }
        }
    }

    private fun handleCommentRemovalSuccess(commentId: String) {
        // The row is removed before the total is lowered by passing -1, so the broadcast below
        // carries the decremented count.
        commentsAdapter.removeComment(commentId);

        Toast.show(getActivity(), com.selvivo.R.string.comment_deleted, Toast.LENGTH_LONG);

        commentsAdapter.incrementTotalCommentCount(-1);

        (sectionListFragment as ReviewActivitySectionListFragment).refreshSocialStats()

        val data = HashMap<String, Any>()
        data["activityUri"] = reviewId
        data["commentCount"] = commentsAdapter.totalCommentCount
        BroadcastHelper.sendBroadcast(context, "com.selvivo.kindle.update_activity_stats", data)
    }

    private fun handleCommentRemovalFailure() {
        Toast.show(getActivity(), com.selvivo.R.string.comment_deleted_failed, Toast.LENGTH_LONG);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved id overrides the one read from arguments in `onCreate`.
        savedInstanceState?.getString(EXTRA_REVIEW_ID)?.let { reviewId = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key as the arguments, so both restore paths read it alike.
        outState.putString(EXTRA_REVIEW_ID, reviewId)
    }

    companion object {
        /**
         * Shared key for the fragment arguments and the saved instance state.
         */
        private const val EXTRA_REVIEW_ID = "review_uri"

        @JvmStatic
        fun newInstance(reviewId: String): ReviewActivityCommentsSection {
            val bundle = Bundle().apply { putString(EXTRA_REVIEW_ID, reviewId) }
            return ReviewActivityCommentsSection().apply { arguments = bundle }
        }
    }
}
