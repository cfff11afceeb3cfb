/*
 * Fetches award metadata in the background and keeps its navigation label for later reads. load
 * starts the fetch in the caller's scope on the injected dispatcher. When the task returns a
 * result, navLabel is replaced; otherwise an error is logged and the label keeps its previous
 * value, which is empty until the first success.
 */
package app.common2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.GcaMetadataLegacy
import com.amazon.kindle.restricted.webservices.grok.GetGcaMetadataWebViewRequest
import com.selvivo.kindle.platform.CoroutineTasks
import com.selvivo.kindle.platform.TaskService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChoiceAwardsUtils(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    private val isLoading = MutableLiveData(false)
    var navLabel: String = ""
        private set

    private fun fetchDetails(taskService: TaskService, lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(coroutineDispatcher) {
            // Suspends until the task service completes the request; the result is cast to the
            // metadata type and may be null.
            val result = CoroutineTasks.awaitTask(
                taskService,
                GetGcaMetadataWebViewRequest()
            ) as GcaMetadataLegacy?

            result
                ?.let { details -> navLabel = details.navLabel }
                ?: run { Log.e("ChoiceAwardsUtils", "Failed to retrieve Choice Awards details") }
        }
    }

    fun load(
        currentProfileProvider: CurrentProfileProvider,
        taskService: TaskService,
        lifecycleScope: CoroutineScope,
        associatedCode: AuthenticationType?
    ) {
        fetchDetails(taskService, lifecycleScope)
    }

    companion object
}
