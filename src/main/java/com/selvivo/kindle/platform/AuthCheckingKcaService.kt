/*
 * Wraps another TaskExecutor so that every single or batch request gets an authentication check
 * before its own error handling. Each execute call wraps the task in a private delegating subclass
 * whose handleException asks handleAuthException first, and falls back to the task's own handler
 * only when that returns false. A 401 while a user profile exists, or a NoCredentialsException
 * nested three causes deep, logs a warning and sends an app-local logout broadcast with an error
 * code.
 */
package com.selvivo.kindle.platform

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.amazon.identity.auth.device.api.AuthenticatedURLConnection
import com.selvivo.kindle.analytics.AnalyticsReporter
import grok.tasks.RequestBatch
import grok.tasks.ResponseException
import grok.tasks.SingleRequestTask
import grok.tasks.TaskExecutor
import com.selvivo.kindle.application.CurrentProfileProvider
import transport.TransportException

class AuthCheckingKcaService(
	private val kcaService : TaskExecutor,
	private val authManager : CurrentProfileProvider?,
	private val localBroadcastManager:LocalBroadcastManager,
	private val analyticsReporter: AnalyticsReporter) : TaskExecutor {
	companion object {}

	override fun execute(kcaTask: SingleRequestTask) {
		kcaService.execute(AuthCheckingTask(kcaTask, this))
	}

	override fun execute(kcaTask: RequestBatch) {
		kcaService.execute(AuthCheckingBatchTask(kcaTask, this))
	}

	private fun handleAuthException(ex: Exception): Boolean {
		if (ex !is ResponseException) {
			return false
		}

		var handled = false

		// This check runs first, so an exception whose cause's cause is a TransportException never
		// leads to logout, even with status 401.
		if (ex.cause?.cause is TransportException) {
			// transport failures are not treated as authentication errors
		} else if (ex.httpStatusCode == 401 && hasAuthToken()) {
			analyticsReporter.logWarning("AuthCheckingService", "1")
			// Code 1 means the server rejected the request while a profile is present.
			broadcastLogout(1)
			handled = true
		} else if (ex.cause?.cause?.cause is AuthenticatedURLConnection.NoCredentialsException) {
				analyticsReporter.logWarning("AuthCheckingService", "2")
				// Code 2 means no credentials were available to sign the connection, whatever the
				// status code was.
				broadcastLogout(2)
				handled = true
		}

		return handled
	}

	/**
	 * True only when a provider was given and it reports a profile. A 401 while signed out
	 * therefore falls through to the credentials check instead of logging out.
	 */
	private fun hasAuthToken(): Boolean {
		return ( null != authManager ) && (null != authManager.userProfile)
	}

	private fun broadcastLogout(code: Int) {
		Log.e("AuthCheckingService", "Authentication Error:  $code")
		// Receivers listen for this action and read the code from "error_code".
		val logout = Intent("android_logout_intent")
		logout.putExtra("error_code", code)
		localBroadcastManager.sendBroadcast(logout)
	}

	private class AuthCheckingTask(kcaTask: SingleRequestTask, val service : AuthCheckingKcaService) : DelegatingRequest(kcaTask) {

		override fun handleException(ex: Exception): Boolean {
			// Returning true marks the exception as handled, so DelegatingRequest's own handling
			// is skipped.
			return if (service.handleAuthException(ex))
				 true
			 else
				 super.handleException(ex)
		}
	}

	/**
	 * Works the same way as AuthCheckingTask, but for batches.
	 */
	private class AuthCheckingBatchTask(kcaTask: RequestBatch, val service : AuthCheckingKcaService) : DelegatingBatchRequest(kcaTask) {

		override fun handleException(ex: Exception): Boolean {
			return if (service.handleAuthException(ex))
				 true
			 else
				 super.handleException(ex)
		}
	}
}
