/*
 * Fetches Choice Awards metadata through a task service on a caller-supplied lifecycle scope and
 * keeps its summary text for later reads. loadAwards hands off to fetchAwardDetails, which
 * launches a coroutine on the injected dispatcher, so awardsSummary stays empty until that
 * coroutine gets a result.
 */
package ads

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.GcaMetadataLegacy
import com.amazon.kindle.restricted.webservices.grok.GetGcaMetadataWebViewRequest
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.executeTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.selvivo.kindle.application.CurrentProfileProvider

class ChoiceAwardsViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    private val _isLoading = MutableLiveData(false)
    /**
     * Written only from the launched coroutine, so readers see the empty string until a non-null
     * result arrives, and a failed fetch leaves the earlier value in place.
     */
    var awardsSummary: String = ""
        private set

    fun loadAwards(
        currentProfileProvider: CurrentProfileProvider,
        taskService: TaskService,
        lifecycleScope: CoroutineScope,
        authenticationType: AuthenticationType?,
    ) {
        fetchAwardDetails(taskService, lifecycleScope)
    }

    private fun fetchAwardDetails(
        taskService: TaskService,
        lifecycleScope: CoroutineScope,
    ) {
        // The job belongs to the passed scope, so cancelling that scope cancels the request.
        lifecycleScope.launch(coroutineDispatcher) {
            val gcaMetadata = executeTask(
                taskService,
                GetGcaMetadataWebViewRequest(),
            ) as GcaMetadataLegacy?

            if (gcaMetadata != null) {
                awardsSummary = gcaMetadata.awardsSummary
            } else {
                Log.e("ChoiceAwardsUtils", "Failed to retrieve Choice Awards details")
            }
        }
    }

    companion object
}
