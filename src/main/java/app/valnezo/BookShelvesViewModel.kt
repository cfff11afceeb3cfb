/*
 * Lets the user choose which shelves one book sits on and saves that choice. The book has one
 * default shelf, held as a single selected name, plus any number of custom shelves, each switched
 * on or off. refresh fetches the book, which sets legacyBookId. It then loads the shelves already
 * holding the book, which fill the selection map, and then the profile's shelf list, whose custom
 * shelf models read that map. saveShelves sends one update request, and removeFromBooks sends a
 * delete request; both need legacyBookId, so they rely on a book having been fetched. Failed loads
 * set the loading state to ERROR.
 */
package app.valnezo

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.LiveDataLists
import com.selvivo.kindle.application.CurrentProfileProvider
import app.loading.LoadingState
import app.util.BookUtils
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.ShelvesLegacy
import com.amazon.kindle.grok.ShelvesLegacy.ShelfLegacy
import com.amazon.kindle.restricted.grok.ShelvesForBookLegacyImpl
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetShelvesForBookLegacyWebViewRequest
import com.amazon.kindle.restricted.webservices.grok.GetShelvesLegacyWebViewRequest
import com.amazon.kindle.restricted.webservices.grok.UpdateShelvesForBookRequestLegacy
import com.selvivo.kindle.analytics.ActionType
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitResponse
import com.selvivo.kindle.platform.awaitTask
import com.selvivo.kindle.ui.activity.shelver.RemoveFromBooksListener
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import kotlinx.coroutines.launch

