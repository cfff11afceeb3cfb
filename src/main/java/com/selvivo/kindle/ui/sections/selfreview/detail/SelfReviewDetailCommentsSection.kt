package com.selvivo.kindle.ui.sections.selfreview.detail

import kotlinx.coroutines.Dispatchers
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.R
import com.selvivo.kindle.adapters.CommentListAdapter.CommentItem
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager
import com.selvivo.kindle.ui.widgets.Toast
import javax.inject.Inject
import com.selvivo.kindle.application.CurrentProfileProvider
import util.CommentRequestHelper
import dialogs.AlertDialogFactory

/**
 * Renders the self-review detail comments section, paginated through AutoPaginatingSection.
 */
class SelfReviewDetailCommentsSection : AutoPaginatingSection<SelfReviewDetailCommentsAdapter>() {

    /**
     * Stays null when the section was created with a null URI.
     */
    private var bookUri: String? = null
    private var nextPaginationToken: String? = null
    private lateinit var addCommentTaskService: LoadingTaskService
    private lateinit var commentsAdapter: SelfReviewDetailCommentsAdapter
    private lateinit var selfReviewDetailCommentsViewModel: SelfReviewDetailCommentsViewModel

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    companion object {
        private const val KEY_BOOK_URI = "bookUri"

        /**
         * The URI travels in the arguments bundle so that a recreated fragment reads it back in
         * onCreate.
         */
        fun newInstance(bookUri: String?): SelfReviewDetailCommentsSection {
            val bundle = Bundle()
            bundle.putString(KEY_BOOK_URI, bookUri)
            return SelfReviewDetailCommentsSection().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Inject this dependency.
        MyApplication.getInstance().component.inject(this)

        bookUri = arguments?.getString(KEY_BOOK_URI)

        val currentUserUri = currentProfileProvider.goodreadsUserUri;

        // Removal callback handed to the comment view holders through the adapter.
        commentsAdapter = SelfReviewDetailCommentsAdapter(
            imageDownloader = imageDownloader,
            currentUserUri = currentUserUri,
            removeComment = { commentData ->
                removeComment(commentData)
            }
        )
        // Create and observe the ViewModel responsible for fetching the comments.
        val dispatcher = Dispatchers.Main
        val factory = SelfReviewDetailCommentsViewModelFactory(dispatcher, analyticsReporter)
        selfReviewDetailCommentsViewModel =
            ViewModelProvider(this, factory).get(SelfReviewDetailCommentsViewModel::class.java)
        // hasFetched must be set before addComments: that call rebinds the list, and getItemCount
        // reports 0 rows while hasFetched is false.
        selfReviewDetailCommentsViewModel.fetchCommentsResultLiveData.observe(this) { result ->
            // Update the adapter with the new list of comments
            commentsAdapter.hasFetched = true
            commentsAdapter.addComments(result.allComments)
            onPageLoaded(result.nextPageToken)
            // Kept so that a newly posted comment is appended locally only once the last page has
            // been loaded.
            nextPaginationToken = result.nextPageToken
        }
    }

    override fun createListAdapter() = commentsAdapter

    /**
     * addCommentTaskService is a lateinit created here. Calling addCommentWithBody before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun startDataLoad(taskService: SectionTaskService?) {
        super.startDataLoad(taskService)

        // Enable or disable the fragment's submit button according to the loading state.
        val loadingViewStateManager = LoadingViewStateManager(activity).apply {
            // These callbacks use a hard cast, which throws ClassCastException if the host
            // fragment is not a SelfReviewDetailFragment. The other callers use a safe cast and
            // just skip the update.
            addClient(object : LoadingViewStateManager.LoadingViewStateListener() {
                override fun onPageLoaded() {
                    super.onPageLoaded()
                    (sectionListFragment as SelfReviewDetailFragment).enableSubmit(false)
                }

                override fun onLoading() {
                    super.onLoading()
                    (sectionListFragment as SelfReviewDetailFragment).disableSubmit()
                }

                override fun onError() {
                    super.onError()
                    (sectionListFragment as SelfReviewDetailFragment).enableSubmit(true)
                }
            })
        }

        addCommentTaskService = LoadingTaskService(
            baseKcaService,
            activity,
            loadingViewStateManager,
            sectionListFragment.analyticsPageName
        )
    }

    /**
     * Triggers the flow for adding a comment using SelfReviewDetailCommentsViewModel and updates the UI:
     * - On success, the comment is added to the adapter when there is no next page token, a success Toast is
     *   displayed, the fragment's UI is updated, and analytics are reported.
     * - On failure, an error dialog is shown.
     *
     * @param commentBody The user input to use as body of the comment.
     */
    fun addCommentWithBody(commentBody: String?) {
        /**
         * Handles the success of adding a comment by updating the UI, refreshing social stats,
         * and showing a success toast.
         */
        fun handleCommentAdditionSuccess(commentData: CommentItem) {
            // The comment is only added client-side when there is no next page token.
            if (nextPaginationToken == null || nextPaginationToken!!.isBlank()) {
                // A blank token counts the same as a null one, meaning no page is left to load.
                commentsAdapter.addComments(listOf(commentData))
            }
            Toast.show(activity, R.string.comment_add_success, android.widget.Toast.LENGTH_LONG)

            // Refresh the social component stats
            (sectionListFragment as? SelfReviewDetailFragment)?.let {
                it.updateUIAfterPostingComment()
                it.refreshSocialStats()
            }

            // Report analytics
            reportCommentAnalytics()
        }

        /**
         * Handles the failure of adding a comment by showing an error dialog.
         */
        fun handleCommentAdditionError(exception: Exception?) {
            // Returns without a dialog when the fragment is no longer attached to a context.
            val context = context ?: return

            val errorMessage: CharSequence = CommentRequestHelper.getErrorMessage(
                    exception,
                    context,
                    currentProfileProvider.userProfile?.displayName.toString()
            )

            // With no listener, the OK button only dismisses the dialog.
            val listener: DialogInterface.OnClickListener? = null

            AlertDialogFactory.create(this.activity)
                    .setMessage(errorMessage)
                    .setPositiveButton(context.getString(android.R.string.ok), listener)
                    .show()
        }

        /**
         * Enables the UI's submit button if available and refreshes the social stats.
         */
        fun handleCommentAdditionEnd() {
            (sectionListFragment as? SelfReviewDetailFragment)?.let {
                it.enableSubmit(true)
                it.refreshSocialStats()
            }
        }

        // The three callbacks report success, failure, and completion. The completion callback
        // re-enables submit and refreshes stats regardless of the outcome.
        selfReviewDetailCommentsViewModel.addComment(
            body = commentBody,
            bookUri = bookUri,
            targetUserUri = currentProfileProvider.goodreadsUserUri,
            userId = currentProfileProvider.goodreadsUserId,
            callerName = SelfReviewDetailCommentsSection::class.java.simpleName,
            currentProfile = currentProfileProvider.userProfile,
            addCommentTaskService = addCommentTaskService,
            onCommentAdditionError = ::handleCommentAdditionError,
            onCommentAdditionSuccess = {
                handleCommentAdditionSuccess(it)
            },
            onCommentAdditionFinish = ::handleCommentAdditionEnd
        )
    }

    override fun loadPage(paginationToken: String?, pageSize:Int, loadingTaskService: LoadingTaskService) {
        selfReviewDetailCommentsViewModel.fetchComments(
            bookUri = bookUri,
            currentUserUri = currentProfileProvider.goodreadsUserUri,
            userId = currentProfileProvider.goodreadsUserId,
            nextPageToken = paginationToken,
            callerName = SelfReviewDetailCommentsSection::class.java.simpleName,
            taskService = loadingTaskService
        )
    }

    /**
     * Handles the success of removing a comment by updating the UI,
     * refreshing social stats, and showing a success toast.
     */
    private fun handleCommentRemovalSuccess(initialComment: CommentItem, toReplaceComment: CommentItem) {
        // The comment is swapped for the item returned by the ViewModel rather than dropped, so
        // the row count does not change. If the original is no longer in the list, only the toast
        // and stats refresh happen.
        commentsAdapter.replaceComment(initialComment, toReplaceComment)
        Toast.show(activity, R.string.comment_remove_success, android.widget.Toast.LENGTH_LONG)

        // Refresh the social component stats
        (sectionListFragment as? SelfReviewDetailFragment)?.refreshSocialStats()
    }

    /**
     * Handles the logic to remove a comment, including showing a progress dialog,
     * triggering the removal through the ViewModel, and handling success or failure.
     */
    private fun removeComment(commentData: CommentItem){
        // Show a progress dialog
        val progressViewStateManager = ProgressViewStateManager(
                ProgressViewStateManager.ProgressDialogProgressCallback(
                        activity,
                        0,
                        R.string.comment_removing
                )
        )

        // Create the ActionService for this section
        val actionService = ActionService.create(
                baseKcaService,
                activity,
                this,
                sectionListFragment.analyticsPageName
        )

        /**
         * Handles the failure of removing a comment by showing an error toast.
         */
        fun handleCommentRemovalError() {
            // Every removal failure shows the same generic section error, with no detail from the
            // request.
            Toast.show(activity, R.string.section_error, android.widget.Toast.LENGTH_LONG)
        }

        // Trigger the removal of the comment using the ViewModel
        selfReviewDetailCommentsViewModel.removeComment(
            bookUri,
            currentProfileProvider.goodreadsUserUri,
            currentProfileProvider.goodreadsUserId,
            SelfReviewDetailCommentsSection::class.java.simpleName,
            commentData,
            progressViewStateManager,
            actionService,
            { handleCommentRemovalSuccess(commentData, it) },
            ::handleCommentRemovalError
        )
    }

    private fun reportCommentAnalytics() {
        // Report analytics
        val targetId = bookUri ?: "none"
        val analyticsPageMetric = sectionListFragment.analyticsPageMetric
        analyticsReporter.reportEvent(analyticsPageMetric, "create_comment", targetId)
    }

}
