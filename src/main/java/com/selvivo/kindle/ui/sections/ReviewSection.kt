/*
 * Shows one kind of review for a book as a section in a section list: a header, a list of reviews
 * and, when more exist, a row that opens the full reviews screen. onCreate reads the fragment
 * arguments, injects dependencies and builds the merge adapter in display order. For community or
 * social reviews it also starts collecting the view model's state flow. startDataLoad then asks
 * the view model to fetch those two types, or runs a feed task itself for social activity. Both
 * paths fill reviewAdapter, may append the more row, and report through onSectionDataLoaded.
 */
package com.selvivo.kindle.ui.sections

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.ListAdapterBridge
import com.selvivo.android.recyclerview.MergeAdapter
import com.selvivo.kindle.apollo.SiriusApolloClient
import app.reviews.ReviewViewModel
import ads.ActivityHelper
import ads.BroadcastHelper
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.grok.Review
import com.selvivo.kindle.adapters.ActivityReviewAdapter
import com.selvivo.kindle.adapters.MoreReviewsAdapter
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import com.selvivo.kindle.ui.ReviewType
import com.selvivo.kindle.ui.fragments.ReviewsFragment
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import com.selvivo.kindle.application.CurrentProfileProvider
import logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReviewSection :
  Section<MergeAdapter>() {

  @Inject
  lateinit var analyticsReporter: AnalyticsReporter

  @Inject
  lateinit var currentProfileProvider: CurrentProfileProvider

  @Inject
  lateinit var siriusApolloClient: SiriusApolloClient

  /**
   * Read from the arguments in onCreate and from saved state in onViewCreated, and passed to both
   * the review adapter and ReviewsFragment.
   */
  private var hideLikesAndComments = false
  /**
   * Stays null unless addMoreReviewsAdapter finds more reviews than are shown.
   */
  private var moreReviewsAdapter: MoreReviewsAdapter? = null
  /**
   * Rows appear in the order adapters are added: header, review list, then the optional more row.
   */
  private val mergeAdapter: MergeAdapter = MergeAdapter(ReviewSection::class.java.simpleName)
  /**
   * Assigned in onCreate, so displayUiState, the feed callback and the broadcast receiver all rely
   * on onCreate having run first.
   */
  internal lateinit var reviewAdapter: ActivityReviewAdapter

  /**
   * The factory runs on first access, which is when reviewAdapter is built, after injection has
   * set siriusApolloClient and analyticsReporter.
   */
  internal val viewModel: ReviewViewModel by viewModels {
    ReviewViewModel.ReviewViewModelFactory(
      siriusApolloClient,
      analyticsReporter,
    )
  }

  private val log = Logger(ReviewSection::class.java.simpleName)

  public override fun getAdapter(): MergeAdapter {
    return mergeAdapter
  }

  /**
   * The more row needs a next page token, a known type and a total above REVIEWS_TO_SHOW. A total
   * of 4 with a token adds it, while 3 does not. The click handler reads hideLikesAndComments when
   * it is tapped, not when the row is built.
   */
  internal fun addMoreReviewsAdapter(
    nextPageToken: String?,
    totalCount: Int,
    reviewType: ReviewType?,
    bookUri: String,
    workId: String,
  ) {
    if (nextPageToken != null && totalCount > REVIEWS_TO_SHOW && reviewType != null) {
      moreReviewsAdapter = MoreReviewsAdapter(reviewType, totalCount) {
        (activity as NavigationListener?)?.let {
          it.navigateTo(
            ReviewsFragment.newInstance(
              arguments?.getString("web_book_id"),
              bookUri,
              workId,
              reviewType,
              hideLikesAndComments,
            ),
          )
        }
      }
      mergeAdapter.addAdapter(moreReviewsAdapter)
    }
  }

  /**
   * Error and empty results both mark the section as having no data. States other than Error and
   * Success are ignored.
   */
  internal fun displayUiState(
    it: ReviewViewModel.UiState,
    type: ReviewType,
    bookUri: String,
    workId: String,
  ) {
    when (it) {
      is ReviewViewModel.UiState.Error -> {
        onSectionDataLoaded(false)
      }
      is ReviewViewModel.UiState.Success -> {
        // A non-empty adapter means a state was already shown. A Success that is collected again
        // after a restart of repeatOnLifecycle is therefore not added twice.
        if (!reviewAdapter.isEmpty) return
        if (it.reviews.isEmpty()) {
          onSectionDataLoaded(false)
        } else {
          reviewAdapter.addAll(it.reviews)
          addMoreReviewsAdapter(it.nextPageToken, it.totalCount, type, bookUri, workId)
          onSectionDataLoaded(true)
        }
      }
      else -> {}
    }
  }

  /**
   * Missing book_uri or work_id become empty strings, and a null type gives a null request.
   */
  private fun fetchReviewsFromFeed(
    type: ReviewType?,
    taskService: SectionTaskService,
  ) {
    val bookUri = requireArguments().getString("book_uri", "")
    val workId = requireArguments().getString("work_id", "")
    // Asks for REVIEWS_TO_REQUEST (6) entries, of which at most REVIEWS_TO_SHOW (3) are displayed
    // after filtering.
    val request = type?.getReviewsRequest(bookUri, currentProfileProvider, REVIEWS_TO_REQUEST, null)

    request?.setRequestTag(ReviewSection::class.java.simpleName)

    val currentProfileId = currentProfileProvider.currentProfileId
    val taskName = ReviewSection::class.java.simpleName
    taskService.execute(object : FeedRequestCallback(request, currentProfileId, false, taskName) {

      override fun onEmptyFeed() {
        onSectionDataLoaded(false)
      }

      override fun onFeedLoaded(feed: Feed) {
        val viewerId = currentProfileProvider.profileId
        val reviewActivityList = ActivityHelper
          .getReviewsFromFeed(feed, viewerId, analyticsReporter)
        if (type == ReviewType.SOCIAL_REVIEWS) sanitizeContextualReviews(reviewActivityList)
        // Caps the shown entries, so 5 filtered entries show 3, 2 show 2 and 0 report no data.
        val itemsToShow = reviewActivityList.size.coerceAtMost(REVIEWS_TO_SHOW)

        if (itemsToShow == 0) {
          onSectionDataLoaded(false)
        } else {
          reviewAdapter.addAll(reviewActivityList.subList(0, itemsToShow))
          addMoreReviewsAdapter(feed.getNextPageToken(), feed.getTotalCount(), type, bookUri, workId)
          onSectionDataLoaded(true)
        }
      }
    })
  }

  // Removes entries that can't be shown as contextual reviews.
  internal fun sanitizeContextualReviews(reviewActivityList: MutableList<ActivityStateContainer>) {
    // Removes through the iterator so the list can shrink while it is walked. Because && binds
    // tighter than ||, an entry is dropped when its type or object is null, or when its object is
    // a Review whose activity has no context object.
    reviewActivityList.iterator().run {
      while (hasNext()) {
        val activityStateContainer = next()
        if (
          activityStateContainer.type == null ||
          activityStateContainer.`object` == null ||
          activityStateContainer.`object` is Review && activityStateContainer.activity?.getContextObject() == null
        ) {
          remove()
        }
      }
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws if review_type is absent. API 33 and later use the typed getSerializable, and older
    // releases cast the result.
    val reviewType = requireNotNull(
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getSerializable("review_type", ReviewType::class.java)
      } else {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable("review_type") as ReviewType
      },
    )
    // Must come before any use of the injected fields, including the viewModel factory that
    // reviewAdapter triggers below.
    MyApplication.getInstance().component.inject(this)
    arguments?.let {
      hideLikesAndComments = it.getBoolean("hide_likes_and_comments", false)
    }
    reviewAdapter = ActivityReviewAdapter(
      actionService,
      imageDownloader,
      currentProfileProvider,
      analyticsReporter,
      reviewType.analyticsName,
      sectionListFragment.analyticsPageName,
      sectionListFragment.analyticsPageName,
      hideLikesAndComments,
      (activity as NavigationListener),
      viewModel,
    )
    // The header goes in before the review list, so it renders above it.
    mergeAdapter.addAdapter(HeaderDividerAdapter(getString(reviewType.pageTitle), true))
    mergeAdapter.addAdapter(ListAdapterBridge(reviewAdapter))
    val bookUri = requireArguments().getString("book_uri", "")
    val workId = requireArguments().getString("work_id", "")
    // The view model gets the identifiers before startDataLoad asks it to fetch.
    viewModel.run {
      this.bookUri = bookUri
      this.workId = workId
    }
    // Only community and social reviews come from view model flows, and other types start no
    // collection here.
    when (reviewType) {
      ReviewType.COMMUNITY -> subscribeToCommunityReviews(bookUri, workId)
      ReviewType.SOCIAL_REVIEWS -> subscribeToSocialReviews(bookUri, workId)
      else -> null
    }
  }

  private fun subscribeToCommunityReviews(bookUri: String, workId: String) {
    // Collection runs while the lifecycle is at least STARTED, stops on stop and starts again on
    // the next start.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.communityReviews.collect {
          displayUiState(it, ReviewType.COMMUNITY, bookUri, workId)
        }
      }
    }
  }

  private fun subscribeToSocialReviews(bookUri: String, workId: String) {
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.socialReviews.collect {
          displayUiState(it, ReviewType.SOCIAL_REVIEWS, bookUri, workId)
        }
      }
    }
  }

  /**
   * Refreshes the list only when BroadcastHelper matches the intent to this reviewAdapter.
   */
  private val updateActivityStatsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (BroadcastHelper.isForAdapter(intent, reviewAdapter)) {
        reviewAdapter.notifyDataSetChanged()
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Pairs with the registration in onResume, so the receiver is active only while the fragment
    // is resumed.
    BroadcastHelper.unregister(activity, updateActivityStatsReceiver)
  }

  override fun onResume() {
    super.onResume()
    BroadcastHelper.register(
      activity,
      "com.selvivo.kindle.update_activity_stats",
      updateActivityStatsReceiver,
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Keeps the flag so onViewCreated can restore it after the fragment is recreated.
    outState.putBoolean("hide_likes_and_comments", hideLikesAndComments)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      hideLikesAndComments = savedInstanceState.getBoolean("hide_likes_and_comments")
    }
  }

  override fun startDataLoad(taskService: SectionTaskService) {
    // Reads review_type again to choose where the data comes from.
    val type = (
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requireArguments().getSerializable("review_type", ReviewType::class.java)
      } else {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable("review_type") as ReviewType
      }
      )
    when (type) {
      ReviewType.COMMUNITY -> viewModel.fetchCommunityReviewsFromRepository()
      ReviewType.SOCIAL_REVIEWS -> viewModel.fetchSocialReviewsFromRepository()
      // Social activity skips the view model and loads through fetchReviewsFromFeed with the
      // section's task service.
      ReviewType.SOCIAL_ACTIVITY -> fetchReviewsFromFeed(ReviewType.SOCIAL_ACTIVITY, taskService)
      else -> null
    }
  }

  companion object {

    /**
     * Upper bound on the reviews shown from the feed, and the total that must be exceeded for the
     * more row to appear.
     */
    private const val REVIEWS_TO_SHOW = 3

    /**
     * Page size passed to the feed reviews request.
     */
    private const val REVIEWS_TO_REQUEST = 6

    @JvmStatic
    fun newInstance(
      workId: String?,
      webBookId: String?,
      bookUri: String?,
      reviewType: ReviewType?,
      hideLikesAndComments: Boolean?,
    ): ReviewSection {
      // Only bookUri and reviewType are required. workId and webBookId may be null, and a null
      // hide flag is stored as false.
      if (bookUri == null || reviewType == null) {
        throw IllegalStateException(
          "Must provide all arguments to: " + ReviewSection::class.java.simpleName,
        )
      }

      return ReviewSection().apply {
        arguments = Bundle().apply {
          putString("work_id", workId)
          putString("book_uri", bookUri)
          putString("web_book_id", webBookId)
          putSerializable("review_type", reviewType)
          putBoolean("hide_likes_and_comments", hideLikesAndComments ?: false)
        }
      }
    }
  }
}
