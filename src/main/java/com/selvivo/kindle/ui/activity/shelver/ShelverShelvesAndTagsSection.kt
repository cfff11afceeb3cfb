/*
 * Builds a list section where a book's shelf and tags are picked, stacking several adapters into
 * one MergeAdapter: shelves, a tags header, a tag layout, a create-shelf-or-tag row and, when an
 * initial shelf name was passed in, a remove-from-books row. Loading runs one way: loadPage asks
 * the view model to fetch data, and LiveData observers registered in onAttach push shelves, tags,
 * the selected shelf name and the next pagination token back into the adapters and the paginating
 * base class. Injected fields are set in onCreate, which Android runs after onAttach, so onAttach
 * touches only the arguments and the view model. Observer callbacks use adapters that only
 * createAdapters assigns.
 */
package com.selvivo.kindle.ui.activity.shelver

import com.selvivo.kindle.viewmodel.ShelvingViewModel as ShelverViewModel
import app.reviews.WriteReviewViewModel
import com.selvivo.kindle.weblab.WeblabManager
import com.selvivo.android.recyclerview.MergeAdapter
import ads.StringUtils
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.amazon.kindle.grok.GrokResourceUtils
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter
import com.selvivo.kindle.application.CurrentProfileProvider

/**
 * Both constructor properties are nullable, and each use in this class checks for null first, so a
 * section built without a view model loads nothing.
 */
