/*
 * Drives a screen that puts one book on one exclusive shelf and any number of non-exclusive tags,
 * then sends the changes to the server. loadShelvingData loads the book first, which sets
 * legacyBookId. It then loads the shelves the book is already on, which fill a name-to-selected
 * map, and then the user's shelves page by page. The map must be filled before tags are converted
 * so that existing tags start selected. Edits change selectedShelfName and the tags' isSelected
 * flags, and updateShelves turns the difference from the initial state into one update request. A
 * null result from any of the three loads sets loadingStatus to ERROR.
 */
package com.selvivo.kindle.viewmodel

import android.util.Pair
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.ShelvesLegacy
import com.amazon.kindle.restricted.grok.ShelvesForBookLegacyImpl
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetShelvesForBookLegacyWebViewRequest
import com.amazon.kindle.restricted.webservices.grok.GetShelvesLegacyWebViewRequest
import com.amazon.kindle.restricted.webservices.grok.UpdateShelvesForBookRequestLegacy
import com.selvivo.kindle.analytics.AnalyticsComponent
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.dataaccess.LoadingStatus
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import com.selvivo.kindle.platform.awaitRequestForKcaResponse
import com.selvivo.kindle.ui.activity.shelver.RemoveFromBooksListener
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import com.selvivo.kindle.utils.StringUtils
import com.selvivo.util.add
import com.selvivo.util.addAll
import kotlinx.coroutines.launch

