/*
 * Marks one book as read with a GraphQL mutation and, when no errors come back, tells the rest of
 * the app through two in-process broadcasts. shelveBook runs the mutation on the IO dispatcher in
 * the view model's scope, logs the outcome, and only then calls broadcastShelfChange.
 */
package app.valnezo

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.apollo.ApolloClientProvider
import app.common.ApolloResponseLogger
import logging.Logger
import app.mutation.ShelveBookMutation
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.kindle.analytics.AnalyticsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShelveBookViewModel : ViewModel {

    val logger = Logger("GR.WriteReviewViewModel")

    val apolloClient: ApolloClientProvider

    val bookId: String

    /**
     * May be null, in which case the work_id extra is sent as null.
     */
    private val workId: String?

    val analyticsReporter: AnalyticsReporter

    /**
     * Used only for its application context, to reach the LocalBroadcastManager.
     */
    private val application: Application

    constructor(siriusApolloClient: ApolloClientProvider, bookId: String, workId: String?, analyticsReporter: AnalyticsReporter,
            application: Application) {
        this.apolloClient = siriusApolloClient
        this.bookId = bookId
        this.workId = workId
        this.analyticsReporter = analyticsReporter
        this.application = application
    }

    /**
     * The work-level read notice is sent before the shelf update, so receivers get them in that
     * order.
     */
    private fun broadcastShelfChange() {
        sendShelvedBroadcast()
        sendShelfUpdateBroadcast()
    }

    private fun sendShelfUpdateBroadcast() {
        // Keyed as book_uri but holding bookId, with the shelf fixed to read to match the
        // mutation.
        val broadcast = Intent("exclusive_shelf_update")
        broadcast.putExtra("book_uri", bookId)
        broadcast.putExtra("shelfName", "read")
        LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(broadcast)
    }

    private fun sendShelvedBroadcast() {
        val broadcastIntent = Intent("com.selvivo.kindle.book_shelved_as_read")
        broadcastIntent.putExtra("work_id", workId)
        LocalBroadcastManager.getInstance(application.applicationContext).sendBroadcast(broadcastIntent)
    }

    fun shelveBook() {
        // Runs on Dispatchers.IO and is cancelled along with viewModelScope when the view model is
        // cleared, so a pending mutation may never report.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val shelveBookMutation = ShelveBookMutation(bookId, "read")
                val jsonResponse = apolloClient.executeQuery(shelveBookMutation)
                // A response counts as failed only if it exists and reports GraphQL errors; it is
                // logged with the success flag false and nothing is broadcast.
                if (jsonResponse != null && jsonResponse.hasErrors()) {
                    ApolloResponseLogger.logResponse(analyticsReporter, jsonResponse, "ShelveBook",
                            false, logger)
                } else {
                    ApolloResponseLogger.logResponse(analyticsReporter, jsonResponse, "ShelveBook", true,
                            logger)
                    broadcastShelfChange()
                }
            } catch (e: ApolloException) {
                // Only ApolloException is caught; it is reported under Shelving with the
                // apollo_exception tag, and no broadcast is sent.
                analyticsReporter.logError(e, "Shelving", "apollo_exception")
            }
        }
    }
}
