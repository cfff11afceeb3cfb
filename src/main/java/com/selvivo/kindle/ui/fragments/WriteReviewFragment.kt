/*
 * Runs the screen where a user writes or edits a text review of one book, and keeps an unpublished
 * draft when the review-drafts weblab puts the user outside the control group. onAttach reads the
 * book arguments, injects dependencies and builds the view model. getPageLoadingTask fetches the
 * book, the library entry and the user's review in one batch and passes a
 * WriteReviewStateContainer to onLoadedData, and doDisplayData fills the views from it. Text and
 * spoiler-toggle edits update the character counter and the draft. The done menu item posts
 * through the view model, then broadcasts the result and navigates back.
 */
package com.selvivo.kindle.ui.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.LibraryBook
import com.amazon.kindle.grok.UserReview
import com.amazon.kindle.restricted.grok.UserReviews
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.PostReviewsByUserBookPairs
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.SnackbarPresenter
import com.selvivo.kindle.ui.activity.MainActivity
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener
import com.selvivo.kindle.ui.statecontainers.WriteReviewStateContainer
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget
import com.selvivo.kindle.apollo.SiriusApolloClient
import app.reviews.WriteReviewViewModel
import kotlinx.coroutines.Dispatchers
import ui.binding.BookDetailBinding
import resources.ResourceStrings
import grok.tasks.BatchRequest
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import dialogs.AlertDialogFactory
import ads.BroadcastHelper
import ads.StringUtils
import ads.ViewFinder
import com.selvivo.kindle.utils.GoodDateFormat as TimestampFormatter
import com.selvivo.kindle.weblab.WeblabManager
import java.text.MessageFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Answers the UnsavedChangesListener queries through hasUnsavedChanges, isUnsavedChangesConfirmed
 * and setUnsavedChangesConfirm.
 */
