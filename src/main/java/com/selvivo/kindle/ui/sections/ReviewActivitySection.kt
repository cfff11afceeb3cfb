/*
 * Shows a single review as a one-view section, reusing the social activity card layout and hiding
 * the parts that only apply to feed items. onCreate injects dependencies, reads the review id from
 * the fragment arguments, passes it to the view model and starts collecting its UI state;
 * startDataLoad and refreshSocialStats both start a fetch whose result arrives through that
 * collection. The first successful state fills reviewActivityStateContainer and reports the
 * section as loaded, and getView then builds the card from that container. Later successes only
 * replace the container and refresh the social footer. While the section is resumed, a broadcast
 * about the want-to-read shelf clears the client cache.
 */
package com.selvivo.kindle.ui.sections

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.viewmodel.ReviewActivityViewModel
import com.selvivo.kindle.viewmodel.ReviewActivityViewModel.ReviewUiState as ReviewState
import app.reviews.ReviewViewModel
import com.amazon.ebook.util.text.LString
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.AnalyticsSubPage
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.BookUtils
import com.selvivo.kindle.ui.TypefaceManager
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment
import com.selvivo.kindle.ui.fragments.WriteReviewFragment
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan
import com.selvivo.kindle.application.CurrentProfileProvider
import viewholder.SocialActivityHolder
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.BroadcastHelper
import ads.RatingSpans
import com.selvivo.kindle.utils.GoodDateFormat
import com.selvivo.kindle.utils.RatingUtils
import ads.ViewFinder
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Key that newInstance writes the review id under and onCreate reads it back from, so both must
 * keep using this same constant.
 */
private const val REVIEW_ARG_URI = "review_uri"

/**
 * Displays the review details in this activity section
 */
class ReviewActivitySection : SingleViewSection() {

    /**
     * Assigned in onCreate from the arguments; it goes to the view model and also serves as the
     * reporting id in setupContentFlagging.
     */
    private lateinit var reviewId: String

    /**
     * Filled by the component injection in onCreate; the view model factories read it, so it must
     * be set before either view model is first touched.
     */
    lateinit var analyticsReporter: AnalyticsReporter
        @Inject set

    /**
     * Latest review data, assigned only when a Success state is collected. Every setter run by
     * getView reads it, so calling getView before the first Success fails on the uninitialized
     * lateinit.
     */
    private lateinit var reviewActivityStateContainer: ReviewStateContainer

    /**
     * Created only when getView inflates a new layout. A Success state can arrive before any view
     * exists, which is why the collector checks isInitialized before using it.
     */
    lateinit var vh: SocialActivityHolder

    lateinit var currentProfileProvider: CurrentProfileProvider
        @Inject set
    lateinit var siriusApolloClient: SiriusApolloClient
        @Inject set

    /**
     * Separates the first Success, which reports the section as loaded, from later ones, which
     * only refresh the social footer.
     */
    private var hasFetched = false
    /**
     * Created lazily on first access by a factory that reads the injected client and reporter, so
     * that first access must come after injection in onCreate.
     */
    private val viewModel: ReviewActivityViewModel by viewModels {
        ReviewActivityViewModel.ReviewActivityViewModelFactory(siriusApolloClient, analyticsReporter)
    }

    /**
     * Passed only to the social footer in initSocialFooter; the same rule about injection order
     * applies.
     */
    private val bookViewModel: ReviewViewModel by viewModels {
        ReviewViewModel.ReviewViewModelFactory(siriusApolloClient, analyticsReporter)
    }

    /**
     * Read from the container on every access, so it always reflects the most recent Success.
     */
    private val updateText: CharSequence?
        get() = reviewActivityStateContainer.fullText

