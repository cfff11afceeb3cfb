/*
 * Shows one of the user's own reviews as a list of sections, with a comment box under it. onCreate
 * rebuilds the review from JSON in the arguments. doAddSections then adds rating, book info, full
 * text, social stats and comments in that order. onCreateView wires up the commentator thumbnail
 * and the comment field. disableSubmit, enableSubmit, updateUIAfterPostingComment and
 * refreshSocialStats are public, so other code can drive the comment form and the stats.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import org.json.simple.JSONValue
import ads.ViewFinder
import ads.extendTouchableArea
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.amazon.kindle.grok.UserReview
import com.amazon.kindle.restricted.grok.UserReviewImpl
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import org.json.simple.JSONObject

class SelfReviewDetailFragment : SectionListFragment(SectionListFragment.Builder().withLayout(R.layout.self_review_detail)) {
    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var userReview: UserReview
    private lateinit var commentatorThumbnail: CircularProfileProgressView
    /**
     * These views are nullable because findViewById may not find them, and every use goes through
     * a safe call.
     */
    private var submitButton: ImageButton? = null
    private var submitSpinner: ProgressBar? = null
    private var editText: EditText? = null
    /**
     * Both section fields stay null until doAddSections runs, so the calls that reach them through
     * these fields do nothing before then.
     */
    private var selfReviewDetailCommentsSection: SelfReviewDetailCommentsSection? = null
    private var selfReviewDetailSocialStatsSection: SelfReviewDetailSocialStatsSection? = null
    private var bookId: String? = null

    override fun getAnalyticsPageName(): String? {
        return AnalyticsPage.SELF_REVIEW_SEE_MORE.pageName
    }

    override fun getAnalyticsPageMetric(): PageMetric? {
        return PageMetricBuilder(AnalyticsPage.SELF_REVIEW_SEE_MORE).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
        // A missing review argument, or one that does not parse to a JSON object, makes creation
        // fail here.
        userReview = UserReviewImpl(
            JSONValue.parse(
                arguments?.getString(
                    KEY_USER_REVIEW_JSON
                )
            ) as JSONObject
        )
        bookId = arguments?.getString(KEY_BOOK_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as newInstance for the review and the book id.
        outState.putString(KEY_USER_REVIEW_JSON, userReview.toJSONString())
        outState.putString(KEY_BOOK_ID, bookId)
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService?) {
        // A review with no text gives an empty body instead of null.
        val reviewBody = userReview.reviewText?.text ?: ""
        selfReviewDetailCommentsSection = SelfReviewDetailCommentsSection.newInstance(userReview.title)
        selfReviewDetailSocialStatsSection = SelfReviewDetailSocialStatsSection.newInstance(userReview.title)

        // The order of these addSection calls is the display order, and each is passed true.
        addSection(
            SelfReviewDetailUserRatingSection.newInstance(userReview.rating, userReview.timestamp),
            true
        )
        addSection(
            SelfReviewDetailBookInfoSection.newInstance(bookId, analyticsPageName),
            true
        )
        addSection(
            SelfReviewDetailFullReviewSection.newInstance(
                reviewBody,
                userReview.title,
                userReview.getUri()
            ),
            true
        )
        addSection(selfReviewDetailSocialStatsSection, true)
        addSection(selfReviewDetailCommentsSection, true)

        // Marks the section list as complete, so it must follow the last addSection call.
        onSectionAddingFinished()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the base class returns no view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Both setup steps search this freshly inflated view, so they must run before it is
        // returned.
        setupCommentatorThumbnail(view)
        setupCommentView(view)

        return view
    }

    private fun setupCommentView(view: View) {
        editText = view.findViewById<EditText>(R.id.self_review_detail_comment_edit_text)?.apply {
            // extendTouchableArea enlarges the field's touch area, and the submit button's below.
            extendTouchableArea(5)
        }
        submitSpinner = view.findViewById(R.id.self_review_detail_comment_submit_button_progress)
        submitButton = view.findViewById<ImageButton>(R.id.self_review_detail_comment_submit_button)?.apply {
            extendTouchableArea(5)
        }
        // The button starts disabled. The TextWatcher below enables it once the field holds any
        // text.
        submitButton?.isEnabled = false
        submitButton?.setOnClickListener {
            // Posting is handed to the comments section, so a click before doAddSections has run
            // does nothing.
            selfReviewDetailCommentsSection?.addCommentWithBody(editText?.text.toString())
        }
        editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Redraw the submit button's container when the text field gains focus
                (submitButton?.parent as ViewGroup).invalidate()
            }
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                index: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                index: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button, even a single space. Clearing the field
                // disables it again.
                submitButton?.isEnabled = s.toString().isNotEmpty()
            }
        })
    }

    private fun setupCommentatorThumbnail(view: View) {
        commentatorThumbnail = view.findViewById(R.id.self_review_detail_commentator_thumbnail)
        // With no current profile the URL is null, and that null is passed to loadImage.
        val profile = currentProfileProvider.currentProfile
        val thumbUrl = profile?.imageUrl
        commentatorThumbnail.loadImage(context, thumbUrl, imageDownloader, ImageConfigType.ACTORTHUMBNAIL.imageConfig)
    }

    fun disableSubmit() {
        // Locks the field and the button and shows the spinner. enableSubmit undoes all three.
        editText?.isEnabled = false
        submitSpinner?.visibility = View.VISIBLE
        submitButton?.isEnabled = false
    }

    fun enableSubmit(showSubmitButton: Boolean) {
        editText?.isEnabled = true
        submitSpinner?.visibility = View.GONE
        // The button state comes from the caller, not from what the field holds.
        submitButton?.isEnabled = showSubmitButton
    }

    fun updateUIAfterPostingComment() {
        // setText fires afterTextChanged, and the empty text disables the submit button.
        editText?.setText("")
        ViewFinder.hideKeyboard(editText)
        listToScroll.apply {
            if (this is RecyclerView) {
                // Scrolls to the index equal to itemCount, one past the last item. With 5 items it
                // asks for position 5.
                adapter?.itemCount?.let {
                    smoothScrollToPosition(it)
                }
                // Only a RecyclerView list is scrolled and focused. Any other list is left alone.
                requestFocus()
            }
        }
    }

    fun refreshSocialStats() {
        selfReviewDetailSocialStatsSection?.refreshSocialStats()
    }

    companion object {
        const val KEY_USER_REVIEW_JSON = "userReviewJson"
        const val KEY_BOOK_ID = "bookId"

        /**
         * Puts the review as JSON and the book id into the arguments that onCreate reads back.
         * bookId may be null.
         */
        fun newInstance(bookId: String?, userReview: UserReview): SelfReviewDetailFragment{
            val args = Bundle()
            args.putString(KEY_USER_REVIEW_JSON, userReview.toJSONString())
            args.putString(KEY_BOOK_ID, bookId)
            val selfReviewDetailFragment = SelfReviewDetailFragment()
            selfReviewDetailFragment.arguments = args
            return selfReviewDetailFragment
        }
    }
}