class WriteReviewFragment : GoodFragment<WriteReviewStateContainer?>(
    true,
    false
), UnsavedChangesListener {
    /**
     * Built once in onAttach; the isInitialized check there keeps the same instance when the
     * fragment is attached again.
     */
    lateinit var viewModel: WriteReviewViewModel

    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span; reading it then throws. Callbacks that may fire after the view is gone, such as
     * ratingUpdateListener, use _binding with a safe call instead.
     */
    val binding: BookDetailBinding
        get() = _binding!!

    private var _binding: BookDetailBinding? = null

    /**
     * preexistingReview is the published review text, and preexistingReviewDraft is the draft text
     * from the view model. Each is null when none was loaded, and doDisplayData prefers the
     * published text when both exist.
     */
    private var preexistingReview: String? = null
    private var preexistingReviewDraft: String? = null

    private lateinit var bookUri: String
    private lateinit var workId: String
    private var sourcePage: PageMetric? = null
    /**
     * Ensures the page view is reported once per screen. onViewCreated replaces it with the value
     * saved in onSaveInstanceState, so a recreated fragment does not report again.
     */
    private var alreadyReportedPageView = AtomicBoolean(false)

    /**
     * Spoiler flag of the loaded review or draft. hasUnsavedChanges compares it with the toggle's
     * current state.
     */
    private var wasSpoiler = false

    /**
     * Set to true once a review is posted, and also through setUnsavedChangesConfirm;
     * isUnsavedChangesConfirmed returns it.
     */
    private var unsavedConfirmed = false
    private var maxReviewLength = 0
    private var navigationListener: NavigationListener? = null
    private var allowEmptyReview = false
    private lateinit var bookDetails: Book
    private var libraryBook: LibraryBook? = null
    /**
     * Becomes true the first time the user flips the spoiler toggle, so that later calls to
     * doDisplayData stop overwriting the user's choice with the loaded value.
     */
    private var hasSpoilerSwitchChanged = false
    /**
     * Records whether the last draft save came from an alert dialog. In that case, onPause skips
     * saving the draft a second time.
     */
    private var updatedReviewDraftUsingAlertDialog = false

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    @Inject
    lateinit var weblabManager: WeblabManager

    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient


    /**
     * Keeps the rating widget in sync when the rating or shelf for this book is changed elsewhere
     * and announced through the update_wtr_shelf broadcast.
     */
    private val ratingUpdateListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts for other books are ignored, including those with no book_uri extra.
            if (bookUri != intent.getStringExtra("book_uri")) return
            val updatedRating =
                intent.getIntExtra(
                    "currUserRating",
                    WriteReviewFragment.Companion.NO_RATING_FOUND
                )
            val updatedShelfName = intent.getStringExtra("shelfName")

            // The widget is updated only when the intent carries both a real rating and a shelf
            // name. A missing rating extra yields the NO_RATING_FOUND sentinel of -2.
            if (updatedRating != WriteReviewFragment.Companion.NO_RATING_FOUND && updatedShelfName != null) {
                _binding?.ratingWidget?.updateWidget(updatedShelfName, updatedRating)
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // If the host activity does not implement NavigationListener, this cast throws.
        navigationListener = getActivity() as NavigationListener?
        maxReviewLength = resources.getInteger(R.integer.max_review_length)
        // A missing book_uri becomes an empty string, which makes setupListeners show the retry
        // header instead of the editor.
        bookUri = requireArguments().getString(
            "book_uri"
        ) ?: ""
        workId = requireArguments().getString("work_id") ?: ""
        allowEmptyReview = requireArguments().getBoolean(
            "allow_empty_review"
        )

        // The receiver is registered only after bookUri is assigned, so onReceive never reads the
        // lateinit field before it is set. onDetach unregisters the receiver.
        BroadcastHelper.registerReceiver(
            activity,
            IntentFilter("com.selvivo.kindle.update_wtr_shelf"),
            ratingUpdateListener
        )
        // Injection has to happen before the factory is built, because the factory needs
        // siriusApolloClient.
        MyApplication.getInstance().getComponent().inject(this)
        if (!::viewModel.isInitialized) {
            val factory = WriteReviewViewModel.WriteReviewViewModelFactory(
                siriusApolloClient,
                bookUri,
                workId,
                analyticsReporter,
                Dispatchers.IO
            )
            viewModel = ViewModelProvider(this, factory)[WriteReviewViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BookDetailBinding.inflate(inflater, container, false)
        // The toolbar and listeners are wired on every view creation, because each creation
        // inflates a fresh binding.
        setupToolbar()
        setupListeners()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        navigationListener = null
        // Pairs with the registration in onAttach, so the receiver does not outlive the
        // attachment.
        BroadcastHelper.unregisterReceiver(activity, ratingUpdateListener)
    }

    @VisibleForTesting
    fun onMenuItemClick(): Boolean {
        // The keyboard is hidden before validation, so that the snackbar or the posting progress
        // is visible.
        ViewFinder.hideKeyboard(binding.searchInput)
        // An empty or whitespace-only review is posted only when allow_empty_review was set. The
        // default newInstance sets it, and it lets the user delete an existing review.
        if (allowEmptyReview || getTrimmedReview().isNotEmpty()) {
            postReview()
        } else {
            val activity: MainActivity? = getActivity() as MainActivity?
            activity?.showSnackbar(ResourceStrings.getInstance().getString(R.string.write_review_min_length_validation))
            // Both branches return false.
            return false
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here so that the destroyed view hierarchy is not retained. After
        // this call, binding throws.
        _binding = null
    }

    override fun getPageLoadingTask(): ChainResponse<*> {
        // Three requests share one batch: the book details, the user's library entry for the book,
        // and the user's reviews of it. The reviews request forces a refresh, so a cached copy
        // does not hide a recent edit.
        val bookResourceUrn = GrokResourceUtils.parseIdFromUri(bookUri)
        val profileArn = currentProfileProvider.getGoodreadsUserId()
        val bookDetailsRequest = GetBookRequest(bookResourceUrn, true)
        val libraryRequest = GetLibraryBookRequest(profileArn, bookResourceUrn)

        // Throws if there is no current user URI.
        val currentUserUrn: String = currentProfileProvider.getGoodreadsUserUri()!!
        val postReviewsByUserBook = PostReviewsByUserBookPairs(currentUserUrn, bookUri)
        postReviewsByUserBook.setForceRefresh(true)

        return object : BatchRequest(
            listOf(
                bookDetailsRequest,
                libraryRequest,
                postReviewsByUserBook
            )
        ) {
            // Every branch returns null, and each reports its result through onLoadedData or
            // handleException. A missing book aborts the load, while a missing library entry or
            // review list simply yields nulls.
            override fun onResponse(
                responses: Map<GrokServiceRequest, GrokResponse?>,
                allSucceeded: Boolean
            ): ChainResponse.ChainResult<*>? {
                val bookResponse: GrokResponse? = responses[bookDetailsRequest]
                val book: Book? =
                    if (bookResponse?.data as Book? != null) bookResponse.data as Book else null
                // Without a book, the screen cannot render. The error message includes the HTTP
                // status and the error text when a response exists.
                if (book == null) {
                    val message: String =
                        if (bookResponse == null) "Got an empty Book Response" else String.format(
                            "Could not fetch book: %s %s",
                            bookResponse.getHttpStatusCode(),
                            bookResponse.getErrorMessage()
                        )
                    handleException(Exception(message))
                    return null
                }

                val libraryResponse: GrokResponse? = responses[libraryRequest]
                val libraryBook: LibraryBook? =
                    if (libraryResponse?.getData() as LibraryBook? != null) libraryResponse.getData() as LibraryBook else null

                val reviewResponse: GrokResponse? = responses[postReviewsByUserBook]
                val reviews : UserReviews? = reviewResponse?.data as UserReviews?

                var loaderReview: String? = null
                var reviewDraft: String? = null
                var lastRevisionTimestamp: Long? = null
                // Only the first review returned for the user and book pair is used.
                val userReview : UserReview? = reviews?.reviews?.firstOrNull()
                // Example: a review whose text is "   " is blank, so the code falls through to the
                // draft path as if no review existed. Only real text loads the edit flow, with
                // that review's spoiler flag and timestamp.
                if (userReview?.reviewText != null && !userReview.reviewText?.text.isNullOrBlank()) {
                    loaderReview = userReview.reviewText?.text
                    val isSpoiler: Boolean = userReview.isSpoiler
                    lastRevisionTimestamp = userReview.timestamp
                    onLoadedData(
                        WriteReviewStateContainer(
                            loaderReview,
                            book,
                            libraryBook,
                            analyticsPageName,
                            isSpoiler,
                            reviewDraft,
                            lastRevisionTimestamp
                        )
                    )
                    return null
                }

                // Users in the control group get an empty editor with no draft and no spoiler
                // flag. All other users have their draft fetched first.
                if (checkIfUserBelongsToCTreatment()) {
                    onLoadedData(
                        WriteReviewStateContainer(
                            loaderReview,
                            book,
                            libraryBook,
                            analyticsPageName,
                            false,
                            reviewDraft,
                            lastRevisionTimestamp
                        )
                    )
                } else {
                    // The callback supplies the draft text and a boolean that becomes the
                    // container's spoiler flag. In this branch, lastRevisionTimestamp is still
                    // null.
                    viewModel.publishReview(
                        currentProfileProvider.goodreadsUserUri,
                        actionService
                    ) { httpResponse: String?, update: Boolean ->
                        reviewDraft = httpResponse
                        onLoadedData(
                            WriteReviewStateContainer(
                                loaderReview,
                                book,
                                libraryBook,
                                analyticsPageName,
                                update,
                                reviewDraft,
                                lastRevisionTimestamp
                            )
                        )
                    }
                }
                return null
            }
        }
    }

    // Anyone not in treatment T1 of the review drafts weblab counts as control
    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun checkIfUserBelongsToCTreatment(): Boolean {
        val treatmentInfo = weblabManager!!.getWeblab("GOODREADS_1A_REVIEW_DRAFTS_1026813")?.getTreatmentAndTriggerResult()
        // Example: with no weblab result, or with treatment "T2", this returns true. Only "T1"
        // returns false.
        return treatmentInfo == null || "T1" != treatmentInfo.treatment
    }


    /**
     * A null container skips the field updates, but the text, toggle, analytics and focus steps
     * below still run with the current field values.
     */
    override fun doDisplayData(data: WriteReviewStateContainer?) {
        if (data != null) {
            preexistingReview = data.getReview()
            preexistingReviewDraft = data.getReviewDraft()
            libraryBook = data.getLibraryBook()
            bookDetails = data.getBook()
            wasSpoiler = data.isSpoiler()
            setupTimestamp(data.getLastRevisionAt())

            val bookCard = binding.bookCard
            // Passes the container's book-state container to the rating widget together with the
            // IDs it needs for API calls, then shows the current shelf and rating.
            bookCard.updateUI(bookDetails, imageDownloader)

            val currUserUrn = currentProfileProvider.getProfileId()
            val profileArn = currentProfileProvider.getGoodreadsUserId()
            val stateContainer = data.getBookStateContainer()
            val wtrWidget = binding.ratingWidget

            wtrWidget.setFieldsForApi(
                actionService,
                analyticsReporter,
                currUserUrn,
                profileArn,
                bookDetails,
                libraryBook,
                stateContainer,
                analyticsPageName
            )
            wtrWidget.updateWidget(stateContainer.getShelfName(), stateContainer.getUserRating())
        }
        // Text already typed by the user is never replaced, so a reload during editing keeps the
        // user's work.
        if (binding.searchInput.text.length == 0) {
            // A published review takes precedence over a saved draft
            if (preexistingReview != null) {
                binding.searchInput.setText(preexistingReview)
            }
            else if (preexistingReviewDraft != null) {
                binding.searchInput.setText(preexistingReviewDraft)
            }
        }

        // The loaded spoiler flag is applied only while the user has not touched the toggle.
        if (!hasSpoilerSwitchChanged) {
            binding.toggle.setChecked(wasSpoiler)
            hasSpoilerSwitchChanged = false
        }

        // Opening with auto_shelve_as_read discards any stored draft.
        if (arguments != null && requireArguments().getBoolean("auto_shelve_as_read")) {
            viewModel.discardDraft()
        }

        // getAndSet reports the page view only on the first display, as NEW when there is no
        // published review and as UPDATE otherwise.
        if (!alreadyReportedPageView.getAndSet(true)) {
            reportPageView(isNewReview())
        }
        ViewFinder.focusAndShowKeyboard(binding.searchInput)
    }

    private fun setupListeners() {
        // An empty bookUri shows a retry header instead of the editor. The retry rereads the
        // book_uri argument and wires the editor listeners only if the result is non-empty.
        if (bookUri.isNotEmpty()) {
            binding.scrollView.setVisibility(View.VISIBLE)
            binding.header.root.setVisibility(View.GONE)
            binding.toggle.setOnCheckedChangeListener( object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(b: CompoundButton, isChecked: Boolean) {
                    // Marks the toggle as user-controlled before saving, so later displays leave
                    // it alone.
                    hasSpoilerSwitchChanged = true
                    updateReviewDraftInCacheAndDb()
                }
            })
            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Counts are based on the trimmed text. Example: with a maximum of 100 and a limit
                // of 10, a length of 95 shows "5 remaining", 101 shows "1 over", and 50 hides both
                // messages.
                override fun afterTextChanged(editable: Editable) {
                    val resources: Resources = resources
                    val remainingLayoutLimit: Int = resources.getInteger(R.integer.remaining_layout_limit)
                    val reviewText: String = getTrimmedReview()

                    // Over the maximum, the first text line shows how far over the review is and
                    // the second line is hidden.
                    if (this@WriteReviewFragment.isReviewTooLong(reviewText)) {
                        val overLimitChars: Int = reviewText.length - maxReviewLength
                        val message: String = resources.getQuantityString(R.plurals.write_review_char_over_limit, overLimitChars, overLimitChars)
                        ViewFinder.setText(binding.infoBinding.firstText, message)
                        binding.infoBinding.secondText.setVisibility(View.GONE)
                    } else if (reviewText.length >= maxReviewLength - remainingLayoutLimit) {
                        val remainingChars: Int = maxReviewLength - reviewText.length
                        val message: String = resources.getQuantityString(R.plurals.write_review_char_remaining, remainingChars, remainingChars)
                        ViewFinder.setText(binding.infoBinding.secondText, message)
                        binding.infoBinding.firstText.setVisibility(View.GONE)
                    } else {
                        binding.infoBinding.secondText.setVisibility(View.GONE)
                        binding.infoBinding.firstText.setVisibility(View.GONE)
                    }

                    // Every edit also goes to the draft logic, which decides on its own whether to
                    // store anything.
                    updateReviewDraftInCacheAndDb()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

        } else {
            binding.scrollView.setVisibility(View.GONE)
            binding.header.root.setVisibility(View.VISIBLE)
            binding.header.retryButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bookUri = requireArguments().getString(
                        "book_uri"
                    ) ?: ""
                    if (bookUri.isNotEmpty()) {
                        setupListeners()
                    }
                }
            })
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(getString(R.string.write_review_title))

        // The menu is cleared before inflating, so that a repeated call does not add a second done
        // item.
        toolbar.getMenu().clear()
        toolbar.inflateMenu(R.menu.menu_done)

        toolbar.setNavigationIcon(R.drawable.core_ui__ic_back)
        toolbar.setNavigationContentDescription(R.string.navigate_back_description)
        // The back arrow hides the keyboard and navigates back one step without posting.
        toolbar.setNavigationOnClickListener(View.OnClickListener { view: View? ->
            ViewFinder
                .hideKeyboard(binding.searchInput)
            navigationListener?.navigateToPreviousFragment()
        })
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return this@WriteReviewFragment.onMenuItemClick()
            }
        })
    }

    private fun getTrimmedReview(): String {
        // The trim removes leading and trailing characters whose code is at or below the space
        // character, so tabs, newlines and other control characters count as empty.
        return binding.searchInput.text.toString().trim { it <= ' ' }
    }

    private fun isReviewTooLong(review: String): Boolean {
        return review.length > maxReviewLength
    }

    private fun postReview() {
        val reviewText: String = getTrimmedReview()
        // An over-length review is not sent. Instead, a dialog shows the actual length and the
        // maximum.
        if (this.isReviewTooLong(reviewText)) {
            AlertDialogFactory
                .create(getActivity())
                .setMessage(getReviewTooLongText(getResources(), reviewText.length, maxReviewLength))
                .setNegativeButton(R.string.ok, null)
                .show()
        } else {
            val goodreadsUserUri: String = currentProfileProvider.getGoodreadsUserUri()!!
            val isSpoiler: Boolean = binding.toggle.isChecked

            // The progress broadcast goes out before the request starts. The view model calls
            // updateAndNavigateToReviewFragment when posting completes.
            BroadcastHelper.sendBroadcast(activity, "com.selvivo.kindle.notify_progress_fragment")
            viewModel.postReview(
                bookUri,
                goodreadsUserUri,
                reviewText,
                libraryBook,
                isSpoiler,
                actionService,
                getAnalyticsPageName()
            ) { updateAndNavigateToReviewFragment() }
        }
    }

    /**
     * Uses the book ID extracted from the book's web URL as the page-type ID. Because it reads
     * bookDetails, it may only run after doDisplayData has set that field.
     */
    private fun reportPageView(isNewReview: Boolean) {
        val method: AnalyticsAction2 =
            if (isNewReview) AnalyticsAction2.NEW else AnalyticsAction2.UPDATE
        analyticsReporter
            .report(
                PageMetricBuilder(AnalyticsPage.WRITE_REVIEW)
                    .setSubPage(method)
                    .setPageTypeId(
                        StringUtils.extractBookId(
                            bookDetails.getWebUrl()
                        )
                    )
                    .build()
            )
    }

    private fun reportReviewSubmissionAction(isNewReview: Boolean) {
        val action: String = if (isNewReview) "write_text_review" else "update_text_review"
        // Without a review_source argument or saved value, no action is reported.
        val source: PageMetric = sourcePage ?: return
        // Chooses "write_text_review" or "update_text_review" depending on whether a published
        // review existed when the screen loaded.
        analyticsReporter!!.reportAction(source, action, StringUtils.extractBookId(bookDetails.getWebUrl()))
    }

    private fun updateAndNavigateToReviewFragment() {
        // Reloads the stored draft after posting, so the view model's draft state follows the
        // published result.
        viewModel.loadDraft(currentProfileProvider.getGoodreadsUserUri()!!, actionService)
        if (getTrimmedReview().isNotEmpty()) {
            val snackbarPresenter: SnackbarPresenter? = getActivity() as SnackbarPresenter?
            snackbarPresenter?.showSnackbar(getResources().getString(R.string.review_published_in_snackbar))
            reportReviewSubmissionAction(isNewReview())
        }
        // The confirmed flag is set before navigating back, so isUnsavedChangesConfirmed reports
        // true for the post that was just made.
        unsavedConfirmed = true
        // A blank posted review is broadcast with review_deleted set to true, so listeners treat
        // it as a removal.
        val deletePersonalReview: Boolean = StringUtils.isBlank(getTrimmedReview())
        BroadcastHelper.sendBroadcastWithExtras(
            getActivity(), "com.selvivo.kindle.update_self_review",
            Pair<String, String>("book_uri", bookUri),
            Pair<String, Boolean>("review_deleted", deletePersonalReview),
        )
        if (navigationListener != null) {
            // When the screen is bound to a parent fragment, navigation pops two entries, one for
            // this screen and one for the parent; otherwise it pops one.
            val count: Int =
                if (requireArguments().getBoolean("bound_to_parent_fragment")) 2 else 1
            navigationListener!!.navigateToPreviousFragment(count)
        }
    }

    /**
     * The page view is reported from doDisplayData through reportPageView instead, because the NEW
     * or UPDATE subpage is known only once the data has loaded.
     */
    override fun shouldReportPageView(): Boolean {
        return false
    }

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.WRITE_REVIEW.getPageName()
    }

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.WRITE_REVIEW).setPageTypeId(bookUri).build()
    }

    /**
     * Saves the analytics source and the reported flag so that a recreated fragment restores both
     * in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("review_source", sourcePage)
        outState.putBoolean("already_reported", alreadyReportedPageView.get())
    }

    override fun isUnsavedChangesConfirmed(): Boolean {
        return unsavedConfirmed
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun isNewReview(): Boolean {
        // A null, empty or blank published review counts as new, so an existing review with only
        // whitespace also counts as new.
        return StringUtils.isBlank(preexistingReview)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun hasUnsavedReviewDraftChanges(): Boolean {
        // viewModel.status is compared with the trimmed input as the last stored draft text. Empty
        // input never counts as an unsaved draft change.
        val draftReview: String? = viewModel.status
        return isNewReview() && !TextUtils.isEmpty(getTrimmedReview())
                && getTrimmedReview() != draftReview
    }

    override fun hasUnsavedChanges(): Boolean {
        // New reviews from users outside the control group are checked against the stored draft.
        // Every other case is checked against the loaded review and the spoiler flag.
        if (!checkIfUserBelongsToCTreatment() && isNewReview()) {
            return this.hasUnsavedReviewDraftChanges()
        } else {
            val newReview: String = getTrimmedReview()
            val spoilerChanged = wasSpoiler != binding.toggle.isChecked

            val preexisting = preexistingReview
            // Example: a loaded review "Great" and typed text "Great  " trim to equal strings, so
            // this is not a change. With no loaded review, any non-empty input counts as a change.
            val reviewChanged = if (preexisting != null) {
                preexisting != newReview
            } else {
                newReview.isNotEmpty()
            }
            return spoilerChanged || reviewChanged
        }
    }


    override fun setUnsavedChangesConfirm(value: Boolean) {
        unsavedConfirmed = value
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun setupTimestamp(lastRevisionAt: Long?) {
        // Control users never see the saved timestamp. Other users see it only when a timestamp
        // exists; with a null timestamp, the view's visibility is left unchanged.
        if (checkIfUserBelongsToCTreatment()) {
            binding.titleText.setVisibility(View.GONE)
        } else {
            if (lastRevisionAt != null) {
                val date: Date = Date(lastRevisionAt)
                val formattedTimestamp = TimestampFormatter.format(getContext(), date, true)
                binding.titleText.setVisibility(View.VISIBLE)
                binding.titleText.setText(getString(R.string.review_saved, formattedTimestamp.getDate()))
                binding.titleText.setContentDescription(
                    getString(
                        R.string.review_saved,
                        formattedTimestamp.getDateForAccessibility()
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the values written by onSaveInstanceState, so the page view is not reported
        // again after recreation.
        if (savedInstanceState != null) {
            sourcePage = savedInstanceState.getParcelable("review_source") as PageMetric?
            alreadyReportedPageView = AtomicBoolean(savedInstanceState.getBoolean("already_reported"))
        }

        if (arguments != null) {
            // When arguments exist, the review_source argument replaces any restored source.
            sourcePage = requireArguments().getParcelable("review_source") as PageMetric?
        }
        // While a post is in progress, users outside the control group see a status line in place
        // of the timestamp. When posting ends, or for control users, the line is hidden.
        viewModel.submitting.observe(getViewLifecycleOwner(), object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                if (loading!! && !checkIfUserBelongsToCTreatment()) {
                    binding.titleText.setText(getString(R.string.review_status))
                    binding.titleText.setVisibility(View.VISIBLE)
                } else {
                    binding.titleText.setVisibility(View.GONE)
                }
            }
        })
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun updateReviewDraftInCacheAndDb() {
        if (checkIfUserBelongsToCTreatment()) {
            return
        }
        // Drafts are stored only for users outside the control group who are writing a new review.
        // The edit must happen while the text field or the toggle has focus.
        if (isNewReview() && (binding.searchInput.hasFocus() || binding.toggle.hasFocus())) {
            val reviewText: String = getTrimmedReview()
            // Non-empty text is always saved. Empty text is saved only when it clears a non-empty
            // loaded draft, so a draft can be erased without blank drafts being written.
            if (reviewText.isNotEmpty() || (preexistingReviewDraft != null
                            && preexistingReviewDraft!!.isNotEmpty()
                            && getTrimmedReview().isEmpty())
            ) {
                val userUrn: String = currentProfileProvider.getGoodreadsUserUri()!!
                // The draft keeps the untrimmed text, so the user's spacing survives, while the
                // emptiness checks use the trimmed text.
                val draftText: String = binding.searchInput.text.toString()
                val isSpoiler: Boolean = binding.toggle.isChecked
                viewModel.onDraftChanged(draftText, userUrn, isSpoiler)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun updateReviewDraftOnFragmentLoseFocus() {
        // Skips saving when the alert dialog has already saved the draft, when the user is in the
        // control group, or when a published review exists.
        if (updatedReviewDraftUsingAlertDialog) {
            return
        }
        if (checkIfUserBelongsToCTreatment()) {
            return
        }
        if (!isNewReview()) {
            return
        }
        updateReviewDraftInCacheDbRAS()
    }

    override fun onPause() {
        super.onPause()
        updateReviewDraftOnFragmentLoseFocus()
        // Swipe-to-refresh is turned back on when the screen pauses.
        swipeToRefreshListener.setSwipeToRefreshEnabled(true)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun updateReviewDraftInCacheDbRAS(updatedReviewDraftUsingAlertDialog: Boolean = false) {
        // Empty input reloads the stored draft instead of sending one. Non-empty input is sent as
        // the new draft.
        val clearingReviewDraft = getTrimmedReview().length == 0
        val userUri = currentProfileProvider.getGoodreadsUserUri()
        if (clearingReviewDraft) {
            viewModel.loadDraft(userUri!!, actionService)
        } else {
            viewModel.sendDraft(currentProfileProvider.getGoodreadsUserUri()!!, actionService)
        }

        // Records whether the save came from the alert dialog, so onPause can skip a second save.
        this.updatedReviewDraftUsingAlertDialog = updatedReviewDraftUsingAlertDialog
        sendReviewDraftUpdatedBroadcast()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.Companion.PRIVATE)
    fun sendReviewDraftUpdatedBroadcast() {
        val context = context
        context?.let {
            val intent = Intent("com.selvivo.kindle.update_self_review")
            intent.putExtra("book_uri", bookUri)
            // Draft saves always report review_deleted as false, unlike a posted blank review,
            // which reports it as true.
            intent.putExtra("review_deleted", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    companion object {
        /**
         * A sentinel for a missing rating extra. A real rating from the broadcast is never
         * compared against it.
         */
        private const val NO_RATING_FOUND: Int = -2

        @JvmStatic
        fun newInstance(
            bookUri: String?, workId: String?, reviewActivityUri: String?, sourcePage: PageMetric?
        ): WriteReviewFragment {
            // Defaults to not bound to a parent fragment, with no auto-shelving, and with empty
            // reviews allowed so that posting an empty review can delete the existing one.
            return WriteReviewFragment.newInstance(bookUri, workId, reviewActivityUri, sourcePage, false, false, true)
        }

        @JvmStatic
        fun newInstance(
            bookUri: String?, workId: String?, reviewActivityUri : String?, pageMetric: PageMetric?, boundToParentFragment: Boolean, autoShelveAsRead: Boolean, allowEmptyReview: Boolean
        ): WriteReviewFragment {
            val args = Bundle()
            args.putString("book_uri", bookUri)
            // The review URI and the page metric are written only when non-null, so a missing key
            // reads back as null.
            if (reviewActivityUri != null) {
                args.putString("review_uri", reviewActivityUri)
            }
            if (pageMetric != null) {
                args.putParcelable("review_source", pageMetric)
            }
            args.putBoolean("bound_to_parent_fragment", boundToParentFragment)
            args.putBoolean("auto_shelve_as_read", autoShelveAsRead)
            args.putBoolean("allow_empty_review", allowEmptyReview)
            args.putString("work_id", workId)

            val fragment: WriteReviewFragment = WriteReviewFragment()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Fills the string's MessageFormat placeholders with the length and the maximum. Numbers
         * are formatted for the locale, so 5200 may appear as "5,200".
         */
        @JvmStatic @VisibleForTesting fun getReviewTooLongText(resources: Resources, length: Int, max: Int): String {
            return MessageFormat.format(resources.getString(R.string.review_too_long), length, max)
        }
    }
}
