/*
 * Loads one page of shelves for a profile, publishes them, then fetches a short book preview for
 * each shelf and publishes the same models again with images and titles filled in. fetchShelves
 * awaits the shelf page through getShelvesLegacyResponse and hands it to processShelves.
 * processShelves posts the shelf list first, then starts fetchExclusiveShelveImages. That method
 * fills two maps keyed by shelf name, copies them into the models and posts to the image LiveData.
 * A failed shelf fetch is posted as FetchShelvesFailure, while a failed preview fetch is only
 * printed.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.BooksOnShelfLegacy
import com.amazon.kindle.grok.ShelvesLegacy
import com.amazon.kindle.restricted.grok.ShelfSortOption
import com.amazon.kindle.restricted.grok.ShelfSortOrder
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacyWebviewRequest
import com.amazon.kindle.restricted.webservices.grok.GetShelvesLegacyWebViewRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * sectionName is attached to every preview request so the task service can tie that request to
 * this section.
 */
class BookShelvesViewModel(
    private val profileProvider: ICurrentProfileProvider,
    private val authenticationType: AuthenticationType,
    internal val sectionName: String,
) :ViewModel(){


    fun fetchShelves(
        requestExclusiveShelves: Boolean,
        isInitialLoad: Boolean,
        profileId: String?,
        nextPageToken: String?,
        taskService: TaskService
    ) {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared and the
        // LiveData setter runs on the main dispatcher.
        viewModelScope.launch {
            try {
                val shelvesLegacyResponse = getShelvesLegacyResponse(
                    isInitialLoad,
                    profileId,
                    nextPageToken,
                    taskService
                )
                // With no response nothing is posted, and observers keep whatever value they last
                // received.
                if (shelvesLegacyResponse == null) return@launch
                processShelves(
                    requestExclusiveShelves,
                    isInitialLoad,
                    profileId,
                    shelvesLegacyResponse.nextPageToken,
                    shelvesLegacyResponse.shelves,
                    taskService
                )
            }catch (e:Exception){
                // Catches errors from both the request and processShelves, so the UI gets a
                // failure result instead of a crash.
                _shelvesLiveData.value = FetchShelvesFailure(e)
            }

        }
    }

    @VisibleForTesting
    suspend fun getShelvesLegacyResponse(
        isInitialLoad: Boolean,
        profileId: String?,
        nextPageToken: String?,
        taskService: TaskService
    ): ShelvesLegacy? {
        val getShelvesLegacyRequest: GrokServiceRequest =
            GetShelvesLegacyWebViewRequest(profileId, nextPageToken)
        // Passes true when isInitialLoad is false, so only the initial load may be served from
        // cache, while later pages and reloads are not.
        getShelvesLegacyRequest.skipCache(!isInitialLoad)
        return taskService.awaitRequest(getShelvesLegacyRequest)
    }

    private fun processShelves(
        requestExclusiveShelves: Boolean,
        isInitialLoad: Boolean,
        profileId: String?,
        nextPageToken: String?,
        shelves: List<ShelvesLegacy.ShelfLegacy>,
        taskService: TaskService
    ) {

        // Both maps are empty at this point, so every model built below starts with null images
        // and titles. fetchExclusiveShelveImages fills them in later.
        val bookImagesOnShelfMap = mutableMapOf<String, ArrayList<String>>()
        val bookTitlesOnShelfMap = mutableMapOf<String, ArrayList<String>>()
        val filteredShelves =
            if (requestExclusiveShelves) shelves.filter { it.isExclusive } else shelves
        val filteredShelvesModels: List<MyBooksShelfModel> =
            filteredShelves.map { shelfLegacySRS ->
                MyBooksShelfModel(
                    shelfLegacySRS.shelfId,
                    shelfLegacySRS.name,
                    shelfLegacySRS.isExclusive,
                    shelfLegacySRS.bookCount,
                    true,
                    bookImagesOnShelfMap[shelfLegacySRS.name],
                    bookTitlesOnShelfMap[shelfLegacySRS.name]
                )
            }

        // Builds one preview request per filtered shelf, in the same order as the models, each
        // asking for up to PREVIEW_COUNT books sorted newest updated first.
        val booksOnShelfRequests: List<GrokServiceRequest> =
            filteredShelves.map { shelfLegacySRS ->
                GetBooksOnShelfLegacyWebviewRequest(
                    profileId,
                    shelfLegacySRS.name,
                    null,
                    ShelfSortOption.DATE_UPDATED,
                    ShelfSortOrder.DESC,
                    PREVIEW_COUNT
                )
            }
        // The shelf list is posted before any preview request starts, so shelves can appear before
        // their images.
        _shelvesLiveData.value =
            FetchShelvesSuccessful(isInitialLoad, filteredShelvesModels, nextPageToken)
        // Passes the same model objects and maps on, so the updates made there change the models
        // already posted in FetchShelvesSuccessful.
        fetchExclusiveShelveImages(
            filteredShelvesModels,
            bookImagesOnShelfMap,
            bookTitlesOnShelfMap,
            booksOnShelfRequests,
            taskService
        )


    }
    @VisibleForTesting
    fun fetchExclusiveShelveImages(
        shelvesModels: List<MyBooksShelfModel>,
        bookImagesOnShelfMap: MutableMap<String, ArrayList<String>>,
        bookTitlesOnShelfMap: MutableMap<String, ArrayList<String>>,
        booksOnShelfRequests: List<GrokServiceRequest>,
        taskService: TaskService
    ) {
        // On the main thread: the task service shows the section's loading state as each request starts
        viewModelScope.launch {
            try {
                // coroutineScope waits for every child request before the copy step below. If one
                // child throws, its siblings are cancelled and nothing is posted to the image
                // LiveData.
                coroutineScope {
                    booksOnShelfRequests.forEach { request ->
                        launch {
                            request.setSectionName(sectionName)
                            // Each shelf request runs in its own child coroutine, and each writes
                            // the two maps as its reply arrives.
                            taskService.awaitRequest<BooksOnShelfLegacy>(request)?.let { booksOnShelfLegacy ->
                                booksOnShelfLegacy.booksOnShelf?.let { books ->
                                    var i = if (books.size < PREVIEW_COUNT) books.size else PREVIEW_COUNT
                                    // The count is capped at PREVIEW_COUNT: 5 books give 3
                                    // entries, 2 books give 2, and an empty list gives two empty
                                    // lists.
                                    val bookImages = ArrayList<String>()
                                    val bookTitles = ArrayList<String>()

                                    for (counter in 0 until i) {
                                        bookImages.add(books[counter].imageUrl)
                                        bookTitles.add(books[counter].title)
                                    }


                                    // Only these two request types write map entries. A shelf
                                    // whose request is of any other type keeps null images and
                                    // titles.
                                    if(request is GetBooksOnShelfLegacyRequest){
                                        bookImagesOnShelfMap[request.shelfName] = bookImages
                                        bookTitlesOnShelfMap[request.shelfName] = bookTitles
                                    }else if(request is GetBooksOnShelfLegacyWebviewRequest){
                                        bookImagesOnShelfMap[request.shelfName] = bookImages
                                        bookTitlesOnShelfMap[request.shelfName] = bookTitles
                                    }
                                }
                            }
                        }

                    }
                }
                // Each model is looked up by the backend form of its name, because the map keys
                // come from the shelf name carried on each request.
                shelvesModels.forEach { model ->
                    val shelfName = model.getName()
                    val backendShelfName = shelfName.getBackendShelfName()
                    model.setBookImages(bookImagesOnShelfMap[backendShelfName])
                    model.setBookTitles(bookTitlesOnShelfMap[backendShelfName])
                }
                // The list posted here is the same one already sent in FetchShelvesSuccessful, now
                // updated in place.
                _shelvesImageLiveData.postValue(FetchShelfImagesResponse(shelvesModels))
            }catch (e:Exception){
                // Errors here are only printed. The shelf list already posted stays as it is,
                // without images.
                e.printStackTrace()
            }

        }
    }

    /**
     * Exposes the image results as read-only LiveData.
     */
    fun getShelvesImageLiveData(): LiveData<FetchShelfImagesResponse> {
        return _shelvesImageLiveData
    }
    /**
     * Exposes shelf success or failure results as read-only LiveData.
     */
    fun getShelvesLiveData(): LiveData<FetchShelvesResult> {
        return _shelvesLiveData
    }

    private val _shelvesLiveData: MutableLiveData<FetchShelvesResult> = MutableLiveData()
    /**
     * Kept internal, unlike the shelves backing field, so code in the same module can reach the
     * mutable image LiveData directly.
     */
    internal val _shelvesImageLiveData = MutableLiveData<FetchShelfImagesResponse>()
    companion object{
        // Caps how many books each preview request asks for and how many image and title entries
        // are kept per shelf.
        private const val PREVIEW_COUNT = 3
    }
}
