/*
 * Shows a member's book shelves as a paginated list inside a merged adapter, and reloads them when
 * a books-changed broadcast arrives. onCreate builds a BookShelvesAdapter over the shared
 * shelvesModels list, obtains BookShelvesViewModel and subscribes to its shelves and shelf-image
 * LiveData. loadPage asks the model for the next page, and the shelves observer appends each
 * result and hands the token back to the pagination base. The receiver lives from onAttach to
 * onDetach and acts only once loadPage has stored a LoadingTaskService.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ads.BroadcastHelper
import com.selvivo.android.recyclerview.MergeAdapter
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.application.CurrentProfileProvider
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ShelvesAndTagsSection : AutoPaginatingSection<MergeAdapter>() {

    private val mergeAdapter = MergeAdapter("ShelvesAndTagsAdapter")
    private lateinit var shelvesAndTagsModel: BookShelvesViewModel
    private var bookShelvesAdapter: BookShelvesAdapter? = null
    /**
     * Holds every page received so far. The adapter gets this list when it is built, and
     * setBookShelvesData pushes it again after non-initial loads or after the receiver swaps in a
     * new list.
     */
    private var shelvesModels = ArrayList<MyBooksShelfModel>()
    private var nextPageToken: String? = null
    /**
     * Captured in loadPage so the broadcast receiver can start a refetch; while it is null,
     * broadcasts are ignored.
     */
    private var sectionTaskService: LoadingTaskService? = null
    var profileId: String = ""
    var isFirstPerson: Boolean = false
    private var shelfUpdateReceiver: BroadcastReceiver? = null

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var authenticationType: AuthenticationType

    companion object {

        private const val ARG_PROFILE_ID = "profile_id"
        private const val ARG_IS_FIRST_PERSON = "is_first_person"

        fun newInstance(isFirstPerson: Boolean, profileId: String) =
            ShelvesAndTagsSection().apply {
                arguments = bundleOf(ARG_PROFILE_ID to profileId, ARG_IS_FIRST_PERSON to isFirstPerson)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The receiver exists before the view model is built, but the sectionTaskService guard
        // keeps it from touching the model until loadPage has run.
        registerReceivers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
        profileId = arguments?.getString(ARG_PROFILE_ID) ?: ""
        isFirstPerson = arguments?.getBoolean(ARG_IS_FIRST_PERSON) ?: false
        val adapter = BookShelvesAdapter(profileId, isFirstPerson, shelvesModels, imageDownloader)
        bookShelvesAdapter = adapter
        mergeAdapter.addAdapter(adapter)

        val bookShelvesViewModelFactory = BookShelvesViewModelFactory(currentProfileProvider, authenticationType, ShelvesAndTagsSection::class.java.simpleName)
        shelvesAndTagsModel = ViewModelProvider(this, bookShelvesViewModelFactory)[BookShelvesViewModel::class.java]

        addShelvesObserver()
        addShelvesImageObserver()

    }

    override fun createListAdapter(): MergeAdapter = mergeAdapter

    override fun onDetach() {
        super.onDetach()
        unregisterReceivers()
    }

    private fun addShelvesImageObserver() {
        // Image updates replace the adapter's data with the models in the response and leave the
        // accumulated shelvesModels list unchanged.
        shelvesAndTagsModel.getShelvesImageLiveData().observe(this) { response ->
            setBookShelvesData(response.shelvesModels)
        }
    }

    private fun addShelvesObserver() {
        shelvesAndTagsModel.getShelvesLiveData().observe(this) { response ->
            when (response) {
                is FetchShelvesSuccessful -> {
                    shelvesModels.addAll(response.shelvesModels)
                    nextPageToken = response.pageLoadToken
                    // On an initial load the new token goes to the pagination base through
                    // onPageLoaded; otherwise the whole accumulated list goes straight to the
                    // adapter.
                    if (response.isInitialLoad) {
                        onPageLoaded(nextPageToken)
                    } else {
                        setBookShelvesData(shelvesModels)
                    }
                }
                is FetchShelvesFailure -> {
                    // A failure passes a null token to onPageLoaded and leaves the list and
                    // nextPageToken unchanged.
                    onPageLoaded(null)
                }
            }
        }
    }

    override fun loadPage(
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        sectionTaskService = loadingTaskService
        // The stored nextPageToken is passed instead of the paginationToken argument, and pageSize
        // is not forwarded.
        shelvesAndTagsModel.fetchShelves(false, true, profileId, nextPageToken, loadingTaskService)
    }

    // Refetches the shelves into a fresh list when the user's books change.
    private fun createShelfUpdateReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sectionTaskService?.let {
                    // A new list replaces the old one and the token is cleared, so the fetch is
                    // made with no page token. The adapter keeps the old list until
                    // setBookShelvesData runs.
                    shelvesModels = ArrayList()
                    nextPageToken = null
                    shelvesAndTagsModel.fetchShelves(false, false, profileId, nextPageToken, it)
                }
            }
        }
    }

    private fun registerReceivers() {
        shelfUpdateReceiver = createShelfUpdateReceiver()
        BroadcastHelper.registerReceiver(activity, IntentFilter("com.selvivo.kindle.update_my_books_and_stats"), shelfUpdateReceiver!!)
    }

    private fun unregisterReceivers() {
        BroadcastHelper.unregisterReceiver(activity, shelfUpdateReceiver)
        shelfUpdateReceiver = null
    }

    private fun setBookShelvesData(shelvesModels: List<MyBooksShelfModel>) {
        // Switches to the UI thread before touching the adapter. The nullable field is copied to a
        // local so that the check and the calls see the same instance.
        ThreadUtils.runOnUiThread {
            val adapter = bookShelvesAdapter
            if (adapter != null) {
                adapter.setData(shelvesModels)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
