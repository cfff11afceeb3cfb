/*
 * Binds the signed-in user's own review of a book into one recycler row and decides which of three
 * things shows: the write-review button, the continue-draft/delete-draft row, or the review card.
 * bind is the entry point. It installs the click listeners, picks which buttons show through
 * showReviewButtons, and hides the header and card unless the review text is non-blank. Only when
 * a review exists does it go on to fill the avatar, timestamp, edit button, text and social
 * footer. Collaborators mostly arrive as lambdas that are invoked at bind or click time.
 * icingDialog is the only mutable state, and either the write or the edit click handler writes it.
 */
package com.selvivo.kindle.ui.sections.selfreview

import app.reviews.UserReviewDraft
import com.selvivo.kindle.weblab.WeblabManager
import resources.ResourceStrings
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.ui.fragments.WriteReviewFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.ReadMoreListener
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import com.selvivo.kindle.ui.statecontainers.HtmlImageSupportingTextContainer
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView
import com.selvivo.kindle.ui.widgets.SocialFooterWidget
import com.selvivo.kindle.application.CurrentProfileProvider
import java.util.Date
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.utils.AccessibilityUtils
import app.common2.IcingDialogs as ReviewGuidelinesDialog
import com.selvivo.kindle.utils.GoodDateFormat as TimestampFormatter
import ads.ViewFinder

class BookSelfReviewViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val writeReviewButton: Button = view.findViewById(R.id.write_review_button)
    private val sectionHeader: View = view.findViewById(R.id.header_layout)
    private val reviewTextView: ImageSupportingTextView = view.findViewById(R.id.review_text)
    private val reviewTextReadMoreLink: TextView = view.findViewById(R.id.review_text_read_more_link)
    private val spoilerText: TextView = view.findViewById(R.id.spoiler_text)
    private val spoilerButton: Button = view.findViewById(R.id.show_spoiler_button)
    private val reviewSocialFooter: SocialFooterWidget = view.findViewById(R.id.social_footer_widget)
    private val profilePic: CircularProfileProgressView = view.findViewById(R.id.user_profile_pic)
    private val timestamp: TextView = view.findViewById(R.id.timestamp)
    private val editReviewButton: TextView = view.findViewById(R.id.edit_review_button)
    private val cardView: CardView = view.findViewById(R.id.review_card_view)
    private val headerText: TextView = sectionHeader.findViewById(R.id.header_label)
    private val continueDraftingReviewButton = view.findViewById<Button>(R.id.continue_drafting_review_button)
    private val deleteReviewDraftButton = view.findViewById<ImageButton>(R.id.delete_review_draft_button)
    private val reviewDraftLayout = view.findViewById<View>(R.id.review_draft_layout)

    /**
     * Holds the last review-guidelines dialog created by a write or edit click. It stays null
     * until such a click hits the iced-book branch.
     */
    @VisibleForTesting
    var icingDialog: Dialog? = null

    /**
     * Hides both entry points. This is used when a review with text exists, when there is no
     * library book, or when the book is neither shelved as read nor rated.
     */
    private fun hideReviewButtons() {
        writeReviewButton.visibility = View.GONE
        reviewDraftLayout.visibility = View.GONE
    }

    private fun hideReviewViews() {
        reviewTextView.visibility = View.GONE
        reviewTextReadMoreLink.visibility = View.GONE
    }

    private fun hideSpoilerViews() {
        spoilerText.visibility = View.GONE
        spoilerButton.visibility = View.GONE
    }

    private fun loadProfilePic(
        imageURL: String,
        imageDownloader: ImageDownloader
    ) {
        profilePic.loadImage(
            itemView.context,
            imageURL,
            imageDownloader,
            ImageConfigType.PROFILE.imageConfig
        )
    }

    /**
     * A single SelfReviewReadMoreListener serves both the inline read-more link and the spoiler
     * button, so both taps go through onReadMoreClicked(null).
     */
    private fun setReviewText(
        myReview: UserReview,
        bookUri: String?,
        getNavigationListener: () -> NavigationListener,
        getActionService: () -> TaskService
    ) {
        reviewTextView.text = myReview.reviewText?.text
        // The container wraps the text just assigned above, but it is only pushed back into the
        // view through setText in the non-spoiler branch.
        val imageSupportingTextContainer = HtmlImageSupportingTextContainer(reviewTextView.text)
        imageSupportingTextContainer.setupReviewLinkRoutingTools(
            getActionService.invoke(),
            getNavigationListener.invoke()
        )

        // bookUri may be null; the id derived from it is handed to the read-more listener for its
        // navigation.
        val bookId = GrokResourceUtils.getIdFromUri(bookUri)
        val selfReviewReadMoreListener = SelfReviewReadMoreListener(myReview, bookId, reviewTextReadMoreLink, getNavigationListener)
        AccessibilityUtils.setLinkDescription(reviewTextReadMoreLink, reviewTextReadMoreLink.text)


        // Spoiler reviews and text that ViewFinder flags are hidden behind the spoiler button
        // instead of being shown inline.
        if (myReview.isSpoiler || ViewFinder.shouldHideText(myReview.reviewText?.text)) {
            // The listener is put into the HIDDEN read-more state before the spoiler views replace
            // the inline text.
            selfReviewReadMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN)
            showSpoilerViews()
            hideReviewViews()
        } else {

            showReviewViews()
            hideSpoilerViews()

            // In the inline case the listener is attached before setText, and the accessibility
            // description is the raw review text rather than the rendered container.
            reviewTextView.setReadMoreListener(selfReviewReadMoreListener)
            reviewTextView.setText(imageSupportingTextContainer)
            reviewTextView.contentDescription = myReview.reviewText?.text
            reviewTextReadMoreLink.setOnClickListener(View.OnClickListener {
                selfReviewReadMoreListener.onReadMoreClicked(null)
            })
        }

        // This is set in both branches; when the review is shown inline the spoiler button is
        // GONE, so this handler is unreachable from the UI.
        spoilerButton.setOnClickListener(View.OnClickListener {
            selfReviewReadMoreListener.onReadMoreClicked(null)
        })
    }

    private fun setupListeners(
        bookUri: String?,
        getNavigationListener: () -> NavigationListener,
        getAnalyticsPageMetric: () -> PageMetric,
        deleteReviewDraft: (() -> Unit) -> Unit
    ) {
        // Opens the write-review overlay with only the book URI and page metric, with no review
        // URI and no iced-book check, unlike the write and edit buttons.
        continueDraftingReviewButton.setOnClickListener { _ ->
            val fragment = WriteReviewFragment.newInstance(bookUri, null, null, getAnalyticsPageMetric.invoke())
            getNavigationListener.invoke().navigateToOverlayWithAnimation(fragment)
        }
        // Asks for confirmation first: Cancel is the positive button with a null listener, so it
        // only dismisses, and Delete is the negative button. The write button appears only when
        // deleteReviewDraft calls back the lambda it is given.
        deleteReviewDraftButton.setOnClickListener {
            AlertDialog
                .Builder(itemView.context)
                .setTitle("${ResourceStrings.getString(R.string.goodreads_android_delete_draft)}?")
                .setMessage(R.string.goodreads_android_delete_draft_confirmation)
                .setPositiveButton(R.string.goodreads_android_cancel, null)
                .setNegativeButton(R.string.goodreads_android_delete) { _, _ ->
                    deleteReviewDraft { showWriteReviewButton() }
                }
                .show()
        }
    }

    /**
     * lastRevisionAt is taken as epoch milliseconds for Date. The formatter yields separate
     * strings for display and for accessibility.
     */
    private fun setupTimestamp(lastRevisionAt: Long) {
        val reviewRevisionDate = TimestampFormatter.format(itemView.context, Date(lastRevisionAt))
        timestamp.text = reviewRevisionDate.date
        timestamp.contentDescription = reviewRevisionDate.dateForAccessibility
    }

    private fun showContinueDraftingReviewButton() {
        writeReviewButton.visibility = View.GONE
        reviewDraftLayout.visibility = View.VISIBLE
    }

    /**
     * The checks run in this order: no book or existing text hides everything, then an enabled
     * draft, then a read or rated book. Example: the book is shelved as read, there is no review,
     * and the draft text is "Great". Under treatment T1 the continue-draft row shows; under any
     * other treatment the write button shows.
     */
    private fun showReviewButtons(
        myReview: UserReview?,
        myReviewDraft: UserReviewDraft?,
        libraryBook: LibraryBook?,
        weblabManager: WeblabManager
    ) {
        val reviewText = myReview?.reviewText?.text

        // A null library book, or a review whose text is non-blank, removes both entry points
        // before drafts are considered.
        if (
            libraryBook == null ||
            (myReview != null && myReview.reviewText != null &&
                    reviewText != null && reviewText.isNotBlank())
        ) {
            hideReviewButtons()
            return
        }

        // Drafts count as enabled only if the weblab exists and its treatment equals "T1"; a
        // missing weblab means disabled.
        val reviewDraftsWeblab = weblabManager.getWeblab("GOODREADS_1A_REVIEW_DRAFTS_1026813")
        val isDraftsEnabled = reviewDraftsWeblab != null && "T1" == reviewDraftsWeblab.treatmentAndTriggerResult.treatment
        val reviewDraftText = myReviewDraft?.text
        // A draft that is null, empty or whitespace-only falls through to the write-button logic.
        if (isDraftsEnabled && !reviewDraftText.isNullOrBlank()) {
            showContinueDraftingReviewButton()
            return
        }

        // This is reached only when there is no review or its text is null or blank. A review
        // whose reviewText or text is null takes the else branch and hides the buttons, while
        // blank text may still show the write button.
        if (
            myReview == null ||
            (myReview.reviewText != null &&
                    reviewText != null && reviewText.isBlank())
        ) {
            // Show Write Review button if book has been marked read
            // or has a star rating.
            if ("read" == libraryBook.shelfName || libraryBook.starRating != 0) {
                showWriteReviewButton()
            } else {
                hideReviewButtons()
            }
        } else {
            hideReviewButtons()
        }
    }

    private fun showReviewViews() {
        reviewTextView.visibility = View.VISIBLE
        reviewTextReadMoreLink.visibility = View.VISIBLE
    }

    private fun showSpoilerViews() {
        spoilerText.visibility = View.VISIBLE
        spoilerButton.visibility = View.VISIBLE
    }

    /**
     * This is internal rather than private, and it is also the callback run after a draft is
     * deleted, which switches from the draft row back to the write button.
     */
    internal fun showWriteReviewButton() {
        writeReviewButton.visibility = View.VISIBLE
        reviewDraftLayout.visibility = View.GONE
    }

    /**
     * With a state container the footer is activated, enabled and redrawn, and liking is then
     * turned off, in that order. Without one it is only disabled and redrawn.
     */
    private fun updateSocialFooter(
        myReviewActivityStateContainer: ActivityStateContainer?,
        currentProfileProvider: CurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        getActionService: () -> ActionService
    ) {
        if (myReviewActivityStateContainer != null) {
            val actionService = getActionService.invoke()
            reviewSocialFooter.activateSocialFooter(
                actionService,
                myReviewActivityStateContainer,
                currentProfileProvider,
                analyticsReporter,
                null
            )
            reviewSocialFooter.isEnabled = true
            reviewSocialFooter.updateEnabledUI()
            reviewSocialFooter.disableLikingFunctionality()
        } else {
            reviewSocialFooter.isEnabled = false
            reviewSocialFooter.updateDisabledUI()
        }
    }

    fun bind(
        bookUri: String?,
        bookIced: Boolean?,
        currentProfileProvider: CurrentProfileProvider,
        analyticsReporter: AnalyticsReporter,
        imageDownloader: ImageDownloader,
        getAnalyticsPageMetric: () -> PageMetric,
        getActionService: () -> ActionService,
        getMyReview: () -> UserReview?,
        getMyReviewDraft: () -> UserReviewDraft?,
        getMyReviewActivityStateContainer: () -> ActivityStateContainer?,
        getLibraryBook: () -> LibraryBook?,
        getNavigationListener: () -> NavigationListener,
        deleteReviewDraft: (() -> Unit) -> Unit,
        weblabManager: WeblabManager
    ) {
        // A null bookIced counts as not iced. For an iced book with the guidelines dialog enabled,
        // the click shows that dialog and reports "review_iced_book" instead of opening the write
        // overlay.
        val onClickListener = View.OnClickListener {
            if (bookIced == true && ReviewGuidelinesDialog.isIcingDialogEnabled(weblabManager)){
                icingDialog = ReviewGuidelinesDialog.createReviewGuidelinesDialog(view.context, false, getNavigationListener.invoke())
                analyticsReporter.reportEvent(getAnalyticsPageMetric.invoke(), "review_iced_book")
            } else {
                val fragment = WriteReviewFragment.newInstance(bookUri, null, null, getAnalyticsPageMetric.invoke())
                getNavigationListener.invoke().navigateToOverlayWithAnimation(fragment)
            }
        }
        writeReviewButton.setOnClickListener(onClickListener)
        // Listeners are reassigned on every bind, so a recycled holder never keeps lambdas from a
        // previous book.
        setupListeners(bookUri, getNavigationListener, getAnalyticsPageMetric, deleteReviewDraft)

        val myReview = getMyReview.invoke()
        showReviewButtons(
            myReview,
            getMyReviewDraft.invoke(),
            getLibraryBook.invoke(),
            weblabManager
        )

        // This is the same non-blank test that showReviewButtons uses to hide the entry points, so
        // the card and those buttons are never both shown.
        val hasReviewTextPresent = myReview != null &&
                myReview.reviewText != null &&
                myReview.reviewText?.text != null &&
                myReview.reviewText?.text?.isNotBlank() == true

        val visibility = if (hasReviewTextPresent) View.VISIBLE else View.GONE
        sectionHeader.visibility = visibility
        cardView.visibility = visibility

        // With no review the method stops here. The card is already GONE, and the avatar,
        // timestamp, text and footer keep whatever an earlier bind set.
        if (myReview == null) return

        // The avatar comes from the current profile, not from the review.
        val loggedInUserAvatar = currentProfileProvider.currentProfile.imageURL
        loadProfilePic(loggedInUserAvatar, imageDownloader)
        setupTimestamp(myReview.timestamp)

        headerText.text = ResourceStrings.getString(R.string.goodreads_android_my_review)

        // The review's URI is passed as the reviewUri argument.
        setupEditReviewButton(
            bookUri,
            myReview.getUri(),
            bookIced,
            analyticsReporter,
            getAnalyticsPageMetric.invoke(),
            getNavigationListener,
            weblabManager = weblabManager
        )
        setReviewText(myReview, bookUri, getNavigationListener, getActionService)

        updateSocialFooter(getMyReviewActivityStateContainer.invoke(), currentProfileProvider, analyticsReporter, getActionService)
    }

    /**
     * Unlike the write button, this passes reviewUri as the third argument to newInstance. The
     * page metric is fixed when bind runs, whereas the write button fetches it at click time.
     */
    fun setupEditReviewButton(
        bookUri: String?,
        reviewUri: String?,
        bookIced: Boolean?,
        analyticsReporter: AnalyticsReporter,
        analyticsPageMetric: PageMetric,
        getNavigationListener: () -> NavigationListener,
        weblabManager: WeblabManager
    ) {
        val editReviewButtonClickListener = View.OnClickListener {
            if (bookIced == true && ReviewGuidelinesDialog.isIcingDialogEnabled(weblabManager)) {
                icingDialog = ReviewGuidelinesDialog.createReviewGuidelinesDialog(view.context, false, getNavigationListener.invoke())
                analyticsReporter.reportEvent(analyticsPageMetric, "review_iced_book")
            } else {
                val fragment = WriteReviewFragment.newInstance(bookUri, null, reviewUri, analyticsPageMetric)
                getNavigationListener.invoke().navigateToOverlayWithAnimation(fragment)
            }
        }
        editReviewButton.setOnClickListener(editReviewButtonClickListener)
    }
}
