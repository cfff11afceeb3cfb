/*
 * Shows a two-column grid of popular book-list tags inside a section list: first the first six
 * tags, then all of them when the retry button is tapped. startDataLoad gets an activity-scoped
 * view model, subscribes to its live data once and asks it to fetch tags. onResponse turns the
 * Apollo response into category items through processResponse, gives the shortened list to the
 * adapter and reports the result through onSectionDataLoaded. onCreate must run before getView,
 * because getView wires up the adapter that onCreate builds, and the binding only exists between
 * getView and onDestroyView.
 */
package com.selvivo.kindle.ui.sections

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.Dispatchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.selvivo.kindle.apollo.MobileApolloClient
import app.common2.RefreshListener
import app.valnezo.ValneZoViewModel

import com.amazonaws.PopularBookListTagsQuery
import com.selvivo.kindle.adapters.ListopiaTagCategoryAdapter
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.widgets.ListopiaListsByTagCategoryItem

import ui.binding.RecyclerBinding

import java.util.Locale
import javax.inject.Inject

class ListopiaListsByTagEntrypointSection() : SingleViewSection() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var mobileApolloClient: MobileApolloClient
    private var _binding: RecyclerBinding? = null

    /** This property is only valid between getView and
     * onDestroyView. */
    val binding: RecyclerBinding get() = _binding!!
    /**
     * Holds the tags from the latest response in server order. The adapter is built around this
     * list and is later switched with setData.
     */
    private val categoryItems:MutableList<ListopiaListsByTagCategoryItem> = mutableListOf()
    private var categoryItemsCompressed = listOf<ListopiaListsByTagCategoryItem>()
    private var categoryItemsAll = listOf<ListopiaListsByTagCategoryItem>()
    /**
     * True while only the shortened list is shown. getView uses it to decide whether to show the
     * retry button, so a view created after expanding keeps the button hidden.
     */
    private var collapsed = true
    private lateinit var listopiaListsByTagEntryPointSectionAdapter: ListopiaTagCategoryAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var listopiaViewModel: ValneZoViewModel
    /**
     * Registered with the section list fragment in onCreate and removed in onDestroy, so a pull to
     * refresh clears the Apollo client cache.
     */
    private val onRefreshListener = object : RefreshListener {
        override fun onRefresh() {
            mobileApolloClient.clearCache()
        }
    }

    constructor(analyticsReporter: AnalyticsReporter):this(){
        this.analyticsReporter = analyticsReporter
    }

    private fun initViewModel() {
        // Scoped to the activity, so other sections in the same activity that ask for
        // ValneZoViewModel get this same instance.
        listopiaViewModel = ViewModelProvider(
            requireActivity(),
            ValneZoViewModel.ViewModelFactory(Dispatchers.IO,mobileApolloClient,analyticsReporter)
        )[ValneZoViewModel::class.java]
    }

    private fun onNetworkFailure(status: Boolean) {
        // Only a true value is logged as lost connectivity and ends the load; false values are
        // ignored.
        if (status) {
            analyticsReporter.logFlag("ListopiaListByTagEntryPoint", false, "No Connectivity")
            onSectionDataLoaded(false)
        }
    }

    private fun setUpListeners() {
        // Two columns, so six shortened tags fill three rows.
        gridLayoutManager = GridLayoutManager(context, 2)
        binding.apply {
            with(list) {
                layoutManager = gridLayoutManager
                adapter = listopiaListsByTagEntryPointSectionAdapter
            }
            retry.visibility = if (collapsed) View.VISIBLE else View.GONE
            retry.setOnClickListener {
                // Show all data
                listopiaListsByTagEntryPointSectionAdapter.setData(categoryItemsAll)
                listopiaListsByTagEntryPointSectionAdapter.notifyDataSetChanged()
                retry.visibility = View.GONE
                collapsed = false
            }
        }
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A reused view is returned as it is, without inflating again or setting up the listeners
        // again.
        if (convertView != null)
            return convertView
        val inflater = LayoutInflater.from(activity)
        _binding = RecyclerBinding.inflate(inflater, parent, false)
        setUpListeners()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies
        MyApplication.getInstance().appComponent.inject(this)
        listopiaListsByTagEntryPointSectionAdapter =
            ListopiaTagCategoryAdapter(categoryItems)
        sectionListFragment.addOnRefreshListener(onRefreshListener)

    }

    override fun onDestroy() {
        super.onDestroy()
        sectionListFragment.removeOnRefreshListener(onRefreshListener);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A null response or null data leaves categoryItems untouched. Non-null data clears the list
     * first, so missing edges produce an empty list.
     */
    protected fun processResponse(response: ApolloResponse<*>?) {
        (response?.data as PopularBookListTagsQuery.Data?)?.let { data: PopularBookListTagsQuery.Data ->
            categoryItems.clear()
            data.popularBookListTags?.edges?.forEach { edge ->
                var name = edge.node.name.text
                // The match is case-sensitive: a name such as "Lgbt Fiction" becomes "LGBT
                // FICTION", while "lgbt fiction" stays as it is.
                if (name.contains("Lgbt")){
                    name = name.uppercase(Locale.getDefault())
                }
                // Items from an earlier response are cleared first, so each tag appears once.
                categoryItems.add(
                    ListopiaListsByTagCategoryItem(
                        name,
                        edge.node.id
                    )
                )
            }
        }
    }

    fun onFailure() {
        analyticsReporter.logFlag("ListopiaListByTagEntryPoint", false, "")
        onSectionDataLoaded(false)
    }

    fun onResponse(response: ApolloResponse<*>?) {
        analyticsReporter.logFlag("ListopiaListByTagEntryPoint", true, "")
        processResponse(response)
        if (categoryItems.isNotEmpty()) {
            val noOfMaxTags = 6
            // With 50 tags this keeps the first 6; with 4 tags it keeps all 4. The subList is a
            // view over categoryItems, and categoryItemsAll refers to the same list object rather
            // than a copy.
            categoryItemsCompressed = categoryItems.subList(0, minOf(noOfMaxTags, categoryItems.size))
            categoryItemsAll = categoryItems
            listopiaListsByTagEntryPointSectionAdapter.setData(categoryItemsCompressed)
            listopiaListsByTagEntryPointSectionAdapter.notifyDataSetChanged()
            onSectionDataLoaded(true)
        } else {
            onSectionDataLoaded(false)
        }
    }

    override fun startDataLoad(taskService: SectionTaskService) {
        // Observers are attached only on the first call, so later loads do not add duplicate
        // callbacks; the fetch itself runs on every call.
        if (!::listopiaViewModel.isInitialized) {
            initViewModel()
            listopiaViewModel.popularTagsList.observe(this) {
                onFailure()
            }
            listopiaViewModel.popularTagsResponse.observe(this) {
                onResponse(it)
            }
            listopiaViewModel.isLoading.observe(this) {
                onNetworkFailure(it)
            }
        }
        listopiaViewModel.fetchPopularTags(50)
    }

    companion object {

        fun newInstance(): ListopiaListsByTagEntrypointSection {
            val singleViewSection = ListopiaListsByTagEntrypointSection()
            val args = Bundle()
            // The arguments are an empty Bundle, and nothing in this class reads them.
            singleViewSection.arguments = args
            return singleViewSection
        }
    }
}
