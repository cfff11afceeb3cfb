/*
 * Marks a book as read through a GraphQL shelving mutation and announces it inside the app with
 * two local broadcasts. shelveBookAsRead runs the mutation on Dispatchers.IO and reports
 * exceptions and GraphQL errors to analytics. It sends the broadcasts only when no ApolloException
 * was thrown and the response reports no errors.
 */
package com.selvivo.kindle.viewmodel

import android.app.Application
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.util.handleReportingForMutation
import com.alletia.ShelveBookMutation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WriteReviewViewModel(
  val siriusApolloClient: SiriusApolloClient,
  val bookId: String,
  val workId: String?,
  val analyticsReporter: AnalyticsReporter,
  val application: Application
) : ViewModel() {
  val log = Log("GR.WriteReviewViewModel")
  fun shelveBookAsRead() {
    viewModelScope.launch(Dispatchers.IO) {
      val response = try {
        siriusApolloClient.runMutation(ShelveBookMutation(bookId, "read"))
      } catch (e: ApolloException) {
        analyticsReporter.reportException(
          e,
          "Shelving",
          "apollo_exception"
        )
        // An ApolloException ends the coroutine here, so no broadcast is sent.
        return@launch
      }

      try {
        // A null response takes the else branch, is reported as a success and is followed by the
        // broadcasts.
        if (response?.hasErrors() == true) {
          analyticsReporter.handleReportingForMutation(
            response,
            "ShelveBook",
            false,
            log
          )
          return@launch
        } else {
          analyticsReporter.handleReportingForMutation(response, "ShelveBook", true, log)

        }
        // Reached only when the response has no errors, since the error branch returns first.
        sendShelvedBroadcasts()
      } catch(e: ApolloException) {
        analyticsReporter.reportException(
          e,
          "Shelving",
          "apollo_exception"
        )
      }
    }
  }

  private fun sendShelvedBroadcasts() {
    // The read broadcast goes out before the exclusive-shelf update.
    sendBookShelvedAsReadBroadcast()
    sendExclusiveShelfUpdateBroadcast()
  }

  private fun sendExclusiveShelfUpdateBroadcast() {
    val shelfUpdateIntent = Intent("exclusive_shelf_update")
    // The book_uri extra carries bookId exactly as passed in.
    shelfUpdateIntent.putExtra("book_uri", bookId)
    shelfUpdateIntent.putExtra("shelfName", "read")
    // LocalBroadcastManager delivers only to receivers inside this app's process.
    LocalBroadcastManager.getInstance(application.applicationContext)
      .sendBroadcast(shelfUpdateIntent)
  }

  private fun sendBookShelvedAsReadBroadcast() {
    val bookShelvedAsReadIntent = Intent("com.selvivo.kindle.book_shelved_as_read")
    bookShelvedAsReadIntent.putExtra("work_id", workId)
    LocalBroadcastManager.getInstance(application.applicationContext)
      .sendBroadcast(bookShelvedAsReadIntent)
  }
}
