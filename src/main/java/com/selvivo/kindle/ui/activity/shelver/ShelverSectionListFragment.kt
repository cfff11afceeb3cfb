/*
 * Builds a single shelves-and-tags section from the fragment arguments and the view models the
 * host assigns, then relays the section's callbacks back into the shelving view model. The host
 * must set shelvingViewModel, loadingTaskService and the result handler before a shelf is chosen,
 * since onShelfSelected does nothing while any of them is null. Saves run through updateShelves,
 * which reports loading, completion, success and failure to the UpdateShelvesResultHandler.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.util.Pair
import com.selvivo.kindle.viewmodel.ShelvingViewModel as ShelverViewModel
import app.reviews.WriteReviewViewModel
import com.amazon.kindle.grok.ShelvesLegacy
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter

/**
 * The list of ShelverActivity (shown through its TopLevelStrategy with the arguments "shelfName"
 * and "book_iced"): the book's shelves and tags (ShelverShelvesAndTagsSection). Choosing a shelf
 * saves the book's shelf and tags; toggling a tag marks it for that save; a created shelf joins the
 * list.
 */
class ShelverSectionListFragment : SectionListFragment(), ShelvingAdapterListener,
    CreateTagOrShelfPresenter.CreateShelfDialogListener {

    @JvmField
    var analyticsReporter: AnalyticsReporter? = null

    @JvmField
    var currentProfileProvider: CurrentProfileProvider? = null

    var shelvingViewModel: ShelverViewModel? = null
    var reviewDraftViewModel: WriteReviewViewModel? = null
    var removeFromBooksListener: RemoveFromBooksListener? = null
    var loadingTaskService: LoadingTaskService? = null
    /**
     * Receives the save's progress and outcome; it is only set through
     * setUpdateShelvesResultHandler.
     */
    private var updateShelvesResultHandler: UpdateShelvesResultHandler? = null

    /**
     * Set by the activity while its view model reports an error; no save starts meanwhile.
     */
    var isShowingError = false

    @JvmName("setUpdateShelvesResultHandler")
    internal fun setUpdateShelvesResultHandler(handler: UpdateShelvesResultHandler) {
        updateShelvesResultHandler = handler
    }

    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        // Missing arguments give a null shelf name and a book that is not iced.
        val section = ShelverShelvesAndTagsSection.newInstance(
            arguments?.getString("shelfName"),
            arguments?.getBoolean("book_iced") ?: false
        )
        section.shelvingViewModel = shelvingViewModel
        section.shelvingAdapterListener = this
        // Only non-null values are passed on, so the section's properties are left untouched when
        // the host set none.
        reviewDraftViewModel?.let { section.reviewDraftViewModel = it }
        removeFromBooksListener?.let { section.removeFromBooksListener = it }
        addSection(section, true)
        onSectionAddingFinished()
    }

    override fun onShelfSelected(shelfName: String?) {
        val viewModel = shelvingViewModel ?: return
        val handler = updateShelvesResultHandler ?: return
        val taskService = loadingTaskService ?: return
        if (isShowingError) {
            return
        }
        // Passes the Goodreads user id (null without a profile provider) and null for the second
        // argument. The tag and review callbacks do nothing. A null name, or a null second shelf
        // value, becomes an empty string before it reaches the handler.
        viewModel.updateShelves(
            currentProfileProvider?.getGoodreadsUserId(),
            null,
            taskService,
            { handler.showLoading() },
            { result: Int, name: String? -> handler.finishWithResult(result, name ?: "") },
            { _: List<String>, _: List<String> -> },
            { _: String, _: Boolean -> },
            { shelves: Pair<String, String?>? ->
                handler.onUpdateShelvesSuccess(shelves?.let { Pair(it.first, it.second ?: "") })
            },
            { handler.onUpdateShelvesFailure() }
        )
    }

    override fun onTagSelected(tag: String, selected: Boolean) {
        shelvingViewModel?.markTagAsSelected(tag, selected)
    }

    /**
     * A null shelf from the dialog is ignored.
     */
    override fun onShelfCreated(shelf: ShelvesLegacy.ShelfLegacy?) {
        if (shelf != null) {
            shelvingViewModel?.addCreatedShelf(shelf)
        }
    }

    override fun getAnalyticsPageName(): String = AnalyticsPage.SHELVER.pageName()

    override fun getAnalyticsPageMetric(): PageMetric = PageMetricBuilder(AnalyticsPage.SHELVER).build()
}
