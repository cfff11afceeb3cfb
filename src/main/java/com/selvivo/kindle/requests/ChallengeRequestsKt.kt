/*
 * Launches a coroutine that force-refreshes the user's reading sessions for a book work. Only if
 * one of them both started and ended in the current calendar year does it go on to fetch the
 * user's challenges, take the first challenge's id, force-refresh that challenge and pass it to
 * the callback. The three requests run strictly in that order, each awaiting the previous one. A
 * null at any step ends the chain quietly, and any exception is printed and dropped.
 */
package com.selvivo.kindle.requests

import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.ReadingSessions
import com.amazon.kindle.grok.UserChallenge
import com.amazon.kindle.grok.UserChallenges
import com.amazon.kindle.restricted.webservices.grok.GetReadingSessionRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

fun launchChallengeSync(coroutineScope: CoroutineScope, taskService: TaskService, goodreadsUserId: String,
                        bookWorkId: String, updateLocalCount: (challenge: UserChallenge) -> Unit) {
    // The function returns at once; the work runs inside the given scope, so cancelling that scope
    // stops the chain.
    coroutineScope.launch {
        try {
            val getReadingSessionsRequest = GetReadingSessionRequest(goodreadsUserId, bookWorkId, 10, null)

            getReadingSessionsRequest.setForceRefresh(true)

            // A null response or resource makes the session search below yield null and skips the
            // rest; a resource of another type throws ClassCastException, caught below.
            val readingSessions = taskService.awaitResponse(getReadingSessionsRequest)?.resource as ReadingSessions?

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // Only a session that both started and ended this year counts towards the challenge
            val readingSession = readingSessions?.readingSessions?.find { session ->
                session.startDate?.year == currentYear && session.endDate?.year == currentYear
            }

            // The session itself is not read; it only decides whether the challenge lookups run.
            readingSession?.also {
                val userChallengesRequest = GetUserChallengesRequest("goodreads", goodreadsUserId)

                val userChallenges = taskService.awaitResponse(userChallengesRequest)?.resource as UserChallenges?

                val userChallengeId = getChallengeId(userChallenges)

                val userChallengeRequest = GetUserChallengeRequest(userChallengeId, "goodreads", goodreadsUserId)

                userChallengeRequest.setForceRefresh(true)

                val userChallenge = taskService.awaitResponse(userChallengeRequest)?.resource as UserChallenge?

                userChallenge?.also {
                    updateLocalCount(it)
                }
            }
        } catch (e: Exception) {
            // When a failure lands here, updateLocalCount is not called.
            e.printStackTrace()
        }
    }
}

/**
 * Prefers the id on the first challenge and otherwise uses the id parsed from the first
 * challenge's URI; only index 0 is looked at.
 */
fun getChallengeId(userChallenges: UserChallenges?): String {
    val idFromUri = GrokResourceUtils.parseIdFromUri(userChallenges?.getChallengeUri(0))
    return userChallenges?.getChallengeId(0) ?: idFromUri
}
