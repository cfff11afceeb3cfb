/*
 * Drives a dialog that creates a tag or a shelf. It enables or disables saving based on the name
 * length, sends a legacy shelf-creation request in a coroutine on the main dispatcher, and on
 * success reports analytics, parses the XML reply, notifies listeners and dismisses the view.
 * Listeners sit in a companion-level list that every instance shares. They must be added through
 * addListener before a save completes, and dismissView or a blank cancel empties that list. On
 * failure, save is re-enabled and an error message is shown, taken from a KcaException body when
 * one can be parsed.
 */
package com.selvivo.kindle.ui.shelving

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.Logger
import ads.StringUtils
import androidx.annotation.IdRes
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.ShelvesLegacy
import com.amazon.kindle.parsers.ErrorParser
import com.amazon.kindle.parsers.TagOrShelfParser
import com.amazon.kindle.restricted.webservices.grok.PostShelfLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.PostShelfLegacyWebViewRequest
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.platform.ActionService
import com.selvivo.kindle.platform.awaitResponse
import com.selvivo.util.KeyUtils
import com.selvivo.kca.KcaException
import grok.tasks.GrokResponse
import com.selvivo.kindle.application.CurrentProfileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Presenter for tag and shelf creation.
 */
class CreateTagOrShelfPresenter(
    private val view: CreateTagOrShelfContract.View,
    val actionTaskService: ActionService,
    val profileId: String,
    private val analyticsReporter: AnalyticsReporter,
    val sectionName: String,
    private val currentProfileProvider: CurrentProfileProvider,
    private val authenticationType: AuthenticationType
) : CreateTagOrShelfContract.Presenter, CoroutineScope {

    private var job: Job = Job()
    /**
     * Coroutines launched by this presenter run under this job on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    override fun dismissView(){
        // Clearing here drops every registered listener, so each later dialog needs listeners to
        // be added again.
        listeners.clear()
        view.clearInput()
        view.dismiss()
    }

    /**
     * Worked cases: a length of 36 exceeds 35, so the counter shows as a warning and save is
     * disabled. A length of 30 shows the plain counter with save enabled. A length of 10 hides the
     * counter. The boundaries 35 and 25 still count as within the limit and as showing the
     * counter.
     */
    override fun onNameChange(length: Int) {
        // max char limit reached so can't save anymore
        if (length > MAX_INPUT_LENGTH) {
            view.clearError()
            view.showCounterAsWarning(length, MAX_INPUT_LENGTH)
            view.disableSave()
        } else if (length >= SHOW_COUNTER_MIN_LENGTH) {
            view.clearError()
            view.showCounter(length, MAX_INPUT_LENGTH)
            view.enableSave()
        } else {
            view.hideCounter()
            view.enableSave()
        }
    }

    override fun onSave(name: String, exclusive: Boolean) {
        // disable save button to prevent spamming
        view.clearError()
        // Save stays disabled until handleRequestException re-enables it or a successful reply
        // dismisses the view.
        view.disableSave()
        makeKcaWebViewLegacyApiRequest(name, exclusive)
    }

    override fun onCancel(name: String): Boolean {
        // Returns true only for a blank name, after dropping listeners. Otherwise the view warns
        // about unsaved changes and false is returned.
        if (StringUtils.isBlank(name)) {
            listeners.clear()
            return true
        }
        view.showUnsavedChanges()
        return false
    }

    /**
     * Direct legacy API shelf creation.
     */
    fun makeDirectLegacyApiRequest(name: String, isExclusive: Boolean) {
        launch {
            val request = PostShelfLegacyRequest(
                name,
                isExclusive,
                profileId
            )
            // The section name is attached as the caller name of the request.
            request.setCallerName(sectionName)
            actionTaskService.awaitResponse(
                request,
                null,
                { _, result -> onPostLegacyRequestSuccess(result, isExclusive) },
                { exception, _ -> handleRequestException(exception) }
            )
        }
    }

    /**
     * Shelf creation through the KCA web view legacy request.
     */
    @ExperimentalCoroutinesApi
    fun makeKcaWebViewLegacyApiRequest(name: String, isExclusive: Boolean) {
        launch {
            val request = PostShelfLegacyWebViewRequest(name, isExclusive, profileId)
            request.setCallerName(sectionName)
            // The success lambda receives the response and the failure lambda receives the
            // exception; each hands off to the matching handler below.
            actionTaskService.awaitResponse(
                request,
                null,
                { _, result -> onPostLegacyRequestSuccess(result, isExclusive) },
                { exception, _ -> handleRequestException(exception) }
            )
        }
    }

    fun handleRequestException(ex: Exception) {
        val errorMessage = getErrorMessage(ex)
        // All three view updates are posted together to the UI thread.
        ThreadUtils.runOnUiThread {
            view.enableSave()
            view.showError(errorMessage)
            view.hideCounter()
        }
    }

    fun onPostLegacyRequestSuccess(postShelfResult: GrokResponse?, isExclusive: Boolean) {
        val metric = PageMetricBuilder("shelf").build()
        // The exclusive flag picks which analytics event name is reported.
        if (isExclusive) {
            analyticsReporter.reportEvent(metric, "create_custom_shelf_exclusive")
        } else {
            analyticsReporter.reportEvent(metric, "create_custom_shelf_non_exclusive")
        }
        val legacyResponseStr = postShelfResult?.body
        val parser = TagOrShelfParser()
        // A null parse result returns early, so no message, listener call or dismissal happens. A
        // parse or IO exception instead leaves newShelf null, and the flow still shows success and
        // notifies listeners with null.
        val newShelf: ShelvesLegacy.ShelfLegacy? = try {
            parser.parse(legacyResponseStr)
                ?: // should not hit this but just in case
                return
        } catch (e: XmlPullParserException) {
            analyticsReporter.reportException(
                e,
                "XMLPullParserParsingException",
                "CreateTagOrShelfPresenter"
            )
            null
        } catch (e: IOException) {
            analyticsReporter.reportException(
                e,
                "XMLPullParserIOException",
                "CreateTagOrShelfPresenter"
            )
            null
        }
        // show success
        if (isExclusive) {
            view.showShelfCreatedMessage()
        } else {
            view.showTagCreatedMessage()
        }
        // Listeners are notified before dismissView clears the list.
        for (listener: CreateShelfDialogListener in listeners) {
            listener.onShelfCreated(newShelf)
        }
        dismissView()
    }

    override fun onTagOrShelfSelection(@IdRes id: Int, checked: Boolean) {
        // Unchecked events and any other ids are ignored.
        if (id == R.id.tag_button && checked) {
            view.showTagSelected()
        } else if (id == R.id.shelf_button && checked) {
            view.showShelfSelected()
        }
    }

    /**
     * The shelf argument is null when the reply could not be parsed.
     */
    interface CreateShelfDialogListener {
        fun onShelfCreated(shelf: ShelvesLegacy.ShelfLegacy?)
    }

    /**
     * Extracts the error message from a [GrokException] response, if any.
     *
     * @param service [Exception] that was received
     */
    private fun getErrorMessage(service: Exception): String? {
        // Only KcaException bodies are parsed. Any other exception, or a failure inside
        // ErrorParser, yields null, which is then passed to showError.
        if (service is KcaException) {
            val xmlMessage = service.kcaResponse?.httpBody
            try {
                val errorParser = ErrorParser()
                return errorParser.parse(xmlMessage)
            } catch (ex: Exception) {
                analyticsReporter.reportException(
                    ex,
                    "XMLPullParserParsingException",
                    "CreateTagOrShelfPresenter"
                )
            }
        }
        return null
    }

    companion object {
        private val LOG = Logger(
            CreateTagOrShelfPresenter::class.java.simpleName
        )

        /**
         * Names longer than this disable saving.
         */
        private const val MAX_INPUT_LENGTH = 35

        /**
         * The counter appears from this length upward.
         */
        private const val SHOW_COUNTER_MIN_LENGTH = 25

        /**
         * This list belongs to the companion, so it outlives any one presenter and is shared
         * across all of them.
         */
        private val listeners: MutableList<CreateShelfDialogListener> = ArrayList()

        @JvmStatic
        fun addListener(listener: CreateShelfDialogListener) {
            listeners.add(listener)
        }
    }
}