    /**
     * A non-null convertView is returned untouched, so only a freshly inflated view gets a holder
     * and the setup below. The order matters: initView makes views visible and lifts their line
     * limits first, later setters may hide them again, and finalViewSetup runs last so its hides
     * are not undone.
     */
    override fun getView(convertView: View?, parent: ViewGroup): View {
        return convertView
            // Inflate layout_social_activity_component layout
            ?: LayoutInflater.from(activity).inflate(R.layout.layout_social_activity_component, parent, false)
                .apply {
                    // Must be assigned before any of the setters below, because each one reads vh.
                    vh = SocialActivityHolder(this)

                    // initialize the view
                    initView()
                    setUpdateTitle(parent)
                    setAdTitle()
                    setTimestamp()
                    setThumbnail(parent)
                    setBookAndStatusContainer()
                    setUpdateText()
                    setAltText()
                    setReadingProgress()
                    setLikeUnlikeText()
                    initSocialFooter()
                    setSocialAction()
                    hideSpoilersButton()
                    setAccessibility()
                    setFlexAdViews()
                    setNotInterestedUi()
                    setupEditReview()
                    setupContentFlagging()
                    finalViewSetup()
                }
    }

    /**
     * The edit button appears only when the current profile is the review's author. A tap opens
     * WriteReviewFragment as an overlay with the book id, null, the review id and a NEWSFEED/HOME
     * page metric. Taps do nothing if the context is not a NavigationListener.
     */
    private fun setupEditReview() {
        if (!currentProfileProvider.isCurrentProfile(reviewActivityStateContainer.authorUrl) ) {
            vh.editReviewButton.visibility = View.GONE
        } else {
            vh.editReviewButton.setOnClickListener {
                if (context is NavigationListener) {
                    val senderId: String? = reviewActivityStateContainer.bookId
                    val pageBuilder = PageMetricBuilder(AnalyticsPage.NEWSFEED)
                        .setSubPage(AnalyticsSubPage.HOME)
                    (context as NavigationListener).navigateToOverlayWithAnimation(
                        WriteReviewFragment.newInstance(
                            senderId,
                        null,
                        reviewActivityStateContainer.id,
                        pageBuilder.build()
                    ))
                }
            }
            vh.editReviewButton.visibility = View.VISIBLE
        }
    }

    /**
     * The flag button is always shown. It reports against the id from the arguments, not the id
     * held in the container.
     */
    private fun setupContentFlagging() {
        vh.contentFlaggingButton.visibility = View.VISIBLE
        vh.contentFlaggingButton.setReportingData(
            ReportingDataType.REVIEW_DETAIL_PAGE,
            reviewId
        )
    }

    /**
     * Always hidden on this page.
     */
    private fun setNotInterestedUi() {
        vh.notInterestedView.visibility = View.GONE
    }

    /**
     * Hides the options menu, the alt text container, the divider and the comment link after every
     * other setter has run.
     */
    private fun finalViewSetup() {
        vh.optionsMenuButton.visibility = View.GONE
        // removing the view completely
        vh.altTextContainer.visibility = View.GONE
        vh.footerDivider.visibility = View.GONE
        vh.socialFooter.hideCommentLink()
    }

    /**
     * Both spoiler controls are always hidden here, whatever the review contains.
     */
    private fun hideSpoilersButton() {
        vh.spoilerButton.visibility = View.GONE
        vh.spoilerWarning.visibility = View.GONE
    }

    /**
     * The title description comes from the plain-text twin of the header. The book title
     * description copies the text shown on screen, so this must run after setBookTitle, which
     * getView calls earlier.
     */
    private fun setAccessibility() {
        AccessibilityUtils.setContentDescription(vh.updateTitle, getBasicTitleAccessibility())
        AccessibilityUtils.setContentDescription(vh.actorThumbnail, LString.getStrippedSafeDisplay(LString(reviewActivityStateContainer.authorName)))
        val bookContributors = arrayListOf<LString>()
        reviewActivityStateContainer.bookContributors.forEach { contributor ->
            bookContributors.add(contributor.name)
        }
        AccessibilityUtils.setContentDescription(vh.bookThumbnail, BookUtils.getTitleByAuthorsWithParams(LString(reviewActivityStateContainer.bookTitle), bookContributors))
        AccessibilityUtils.setContentDescription(vh.bookTitle, vh.bookTitle.text)
    }

