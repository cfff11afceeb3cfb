/*
 * Loads paged popular book lists and arranges them into two-item rows for display, and separately
 * loads book lists for one book or one tag. loadValneZo fetches a popular-lists page under
 * loadMutex, advances the page tokens and sets valneZoResponse on the main thread, where the
 * observer registered in init hands it to parseTagResponse. That method builds GenericListItems,
 * posts up to five of them to tagItems and passes all of them to appendSections. appendSections
 * pairs the items into sections and carries an odd item over to the next page in pendingItem. Book
 * and tag lookups publish through their own LiveData fields and the uiState flow.
 */
package app.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.amazonaws.BookListsByBookQuery
import com.amazonaws.BookListsByTagQuery
import com.amazonaws.PopularBookListsQuery
import com.amazonaws.type.PaginationInput
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.sections.ListopiaStackedSectionUtils
import com.selvivo.kindle.ui.widgets.GenericListItem
import com.selvivo.kindle.apollo.MobileApolloClient
import app.data.BookListsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ThreadLocalRandom

class BookListsViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val mobileApolloClient: MobileApolloClient,
    private val analyticsReporter: AnalyticsReporter,
    val repository: BookListsRepository
) : ViewModel() {
    /**
     * Receives the error list of a popular-lists response that has errors, or null when the
     * response itself was null.
     */
    private val mutableValneZoError = MutableLiveData<Any?>()
    val valneZoError: LiveData<Any?>
        get() = mutableValneZoError
    /**
     * Holds at most one item that had no partner in its page; appendSections pairs it with the
     * next page's first item, and mergeLeftOverItem flushes it once no further page exists.
     */
    private var pendingItem: GenericListItem? = null
    private val tagItems = MutableLiveData<List<GenericListItem>>(mutableListOf())
    val tagItemsLive: LiveData<List<GenericListItem>> = tagItems
    /**
     * Each inner list is one display row, normally of two items; the outer list is mutated in
     * place, so observers hear of changes only when the value is reassigned.
     */
    private val sections =
        MutableLiveData<MutableList<MutableList<GenericListItem>>>(mutableListOf())
    val sectionsLive: LiveData<MutableList<MutableList<GenericListItem>>> = sections
    /**
     * Public and mutable, so any non-null value set here, not only those from loadValneZo, is
     * parsed by the observer in init.
     */
    val valneZoResponse = MutableLiveData<ApolloResponse<PopularBookListsQuery.Data>>()
    val valneZoResponseLive: LiveData<ApolloResponse<PopularBookListsQuery.Data>>
    get() = valneZoResponse
    private val mutableLoadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean>
        get() = mutableLoadingState
    /**
     * An empty token means the next request asks for the first page with no cursor; a null token
     * means the last page was reached.
     */
    var nextPageToken: String? = ""
    /**
     * Token that was current before the last successful page; parseTagResponse compares it with
     * nextPageToken to drop a page whose token did not advance.
     */
    private var lastPageToken: String? = ""
    private val loadMutex = Mutex()
    private var layoutTypes =
        ArrayList(GenericListItem.LayoutType.values().toList())
    private val mutableBookListsByBookError = MutableLiveData<Any>()
    val bookListsByBookError: LiveData<Any>
        get() = mutableBookListsByBookError
    private val mutableBookListsByBookData = MutableLiveData<BookListsByBookQuery.Data>()
    val bookListsByBookData: MutableLiveData<BookListsByBookQuery.Data>
        get() = mutableBookListsByBookData
    private val mutableUiState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Loading())
    val uiState: StateFlow<UiState> = mutableUiState
    init {
        // observeForever is not tied to a lifecycle, so every response is parsed for as long as
        // this object lives.
        valneZoResponse.observeForever { tagList ->
            if(tagList != null)
                parseTagResponse(tagList)
        }
    }

    private fun mergeLeftOverItem() {
        val leftOverItem = pendingItem
        // The held item is flushed through handleLastLeftOverItem when nextPageToken is null or
        // equals the four-character text "null".
        if ((nextPageToken == null || nextPageToken == "null") && leftOverItem != null) {
            sections.value?.addAll(
                ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem)
            )
            pendingItem = null
        }
    }

    // Groups items into rows of two; an unpaired last item waits in pendingItem for the next page.
    private fun appendSections(tags: MutableList<GenericListItem>?) {
        if (tags == null) return
        val newSections = mutableListOf<MutableList<GenericListItem>>()
        var totalTagsInListForEven = 0
        var addMore = false
        var lastItem = mutableListOf<GenericListItem>()
        pendingItem?.let {
            lastItem.add(it)
            pendingItem = null
            addMore = true
            totalTagsInListForEven = 1
        }
        val stopAt: Int
        // Example: pending A with tags B, C, D, E gives 5 items, so stopAt is 3 and E is held; the
        // loop yields rows [A, B] and [C, D]. With no pending item and tags B, C, D, stopAt is 2,
        // D is held and the only row is [B, C].
        if ((tags.size + totalTagsInListForEven) % 2 == 1) {
            stopAt = tags.size - 1
            // With an empty page and a carried item the sum is 1, stopAt becomes -1, the loop does
            // not run and the carried item is held again.
            pendingItem = tags.lastOrNull() ?: lastItem.first()
        } else {
            stopAt = tags.size
        }
        for (i in 0 until stopAt) {
            if (addMore) {
                lastItem.add(tags[i])
                newSections.add(lastItem)
                lastItem = mutableListOf()
                addMore = false
            } else {
                addMore = true
                lastItem.add(tags[i])
            }
        }
        sections.value?.addAll(newSections)
        // Runs after the new rows are added, so a flushed leftover lands after the last full row.
        mergeLeftOverItem()
        // Reassigning the same list makes LiveData notify observers of the in-place additions.
        sections.value = sections.value
    }

    private fun parseTagResponse(response: ApolloResponse<PopularBookListsQuery.Data>?) {
        val data: PopularBookListsQuery.Data = response?.data ?: return
        // When the saved token is non-empty and the new token equals it, the page counts as a
        // repeat and none of its items are appended.
        if (lastPageToken != null && lastPageToken!!.isNotEmpty() && nextPageToken == lastPageToken) return
        val tags =
            data.popularBookLists?.edges?.iterator()

        val tagOnlyList = mutableListOf<GenericListItem>()

        while (tags?.hasNext() == true) {
            val node = tags.next().node
            // A node without booksConnection is skipped; the other nodes in the response are
            // still parsed.
            if (node.booksConnection == null) continue
            val tagIds = node.booksConnection.edges.iterator()
            val bookIds: MutableList<String> = ArrayList()
            while (tagIds.hasNext()) {
                bookIds.add(tagIds.next().node.id)
            }
            // The id argument drops the first five characters of node.id, the count is the list's
            // total book count as text, and the layout is drawn at random from the first four
            // entries of layoutTypes.
            val tagOnly =
                ListopiaStackedSectionUtils.generateGenericListItem(
                    node.title.text,
                    node.id.substring(5),
                    null,
                    node.booksConnection.totalCount.toString(),
                    bookIds,
                    layoutTypes[ThreadLocalRandom.current().nextInt(4)]
                )
            tagOnlyList.add(tagOnly)
        }
        // tagItems is refreshed, with at most five items, only while it holds fewer than five; the
        // whole page still goes to appendSections.
        if ((tagItems.value?.size ?: 0) < 5)
            tagItems.postValue(tagOnlyList.take(5))
        appendSections(tagOnlyList)
    }

    fun resetUiState() {
        mutableUiState.value = UiState.Loading()
    }

    /**
     * An after of null or empty requests the first page with only a limit; otherwise after is sent
     * as the cursor.
     */
    fun loadBookListsByBook(bookURI: String?, first: Int, after: String? = "") {
        viewModelScope.launch(coroutineDispatcher) {
            val paginationInput: PaginationInput =
                if (after != null && after.isNotEmpty()) {
                    PaginationInput(Optional.Present(after), Optional.Present(first))
                } else {
                    PaginationInput(limit = Optional.Present(first))
                }
            try {
                val response: BookListsByBookQuery.Data? = repository.getBookLists(
                    bookURI ?: "", Optional.present(paginationInput)
                )
                // Null data from the repository counts as a failed load and posts null to the
                // error LiveData.
                if (response != null) {
                    mutableBookListsByBookData.postValue(response)
                    analyticsReporter.reportLoad("BookListsByBook", true)
                } else {
                    mutableBookListsByBookError.postValue(null)
                    analyticsReporter.reportLoad("BookListsByBook", false)
                }
            } catch (e: ApolloException) {
                // A network failure leaves the error LiveData alone and only posts true to
                // loadingState.
                mutableLoadingState.postValue(true)
            }
        }
    }

    fun loadBookListsByTag(
        tagId: String?,
        first: Int,
        after: String?
    ) {
        // A null tag id fails at once without a request.
        if (tagId == null) {
            mutableUiState.value = UiState.Error(null)
            return
        }
        viewModelScope.launch(coroutineDispatcher) {
            val paginationInput =
                buildPaginationInput(first, after)
            try {
                val response = mobileApolloClient.query(
                    fetchPolicy = FetchPolicy.CacheFirst,
                    query = BookListsByTagQuery(
                        tagID = tagId,
                        paginationInput = Optional.present(paginationInput)
                    )
                )
                // Success needs a non-null response with no GraphQL errors; a null response
                // becomes an Error holding null.
                if (response?.hasErrors() == false) {
                    mutableUiState.value = UiState.Success(response)
                    analyticsReporter.reportLoad("BookListsByTag", true)
                } else {
                    mutableUiState.value = UiState.Error(response?.errors)
                    analyticsReporter.reportLoad("BookListsByTag", false)
                }
            } catch (e: ApolloException) {
                // An ApolloException becomes a NetworkError rather than an Error, and no analytics
                // event is sent.
                mutableUiState.value = UiState.NetworkError(true)
            }
        }
    }

    fun loadMoreTags() {
        // Fetching stops once five or more tag items are held; otherwise a page of 10 is
        // requested.
        if (!((tagItems.value?.size ?: 0) < 5)) return
        loadValneZo(10)
    }

    /**
     * The lock covers only the launch call. The coroutine body runs later on the dispatcher,
     * serialized by loadMutex.
     */
    @Synchronized
    fun loadValneZo(
        first: Int
    ) {
        viewModelScope.launch(coroutineDispatcher) {
            loadMutex.withLock {
                // A null token means the last page was reached, so nothing more is fetched.
                if (nextPageToken == null) return@launch
                val paginationInput: PaginationInput =
                    if (nextPageToken != null && nextPageToken!!.isNotEmpty()) {
                        val newPagenationInput =
                            PaginationInput(Optional.presentIfNotNull(nextPageToken), Optional.Present(first))
                        newPagenationInput
                    } else {
                        PaginationInput(limit = Optional.Present(first))
                    }
                try {
                    val response: ApolloResponse<PopularBookListsQuery.Data>? = mobileApolloClient.query(
                        fetchPolicy = FetchPolicy.CacheFirst,
                        query = PopularBookListsQuery(paginationInput = Optional.present(
                                paginationInput
                            )
                        )
                    )
                    if (response?.hasErrors() == false) {
                        // Saving the old token before overwriting it lets parseTagResponse detect a
                        // page whose token did not change. That check runs when this response is
                        // delivered on the main thread.
                        lastPageToken = nextPageToken
                        // Becomes null when the response carries no next token, which stops later
                        // fetches and lets mergeLeftOverItem flush any held item.
                        nextPageToken = response.data?.popularBookLists?.pageInfo?.nextPageToken
                        // setValue calls the observer synchronously on the main thread, so parsing
                        // finishes before loadMutex is released and the next page can start.
                        withContext(Dispatchers.Main) { valneZoResponse.value = response }
                        analyticsReporter.reportLoad("PopularBookLists", true)
                    } else {
                        // Both tokens stay unchanged here and on a network failure, so the next
                        // call requests the same page again.
                        mutableValneZoError.postValue(response?.errors)
                        analyticsReporter.reportLoad("PopularBookLists", false)
                    }
                } catch (e: ApolloException) {
                    mutableLoadingState.postValue(true)
                }
            }
        }
    }

    /**
     * Same cursor rule as loadBookListsByBook: a null or empty after sends only the limit.
     */
    fun buildPaginationInput(
        number: Int,
        after: String?
    ): PaginationInput {
        return if (after != null && after.isNotEmpty()) {
            PaginationInput(Optional.Present(after), Optional.Present(number))
        } else {
            PaginationInput(limit = Optional.Present(number))
        }
    }

    /**
     * Loading is the initial state and the one resetUiState restores.
     */
    sealed class UiState(private val message: String? = null) {
        data class Loading(val nextPageToken: String? = null) : UiState()
        data class Success(val tagList: ApolloResponse<BookListsByTagQuery.Data>?) :
            UiState()
        data class Error(val errorList: List<*>?) : UiState()
        data class NetworkError(val networkStatus: Boolean) : UiState()
    }

    /**
     * When no repository is given, one is built from mobileApolloClient, and create replaces an
     * explicit null the same way.
     */
    class ViewModelFactory(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val mobileApolloClient: MobileApolloClient,
        private val analyticsReporter: AnalyticsReporter,
        private val mRepository: BookListsRepository? = BookListsRepository(mobileApolloClient)
    ) :
        ViewModelProvider.Factory {

        /**
         * Creates a new instance of the given `Class`.
         *
         * @param modelClass a `Class` whose instance is requested
         * @return a newly created ViewModel
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a BookListsViewModel whatever modelClass is requested, cast to T.
            return BookListsViewModel(
                coroutineDispatcher, mobileApolloClient, analyticsReporter,
                mRepository ?: BookListsRepository(mobileApolloClient)
            ) as T
        }
    }
}
