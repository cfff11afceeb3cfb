/*
 * Shows a horizontal carousel of featured book lists inside a section list, and taps on the title
 * or "see all" open the lists page in a signed-in web view. onCreate injects dependencies, builds
 * an empty carousel adapter, registers a refresh listener and gets a view model scoped to the
 * activity. getView inflates the binding and wires up the carousel and click handlers.
 * startDataLoad then observes the view model's error, item and loading-state streams and asks it
 * to load tags, and each handled result ends in onSectionDataLoaded.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.reviews.BookListsViewModel
import com.selvivo.kindle.apollo.MobileApolloClient
import app.common2.RefreshListener as OnRefreshListener
import com.selvivo.kindle.adapters.GenericListAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.widgets.GenericListItem
import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.application.CurrentProfileProvider
import kotlinx.coroutines.Dispatchers
import com.apollographql.apollo3.api.Error as ServiceError
import com.selvivo.kindle.databinding.FeaturedListsEntrypointSectionBinding as ListopiaFeaturedListsBinding

@StabilityInferred(parameters = 0)
open class ListopiaFeaturedListsEntryPointSection : SingleViewSection {

    /**
     * Null until getView inflates the layout and again after onDestroyView; reading binding
     * outside that window throws a NullPointerException.
     */
    private var _binding: ListopiaFeaturedListsBinding? = null
    val binding: ListopiaFeaturedListsBinding get() = _binding!!

    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var appConfig: AppConfig
    lateinit var currentProfileProvider: CurrentProfileProvider
    lateinit var mobileApolloClient: MobileApolloClient

    private lateinit var listopiaListsCarouselAdapter: GenericListAdapter
    private lateinit var listopiaViewModel: BookListsViewModel

    /**
     * A refresh of the section list only empties the Apollo client cache; this listener does not
     * reload the section itself.
     */
    private val onRefreshListener = object : OnRefreshListener {
        override fun onRefresh() {
            mobileApolloClient.clearCache()
        }
    }

    constructor() : super()

    /**
     * Sets the reporter up front; with the no-argument constructor it stays unset until assigned,
     * and any report before then throws.
     */
    constructor(analyticsReporter: AnalyticsReporter) : super() {
        this.analyticsReporter = analyticsReporter
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned as is, so the binding and click listeners from its first
        // inflation stay in use and setUpListeners does not run again.
        if (convertView != null) return convertView

        val layoutInflater = LayoutInflater.from(activity)
        _binding = ListopiaFeaturedListsBinding.inflate(layoutInflater, parent, false)

        // Must follow inflation because setUpListeners reads binding.
        setUpListeners()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before initViewModel, because the factory reads the lateinit
        // mobileApolloClient and analyticsReporter.
        MyApplication.getInstance().component.inject(this)

        // Starts with no items; onResponse later replaces the data.
        listopiaListsCarouselAdapter = GenericListAdapter(emptyList(), imageDownloader)
        // Paired with the removal in onDestroy so the fragment does not keep this section's
        // listener.
        sectionListFragment.addOnRefreshListener(onRefreshListener)

        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        sectionListFragment.removeOnRefreshListener(onRefreshListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        teardownViewModel()
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        // Creates the view model here if startDataLoad runs before onCreate has set it.
        if (!::listopiaViewModel.isInitialized) {
            initViewModel()
        }

        // A null error list still reaches onFailure, which then skips analytics but marks the load
        // as failed.
        @Suppress("UNCHECKED_CAST")
        listopiaViewModel.valneZoError.observe(this) { onFailure(it as List<ServiceError>?) }
        // An empty list is ignored, so it signals neither success nor failure.
        listopiaViewModel.tagItemsLive.observe(this) {
            if (it.isNotEmpty()) {
                onResponse(it)
            }
        }
        // Only a true value acts; false emissions do nothing.
        listopiaViewModel.loadingState.observe(this) { isNetworkError -> onNetworkFailure(isNetworkError) }
        listopiaViewModel.loadMoreTags()
    }

    private fun initViewModel() {
        val viewModelFactory =
            BookListsViewModel.ViewModelFactory(Dispatchers.Main, mobileApolloClient, analyticsReporter)

        // Scoped to the activity, so every section in that activity gets the same instance and its
        // data outlives this section's view.
        listopiaViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(BookListsViewModel::class.java)
    }

    private fun onNetworkFailure(isNetworkError: Boolean) {
        if (isNetworkError) {
            analyticsReporter.report("ListopiaFeaturedList", false, "No Connectivity")
            onSectionDataLoaded(false)
        }
    }

    private fun setUpListeners() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.featuredListSectionRecyclerView.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = listopiaListsCarouselAdapter
        }

        binding.seeAllLists.setOnClickListener { goToListsLandingPage() }
        binding.featuredListTitle.setOnClickListener { goToListsLandingPage() }
    }

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * NavigationListener.
     */
    private fun goToListsLandingPage() {
        (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
            "${appConfig.grBaseUrl}/list?ref=app_and_disc_fl_seeall"
        )
    }

    /**
     * Runs from onDestroyView, so observers on the error and response streams are cleared along
     * with the views.
     */
    private fun teardownViewModel() {
        listopiaViewModel.valneZoError.removeObservers(this)
        listopiaViewModel.valneZoResponse.removeObservers(this)
    }

    fun onResponse(response: List<GenericListItem>) {
        analyticsReporter.report("ListopiaFeaturedList", true, "")
        listopiaListsCarouselAdapter.setData(response)
        // Redraws the whole carousel because the adapter is not told which items changed.
        listopiaListsCarouselAdapter.notifyDataSetChanged()

        onSectionDataLoaded(true)
    }

    fun onFailure(exceptions: List<ServiceError>?) {
        if (exceptions != null) {
            analyticsReporter.report("ListopiaFeaturedList", false, "")
        }
        onSectionDataLoaded(false)
    }


    companion object {
        /**
         * Uses the no-argument constructor, so analyticsReporter must be assigned before any
         * result is reported.
         */
        fun newInstance() = ListopiaFeaturedListsEntryPointSection()
    }
}
