/*
 * Tracks whether the profile behind a web URL is in the signed-in user's blocked list, exposed as
 * observable LiveData. checkBlockedStatus queries blocked users cache-first on the given
 * dispatcher, takes the numeric id from the URL, compares it with each blocked legacy id and posts
 * the result. A failed or errored response leaves the value as it was and only reports failure to
 * analytics.
 */
package com.selvivo.kindle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.alletia.GetBlockedUsersQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {

    private val _isBlocked = MutableLiveData(false)
    val isBlocked: LiveData<Boolean> = _isBlocked

    /**
     * Captures the digits between the user path and the first hyphen; for example
     * ".../user/show/42-ann" yields 42.
     */
    val regex = Regex("""^https?://www.selvivo.com/user/show/([0-9]+)\-.*${'$'}""")

    fun setBlockedStatus(isBlocked: Boolean) {
        _isBlocked.value = isBlocked
    }

    @ExperimentalCoroutinesApi
    fun checkBlockedStatus(
        coroutineDispatcher: CoroutineDispatcher,
        siriusApolloClient: SiriusApolloClient,
        webUrl: String,
        analyticsReporter: AnalyticsReporter
    ) {
        viewModelScope.launch(coroutineDispatcher) {

            // Offline (a network failure is rethrown) the status stays unknown, as for any failed read
            val response = try {
                siriusApolloClient.runQuery(GetBlockedUsersQuery(), FetchPolicy.CacheFirst)
            } catch (e: ApolloException) {
                null
            }

            if (response != null && !response.hasErrors()) {
                analyticsReporter.recordGraphQlRequestStatus("GetBlockedUsers", true)
                val regexResult = regex.matchEntire(webUrl)
                val webUserId =
                    regexResult?.groupValues?.get(1)?.toInt() ?: -1
                val blockedList = (response.data as? GetBlockedUsersQuery.Data)
                    ?.getBlockedUsers?.edges?.map {
                        it?.node?.legacyId
                    }
                // postValue is used because this runs on the passed dispatcher, which may be off
                // the main thread. Missing data gives false.
                _isBlocked.postValue(blockedList?.any { it == webUserId } ?: false)
            } else {
                analyticsReporter.recordGraphQlRequestStatus("GetBlockedUsers", false)
            }
        }
    }

}