class ShelvingViewModel(
    val bookUri: String,
    var initialShelfName: String?,
    val taskService: LoadingTaskService,
    private val monolithProfileId: String?,
    val referenceToken: String,
    val usesGoodreadsMap: Boolean,
    val authenticationType: AuthenticationType,
) : ViewModel() {
    /**
     * Set by loadBook from the book's web URL; the delete and update requests read it, so calling
     * them before a book has loaded throws.
     */
    lateinit var legacyBookId: String

    private val _book: MutableLiveData<Book> by lazy { MutableLiveData<Book>() }
    val book: LiveData<Book> = _book

    /**
     * Starts as initialShelfName, or to-read when that is null or empty, so a book with no initial
     * shelf already counts as modified.
     */
    val selectedShelfName: MutableLiveData<String> by lazy {
        MutableLiveData(
            initialShelfName?.takeIf { it.isNotEmpty() } ?: "to-read",
        )
    }

    /**
     * Exclusive shelves; the lists inside these LiveData are both replaced and mutated in place by
     * clear, add and isSelected changes.
     */
    private val _shelves = MutableLiveData<MutableList<ShelfModel>>(arrayListOf())
    val shelves: LiveData<MutableList<ShelfModel>> = _shelves

    @VisibleForTesting
    internal val _tags = MutableLiveData<MutableList<ShelfModel>>(arrayListOf())
    val tags: LiveData<MutableList<ShelfModel>> = _tags

    private val _paginationToken = MutableLiveData<String>()
    val paginationToken: LiveData<String> = _paginationToken

    /**
     * Tag name to selected flag, kept apart from the tag models so selections carry over when tags
     * are rebuilt from a reload or a created tag; a missing name means unselected.
     */
    private val tagNameToSelectionStates = hashMapOf<String, Boolean>()

    /**
     * Shelves the book is on, as returned by the last successful loadShelvesForBook.
     */
    private var shelvesForBook: List<ShelvesLegacy.ShelfLegacy> = arrayListOf()

    private val _loadingStatus = MutableLiveData(LoadingStatus.LOADING)
    val loadingStatus: LiveData<LoadingStatus> = _loadingStatus

    /**
     * False until a book has loaded.
     */
    val hideReviews: Boolean
        get() = _book.value?.hideReviews() ?: false

    /**
     * Null-safe comparison: an initial null with to-read selected gives true, while read against
     * read gives false.
     */
    fun shelfIsModified() = !selectedShelfName.value.equals(initialShelfName)

    /**
     * True only when the book started on a non-blank shelf name.
     */
    fun alreadyShelved(): Boolean = !initialShelfName.isNullOrBlank()

    fun loadShelvingData() {
        _loadingStatus.value = LoadingStatus.LOADING
        viewModelScope.launch {
            // Stops without touching the lists when the book cannot be loaded; loadBook has
            // already set ERROR.
            loadBook(taskService) ?: return@launch // if book is null - abandon ship
            // Both lists are cleared in place before reloading so a repeated call does not
            // duplicate entries.
            _tags.value?.clear()
            _shelves.value?.clear()
            // Must run before loadShelves: it fills the selection map that tagToShelfModel reads,
            // so tags the book is already on come out selected.
            loadShelvesForBook(taskService)
            loadShelves(taskService, null)
            // READY is set only when none of the steps reported ERROR; loadShelves with a null
            // token replaces the lists rather than appending.
            if (_loadingStatus.value != LoadingStatus.ERROR) {
                _loadingStatus.value = LoadingStatus.READY
            }
        }
    }

    fun removeBookFromShelves(
        profileId: String?,
        amazonId: String?,
        libraryId: String?,
        taskService: LoadingTaskService,
        removeFromBooksListener: RemoveFromBooksListener,
    ) {
        viewModelScope.launch {
            // The request carries the initial shelf name along with the ids; only the listener
            // learns the outcome, and no LiveData here changes.
            taskService.awaitRequestForKcaResponse(
                DeleteLibraryBookRequest(
                    legacyBookId,
                    profileId,
                    amazonId,
                    libraryId,
                    GrokResourceUtils.parseIdFromURI(bookUri),
                    initialShelfName,
                ),
                AnalyticsComponent.SHELVER.analyticsValue,
                { _, _ -> removeFromBooksListener.onRemoveFromBooksSuccessful() },
                { _, _ -> removeFromBooksListener.onRemoveFromBooksFailed() },
            )
        }
    }

    fun updateShelves(
        profileId: String?,
        libraryId: String?,
        loadingTaskService: LoadingTaskService,
        showLoading: () -> Unit,
        finishWithResult: (Int, String?) -> Unit,
        reportTagEvents: (List<String>, List<String>) -> Unit,
        reportShelfEvent: (String, Boolean) -> Unit,
        onUpdateShelvesSuccess: (Pair<String, String?>?) -> Unit,
        onUpdateShelvesFailure: () -> Unit,
    ) {
        // Called before the difference is computed, even when nothing turns out to have changed.
        showLoading()
        val shelves: Pair<String, String?>? = getShelvesForRequest()
        val tags: Pair<List<String>, List<String>> = getTagsForRequest()
        // When neither the shelf nor any tag changed, no request is sent and finishWithResult
        // receives 600 and null.
        if (shouldUpdateShelves(shelves, tags)) {
            // Tag events are reported before the shelf is merged into the add list, with removed
            // names first and added names second.
            reportTagEvents(tags.second, tags.first)
            shelves?.let {
                (tags.first as MutableList<String>).add(it.first)
                reportShelfEvent(it.first, false)
                if (!it.second.isNullOrBlank()) {
                    reportShelfEvent(it.second!!, true)
                }
            }
            val request =
                UpdateShelvesForBookRequestLegacy(
                    legacyBookId, profileId, tags.first.toTypedArray(), tags.second.toTypedArray(), libraryId,
                    GrokResourceUtils.parseIdFromURI(bookUri),
                )
            // On success the callback receives the same pair of new and old shelf computed above,
            // or null when only tags changed.
            viewModelScope.launch {
                loadingTaskService.awaitRequestForKcaResponse(
                    request,
                    AnalyticsComponent.SHELVER.analyticsValue,
                    { _, _ -> onUpdateShelvesSuccess.invoke(shelves) },
                    { _, _ -> onUpdateShelvesFailure.invoke() },
                )
            }
        } else {
            finishWithResult(600, null)
        }
    }

    private fun shouldUpdateShelves(
        shelves: Pair<String, String?>?,
        tags: Pair<List<String>, List<String>>,
    ): Boolean {
        // False only when there is no shelf change and both tag lists are empty.
        return !(shelves == null && tags.first.isEmpty() && tags.second.isEmpty())
    }

    /**
     * Entry point for further pages using the view model's own taskService; a null token reloads
     * the first page and replaces the lists.
     */
    fun loadShelves(paginationToken: String?) {
        viewModelScope.launch {
            this@ShelvingViewModel.loadShelves(taskService, paginationToken)
        }
    }

    private suspend fun loadShelves(
        service: TaskService,
        paginationToken: String?,
    ) {
        val request =
            GetShelvesLegacyWebViewRequest(
                monolithProfileId,
                paginationToken,
            )
        // Any exception from the request becomes null, which processShelvesResponse turns into
        // ERROR.
        val shelvesForUser =
            try {
                service.awaitRequest<ShelvesLegacy?>(
                    request,
                    AnalyticsComponent.SHELVER.analyticsValue,
                ) as ShelvesLegacy?
            } catch (e: Exception) {
                null
            }
        processShelvesResponse(shelvesForUser, paginationToken)
    }

    @VisibleForTesting
    fun processShelvesResponse(
        shelvesResponse: ShelvesLegacy?,
        paginationToken: String?,
    ) {
        shelvesResponse?.let {
            val shelvesForUser = it.shelves
            // partition puts exclusive shelves first and non-exclusive ones, handled as tags,
            // second.
            val (nonTagShelves, tags) = shelvesForUser.partition { shelf -> shelf.isExclusive }
            val convertedShelves = nonTagShelves.map { shelfToShelfModel(it) }
            val convertedTags = tags.map { tagToShelfModel(it) }
            // A null token means the first page, which replaces both lists; any other token
            // appends the page to the existing lists.
            if (paginationToken == null) {
                _tags.value = convertedTags.toMutableList()
                _shelves.value = convertedShelves.toMutableList()
            } else {
                _shelves.addAll(convertedShelves)
                _tags.addAll(convertedTags)
            }
            // Published so the next loadShelves call can pass it to fetch the following page.
            _paginationToken.value = it.nextPageToken
        } ?: run { _loadingStatus.value = LoadingStatus.ERROR }
    }

    /**
     * An exclusive shelf is appended and becomes the selected shelf; a non-exclusive one is
     * appended as a selected tag and recorded in the map so it stays selected if tags are rebuilt.
     */
    fun addCreatedShelf(shelf: ShelvesLegacy.ShelfLegacy) {
        if (shelf.isExclusive) {
            _shelves.add(shelfToShelfModel(shelf))
            selectedShelfName.value = shelf.name
        } else {
            val newShelfModel = tagToShelfModel(shelf).apply { isSelected = true }
            _tags.add(newShelfModel)
            tagNameToSelectionStates[shelf.name] = true
        }
    }

    /**
     * Selected when its name equals the current selectedShelfName; shelves pass true in the third
     * position and tags pass false.
     */
    private fun shelfToShelfModel(shelfLegacy: ShelvesLegacy.ShelfLegacy) =
        ShelfModel(
            shelfLegacy.shelfId,
            shelfLegacy.name,
            true,
            shelfLegacy.bookCount,
            shelfLegacy.name == selectedShelfName.value,
        )

    private fun tagToShelfModel(tagLegacy: ShelvesLegacy.ShelfLegacy) =
        ShelfModel(tagLegacy.shelfId, tagLegacy.name, false, tagLegacy.bookCount, isSelected(tagLegacy.name))

    private suspend fun loadShelvesForBook(service: TaskService) {
        val shelvesForBook =
            service.awaitRequest<ShelvesForBookLegacyImpl?>(
                GetShelvesForBookLegacyWebViewRequest(legacyBookId),
                AnalyticsComponent.SHELVER.analyticsValue,
            ) as ShelvesForBookLegacyImpl?
        shelvesForBook ?: run {
            _loadingStatus.value = LoadingStatus.ERROR
            return
        }
        this.shelvesForBook = shelvesForBook.shelves
        // Records every non-exclusive shelf the book is on as selected, before loadShelves
        // converts tags.
        updateTagMap(this.shelvesForBook)
        // Also marks tags already in the list by backendShelfName; after loadShelvingData's clear
        // this list is empty, so the map does the work for tags loaded next.
        _tags.value =
            _tags.value?.onEach {
                // Mark tags the book is already on as selected
                if (containsTag(shelvesForBook, it.name.backendShelfName)) it.isSelected = true
            }?.toMutableList()
    }

    private fun containsTag(
        shelvesLegacyImpl: ShelvesForBookLegacyImpl,
        tagName: String,
    ): Boolean = shelvesLegacyImpl.shelves.any { it.name == tagName }

    private suspend fun loadBook(service: TaskService): Book? {
        val idFromURI = GrokResourceUtils.parseIdFromURI(bookUri)
        val book = service.awaitRequest<Book?>(GetBookRequest(idFromURI), AnalyticsComponent.SHELVER.analyticsValue) as Book?
        return book?.let {
            // legacyBookId comes from the web URL; bookUri is parsed separately for the request
            // ids.
            legacyBookId = StringUtils.getBookId(it.webURL)
            _book.value = it
            it
        } ?: run {
            _loadingStatus.value = LoadingStatus.ERROR
            null
        }
    }

    /**
     * Updates both the map, so rebuilt tags keep the choice, and the first tag model whose
     * backendShelfName matches; with no match only the map changes.
     */
    fun markTagAsSelected(
        tagName: String,
        isSelected: Boolean,
    ) {
        tagNameToSelectionStates[tagName] = isSelected
        _tags.value?.firstOrNull { tagName == it.name.backendShelfName }?.isSelected = isSelected
    }

    fun getTagsForRequest(): Pair<List<String>, List<String>> {
        // A tag is added when it is selected but wasSelected() is false, and removed in the
        // opposite case. toMutableList is needed because updateShelves casts this list and appends
        // the new shelf to it.
        val tagsToAdd: List<String> =
            (
                _tags.value?.filter { it.isSelected && !it.wasSelected() }?.map {
                    it.name.backendShelfName
                } ?: emptyList()
            ).toMutableList()
        val tagsToRemove: List<String> =
            _tags.value?.filter { !it.isSelected && it.wasSelected() }?.map {
                it.name.backendShelfName
            } ?: emptyList()
        return Pair(tagsToAdd, tagsToRemove)
    }

    /**
     * Returns the new shelf paired with the initial one only when selectedShelfName is set and
     * differs from it; the initial name in the pair may be null.
     */
    fun getShelvesForRequest(): Pair<String, String?>? {
        val newShelf = selectedShelfName.value
        return if (newShelf != null && shelfIsModified()) {
            Pair(newShelf, initialShelfName)
        } else {
            null
        }
    }

    private fun isSelected(shelf: String): Boolean = tagNameToSelectionStates[shelf] ?: false

    /**
     * Only sets true, and only for non-exclusive shelves; entries for other names are left as they
     * are.
     */
    private fun updateTagMap(shelves: List<ShelvesLegacy.ShelfLegacy>) {
        for (shelf in shelves) {
            if (!shelf.isExclusive) {
                tagNameToSelectionStates[shelf.name] = true
            }
        }
    }

    class ShelvingViewModelFactory(
        private val bookUri: String,
        private val initialShelfName: String?,
        val taskService: LoadingTaskService,
        val profileProvider: ICurrentProfileProvider,
        private val referenceToken: String,
        val authenticationType: AuthenticationType,
    ) : ViewModelProvider.Factory {
        /**
         * profileId and usesGoodreadsMap are read from the provider once, when the view model is
         * created; modelClass is not checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ShelvingViewModel(
                bookUri,
                initialShelfName,
                taskService,
                profileProvider.profileId,
                referenceToken,
                profileProvider.usesGoodreadsMap(),
                authenticationType,
            ) as T
    }
}