class BookShelvesViewModel(
    val bookUri: String,
    val initialShelfName: String?,
    val taskService: LoadingTaskService,
    private val profileId: String?,
    private val referenceToken: String,
    private val isOwnProfile: Boolean,
    private val authenticationType: AuthenticationType,
) : ViewModel() {

    /**
     * Set only by fetchBook from the fetched book. Reading it before a successful fetch throws, so
     * saveShelves, removeFromBooks and loadBookShelves all need a book to have been fetched.
     */
    lateinit var legacyBookId: String

    private val bookData2: MutableLiveData<Book?> by lazy { MutableLiveData() }
    val bookData: LiveData<Book?> get() = bookData2
    /**
     * Falls back to "to-read" when the initial shelf name is null or empty, so a default shelf is
     * selected from the start.
     */
    private val selectedShelfLazy by lazy { MutableLiveData<String?>(if (!initialShelfName.isNullOrEmpty()) initialShelfName else "to-read") }
    val selectedShelfLive: MutableLiveData<String?> get() = selectedShelfLazy
    private val defaultShelvesMutable = MutableLiveData<MutableList<ShelfModel>?>(mutableListOf())
    val defaultShelvesLive: LiveData<MutableList<ShelfModel>?> get() = defaultShelvesMutable
    val customShelves = MutableLiveData<MutableList<ShelfModel>?>(mutableListOf())
    val customShelvesLive: LiveData<MutableList<ShelfModel>?> get() = customShelves
    private val paginationTokenMutable = MutableLiveData<String?>()
    val paginationTokenLive: LiveData<String?> get() = paginationTokenMutable
    /**
     * Maps a custom shelf name to its selected flag. It is filled from the book's current shelves,
     * setShelfSelected and addShelf. Custom shelf models take their starting selection from it, so
     * it must be filled before the shelf list is built.
     */
    private val shelfSelections = HashMap<String, Boolean>()
    private var allShelves: List<ShelfLegacy> = mutableListOf()
    private val loadingStateMutable = MutableLiveData(LoadingState.LOADING)
    val loadingState: LiveData<LoadingState> get() = loadingStateMutable
    /**
     * Non-null only when the selected default shelf differs from the initial one, as (new,
     * initial). For example, initial "to-read" with "read" selected gives ("read", "to-read"); a
     * null initial name with the fallback "to-read" gives ("to-read", null).
     */
    val selectedShelfPair: Pair<String, String?>? get() = selectedShelfLive.value?.takeIf { isInitialShelfChanged() }?.let { Pair(it, initialShelfName) }

    fun refresh() {
        loadingStateMutable.value = LoadingState.LOADING
        viewModelScope.launch {
            // The lists are cleared in place and the book's shelves load before the shelf list, so
            // models built by loadShelves see the selections from loadBookShelves. A null book
            // stops here, keeping the ERROR set by fetchBook.
            fetchBook(taskService)?.also {
                customShelves.value?.clear()
                defaultShelvesMutable.value?.clear()
                loadBookShelves(taskService)
                loadShelves(taskService, nextToken = null)
            } ?: return@launch
        }
        // A state already set to ERROR is not overwritten.
        if (loadingStateMutable.value != LoadingState.ERROR) {
            loadingStateMutable.value = LoadingState.READY
        }
    }

    /**
     * UI work goes back to the caller through callbacks. Only the update request runs in
     * viewModelScope; its outcome reaches onUpdateShelvesSuccess, which receives the default shelf
     * change, or onUpdateShelvesFailure.
     */
    fun saveShelves(userId: String?, clientId: String?, loadingTaskService: LoadingTaskService, showLoading: () -> Unit, finishWithResult: (Int, Any?) -> Unit, reportTagEvents: (List<String>, List<String>) -> Unit, reportShelfEvent: (String, Boolean) -> Unit, onUpdateShelvesSuccess: (Pair<String, String?>?) -> Unit, onUpdateShelvesFailure: () -> Unit) {
        showLoading.invoke()
        val oldShelfPair = selectedShelfPair
        val changes = computeShelfChanges()
        // A request is sent when the default shelf changed or any custom shelf was added or
        // removed. Otherwise finishWithResult is called at once and nothing is sent.
        if (hasShelfChanges(oldShelfPair, changes)) {
            // Called with (removed, added) before the new default shelf joins the added list, so
            // tag events cover custom shelves only.
            reportTagEvents.invoke(changes.second, changes.first)
            // The new default shelf is sent as an added shelf. The previous one is reported only
            // when it is not blank, so an initial name of null reports just the new shelf.
            oldShelfPair?.apply {
                changes.first.add(first)
                reportShelfEvent.invoke(first, false)
                val previousShelfName = second
                if (!previousShelfName.isNullOrBlank()) {
                    reportShelfEvent.invoke(previousShelfName, true)
                }
            }
            val request = UpdateShelvesForBookRequestLegacy(
                    legacyBookId,
                    userId,
                    changes.first.toTypedArray(),
                    changes.second.toTypedArray(),
                    clientId,
                    GrokResourceUtils.P(bookUri),
            )
            viewModelScope.launch {
                awaitResponse(loadingTaskService, request, ActionType.SHELVER.analyticsValue, { _, _ ->
                    onUpdateShelvesSuccess(oldShelfPair)
                }, { _, _ ->
                    onUpdateShelvesFailure()
                })
            }
        } else {
            finishWithResult.invoke(600, null)
        }
    }

    /**
     * b() true marks a default shelf: it is appended and becomes the selected shelf. Any other
     * shelf is appended as a custom shelf already switched on and recorded in the selection map.
     */
    fun addShelf(shelf: ShelfLegacy) {
        if (shelf.b()) {
            defaultShelvesMutable.run { LiveDataLists.addItem(this, buildDefaultShelfModel(shelf)) }
            selectedShelfLive.value = shelf.name
        } else {
            customShelves.run {
                val newShelf = buildCustomShelfModel(shelf).apply { isSelected = true }
                LiveDataLists.addItem(this, newShelf)
                shelfSelections.put(shelf.name, true)
            }
        }
    }

    /**
     * Uses Kotlin's nullable equals, so null against null counts as unchanged, while "to-read"
     * against null counts as changed.
     */
    fun isInitialShelfChanged() = !selectedShelfLive.value.equals(initialShelfName)

    /**
     * False until a book has been fetched.
     */
    fun isBookAvailable() = bookData2.value?.Y1() ?: false

    /**
     * Also sends initialShelfName with the request. The listener learns the outcome from inside
     * the coroutine.
     */
    fun removeFromBooks(userId: String?, clientId: String?, categoryId: String?, taskService: LoadingTaskService, removeFromBooksListener: RemoveFromBooksListener) {
        viewModelScope.launch {
            val request = DeleteLibraryBookRequest(
                    legacyBookId,
                    userId,
                    clientId,
                    categoryId,
                    GrokResourceUtils.P(bookUri),
                    initialShelfName,
            )
            awaitResponse(taskService, request, ActionType.SHELVER.analyticsValue, { _, _ ->
                removeFromBooksListener.onRemoveFromBooksSuccessful()
            }, { _, _ ->
                removeFromBooksListener.onRemoveFromBooksFailed()
            })
        }
    }

    /**
     * The map is keyed by tagName as given, while the model is found by matching tagName against
     * its backend shelf name. Only the first match changes, and when no custom shelf matches, only
     * the map is updated.
     */
    fun setShelfSelected(tagName: String, selected: Boolean) {
        shelfSelections[tagName] = selected
        customShelves.value?.firstOrNull { tagName == it.name.backendShelfName }?.isSelected = selected
    }

    /**
     * Uses the constructor's taskService. A non-null token appends the next page to the current
     * lists, while null replaces them.
     */
    fun loadMoreShelves(nextToken: String?) {
        viewModelScope.launch {
            loadShelves(taskService, nextToken)
        }
    }

    /**
     * A null result sets ERROR and returns null, so refresh stops. On success, legacyBookId is set
     * before the book is published.
     */
    private suspend fun fetchBook(taskService: TaskService): Book? {
        val request = GetBookRequest(GrokResourceUtils.P(bookUri))
        val book = taskService.awaitTask(request, ActionType.SHELVER.analyticsValue) as Book?
        if (book != null) {
            legacyBookId = BookUtils.getBookId(book.N0())
            bookData2.value = book
            return book
        }
        loadingStateMutable.value = LoadingState.ERROR
        return null
    }

    /**
     * Every non-default shelf holding the book is marked selected in the map. Models already in
     * the custom list are switched on when the book is on their shelf, and the list is reassigned
     * so observers get the change. During refresh the list was just cleared, so the map carries
     * the selection forward.
     */
    private suspend fun loadBookShelves(taskService: TaskService) {
        val response = GetShelvesForBookLegacyWebViewRequest(legacyBookId)
        val response2 = taskService.awaitTask(response, ActionType.SHELVER.analyticsValue) as ShelvesForBookLegacyImpl?
        if (response2 != null) {
            allShelves = response2.shelves
            markSelectedShelves(containerShelves = allShelves)
            val shelves = customShelves.value
            val newCustomShelves = shelves?.map { shelvesModel ->
                if (response2.containsShelf(shelvesModel.name.backendShelfName)) {
                    shelvesModel.isSelected = true
                }
                shelvesModel
            }?.toMutableList()
            customShelves.value = newCustomShelves
        } else {
            loadingStateMutable.value = LoadingState.ERROR
        }
    }

    private suspend fun loadShelves(taskService: TaskService, nextToken: String?) {
        var response2: ShelvesLegacy? = null
        // Without a profile id no request is made, and the null result leads to ERROR in
        // buildCustomShelves.
        if (profileId == null) {
            buildCustomShelves(shelvesResult = response2, nextToken)
            return
        }
        try {
            val response = GetShelvesLegacyWebViewRequest(profileId, nextToken)
            response2 = taskService.awaitTask(response, ActionType.SHELVER.analyticsValue) as ShelvesLegacy?
        } catch (e: Exception) {
            // a failed request leaves the result null, which is reported as an error state
        }
        buildCustomShelves(response2, nextToken)
    }

    private fun ShelvesForBookLegacyImpl.containsShelf(shelfName: String) = shelves.any { it.name == shelfName }

    private fun markSelectedShelves(containerShelves: List<ShelfLegacy>) {
        containerShelves.filterNot { it.b() }.forEach { customShelf ->
            shelfSelections[customShelf.name] = true
        }
    }

    private fun isShelfSelected(shelfName: String) = shelfSelections[shelfName] == true

    /**
     * Any one of a default shelf change, an added custom shelf or a removed custom shelf is
     * enough.
     */
    private fun hasShelfChanges(oldPair: Pair<String, String?>?, changes: Pair<MutableList<String>, MutableList<String>>) = oldPair != null || changes.first.isNotEmpty() || changes.second.isNotEmpty()

    fun buildCustomShelves(shelvesResult: ShelvesLegacy?, nextToken: String?) {
        if (shelvesResult != null) {
            val chunk = shelvesResult.shelves
            // b() is true for default shelves; the rest are custom shelves
            chunk.partition { it.b() }.run {
                val newDefaultShelves = first.map { defaultShelf ->
                    buildDefaultShelfModel(defaultShelf)
                }
                val newCustomShelves = second.map { customShelf ->
                    buildCustomShelfModel(customShelf)
                }
                // without a token the lists are replaced, otherwise the page is appended
                if (nextToken == null) {
                    customShelves.value = newCustomShelves.toMutableList()
                    defaultShelvesMutable.value = newDefaultShelves.toMutableList()
                } else {
                    LiveDataLists.addItems(defaultShelvesMutable, newDefaultShelves)
                    LiveDataLists.addItems(customShelves, newCustomShelves)
                }
            }
            // The token comes from the page just received; passing it to loadMoreShelves fetches
            // the following page.
            paginationTokenMutable.value = shelvesResult.a()
        } else {
            loadingStateMutable.value = LoadingState.ERROR
        }
    }

    /**
     * The third argument is false here and true in buildDefaultShelfModel. Selection comes from
     * the map, so a shelf missing from it starts unselected.
     */
    private fun buildCustomShelfModel(customShelf: ShelfLegacy) = ShelfModel(
        customShelf.a(),
        customShelf.name,
        false,
        customShelf.bookCount,
        isShelfSelected(shelfName = customShelf.name),
    )

    /**
     * Selected only when its name equals the current default shelf choice.
     */
    private fun buildDefaultShelfModel(defaultShelf: ShelfLegacy) = ShelfModel(
        defaultShelf.a(),
        defaultShelf.name,
        true,
        defaultShelf.bookCount,
        defaultShelf.name == selectedShelfLive.value,
    )

    /**
     * Returns (added, removed) for custom shelves by comparing each model's isSelected with
     * wasSelected(). For example, a shelf that was off and is now on is added, one that was on and
     * is now off is removed, and unchanged shelves appear in neither. A null or empty list gives
     * two empty lists.
     */
    fun computeShelfChanges(): Pair<MutableList<String>, MutableList<String>> {
        val delta1 = ArrayList<String>()
        val delta2 = ArrayList<String>()
        customShelves.value?.forEach { shelf ->
            val shelfName = shelf.name.backendShelfName
            if (shelf.isSelected) {
                if (!shelf.wasSelected()) {
                    delta1.add(shelfName)
                }
            } else if (shelf.wasSelected()) {
                delta2.add(shelfName)
            }
        }
        return Pair(delta1, delta2)
    }

    /**
     * Reads profileId and isOwnProfile from the provider once, when the view model is created. The
     * new BookShelvesViewModel is then cast to whatever type was requested.
     */
    class Factory(private val bookUri: String, private val initialShelfName: String?, private val taskService: LoadingTaskService, private val profileProvider: CurrentProfileProvider, private val referenceToken: String, private val authenticationType: AuthenticationType) : ViewModelProvider.Factory {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            return BookShelvesViewModel(bookUri, initialShelfName, taskService, profileProvider.profileId, referenceToken, isOwnProfile = profileProvider.isOwnProfile, authenticationType) as T
        }
    }
}
