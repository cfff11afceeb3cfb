/*
 * Fetches one featured-content section through the task service, then downloads its image.
 * Content, drawable and error are published as three separate LiveData streams. A null response or
 * a failed image load sets the error flag. The content is posted before the image download starts,
 * so observers can get the content before the drawable.
 */
package app.valnezo

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.restricted.grok.FeaturedContentImpl
import com.amazon.kindle.restricted.webservices.grok.GetFeaturedContentLegacyWebViewRequest
import com.selvivo.kindle.platform.CoroutineTasks
import com.selvivo.kindle.platform.TaskService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.imagehandler.ImageTarget

class FeaturedContentViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val sectionName: String,
    private val imageDownloader: ImageDownloader
) : ViewModel() {
    private val featuredContentLiveData = MutableLiveData<FeaturedContentImpl?>()
    private val imageDrawableLiveData = MutableLiveData<Drawable?>()
    /**
     * The flag starts false and is only ever set to true here, never reset.
     */
    private val errorLiveData = MutableLiveData(false)

    /**
     * Results arrive through this target's callbacks rather than a return value, and postValue
     * keeps them usable from whatever thread delivers them.
     */
    private val imageTarget: ImageTarget = object : ImageTarget {
        override fun onLoadStarted() {}

        override fun onResourceReady(resource: Drawable) {
            imageDrawableLiveData.postValue(resource)
        }

        override fun onError() {
            errorLiveData.postValue(true)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    fun getFeaturedContentLiveData(): LiveData<FeaturedContentImpl?> {
        return featuredContentLiveData
    }

    fun getImageDrawableLiveData(): LiveData<Drawable?> {
        return imageDrawableLiveData
    }

    fun getErrorLiveData(): LiveData<Boolean> {
        return errorLiveData
    }

    fun load(
        currentProfileProvider: CurrentProfileProvider,
        taskService: TaskService,
        activity: FragmentActivity?,
        authenticationType: AuthenticationType?
    ) {
        // The fetch uses only the task service and the activity, which is passed on to the image
        // downloader.
        loadFeaturedContent(taskService, activity)
    }

    private fun loadFeaturedContent(taskService: TaskService, activity: FragmentActivity?) {
        viewModelScope.launch(coroutineDispatcher) {
            val request = GetFeaturedContentLegacyWebViewRequest()
            request.setSectionName(sectionName)
            // A null response goes to the else branch and sets the error flag without starting any
            // image download.
            val result = CoroutineTasks.awaitResponse(taskService, request) as FeaturedContentImpl?
            if (result != null) {
                featuredContentLiveData.postValue(result)
                imageDownloader.loadImage(
                    activity, result.getImageUrl(),
                    imageTarget
                )
            } else {
                errorLiveData.postValue(true)
            }
        }
    }
}
