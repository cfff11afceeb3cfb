/*
 * Shows a book's rating histogram and up to three review lists (social reviews, social activity,
 * community) as one section backed by a single merged adapter. onCreate copies the fragment
 * arguments into the view model and starts four lifecycle-bound collectors, and startDataLoad asks
 * the view model to load. On the first Success, each collector builds its adapters, and it reports
 * through callSectionDataLoadedIfNecessary on success or error. addAdaptersInOrder then assembles
 * the merged adapter, in a fixed order, from whichever states are Success. A broadcast receiver,
 * registered only between onResume and onPause, refreshes any existing review adapter that an
 * intent targets.
 */
package com.selvivo.kindle.ui.sections

import app.adapters.ListAdapterBridge
import com.selvivo.android.recyclerview.MergeAdapter
import ads.BroadcastHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amazon.kindle.grok.AggregateStats
import com.selvivo.R
import com.selvivo.kindle.adapters.ActivityReviewAdapter
import com.selvivo.kindle.adapters.MoreReviewsAdapter
import com.selvivo.kindle.adapters.RatingsHistogramItem
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.ReviewType
import com.selvivo.kindle.ui.fragments.ConsolidatedSection
import com.selvivo.kindle.ui.fragments.ReviewsFragment
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.GoodContainer
import app.data.ReviewRepository
import com.selvivo.kindle.repository.UserRepository
import com.selvivo.kindle.apollo.SiriusApolloClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.selvivo.kindle.application.CurrentProfileProvider
import app.reviews.ReviewStatsViewModel
import app.reviews.ReviewStatsViewModel.ReviewsState
import app.reviews.ReviewStatsViewModel.StatsState
import app.reviews.ReviewViewModel.UiState

/**
 * The repositories are optional: when null, the view model factory builds default ones from the
 * injected client and reporter. The dispatcher defaults to Main. Only newTestInstance supplies
 * them.
 */
