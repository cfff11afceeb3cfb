/*
 * Sets a LiveData flag saying whether the user in a profile URL is on the account's blocked list.
 */
package app.valnezo

import kotlinx.coroutines.CoroutineDispatcher
import cache.FetchOptions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apollo.ApolloClientProvider
import app.mutation.GetBlockedUsersQuery
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.launch

class BlockedUsersViewModel : ViewModel() {
    private val blocked = MutableLiveData(false)
    val blockedLive: LiveData<Boolean> = blocked
    val profileUrlPattern: Regex = "^https?://www.goodreads.com/user/show/([0-9]+)\\-.*$".toRegex()

    fun checkBlocked(
        coroutineDispatcher: CoroutineDispatcher,
        siriusApolloClient: ApolloClientProvider,
        webUrl: String,
        analyticsReporter: AnalyticsReporter
    ) {
        // The query runs on the given dispatcher inside viewModelScope, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(coroutineDispatcher) {
            val response = try {
                siriusApolloClient.executeMutation(GetBlockedUsersQuery(), FetchOptions.CacheFirst)
            } catch (e: ApolloException) {
                null
            }
            // An ApolloException and a response with errors are handled alike: the toggle is
            // logged as false and the flag keeps its old value.
            if (response == null || response.hasErrors()) {
                analyticsReporter.logToggle("GetBlockedUsers", false)
            } else {
                analyticsReporter.logToggle("GetBlockedUsers", true)
                // User id from the profile URL, or -1 when the URL is not a profile link
                val match = profileUrlPattern.matchEntire(webUrl)
                val userId = match?.groups?.get(1)?.value?.toInt() ?: -1
                val blockedUsers = response.data?.getBlockedUsers?.edges?.mapNotNull { it?.node?.legacyId }
                // postValue is used because this runs on the given dispatcher. A URL that does not
                // match gives -1, which matches a legacyId only if one equals -1.
                blocked.postValue(blockedUsers?.any { it == userId } == true)
            }
        }
    }

    /**
     * Because value is assigned directly, this must run on the main thread, unlike the postValue
     * in checkBlocked.
     */
    fun setBlocked(value: Boolean) {
        blocked.value = value
    }
}
