/*
 * Launches a coroutine that fetches a user's reading sessions for one book and goes on only if
 * some session falls in the current calendar year. It then looks up the user's challenges, takes
 * the first entry's id, fetches that challenge and hands it to the callback. The requests are
 * awaited one after another, and a null at any step ends the work without a call.
 */
package com.selvivo.kindle.requests

import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.ReadingSessions
import com.amazon.kindle.grok.UserChallenge
import com.amazon.kindle.grok.UserChallenges
import com.amazon.kindle.restricted.webservices.grok.GetReadingSessionRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest
import com.selvivo.kindle.platform.BaseTaskExecutor
import com.selvivo.kindle.platform.executeAwait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

fun refreshChallengeCount(
    coroutineScope: CoroutineScope,
    taskService: BaseTaskExecutor,
    goodreadsUserId: String,
    bookWorkId: String,
    updateLocalCount: (UserChallenge) -> Unit
) {
    // Returns at once; the result reaches callers only through the callback.
    coroutineScope.launch {
        val req = GetReadingSessionRequest(goodreadsUserId, bookWorkId, 10, null)
        req.Q(true)
        try {
            val sessions = taskService.executeAwait(req) as ReadingSessions?

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // Only a book both started and finished in the current year counts toward the challenge
            val readThisYear = sessions?.w()?.any { x ->
                x.h3().d() == currentYear && x.Z3().d() == currentYear
            }
            // The result is null when the response or its list is missing, so "!= true" treats
            // missing data like "no".
            if (readThisYear != true) {
                return@launch
            }

            // Challenges are requested only after the year check passes.
            val challengesResp = taskService.executeAwait(GetUserChallengesRequest("goodreads", goodreadsUserId)) as UserChallenges?
            val challengeId = GrokResourceUtils.P(challengesResp?.A(0)) ?: return@launch

            val userChallengeRequest = GetUserChallengeRequest(challengeId, "goodreads", goodreadsUserId)
            userChallengeRequest.Q(true)

            val userChallenge = taskService.executeAwait(userChallengeRequest) as UserChallenge?
            userChallenge?.let {
                updateLocalCount.invoke(it)
            }
        } catch (e: Exception) {
            // An exception from any of the three awaits is printed here, and the callback never
            // runs.
            e.printStackTrace()
        }
    }
}
