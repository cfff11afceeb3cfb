/*
 * Runs a block or unblock of a profile as background work. The companion packs the input into Data
 * and doWork reads it back under the same keys, so the two must stay in step. doWork picks the
 * GraphQL mutation that matches the action, runs it through the client, reports the outcome to
 * analytics and then broadcasts the result. The nested Factory creates the worker with the client
 * and reporter it holds.
 */
package com.selvivo.kindle.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.alletia.BlockUserMutation
import com.alletia.UnblockUserMutation
import com.selvivo.kindle.apollo.SiriusApolloClient
import ads.AndroidUtils
import ads.BroadcastHelper
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.kindle.analytics.AnalyticsReporter
import kotlinx.coroutines.coroutineScope
import com.alletia.type.BlockUserInput
import com.alletia.type.UnblockUserInput
import com.selvivo.kindle.workmanager.ChildWorkerFactory

class UserBlockingWorker(val context: Context,
                         params: WorkerParameters,
                         private val client: SiriusApolloClient,
                         val analyticsReporter: AnalyticsReporter
                         ) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Any argument may be null. doWork treats a null profile_uri as failure without making a
         * network call.
         */
        fun buildData(profileUri: String?, profileName: String?, action: String?): Data {
            return Data.Builder()
                .putString("profile_uri", profileUri)
                .putString("profile_name", profileName)
                .putString("action", action)
                .build()
        }
    }
    override suspend fun doWork(): Result {
        val profileUri = inputData.getString("profile_uri")
        val profileName = inputData.getString("profile_name")
        val action = inputData.getString("action")

        // This check comes before the profile_uri check, so it wins even when both fail. The
        // broadcast marks connectivity as false, which lets receivers tell a missing network apart
        // from a rejected request.
        if(!AndroidUtils.hasInternetAccess(context)) {
            updateBlockStatus(profileName, action, false, false)
            return Result.failure()
        }

        if(profileUri == null) {
            updateBlockStatus(profileName, action, false)
            return Result.failure()
        }

        return coroutineScope {
            try {
                var status = false
                // Any other action leaves status false. The work still returns success after
                // broadcasting isSuccessful false.
                if (action == "blocking") {
                    status = blockUser(profileUri, analyticsReporter)
                } else if (action == "unblocking") {
                    status = unblockUser(profileUri, analyticsReporter)
                }

                updateBlockStatus(profileName, action, status)
                Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                updateBlockStatus(profileName, action, false)
                Result.failure()
            }
        }
    }
    private suspend fun blockUser(profileUri: String, analyticsReporter: AnalyticsReporter): Boolean {
        val response = try {
            client.runMutation(BlockUserMutation(BlockUserInput(profileUri)))
        } catch (e: ApolloException) {
            analyticsReporter.reportError(e, "BlockUser", "apollo_exception")
            null
        }
        // A missing response, missing data, or an isSuccessful that is null or false all count as
        // failure.
        val isSuccessful = response?.data?.blockUser?.isSuccessful == true
        reportStatus(analyticsReporter, "BlockUser", if(isSuccessful) 1 else 0)
        return isSuccessful
    }

    private suspend fun unblockUser(profileUri: String, analyticsReporter: AnalyticsReporter): Boolean {
        val response = try {
            client.runMutation(UnblockUserMutation(UnblockUserInput(profileUri)))
        } catch (e: ApolloException) {
            analyticsReporter.reportError(e, "UnblockUser", "apollo_exception")
            null
        }
        val isSuccessful = response?.data?.unblockUser?.isSuccessful == true
        reportStatus(analyticsReporter, "UnblockUser", if(isSuccessful) 1 else 0)
        return isSuccessful
    }
    /**
     * Status 1 reports true and every other value reports false. For example, 0 reports false.
     */
    private fun reportStatus(analyticsReporter: AnalyticsReporter, operationName: String, status: Int) {
        analyticsReporter.reportOperation(
            operationName,
            when(status) {
                1 -> true
                0 -> false
                else -> false
            }
        )
    }
    /**
     * Every return path of doWork calls this exactly once, so receivers get one
     * update_user_block_status broadcast per run.
     */
    private fun updateBlockStatus(profileName: String?, action: String?, isSuccessful: Boolean, connectivity: Boolean = true) {
        BroadcastHelper.send(context, "update_user_block_status", mapOf(
            "isSuccessful" to isSuccessful,
            "action" to "blocking",
            "profile_name" to profileName,
            "action" to action,
            "connectivity" to connectivity
        ))
    }

    class Factory(private val client: SiriusApolloClient, private val analyticsReporter: AnalyticsReporter) : ChildWorkerFactory {
        /**
         * Each call builds a new worker that shares this factory's client and reporter.
         */
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return UserBlockingWorker(appContext, params, client, analyticsReporter)
        }

    }
}