class ShelverShelvesAndTagsSection(
        var shelvingViewModel: ShelverViewModel? = null,
        var shelvingAdapterListener: ShelvingAdapterListener? = null)
    : AutoPaginatingSection<MergeAdapter>() {

    /**
     * Holds the latest token emitted by the view model, which is handed to onPageLoaded each time
     * it changes.
     */
    private var paginationToken: String? = null

    /**
     * Read from the fragment arguments in onAttach. A non-blank value makes createAdapters add the
     * remove-from-books row.
     */
    @VisibleForTesting
    var initialShelfName: String? = null

    @VisibleForTesting
    var isBookIced = false
    /**
     * These four lateinit fields are filled by the component injection in onCreate;
     * setUpWebLabManager can overwrite the weblab manager afterwards.
     */
    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var reviewDraftViewModel: WriteReviewViewModel
    lateinit var injectedWeblabManager: WeblabManager
    lateinit var currentProfileProvider: CurrentProfileProvider

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var shelverShelfAdapter: ShelverShelfAdapter

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal lateinit var tagsRecyclerViewAdapter: TagsRecyclerViewAdapter

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var removeFromBooksListener: RemoveFromBooksListener

    /**
     * Every LiveData observer in this class is bound to this owner, which defaults to the section
     * itself.
     */
    var lifecycleOwner: LifecycleOwner = this

    protected override fun createListAdapter(): MergeAdapter {
        val mergeAdapter = MergeAdapter()
        val adapters = createAdapters()
        for (adapter in adapters) {
            mergeAdapter.addAdapter(adapter)
        }
        return mergeAdapter
    }

    // Review drafts are only handled for the T1 treatment.
    private val isReviewDraftWeblabEnabled: Boolean
        get() {
            val reviewDraftWeblabConfig = injectedWeblabManager.getWeblab(REVIEW_DRAFT_WEBLAB)
            val weblabTreatment = reviewDraftWeblabConfig?.treatmentAndTriggerResult
            // A missing weblab or treatment makes the chain yield null, and "T1" == null is false,
            // so the feature counts as disabled.
            return "T1" == weblabTreatment?.treatment
        }

    private fun showShelves(shelves: List<ShelfModel?>?) {
        if (shelves == null) {
            return
        }
        // Null entries are dropped before the adapter sees them, e.g. [a, null, b] becomes [a, b].
        shelverShelfAdapter.setShelves(shelves.filterNotNull())
    }

    private fun showTags(tags: List<ShelfModel?>?) {
        if (tags == null) {
            return
        }
        tagsRecyclerViewAdapter.setupTagsInFlexBoxLayout(tags.filterNotNull())
    }

    private fun showTagsEmptyState(shouldShowEmptyState: Boolean) {
        tagsRecyclerViewAdapter.showTagsEmptyState(shouldShowEmptyState)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createAdapters(): MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> {
        val adapters: MutableList<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = ArrayList()
        // The three lambdas forward a click to the listener, read the selected shelf name and
        // write it. Without a view model the reader returns null and the writer does nothing.
        shelverShelfAdapter =
            ShelverShelfAdapter(
                { option: String? ->
                    if (shelvingAdapterListener != null) {
                        shelvingAdapterListener!!.onShelfSelected(option)
                    }
                },
                { if (shelvingViewModel != null) shelvingViewModel!!.selectedShelfName.value else null },
                { shelfName: String ->
                    if (shelvingViewModel != null) shelvingViewModel!!.selectedShelfName.value =
                        shelfName
                }
            )
        adapters.add(shelverShelfAdapter)
        adapters.add(SelectTagsAdapter())
        // The last argument lets the adapter turn a dimension resource id into pixels using this
        // fragment's resources.
        tagsRecyclerViewAdapter = TagsRecyclerViewAdapter(
            layoutInflater,
            shelvingAdapterListener,
            { id: Int -> resources.getDimensionPixelSize(id) })

        adapters.add(tagsRecyclerViewAdapter)
        // The list fragment is registered with the presenter before the dialog opens. The cast
        // throws ClassCastException if the section list fragment is of another type.
        adapters.add(CreateShelfOrTagAdapter({
            CreateTagOrShelfPresenter.addListener((sectionListFragment as ShelverSectionListFragment))
            val shelfDialogFragment =
                CreateTagOrShelfDialogFragment()
            shelfDialogFragment.show(parentFragmentManager, null)
        }))
        // Only a non-null, non-blank name adds the row: "read" adds it, while "" or "   " do not.
        if (initialShelfName != null && !initialShelfName!!.isBlank()) {
            adapters.add(
                RemoveFromMyBooksAdapter(
                    this.isBookIced,
                    injectedWeblabManager,
                    { removeBookFromShelves() })
            )
        }
        return adapters
    }


    @VisibleForTesting
    fun deleteReviewDraftIfExists() {
        val profileUri = currentProfileProvider.getProfileUri()
        if (isReviewDraftWeblabEnabled) {
            // The callback receives the draft text. A non-empty draft leads to reloading the draft
            // through the view model.
            reviewDraftViewModel.publishReview(profileUri, actionService) { draftText, _ ->
                if (!TextUtils.isEmpty(draftText)) {
                    reviewDraftViewModel.loadDraft(profileUri, actionService)
                }
            }
        }
    }

    override fun loadPage(
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        // A non-null token fetches the next page of shelves, while a null token reloads all
        // shelving data. Both branches do nothing without a view model.
        if (paginationToken != null && shelvingViewModel != null) {
            shelvingViewModel!!.loadShelves(paginationToken)
        } else {
            if (shelvingViewModel != null) {
                shelvingViewModel!!.loadShelvingData()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments bundle, the name stays null and the iced flag falls back to false.
        initialShelfName = arguments?.getString(ARG_INITIAL_SHELF_NAME)
        isBookIced = arguments?.getBoolean(ARG_IS_BOOK_ICED) ?: false
        val viewModel = shelvingViewModel
        if (viewModel != null) {
            setupShelfNameObserver(viewModel)
            setupShelvesObserver(viewModel)
            setupTagsObserver(viewModel)
            setupPaginationObserver(viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().getComponent().inject(this)
    }

    @VisibleForTesting
    fun removeBookFromShelves() {
        // All three ids come from the current profile provider and are passed on unchanged to the
        // view model.
        val recommenderId = StringUtils.extractUserId(currentProfileProvider.getProfile()?.getUri())
        val userId = currentProfileProvider.getUserId()
        val targetId = GrokResourceUtils.parseIdFromURI(currentProfileProvider.getProfile()?.getId())
        if (shelvingViewModel != null) {
            shelvingViewModel!!.removeBookFromShelves(
                recommenderId,
                userId,
                targetId,
                loadingTaskService,
                removeFromBooksListener
            )
        }
        // The review draft step runs even when no view model is set.
        deleteReviewDraftIfExists()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupPaginationObserver(viewModel: ShelverViewModel) {
        // Each emitted token is stored first and then passed to onPageLoaded, so the base class
        // learns whether more pages follow.
        viewModel.paginationToken.observe(lifecycleOwner) { token: String? ->
            paginationToken = token
            onPageLoaded(paginationToken)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupShelfNameObserver(viewModel: ShelverViewModel) {
        viewModel.selectedShelfName.observe(
            lifecycleOwner
        ) { shelfName: String? ->
            shelverShelfAdapter.selectedShelfChanged(
                shelfName
            )
        }
    }

    /**
     * Each emitted list goes to showShelves, which ignores a null list.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupShelvesObserver(viewModel: ShelverViewModel) {
        (viewModel.shelves.observe(
            lifecycleOwner
        ) { shelves: List<ShelfModel?>? -> showShelves(shelves) })
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setupTagsObserver(viewModel: ShelverViewModel) {
        viewModel.tags.observe(lifecycleOwner)
        { tags: List<ShelfModel?>? ->
            showTagsEmptyState(tags == null || tags.isEmpty())
            showTags(tags)
        }
    }

    @VisibleForTesting
    fun setUpWebLabManager(weblabManager: WeblabManager) {
        this.injectedWeblabManager = weblabManager
    }

    companion object {
        private const val REVIEW_DRAFT_WEBLAB = "GOODREADS_1A_REVIEW_DRAFTS_1026813"
        private const val ARG_INITIAL_SHELF_NAME = "shelfName"
        private const val ARG_IS_BOOK_ICED = "book_iced"
        /**
         * Packs the shelf name and icing flag into the arguments bundle that onAttach reads back
         * under the same keys.
         */
        fun newInstance(
            initialShelfName: String?,
            icingState: Boolean
        ): ShelverShelvesAndTagsSection {
            val shelvesAndTagsSection =
                ShelverShelvesAndTagsSection()
            shelvesAndTagsSection.arguments = bundleOf(
                ARG_INITIAL_SHELF_NAME to initialShelfName, ARG_IS_BOOK_ICED to icingState
            )
            return shelvesAndTagsSection
        }
    }
}
