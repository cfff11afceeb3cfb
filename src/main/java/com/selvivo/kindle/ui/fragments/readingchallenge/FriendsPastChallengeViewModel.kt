/*
 * Loads a challenge and its friends list in one batch and publishes the challenge together with
 * the friend count through friendsLiveData.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazon.kindle.grok.Challenge
import com.amazon.kindle.grok.GrokCollection
import com.amazon.kindle.restricted.webservices.grok.GetChallengeFriendsRequest
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.LoadingTaskService
import grok.tasks.BatchRequest
import grok.tasks.GrokResponse
import grok.tasks.ChainResponse as GrokTask

@StabilityInferred(parameters = 0)
class FriendsPastChallengeViewModel : ViewModel() {

    /**
     * Holds the challenge paired with the number of friends returned; nothing is posted when
     * either part is missing.
     */
    val friendsLiveData = MutableLiveData<Pair<Challenge, Int>>()

    fun fetchFriendsAndChallenge(
        loadingTaskService: LoadingTaskService,
        challengeId: String,
        userId: String,
    ) {

        // Both requests share one BatchRequest, so onResponse receives their results together in a
        // single map.
        val requestCollection = ArrayList<GrokServiceRequest>(2)
        val challengeRequest = GetChallengeRequest(challengeId)
        requestCollection.add(challengeRequest)

        val friendsRequest = GetChallengeFriendsRequest(challengeId, "goodreads", userId)
        requestCollection.add(friendsRequest)

        loadingTaskService.execute(object : BatchRequest(requestCollection) {
            override fun onResponse(
                responses: Map<GrokServiceRequest, GrokResponse>,
                allSucceeded: Boolean,
            ): GrokTask.ChainResult<*>? {
                // Responses are keyed by the request objects, so these same instances are used for
                // lookup. If either response or resource is absent, no value is posted.
                val challenge = responses[challengeRequest]?.grokResource as? Challenge ?: return null
                // allSucceeded is not consulted, and each result is checked on its own. For
                // example, a friends collection of size 3 posts Pair(challenge, 3).
                val count = (responses[friendsRequest]?.grokResource as? GrokCollection)?.size ?: return null
                // Assigned with setValue, which LiveData accepts only on the main thread.
                friendsLiveData.value = Pair(challenge, count)
                return null
            }
        })
    }
}
