/*
 * Adds a paginated section of popular book lists to a section list, showing a clickable header
 * above stacked rows of list items. Data flows from BookListsViewModel, scoped to the hosting
 * activity, through three LiveData streams observed here: the accumulated sections, GraphQL errors
 * and a network-failure flag. loadPage creates the view model and registers the observers on its
 * first call, then asks it to load. Each response appends only the newly arrived rows to listItems
 * and notifies the stacked adapter. A pull-to-refresh listener registered in onCreate and removed
 * in onDestroy clears the Apollo cache.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvivo.android.recyclerview.MergeAdapter
import com.apollographql.apollo3.api.Error as GraphQLError
import com.selvivo.kindle.apollo.MobileApolloClient
import com.selvivo.kindle.application.CurrentProfileProvider
import app.reviews.BookListsViewModel
import kotlinx.coroutines.Dispatchers
import com.selvivo.R
import com.selvivo.kindle.adapters.HeaderDividerAdapter
import com.selvivo.kindle.adapters.StackedListsAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.widgets.GenericListItem
import app.common2.RefreshListener as OnRefreshListener
import javax.inject.Inject

class ListopiaValneZoSection : AutoPaginatingSection<MergeAdapter> {
  lateinit var currentProfileProvider: CurrentProfileProvider

  @Inject
  lateinit var mobileApolloClient: MobileApolloClient

  @Inject
  lateinit var analyticsReporter: AnalyticsReporter
  /**
   * The header and the stacked lists are added to this adapter in that order, so the header always
   * sits above the lists.
   */
  private val mergeAdapter = MergeAdapter("ListopiaValneZoSectionMergeAdapter")
  private lateinit var listopiaViewModel: BookListsViewModel
  private lateinit var listopiaStackedListsAdapter: StackedListsAdapter
  /**
   * Rows received so far, one inner list per stacked row; onResponse grows it and uses its size to
   * find where new rows start.
   */
  protected var listItems: MutableList<List<GenericListItem>> = ArrayList()
  /**
   * Clearing the Apollo cache on refresh makes the next load fetch from the network rather than
   * return cached results.
   */
  private val onRefreshListener: OnRefreshListener = object : OnRefreshListener {
    override fun onRefresh() {
      mobileApolloClient.clearCache()
    }
  }

  constructor() {
    // Fills every @Inject field from the application component, including mobileApolloClient,
    // which the refresh listener and initViewModel need.
    MyApplication.getInstance().component.inject(this)
  }

  constructor(analyticsReporter: AnalyticsReporter) {
    // Sets only analyticsReporter; the other lateinit fields stay unset when the section is built
    // this way.
    this.analyticsReporter = analyticsReporter
  }

  companion object {
    /**
     * Creates a new ListopiaValneZoSection with an empty arguments bundle.
     */
    fun newInstance(): ListopiaValneZoSection = ListopiaValneZoSection().apply {
      arguments = Bundle()
    }
  }

  override fun createListAdapter(): MergeAdapter {
    // The adapter is built from the same listItems that onResponse later appends to and reports
    // insertions against.
    listopiaStackedListsAdapter = StackedListsAdapter(listItems, imageDownloader)
    mergeAdapter.addAdapter(
      HeaderDividerAdapter.clickableHeader(
        resources.getString(R.string.listopia_popular_lists_header),
        true,
        null
      )
    )
    mergeAdapter.addAdapter(listopiaStackedListsAdapter)
    return mergeAdapter
  }

  private fun initViewModel() {
    val listViewModelFactory = BookListsViewModel.ViewModelFactory(
      Dispatchers.Main,
      mobileApolloClient,
      analyticsReporter
    )
    // Scoping to the activity gives every caller in that activity the same BookListsViewModel
    // instance, which outlives this section's own lifecycle.
    listopiaViewModel = ViewModelProvider(
      requireActivity(),
      listViewModelFactory
    )[BookListsViewModel::class.java]
  }

  /**
   * Acts only when the flag is true: it reports the connectivity failure, puts the page into its
   * error state and marks the section's load as failed.
   */
  private fun onNetworkFailure(networkError: Boolean) {
    if (networkError) {
      analyticsReporter.reportEvent("ListopiaListByPopularBooks", false, "No Connectivity")
      loadingTaskService.loadingViewStateManager
      loadingTaskService.loadingViewStateManager.onPageError()
      onSectionDataLoaded(false)
    }
  }

  override fun loadPage(paginationToken: String?, pageSize: Int, loadingTaskService: LoadingTaskService) {
    loadingTaskService.loadingViewStateManager?.onPageLoading()

    // Creates the view model and registers all three observers only on the first call, so later
    // pages do not add duplicate observers.
    if (!::listopiaViewModel.isInitialized) {
      initViewModel()

    listopiaViewModel.valneZoError.observe(this) {
      @Suppress("UNCHECKED_CAST")
      onFailure(it as List<GraphQLError>?)
    }

    listopiaViewModel.sectionsLive.observe(this) {
      // An empty sections list is skipped, so no success event is reported and the page stays in
      // its loading state.
      if (it.isNotEmpty()) {
        onResponse(it)
      }
    }

    listopiaViewModel.loadingState.observe(this) {
      onNetworkFailure(it)
    }
    }

    // Always requests 10; the pageSize and paginationToken passed to loadPage are not forwarded.
    listopiaViewModel.loadValneZo(10)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    sectionListFragment.addOnRefreshListener(onRefreshListener)
  }

  override fun onDestroy() {
    super.onDestroy()
    sectionListFragment.removeOnRefreshListener(onRefreshListener)
  }

  /**
   * Analytics is reported only for a non-null error list, but the page error state and the failed
   * load are applied in both cases.
   */
  fun onFailure(errorList: List<GraphQLError>?) {
    if (errorList != null) {
      analyticsReporter.reportEvent("ListopiaListByPopularBooks", false, "")
    }

    loadingTaskService.loadingViewStateManager
    loadingTaskService.loadingViewStateManager.onPageError()
    onSectionDataLoaded(false)
  }

  /**
   * The response is the full accumulated list of rows, not just the new page.
   */
  fun onResponse(response: List<List<GenericListItem>>) {
    analyticsReporter.reportEvent("ListopiaListByPopularBooks", true, "")

    val startIndex = listItems.size
    // For example, with 10 rows held and a response of 25, rows 10 to 24 are appended and
    // notifyItemRangeInserted(10, 15) is called.
    listItems.addAll(response.subList(startIndex, response.size))
    listopiaStackedListsAdapter.notifyItemRangeInserted(startIndex, response.size - startIndex)
    // Passes the view model's token for the next page on to the base pagination logic.
    val nextPageToken = listopiaViewModel.nextPageToken
    onPageLoaded(nextPageToken)

    loadingTaskService.loadingViewStateManager
    loadingTaskService.loadingViewStateManager.onPageLoaded()
  }

  private val layouts: List<GenericListItem.LayoutType> = ArrayList(
    listOf(
      *GenericListItem.LayoutType.values()
    )
  )
}
