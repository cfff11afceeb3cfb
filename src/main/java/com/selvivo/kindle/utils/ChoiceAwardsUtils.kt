/*
 * Fetches Choice Awards navigation metadata in the background and exposes the outcome. A non-null
 * response stores its navLabel in label, while a null response is logged and posts true to
 * loadError. fetchGcaMetadata returns as soon as it launches the request on the caller's scope
 * with the injected dispatcher. Until that request succeeds, label keeps its initial value. The
 * companion holds URL paths and maps a UTC time to the string resource for the current awards
 * period.
 */
package com.selvivo.kindle.utils

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.GcaMetadataLegacy
import com.amazon.kindle.restricted.webservices.grok.GetGcaMetadataLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.GetGcaMetadataWebViewRequest
import com.selvivo.kindle.R
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import com.selvivo.util.KeyUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ChoiceAwardsUtils(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * Starts false, and the code here only ever posts true, so once an error is reported it stays
     * set.
     */
    private val _loadError = MutableLiveData(false)

    /**
     * Only a successful response assigns this, so a failed fetch leaves the previous value in
     * place.
     */
    var label = ""
        private set

    fun fetchGcaMetadata(
        currentProfileProvider: ICurrentProfileProvider,
        taskService: TaskService,
        lifecycleScope: CoroutineScope,
        authenticationType: AuthenticationType?
    ) {
        // Only the web-view request is issued, and it runs asynchronously, so callers should
        // observe loadError or read label afterwards.
        makeKcaWebViewLegacyApiCall(taskService, lifecycleScope)
    }

    @ExperimentalCoroutinesApi
    private fun makeDirectLegacyApiCall(taskService: TaskService,
                                        lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(coroutineDispatcher) {
            val response: GcaMetadataLegacy? = taskService.awaitRequest(
                GetGcaMetadataLegacyRequest(KeyUtils.getApiKey())
            )
            if (response != null) {
                label = response.navLabel
            } else {
                Log.e(TAG, "Failed to retrieve Choice Awards details")
                _loadError.postValue(true)
            }
        }
    }

    private fun makeKcaWebViewLegacyApiCall(taskService: TaskService,
                                            lifecycleScope: CoroutineScope) {
        lifecycleScope.launch(coroutineDispatcher) {
            val response: GcaMetadataLegacy? = taskService.awaitRequest(
                GetGcaMetadataWebViewRequest(KeyUtils.getApiKey())
            )
            if (response != null) {
                label = response.navLabel
            } else {
                // As in the direct call, a failure here is logged and posted to loadError.
                Log.e(TAG, "Failed to retrieve Choice Awards details")
                // postValue is used because this runs on coroutineDispatcher, which may not be the
                // main thread, and setValue may only be called from the main thread.
                _loadError.postValue(true)
            }
        }
    }

    val loadError: LiveData<Boolean>
        get() = _loadError

    companion object {

        const val URL_PATH_CHOICE_AWARDS = "/choiceawards/best-books"

        const val URL_PATH_INDEX_VERIFICATION = "/choiceawards/index"

        private const val TAG = "ChoiceAwardsUtils"

        /**
         * The nav label's string for the Choice Awards period the given UTC time falls in: voting
         * from 2021/11/16 8:00, counting from 2021/12/6 8:00, results from 2021/12/10 4:00 UTC.
         */
        @JvmStatic
        fun getId(currentDateInUTC: DateTime): Int = when {
            // isBefore is strict, so exactly 2021/11/16 8:00 UTC falls through and yields
            // vote_best_books.
            currentDateInUTC.isBefore(DateTime(2021, 11, 16, 8, 0, 0, DateTimeZone.UTC)) -> R.string.tab_best_books
            currentDateInUTC.isBefore(DateTime(2021, 12, 6, 8, 0, 0, DateTimeZone.UTC)) -> R.string.vote_best_books
            // For example, 2021/12/8 UTC passes the first two checks and yields tab_choice_awards,
            // while 2021/12/10 4:00 UTC or later reaches else and gets tab_best_books.
            currentDateInUTC.isBefore(DateTime(2021, 12, 10, 4, 0, 0, DateTimeZone.UTC)) -> R.string.tab_choice_awards
            else -> R.string.tab_best_books
        }
    }
}
