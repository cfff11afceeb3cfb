/*
 * Loads one featured-content item for the given section and exposes it to the UI as LiveData,
 * along with its downloaded image and a failure flag. A fetch launches a coroutine in
 * viewModelScope on the injected dispatcher and awaits a legacy featured-content request through
 * the task service. It then posts the result and hands the item's image URL to the image
 * downloader, whose callback posts the drawable or raises the error flag. A null response raises
 * the error flag instead. The two fetch paths differ only in the request they build, and the
 * public entry point uses the web-view one.
 */
package com.selvivo.kindle.viewmodel

import android.graphics.drawable.Drawable

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.FeaturedContent
import com.amazon.kindle.restricted.grok.FeaturedContentImpl
import com.amazon.kindle.restricted.webservices.grok.GetFeaturedContentLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.GetFeaturedContentLegacyWebViewRequest
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.imagehandler.GoodResourceCallback
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import com.selvivo.util.KeyUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

class DiscoverViewModel(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val sectionName: String,
        private val imageDownloader: ImageDownloader
) : ViewModel() {
    private val _featuredContent = MutableLiveData<FeaturedContent>()
    val featuredContent: LiveData<FeaturedContent>
        get() = _featuredContent

    private val _featuredContentImage = MutableLiveData<Drawable>()
    val featuredContentImage: LiveData<Drawable>
        get() = _featuredContentImage

    /**
     * This flag starts false and is only ever set to true. Observers therefore keep seeing true
     * after any request or image failure for the life of this view model.
     */
    private val _loadError = MutableLiveData<Boolean>(false)
    val loadError: LiveData<Boolean>
        get() = _loadError

    /**
     * Both fetch paths share this callback. Load start and clear are ignored, so the image
     * LiveData keeps its last drawable.
     */
    private val featuredContentImageCallback = object : GoodResourceCallback {
        override fun onLoadStarted() { }

        override fun onResourceReady(resource: Drawable) {
            // postValue can be called from any thread and delivers the value on the main thread.
            _featuredContentImage.postValue(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) { }

        override fun onError() {
            _loadError.postValue(true)
        }
    }

    /**
     * Only the task service and activity are used here; the profile provider and authentication
     * type are not read.
     */
    fun fetchFeaturedContent(currentProfileProvider: ICurrentProfileProvider, taskService: TaskService,
                             activity: FragmentActivity?, authenticationType: AuthenticationType?) {
        makeKcaWebViewLegacyApiCall(taskService, activity)
    }

    /**
     * Fetches featured content by calling the legacy API directly with the API key.
     */
    @ExperimentalCoroutinesApi
    fun makeDirectLegacyApiCall(taskService: TaskService, context: FragmentActivity?) {
        viewModelScope.launch(coroutineDispatcher) {
            val featuredContentLegacyReq = GetFeaturedContentLegacyRequest(KeyUtils.getApiKey())

            featuredContentLegacyReq.sectionName = sectionName

            // A null result passes the nullable cast and goes to the error branch.
            val featuredContentLegacyResponse =
                    taskService.awaitRequest<FeaturedContentImpl?>(featuredContentLegacyReq) as FeaturedContentImpl?

            if (featuredContentLegacyResponse != null) {
                // The content is posted before the image download starts, so observers can show it
                // before the image arrives.
                _featuredContent.postValue(featuredContentLegacyResponse)

                imageDownloader.download(
                        context, featuredContentLegacyResponse.imageUrl, featuredContentImageCallback
                )
            } else {
                _loadError.postValue(true)
            }
        }
    }

    /**
     * This function makes kcawebview legacy api call.
     */
    private fun makeKcaWebViewLegacyApiCall(taskService: TaskService, context: FragmentActivity?) {
        viewModelScope.launch(coroutineDispatcher) {
            // This request is built with null, where the direct path passes KeyUtils.getApiKey().
            val featuredContentLegacyReq = GetFeaturedContentLegacyWebViewRequest(null)

            featuredContentLegacyReq.sectionName = sectionName

            val featuredContentLegacyResponse =
                    taskService.awaitRequest<FeaturedContentImpl?>(featuredContentLegacyReq) as FeaturedContentImpl?

            if (featuredContentLegacyResponse != null) {
                _featuredContent.postValue(featuredContentLegacyResponse)

                imageDownloader.download(
                        context, featuredContentLegacyResponse.imageUrl, featuredContentImageCallback
                )
            } else {
                _loadError.postValue(true)
            }
        }
    }
}