class BookRatingsAndReviewsSection(
    private var userRepository: UserRepository? = null,
    private var reviewRepository: ReviewRepository? = null,
    private var dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
) : ConsolidatedSection() {

    /**
     * Each review adapter stays null until its state first reaches Success. A non-null value means
     * "already built", which the display handlers use to ignore later Success emissions and
     * anyAdapterInProgress uses to detect a pending build.
     */
    private var communityAdapter: ActivityReviewAdapter? = null
    /**
     * The "more" adapters stay null unless a next page token exists and the total count exceeds 3,
     * so addReviewAdapters then adds no footer for that list.
     */
    private var moreCommunityReviewsAdapter: MoreReviewsAdapter? = null
    private var ratingsHistogramAdapter: RatingsHistogramItem? = null
    private var socialActivityAdapter: ActivityReviewAdapter? = null
    private var moreSocialActivityAdapter: MoreReviewsAdapter? = null
    private var socialReviewAdapter: ActivityReviewAdapter? = null
    private var moreSocialReviewsAdapter: MoreReviewsAdapter? = null

    /**
     * Filled by component.inject in onCreate. The view model factory reads this lazily, so it must
     * be set before viewModel is first touched.
     */
    lateinit var analyticsReporter: AnalyticsReporter

    lateinit var currentProfileProvider: CurrentProfileProvider

    lateinit var siriusApolloClient: SiriusApolloClient

    /**
     * The one adapter the host list shows; addAdaptersInOrder appends sub-adapters to it in
     * display order.
     */
    private val mergeAdapter = MergeAdapter(BookRatingsAndReviewsSection::class.java.simpleName)
    override fun getAdapter(): MergeAdapter = mergeAdapter

    /**
     * The viewModels delegate is lazy, so this factory runs on first access in onCreate, after
     * injection. Touching viewModel before inject would throw UninitializedPropertyAccessException
     * on the lateinit fields.
     */
    private val viewModel: ReviewStatsViewModel by viewModels {
        ReviewStatsViewModel.Factory(
            siriusApolloClient,
            analyticsReporter,
            currentProfileProvider,
            userRepository ?: UserRepository(siriusApolloClient, analyticsReporter),
            reviewRepository ?: ReviewRepository(siriusApolloClient, analyticsReporter),
            dispatcher
        )
    }

    /**
     * Falls back to the book page name when the section has no host sectionListFragment.
     */
    val analyticsPageName: String
        get() = sectionListFragment?.analyticsPageName ?: AnalyticsPage.BOOK.pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel block below, because the first viewModel access creates it
        // from injected fields.
        MyApplication.getInstance().component.inject(this)
        viewModel.apply {
            // requireArguments throws if no bundle was set. Missing or null values fall back to
            // the defaults here: a null workId passed to newInstance is read as the empty string,
            // and a missing rating reads as 0.0f.
            bookUri = requireArguments().getString("book_uri", "")
            isSignedIn = requireArguments().getBoolean("hide_likes_and_comments", false)
            webBookId = requireArguments().getString("web_book_id", "")
            workId = requireArguments().getString("work_id", "")
            avgRating = requireArguments().getFloat("book_avg_rating", 0.0f)
            totalNumberOfRatings = requireArguments().getInt("book_num_ratings", 0)
        }
        // Collectors start here but only run while the fragment is at least STARTED, and they
        // restart on each start. The adapter-exists guards in the display handlers keep a
        // re-delivered Success from rebuilding review lists.
        subscribeToRatingsHistogram()
        subscribeToSocialReviews()
        subscribeToSocialActivity()
        subscribeToCommunityReviews()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts sent while paused are never seen
        // by this section.
        BroadcastHelper.unregister(activity, updateActivityStatsReceiver)
    }

    override fun onResume() {
        super.onResume()
        BroadcastHelper.register(activity, "com.selvivo.kindle.update_activity_stats", updateActivityStatsReceiver)
    }

    /**
     * Only the stats and feed loads receive the task service; the other two loads are triggered
     * without it.
     */
    override fun startDataLoad(taskService: Section<MergeAdapter>.SectionTaskService) {
        viewModel.loadAggregateStats(taskService)
        viewModel.loadFriendReviews()
        viewModel.loadReviewsFeed(taskService)
        viewModel.loadSocialReviews()
    }

    /**
     * Display order is ratings, social reviews, social activity, then community. Each part is
     * added only when its state is Success, relying on the collector having already built the
     * adapter; anyAdapterInProgress reports that gap.
     */
    override fun addAdaptersInOrder() {
        if (viewModel.statsFlow.value is StatsState.Success) {
            addRatingsAdapter()
        }
        if (viewModel.socialReviews.value is UiState.Success) {
            addReviewAdapters(ReviewType.SOCIAL_REVIEWS)
        }
        if (viewModel.reviewsFlow.value is ReviewsState.Success) {
            addReviewAdapters(ReviewType.SOCIAL_ACTIVITY)
        }
        if (viewModel.communityReviews.value is UiState.Success) {
            addReviewAdapters(ReviewType.COMMUNITY)
        }
    }

    private fun addRatingsAdapter() {
        mergeAdapter.addAdapter(ratingsHistogramAdapter)
    }

    /**
     * Each review list contributes a header divider titled by the type's page title, the list
     * wrapped in ListAdapterBridge, and an optional footer. For example, community with a next
     * page token and 10 total gives three sub-adapters; with 2 total it gives two.
     */
    private fun addReviewAdapters(type: ReviewType) {
        adapterByType(type)?.let { reviewAdapter ->
            mergeAdapter.apply {
                addAdapter(HeaderDividerAdapter(getString(type.getPageTitle()), true))
                addAdapter(ListAdapterBridge(reviewAdapter))
                moreAdapterByType(type)?.let { addAdapter(it) }
            }
        }
    }

    /**
     * Returns true when a state is already Success but its adapter has not been created yet,
     * meaning a collector has not processed that emission. The "more" adapters are not checked.
     */
    override fun anyAdapterInProgress(): Boolean {
        if (communityAdapter == null && viewModel.communityReviews.value is UiState.Success) {
            return true
        }
        if (ratingsHistogramAdapter == null && viewModel.statsFlow.value is StatsState.Success) {
            return true
        }
        if (socialReviewAdapter == null && viewModel.socialReviews.value is UiState.Success) {
            return true
        }
        if (socialActivityAdapter == null && viewModel.reviewsFlow.value is ReviewsState.Success) {
            return true
        }
        return false
    }

    /**
     * Unlike the review handlers, this one has no adapter-exists guard, so every Success emission
     * builds a new histogram item.
     */
    private fun displayRatingsUiState(uiState: StatsState?) {
        when (uiState) {
            is StatsState.Success -> {
                createRatingsAdapter(uiState.aggregateStats)
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            is StatsState.Loading -> {
                // no op
            }

            is StatsState.Error -> {
                // errors need to call callSectionDataLoadedIfNecessary
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            else -> {
                // no op
            }
        }
    }

    private fun createRatingsAdapter(aggregateStats: AggregateStats) {
        // The average shown comes from the fragment argument stored in the view model, not from
        // aggregateStats; for example, 4.2f is formatted by the string resource.
        val averageRating = getString(R.string.book_page_x_average, viewModel.avgRating)

        // The count both selects the plural form and fills the placeholder. For instance, 1 picks
        // the singular form and 250 the plural form in English.
        val totalNumberOfRatings = resources.getQuantityString(
            R.plurals.book_page_x_total_ratings,
            viewModel.totalNumberOfRatings,
            viewModel.totalNumberOfRatings
        )

        ratingsHistogramAdapter = RatingsHistogramItem(
            aggregateStats,
            averageRating,
            totalNumberOfRatings,
        )
    }

    /**
     * Every non-null review adapter is checked independently with BroadcastHelper.isFor, so one
     * intent can refresh several lists. Each match is redrawn fully with notifyDataSetChanged, and
     * adapters not yet built are skipped.
     */
    private val updateActivityStatsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            socialReviewAdapter?.let { socialReviewAdapter ->
                if (BroadcastHelper.isFor(intent, socialReviewAdapter)) {
                    socialReviewAdapter.notifyDataSetChanged()
                }
            }
            socialActivityAdapter?.let { socialActivityAdapter ->
                if (BroadcastHelper.isFor(intent, socialActivityAdapter)) {
                    socialActivityAdapter.notifyDataSetChanged()
                }
            }
            communityAdapter?.let { communityAdapter ->
                if (BroadcastHelper.isFor(intent, communityAdapter)) {
                    communityAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun subscribeToRatingsHistogram() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.statsFlow.collect { uiState ->
                    displayRatingsUiState(uiState)
                }
            }
        }
    }

    /**
     * Social reviews and community reviews share displayUiState, and the ReviewType argument
     * decides which fields are filled.
     */
    private fun subscribeToSocialReviews() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.socialReviews.collect { uiState ->
                    displayUiState(uiState, ReviewType.SOCIAL_REVIEWS)
                }
            }
        }
    }

    /**
     * The activity feed emits ReviewsState rather than UiState, so it has its own handler.
     */
    private fun subscribeToSocialActivity() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reviewsFlow.collect { uiState ->
                    displayActivityUiState(uiState)
                }
            }
        }
    }

    private fun subscribeToCommunityReviews() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.communityReviews.collect { uiState ->
                    displayUiState(uiState, ReviewType.COMMUNITY)
                }
            }
        }
    }

    /**
     * Any other ReviewType maps to null, which makes addReviewAdapters add nothing for it.
     */
    private fun adapterByType(type: ReviewType) =
        when (type) {
            ReviewType.COMMUNITY -> communityAdapter
            ReviewType.SOCIAL_REVIEWS -> socialReviewAdapter
            ReviewType.SOCIAL_ACTIVITY -> socialActivityAdapter
            else -> null
        }

    private fun moreAdapterByType(type: ReviewType) =
        when (type) {
            ReviewType.COMMUNITY -> moreCommunityReviewsAdapter
            ReviewType.SOCIAL_REVIEWS -> moreSocialReviewsAdapter
            ReviewType.SOCIAL_ACTIVITY -> moreSocialActivityAdapter
            else -> null
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun displayActivityUiState(uiState: ReviewsState) {
        when (uiState) {
            is ReviewsState.Success -> {
                val reviewType = ReviewType.SOCIAL_ACTIVITY
                // Once the adapter exists, later Success emissions are ignored entirely: the list
                // is not replaced and the section is not reported again.
                if (adapterByType(reviewType) != null) return
                createReviewAdapter(reviewType, uiState.reviews)
                // nextPageToken and totalCount decide whether a footer is created; see
                // createMoreReviewsAdapter.
                createMoreReviewsAdapter(reviewType, uiState.nextPageToken, uiState.totalCount)
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            is ReviewsState.Loading -> {
                // no op
            }

            is ReviewsState.Error -> {
                // errors need to call callSectionDataLoadedIfNecessary
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            else -> {
                // no op
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun displayUiState(uiState: UiState, type: ReviewType) {
        when (uiState) {
            is UiState.Success -> {
                // Same guard as the activity handler: the first Success for a type wins, and later
                // ones return before any work or reporting.
                if (adapterByType(type) != null) return
                createReviewAdapter(type, uiState.reviews)
                createMoreReviewsAdapter(type, uiState.nextPageToken, uiState.totalCount)
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            is UiState.Loading -> {
                // no op
            }

            is UiState.Error -> {
                // errors need to call callSectionDataLoadedIfNecessary
                callSectionDataLoadedIfNecessary(
                    anySectionStillLoading = viewModel.anySectionStillLoading(),
                    allSectionsFailed = viewModel.allSectionsFailing()
                )
            }

            else -> {
                // no op
            }
        }

    }

    /**
     * The three branches differ only in the analytics name and the field the new adapter is stored
     * in. The host activity must implement NavigationListener, or the cast throws
     * ClassCastException. analyticsPageName is passed for two separate parameters.
     */
    private fun createReviewAdapter(type: ReviewType, reviews: List<GoodContainer>) {
        var reviewAdapter: ActivityReviewAdapter? = null
        when (type) {
            ReviewType.COMMUNITY -> {
                reviewAdapter = ActivityReviewAdapter(
                    getActionService(),
                    getImageDownloader(),
                    currentProfileProvider,
                    analyticsReporter,
                    ReviewType.COMMUNITY.getAnalyticsName(),
                    analyticsPageName,
                    analyticsPageName,
                    viewModel.isSignedIn,
                    activity as NavigationListener,
                    viewModel,
                ).also {
                    communityAdapter = it
                }
            }

            ReviewType.SOCIAL_REVIEWS -> {
                reviewAdapter = ActivityReviewAdapter(
                    getActionService(),
                    getImageDownloader(),
                    currentProfileProvider,
                    analyticsReporter,
                    ReviewType.SOCIAL_REVIEWS.getAnalyticsName(),
                    analyticsPageName,
                    analyticsPageName,
                    viewModel.isSignedIn,
                    activity as NavigationListener,
                    viewModel,
                ).also {
                    socialReviewAdapter = it
                }
            }

            ReviewType.SOCIAL_ACTIVITY -> {
                reviewAdapter = ActivityReviewAdapter(
                    getActionService(),
                    getImageDownloader(),
                    currentProfileProvider,
                    analyticsReporter,
                    ReviewType.SOCIAL_ACTIVITY.getAnalyticsName(),
                    analyticsPageName,
                    analyticsPageName,
                    viewModel.isSignedIn,
                    activity as NavigationListener,
                    viewModel,
                ).also {
                    socialActivityAdapter = it
                }
            }
            else -> {}
        }
        // Rows are added after the field is assigned. For an unmatched type, reviewAdapter stays
        // null and the reviews are dropped.
        reviewAdapter?.addAll(reviews)
    }

    private fun createMoreReviewsAdapter(type: ReviewType, pageToken: String?, totalCount: Int) {
        // Both conditions are needed. With a token and 4 total, a footer is made; with 3 total, or
        // with 40 total but no token, it is not.
        if (pageToken != null && totalCount > 3) {
            // Clicking opens the full ReviewsFragment for the same type and book. The nullable
            // cast means a click while detached, with a null activity, does nothing.
            val moreReviewsAdapter = MoreReviewsAdapter(type, totalCount) {
                (activity as NavigationListener?)?.navigateTo(
                    ReviewsFragment.newInstance(
                        viewModel.webBookId,
                        viewModel.bookUri,
                        viewModel.workId,
                        type,
                        viewModel.isSignedIn
                    )
                )
            }
            // The footer is stored per type so moreAdapterByType can return it when the merged
            // adapter is assembled.
            when (type) {
                ReviewType.COMMUNITY -> {
                    moreCommunityReviewsAdapter = moreReviewsAdapter
                }

                ReviewType.SOCIAL_REVIEWS -> {
                    moreSocialReviewsAdapter = moreReviewsAdapter
                }

                ReviewType.SOCIAL_ACTIVITY -> {
                    moreSocialActivityAdapter = moreReviewsAdapter
                }
                else -> {}
            }
        }
    }

    /**
     * The factories write the same keys that onCreate reads, so a key renamed in one place must be
     * renamed in the other.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            numRatings: Int,
            averageRating: Float,
            workId: String?,
            webBookId: String?,
            bookUri: String,
            hideLikesAndComments: Boolean
        ): BookRatingsAndReviewsSection {
            val args = Bundle().apply {
                putInt("book_num_ratings", numRatings)
                putFloat("book_avg_rating", averageRating)
                putString("work_id", workId)
                putString("book_uri", bookUri)
                putString("web_book_id", webBookId)
                putBoolean("hide_likes_and_comments", hideLikesAndComments)
            }
            // The no-argument constructor leaves both repositories null, so the view model factory
            // creates defaults, and the dispatcher is Main.
            return BookRatingsAndReviewsSection().apply { arguments = args }
        }

        @JvmStatic
        @VisibleForTesting
        fun newTestInstance(
            numRatings: Int,
            averageRating: Float,
            workId: String?,
            webBookId: String?,
            bookUri: String,
            hideLikesAndComments: Boolean,
            userRepository: UserRepository,
            reviewRepository: ReviewRepository,
            dispatcher: CoroutineDispatcher,
        ): BookRatingsAndReviewsSection {
            val args = Bundle().apply {
                putInt("book_num_ratings", numRatings)
                putFloat("book_avg_rating", averageRating)
                putString("work_id", workId)
                putString("book_uri", bookUri)
                putString("web_book_id", webBookId)
                putBoolean("hide_likes_and_comments", hideLikesAndComments)
            }
            // Supplies the repositories and dispatcher directly. onCreate still calls inject, so
            // the lateinit fields must be fillable by the component.
            return BookRatingsAndReviewsSection(
                userRepository,
                reviewRepository,
                dispatcher
            ).apply {
                arguments = args
            }
        }

        @JvmStatic
        @VisibleForTesting
        fun newTestInstance(
            args: Bundle,
            userRepository: UserRepository,
            reviewRepository: ReviewRepository,
            dispatcher: CoroutineDispatcher,
        ): BookRatingsAndReviewsSection {
            // The bundle is used as given. Any key it lacks takes the defaults applied in
            // onCreate, for example 0 ratings and an empty book URI.
            return BookRatingsAndReviewsSection(
                userRepository,
                reviewRepository,
                dispatcher
            ).apply {
                arguments = args
            }
        }
    }
}