    /**
     * Removes ellipsizing and line caps so the full review text is never cut off; later setters
     * can still hide these views.
     */
    private fun initView() {

        vh.updateText.apply {
            visibility = View.VISIBLE
            setEllipsizingMaxLines(Int.MAX_VALUE)
            ellipsize = null
            maxLines = Int.MAX_VALUE
        }

        // setAltText later hides this view again, so only its line settings survive.
        vh.altText.apply {
            visibility = View.VISIBLE
            setEllipsizingMaxLines(Int.MAX_VALUE)
            ellipsize = null
            maxLines = Int.MAX_VALUE
        }

        vh.updateSubtitle.visibility = View.GONE
        vh.updateImage.visibility = View.GONE
        vh.socialFooter.visibility = View.VISIBLE
        vh.updateTypeIcon.visibility = View.GONE
        vh.actorThumbnail.visibility = View.VISIBLE
    }

    /**
     * The footer is hidden when either noNew flag is set; otherwise it is bound to the container
     * and bookViewModel. The like text is hidden on the viewer's own review.
     */
    private fun initSocialFooter() {
        if (socialFooterShouldNotBeShown()) {
            vh.socialFooter.visibility = View.GONE
        } else {
            vh.socialFooter.visibility = View.VISIBLE
            vh.socialFooter
                .activateSocialFooter(
                    reviewActivityStateContainer,
                    bookViewModel,
                    currentProfileProvider,
                    analyticsReporter,
                    AnalyticsPage.REVIEW.pageName
                )
            if (currentProfileProvider.isCurrentProfile(reviewActivityStateContainer.authorUrl)) {
                vh.socialFooter.likeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * The social action row is hidden entirely for a review detail.
     */
    private fun setSocialAction() {
        vh.socialActionText.visibility = View.GONE
        vh.socialActionButton.visibility = View.GONE
        vh.socialActionContainer.visibility = View.GONE
    }

    /**
     * Supplies the page-specific like and liked labels to the footer.
     */
    private fun setLikeUnlikeText() {
        vh.socialFooter.setLikeUnlikeText(
            R.string.social_footer_activity_page_like_text,
            R.string.social_footer_activity_page_liked_text
        )
    }

    private fun setReadingProgress() {
        vh.readingProgress.visibility = View.GONE
    }

    private fun setAltText() {
        vh.altText.visibility = View.GONE
        vh.altTextContainer.visibility = View.GONE
    }

    /**
     * A null or empty text hides the view; otherwise the HTML is rendered from the container, with
     * the inherited imageDownloader for embedded images.
     */
    private fun setUpdateText() {
        val fullText = updateText
        if (TextUtils.isEmpty(fullText)) {
            vh.updateText.visibility = View.GONE
        } else {
            vh.updateText.apply {
                visibility = View.VISIBLE
                setHtml(reviewActivityStateContainer, imageDownloader)
            }
        }
    }

    private fun setBookAndStatusContainer() {
        vh.bookAndStatusContainer.visibility = View.VISIBLE
        val context: Context = vh.layout.context
        setBookThumbnail(context)
        // Author links are turned off only when the primary author id equals this fixed URI; any
        // other id, including null, keeps them on.
        val disableAuthorLink = reviewActivityStateContainer.bookPrimaryAuthorId == "kca://author/amzn1.gr.author.v1.pcQcxr29WG5XRSwz1QdpFw"

        setBookAuthors(disableAuthorLink)
        setBookTitle()
        setWantToReadAndRatingWidget()
    }

    /**
     * When links are on, a tapped author URI is forwarded to the hosting context if it implements
     * ResourceUriOnClickListener, and dropped otherwise. The link description and usage hint are
     * added only in that case.
     */
    private fun setBookAuthors(disableAuthorLink: Boolean) {
        // A null listener suppresses the author link
        val authorLinkClickListener : ResourceUriOnClickListener? = if (disableAuthorLink) {
                null
        } else {
                object : ResourceUriOnClickListener {
                override fun onResourceUriClicked(uri: Uri) {
                    val activity = context
                    if (activity is ResourceUriOnClickListener) {
                        activity.onResourceUriClicked(uri)
                    }
                }

                override fun onResourceUriClicked(uri: Uri, bundle: Bundle) {
                    val activity = context
                    if (activity is ResourceUriOnClickListener) {
                        activity.onResourceUriClicked(uri, bundle)
                    }
                }
            }
        }

        val byAuthorsLinked = BookUtils.getByAuthorsLinked(context, reviewActivityStateContainer.bookContributors.toTypedArray(), authorLinkClickListener)
        vh.bookAuthors.setText(byAuthorsLinked)
        if (!disableAuthorLink) {
            AccessibilityUtils.setContentDescriptionAsLink(vh.bookAuthors, byAuthorsLinked, AccessibilityUtils.getClickableSpanCount(vh.bookAuthors))
            AccessibilityUtils.setUsageHint(vh.bookAuthors, getString(R.string.screen_reader_link_end))
        }
    }

    /**
     * Clears the thumbnail's earlier download before loading the cover with the standard config. A
     * tap opens the container's book through the context when the context handles resource clicks.
     */
    private fun setBookThumbnail(context: Context) {
        vh.bookThumbnail.apply {
            clearDownload(context, imageDownloader)
            loadImage(
                context,
                reviewActivityStateContainer.bookImageUrl,
                imageDownloader,
                ImageConfigType.STANDARD.imageConfig
            )
            setOnClickListener { view ->
                if (view.context is ResourceOnClickListener) {
                    (view.context as ResourceOnClickListener).onResourceClicked(
                        reviewActivityStateContainer.book
                    )
                }
            }
        }
    }

    /**
     * The title is passed through the safe-display conversion before it is shown. A tap opens the
     * book the same way the thumbnail does.
     */
    private fun setBookTitle() {
        vh.bookTitle.apply {
            text = LString.getSafeDisplay(LString(reviewActivityStateContainer.bookTitle))
            setOnClickListener {
                val context = it.context
                if (context is ResourceOnClickListener) {
                    (context as ResourceOnClickListener).onResourceClicked(
                        reviewActivityStateContainer.book
                    )
                }
            }
        }
    }

    /**
     * The widget gets the API fields, then shows the shelf and the viewer's rating. Its
     * interaction listener is then removed, so on this page it is read-only.
     */
    private fun setWantToReadAndRatingWidget() {
        vh.wtrAndRatingWidget.apply {
            setFieldsForApi(
                actionService,
                analyticsReporter,
                currentProfileProvider.getProfileUri(),
                currentProfileProvider.getProfileId(),
                reviewActivityStateContainer.book,
                reviewActivityStateContainer.libraryBook,
                reviewActivityStateContainer,
                AnalyticsPage.REVIEW.pageName
            )

            updateWidget(reviewActivityStateContainer.shelfName, reviewActivityStateContainer.userRating)

            // We don't want to respond to user tapping on stars/want to read ui elements
            removeInteractionListener()
        }
    }

    /**
     * An empty title hides the view. The link-end usage hint is added only when a title is shown.
     */
    private fun setUpdateTitle(parent: ViewGroup?) {
        val updateTitle = getBasicTitle(parent)
        vh.updateTitle.setText(updateTitle)
        if (updateTitle.isNullOrEmpty()) {
            vh.updateTitle.visibility = View.GONE
        } else {
            vh.updateTitle.visibility = View.VISIBLE
            AccessibilityUtils.setUsageHint(vh.updateTitle, getString(R.string.screen_reader_link_end))
        }
    }

    /**
     * Ad title is never used on this page.
     */
    private fun setAdTitle() {
        vh.adTitle.visibility = View.GONE
    }

    private fun setTimestamp() {
        val lastRevisionAt = reviewActivityStateContainer.lastRevisionAt
        if (lastRevisionAt != null) {
            val date = Date(lastRevisionAt.toDouble().toLong())
            var timestamp = GoodDateFormat.format(context, date, true)
            vh.timestamp.text = timestamp.date
            vh.timestamp.contentDescription = timestamp.dateForAccessibility
            vh.timestamp.visibility = View.VISIBLE
        } else {
            vh.timestamp.visibility = View.GONE
        }
    }

    /**
     * Loads the author's avatar. A tap navigates to the author's profile only when the parent's
     * context is a NavigationListener; otherwise nothing happens.
     */
    private fun setThumbnail(parent: ViewGroup?) {
        vh.actorThumbnail.apply {
            visibility = View.VISIBLE
            loadImage(
                this@ReviewActivitySection.context,
                reviewActivityStateContainer.authorImageUrl,
                imageDownloader,
                ImageConfigType.ACTORTHUMBNAIL.imageConfig
            )
            setOnClickListener {
                (parent?.context
                        as? NavigationListener)?.navigateTo(
                            ProfileSectionedFragment
                                .newInstanceWithProfileUrl(
                                    reviewActivityStateContainer.authorUrl
                                )
                        )
            }
        }
    }

    /**
     * Hides every flex ad view and clears any image loaded into the ad image view.
     */
    private fun setFlexAdViews() {
        // hide the image and layout container
        vh.flexAdLayout.visibility = View.GONE
        vh.flexAdContainer.visibility = View.GONE
        vh.flexAdImage.visibility = View.GONE
        imageDownloader.clear(context, vh.flexAdImage)
    }

    //region Helpers
    private fun hasValidReviewRating(): Boolean {
        val rating = reviewActivityStateContainer.rating
        return rating != null && rating > 0
    }

    /**
     * A rated review gets its title from RatingUtils. The final flag is true only when both noNew
     * flags are false, which is the same condition under which initSocialFooter shows the footer.
     */
    private fun getBasicTitle(parent: ViewGroup?): CharSequence {
        if (hasValidReviewRating()) {
            return RatingUtils.buildReviewTitle(
                parent?.context,
                activity as NavigationListener?,
                LString.getSafeDisplay(LString(reviewActivityStateContainer.authorName)),
                reviewActivityStateContainer.authorUrl,
                reviewActivityStateContainer.rating!!,
                "",
                !reviewActivityStateContainer.noNewReviews && !reviewActivityStateContainer.noNewRatings)
        }
        // reviews that do not have a valid rating use the generic "<actor> <update_name>" title
        val reviewer = LString(reviewActivityStateContainer.authorName)
        // The text map and the span map are keyed by the same token strings, so each token gets
        // its replacement text and its styles together.
        val map: MutableMap<String, CharSequence?> = HashMap()
        val authorName = LString.getStrippedSafeDisplay(reviewer)
        map["<actor>"] = authorName
        // The actor token gets the profile-name font and a link to the author's profile.
        val actorSpans = listOf(
            CustomTextAppearanceSpan(context, R.style.ProfileNameFontStyle, TypefaceManager.getLinkedUsernameFont()),
            RatingSpans.profileLink(context as NavigationListener, reviewActivityStateContainer.authorUrl)
        )
        val spanMap: HashMap<String, List<CharacterStyle?>> = HashMap()
        spanMap["<actor>"] = actorSpans

        val actionName = "<update_name>"
        val actionAction = getString(R.string.update_reviewed)
        map[actionName] = actionAction
        val actionSpans = listOf(TextAppearanceSpan(context, R.style.GreyProfileNameFontStyle))
        spanMap[actionName] = actionSpans

        // The format string supplies the "<actor>" and "<update_name>" tokens replaced below.
        val feedText = getString(R.string.book_activity_feed_photo_dateformat)
        val title: CharSequence = ViewFinder.replaceTokensWithSpans(feedText, map, spanMap)

        return title
    }

    /**
     * Spoken counterpart of getBasicTitle: stars text when rated, otherwise the same token
     * replacement without spans. Keep both branches in step with getBasicTitle.
     */
    private fun getBasicTitleAccessibility(): CharSequence? {
        var title: CharSequence?
        if (hasValidReviewRating()) {
            return RatingSpans.buildStarsText(
                context,
                LString.getSafeDisplay(LString(reviewActivityStateContainer.authorName)),
                reviewActivityStateContainer.rating!!
            )
        } else {
            val updateTitleStr = getString(R.string.book_activity_feed_photo_dateformat)
            val map: MutableMap<String, CharSequence?> = HashMap()
            val authorName = LString.getStrippedSafeDisplay(LString(reviewActivityStateContainer.authorName))
            map["<actor>"] = authorName

            val actionName = "<update_name>"
            val actionAction = getString(R.string.update_reviewed)
            map[actionName] = actionAction

            title = ViewFinder.replaceTokens(updateTitleStr, map)
            return title
        }
    }

    /**
     * Starts a new fetch. Because hasFetched is already true after the first Success, the result
     * only updates the container and the footer.
     */
    fun refreshSocialStats() {
       viewModel.fetchReviewFromRepository()
    }

    /**
     * The collection runs only while the section is at least STARTED and restarts on each start.
     * Error reports the section as failed, and Loading changes nothing.
     */
    private fun subscribeToFetchReviewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewUiState.collect { state ->
                    when (state) {
                        is ReviewState.Error -> onSectionDataLoaded(false)
                        is ReviewState.Loading -> Unit
                        is ReviewState.Success -> {
                            if (hasFetched) {
                                reviewActivityStateContainer = state.review
                                // Success can arrive before getView has created the holder, so the
                                // footer is updated only once the holder exists.
                                if (this@ReviewActivitySection::vh.isInitialized) {
                                    vh.socialFooter.updateUI(state.review)
                                }
                            } else {
                                reviewActivityStateContainer = state.review
                                // The container is assigned before the loaded callback so that
                                // getView finds data.
                                onSectionDataLoaded(true)
                                hasFetched = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * if noNewReviews or noNewRatings is true then we are not showing social footer
     */
    private fun socialFooterShouldNotBeShown(): Boolean {
        // True when either flag is set; the footer is shown only when both are false.
        return reviewActivityStateContainer.noNewReviews || reviewActivityStateContainer.noNewRatings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before viewModel is touched on the next lines, because the lazy factory
        // reads injected fields. A missing or null argument throws.
        super.onCreate(savedInstanceState)
        // The Dagger injection must be done before we initialize the viewModel
        MyApplication.getInstance().getComponent().inject(this)
       reviewId = arguments?.getString(REVIEW_ARG_URI) ?: throw Throwable("ReviewActivitySection Missing Input Bundle")
        viewModel.reviewId = reviewId
        subscribeToFetchReviewState()
    }

    /**
     * Unregisters the receiver that onResume registers, so it is active only while the section is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        BroadcastHelper.unregisterReceiver(activity, wantToReadBroadcastListener)
    }

    override fun onResume() {
        super.onResume()
        // Listens for the shelf-update action for as long as the section stays resumed.
        BroadcastHelper.registerReceiver(activity, "com.selvivo.kindle.update_wtr_shelf", wantToReadBroadcastListener)
    }

    /**
     * Reinitializes the client when the want-to-read shelf is updated.
     */
    private val wantToReadBroadcastListener: BroadcastReceiver = object : BroadcastReceiver() {
        // Only clears the client cache; it does not start a refetch.
        override fun onReceive(context: Context, intent: Intent) {
            siriusApolloClient.clearCache()
        }
    }

    /**
     * The task service is ignored. The fetch goes through the view model, and its result arrives
     * through subscribeToFetchReviewState.
     */
    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService?) {
        viewModel.fetchReviewFromRepository()
    }

    companion object {
        /**
         * Stores the id under REVIEW_ARG_URI, which onCreate requires to be present.
         */
        fun newInstance(reviewId: String): ReviewActivitySection {
            val bundle = Bundle()
            bundle.putString(REVIEW_ARG_URI, reviewId)
            val fragment = ReviewActivitySection()
            fragment.arguments = bundle
            return fragment
        }
    }
    //endregion
}
