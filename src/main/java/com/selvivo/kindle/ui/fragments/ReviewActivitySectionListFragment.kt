/*
 * Shows a review screen built from two sections, the review and its comments, with a comment
 * composer below them. The review id and an optional initial commenting state arrive in the
 * arguments bundle, are read in onAttach, and are saved and restored under the same keys.
 * doAddSections builds both sections from the id, and the submit button hands the typed text to
 * the comments section. Callers then drive the composer through disableSubmit, enableSubmit and
 * updateUIAfterPostingComment, and the unsaved-changes checks look only at whether the comment
 * field holds text.
 */
package com.selvivo.kindle.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.amazon.kindle.grok.Profile
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.AnalyticsSubPage as SubPage
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.CommentingInitialState
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection
import com.selvivo.kindle.ui.sections.ReviewActivitySection
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import app.common2.ViewUtils
import app.common2.extendTouchableArea

class ReviewActivitySectionListFragment :
    SectionListFragment(SectionListFragment.Builder().withLayout(R.layout.review_activity_section_list)),
    UnsavedChangesListener {
    private var reviewId: String? = null
    private var reviewActivityCommentsSection: ReviewActivityCommentsSection? = null
    private lateinit var commentatorThumbnail: CircularProfileProgressView
    private var initialState: CommentingInitialState? = null

    /**
     * Set only through setUnsavedChangesConfirm and read back by isUnsavedChangesConfirmed;
     * nothing else in this class changes it.
     */
    private var unsavedConfirmed = false
    private var editText: EditText? = null
    private var submitButton: ImageButton? = null
    private var reviewActivitySection: ReviewActivitySection? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The "review_uri" argument is required, because the !! throws if it is missing;
        // newInstance always supplies it.
        reviewId = arguments?.getString("review_uri")!!
        initialState = arguments?.getSerializable("comments_initial_state") as CommentingInitialState?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        setupCommentatorThumbnail(rootView)
        setupCommentView(rootView)
        return rootView
    }

    private fun setupCommentView(root: View) {
        editText = ViewUtils.findView<EditText>(root, R.id.write_comment)?.apply {
            extendTouchableArea(5)
        }

        submitButton = ViewUtils.findView<ImageButton>(root, R.id.comment_submit)?.apply {
            extendTouchableArea(5)
            // Starts disabled; the text watcher below enables it once the field holds any text.
            isEnabled = false
            setOnClickListener {
                // Sends the field's text as typed, with no trimming done here.
                reviewActivityCommentsSection?.addCommentWithBody(editText?.text.toString())
            }
        }

        editText?.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    ((submitButton?.parent as ViewGroup).invalidate())
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Typing "a" enables the button and deleting back to "" disables it; a single
                    // space also counts as text here.
                    submitButton?.isEnabled = s.toString().isNotEmpty()
                }
            })
        }
    }

    private fun setupCommentatorThumbnail(root: View) {
        // Must run before loadImage, since the lateinit field is read right after; a null profile
        // passes a null image URL.
        commentatorThumbnail = ViewUtils.findView(root, R.id.commentator_thumbnail)
        val profile: Profile? = currentProfileProvider.currentProfile
        commentatorThumbnail.loadImage(
            context, profile?.imageUrl, imageDownloader,
            ImageConfigType.ACTORTHUMBNAIL.imageConfig
        )
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        // While reviewId is null, both sections stay null and addSection receives null.
        reviewActivitySection = reviewId?.let { ReviewActivitySection.newInstance(it) }
        reviewActivityCommentsSection = reviewId?.let { ReviewActivityCommentsSection.newInstance(it) }
        // Adds the review section first, then the comments section, and signals completion only
        // after both are added.
        addSection(reviewActivitySection, true)
        addSection(reviewActivityCommentsSection, true)
        onSectionAddingFinished()
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        // Uses the review id as the page type id, so the metric is tied to the review being shown.
        return PageMetricBuilder(AnalyticsPage.REVIEW)
            .setSubPage(SubPage.SHOW)
            .setPageTypeId(reviewId)
            .build()
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.REVIEW.pageName
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as the arguments bundle, so onViewCreated can read the values back.
        outState.putString("review_uri", reviewId)
        initialState?.let {
            outState.putSerializable("comments_initial_state", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overwrites only the values whose keys are present, so a missing key keeps the value read
        // in onAttach.
        savedInstanceState?.run {
            getString("review_uri")?.let { reviewId = it }
            getSerializable("comments_initial_state")?.let {
                initialState = it as CommentingInitialState
            }
        }
    }

    fun disableSubmit() {
        editText?.isEnabled = false
        submitButton?.isEnabled = false
    }

    override fun hasUnsavedChanges(): Boolean {
        // Any character counts, including whitespace, so a field holding only spaces reports
        // unsaved changes.
        return editText?.text?.isNotEmpty() ?: false
    }

    override fun setUnsavedChangesConfirm(value: Boolean) {
        this.unsavedConfirmed = value
    }

    override fun isUnsavedChangesConfirmed(): Boolean {
        return unsavedConfirmed
    }

    fun updateUIAfterPostingComment() {
        // Clearing the field fires afterTextChanged, which disables the submit button again.
        editText?.setText("")
        ViewUtils.hideKeyboard(editText)
        with(listToScroll) {
            if (this is RecyclerView) {
                this.adapter?.also {
                    // Scrolls to itemCount, which is one past the last index; with 5 items this
                    // targets position 5. Focus then moves to the list after the keyboard is
                    // hidden.
                    this.smoothScrollToPosition(it.itemCount)
                }
                requestFocus()
            }
        }
    }

    fun enableSubmit(showSubmitButton: Boolean) {
        editText?.isEnabled = true
        // The typed text decides when there is any; otherwise the caller's flag does
        submitButton?.isEnabled = editText?.text?.isNotBlank() ?: showSubmitButton
        // The open-keyboard state is used only once: it drops to VIEW_COMMENTS before the keyboard
        // is shown, so later calls to enableSubmit don't reopen it.
        if (initialState == CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD) {
            initialState = CommentingInitialState.VIEW_COMMENTS
            ViewUtils.showKeyboard(editText)
        }
    }

    fun refreshSocialStats() {
        // Does nothing until doAddSections has created the review section.
        reviewActivitySection?.refreshSocialStats()
    }

    companion object {
        fun newInstance(
            reviewId: String, initialState: CommentingInitialState?
        ): ReviewActivitySectionListFragment {
            val args = Bundle()
            args.putString("review_uri", reviewId)
            // A null state is left out of the bundle, so onAttach reads null for it.
            initialState?.let { args.putSerializable("comments_initial_state", it) }
            val fragment = ReviewActivitySectionListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
