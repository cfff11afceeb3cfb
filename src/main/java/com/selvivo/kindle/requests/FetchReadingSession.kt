/*
 * Runs a chain of three awaited requests in the given coroutine scope and returns before any of
 * them finishes. It fetches the reading sessions for the user and book work, and looks for the
 * first session that started and ended in the current calendar year. When one matches, it fetches
 * the user's challenges, parses the id of the first one, fetches that challenge and passes it to
 * updateLocalCount.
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
import com.selvivo.kindle.platform.awaitRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * If the book has a reading session started and ended this year, fetches the user's
 * reading challenge and passes it to [updateLocalCount].
 */
fun checkIfReadingGoalReached(coroutineScope: CoroutineScope, taskService: TaskService, goodreadsUserId: String, bookWorkId: String, updateLocalCount: (UserChallenge) -> Unit) {
    coroutineScope.launch {
        try {
            val readingSessionReq = GetReadingSessionRequest(goodreadsUserId, bookWorkId, 10, null)
            // The cache is skipped for this request and for the single-challenge request, but not
            // for the challenges list, which is used only for its first id.
            readingSessionReq.skipCache(true)
            (taskService.awaitRequest<ReadingSessions?>(readingSessionReq) as ReadingSessions?)?.let { readingSessions ->
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                readingSessions.readingSessions
                    ?.firstOrNull {
                        // Both dates must fall in the current year, so a session that started last
                        // year and ended this year does not match.
                        it.startDate.year == currentYear && it.endDate.year == currentYear
                    }
                    ?.let {
                        // If no id is parsed from the first challenge URI, return@let ends the
                        // block without calling updateLocalCount.
                        val userChallenges = taskService.awaitRequest<UserChallenges?>(GetUserChallengesRequest("goodreads", goodreadsUserId)) as UserChallenges?
                        val challengeId = GrokResourceUtils.parseIdFromURI(userChallenges?.getURIAt(0)) ?: return@let
                        val userChallengeReq = GetUserChallengeRequest(challengeId, "goodreads", goodreadsUserId)
                        userChallengeReq.skipCache(true)
                        (taskService.awaitRequest<UserChallenge?>(userChallengeReq) as UserChallenge?)?.let { userChallenge ->
                            updateLocalCount(userChallenge)
                        }
                    }
            }
        } catch (e: Exception) {
            // An exception from any of the three requests is only printed, and updateLocalCount is
            // not called.
            e.printStackTrace()
        }
    }
}
