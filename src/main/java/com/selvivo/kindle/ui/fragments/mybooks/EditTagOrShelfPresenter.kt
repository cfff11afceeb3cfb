/*
 * Runs the edit-shelf dialog: it checks the typed name's length against a counter, sends the shelf
 * update when the user saves, and reports the result back to the dialog. onSave disables the save
 * button and launches a main-thread coroutine that sends the webview update request through
 * actionTaskService. On success, the returned XML is parsed into a shelf, the listener is notified
 * and the dialog closes. On failure, save is re-enabled and the parsed server error is shown. The
 * listener lives in the companion object, so every presenter instance shares it; addListener sets
 * it and dismiss or cancel clear it.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.common2.StringUtils2
import com.selvivo.kindle.application.CurrentProfileProvider
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.ShelvesLegacy
import com.amazon.kindle.parsers.ErrorParser
import com.amazon.kindle.parsers.TagOrShelfParser
import com.amazon.kindle.restricted.webservices.grok.UpdateShelfLegacyRequest
import com.amazon.kindle.restricted.webservices.grok.UpdateShelfLegacyWebviewRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ActionTaskService
import com.selvivo.kindle.platform.awaitResponse
import com.selvivo.util.KeyUtils
import grok.tasks.GrokResponse
import grok.tasks.ResponseException
import java.io.IOException
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import org.xmlpull.v1.XmlPullParserException

internal class EditTagOrShelfPresenter(
    private val view: EditTagOrShelfContract.View,
    private val actionTaskService: ActionTaskService,
    private val profileId: String,
    private val analyticsReporter: AnalyticsReporter,
    private val sectionName: String
) : EditTagOrShelfContract.Presenter, CoroutineScope {

    interface EditShelfDialogListener {
        fun onShelfUpdated(shelfName: String)
    }

    @Inject
    lateinit var authenticationType: AuthenticationType

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    private val parser = TagOrShelfParser()
    /**
     * This job, combined with Dispatchers.Main in coroutineContext, is the parent of every
     * launched request, so the callbacks run on the main thread and can touch the view.
     */
    private var job: Job = Job()

    init {
        // Injection runs during construction, so the lateinit fields are set before any method can
        // read them.
        MyApplication.getInstance().getComponent().inject(this)
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun dismiss() {
        // The shared listener is cleared first, so a response that arrives after dismissal
        // notifies nobody.
        dialogListener = null
        view.clearInput()
        view.dismiss()
    }

    /**
     * Only a ResponseException carries a server message worth parsing. Any other exception, or a
     * parse failure (which is logged), returns null, and that null goes straight to showError.
     */
    private fun getErrorMessage(exception: Exception): String? {
        var errorMessage: String? = null
        if (exception is ResponseException) {
            val response = exception.response
            val responseMsg: String? = response.getMessage()
            try {
                errorMessage = ErrorParser().parse(responseMsg)
            } catch (e: Exception) {
                analyticsReporter.logError(e, "XMLPullParserParsingException", "EditTagOrShelfPresenterError")
            }
        }
        return errorMessage
    }

    private fun handleUpdateRequestException(exception: Exception) {
        val errorMessage = getErrorMessage(exception)
        // Save is re-enabled so the user can retry after the failure.
        view.enableSave()
        view.showError(errorMessage)
        view.hideCounter()
    }

    @ExperimentalCoroutinesApi
    fun makeDirectLegacyApiRequest(id: String, name: String, isExclusive: Boolean) {
        launch {
            val updateShelfLegacyRequest = UpdateShelfLegacyRequest(
                KeyUtils.getApiKey(),
                id,
                name,
                isExclusive,
                profileId
            )
            updateShelfLegacyRequest.setSectionName(sectionName)
            actionTaskService.awaitResponse(
                updateShelfLegacyRequest,
                onSuccess = { _, response -> onUpdateRequestSuccess(response) },
                onException = { exception, _ ->
                    handleUpdateRequestException(exception)
                }
            )
        }
    }

    /**
     * Sends the update without an API key; onSave uses this path. awaitResponse hands the outcome
     * to exactly one of the two callbacks.
     */
    fun makeKcaWebViewLegacyApiRequest(id: String, name: String, isExclusive: Boolean) {
        launch {
            val updateShelfLegacyWebviewRequest = UpdateShelfLegacyWebviewRequest(
                id,
                name,
                isExclusive,
                profileId
            )
            updateShelfLegacyWebviewRequest.setSectionName(sectionName)
            actionTaskService.awaitResponse(
                updateShelfLegacyWebviewRequest,
                onSuccess = { _, response -> onUpdateRequestSuccess(response) },
                onException = { exception, _ ->
                    handleUpdateRequestException(exception)
                }
            )
        }
    }

    /**
     * Example: with source "Reading" and newName "Read", the unsaved-changes prompt shows and
     * false keeps the dialog open. A blank newName, or "Reading", clears the listener and returns
     * true.
     */
    override fun onCancel(source: String, newName: String): Boolean {
        var shouldDismiss = true
        if (!StringUtils2.isBlank(newName) && source != newName) {
            view.showUnsavedChanges()
            shouldDismiss = false
        } else {
            dialogListener = null
        }
        return shouldDismiss
    }

    /**
     * With a limit of 35 and a threshold of 25: length 36 shows a warning counter and disables
     * save; 30 shows "30 of 35" with save enabled; 10 hides the counter.
     */
    override fun onNameChange(length: Int) {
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

    @ExperimentalCoroutinesApi
    override fun onSave(id: String, name: String, isExclusive: Boolean) {
        view.clearError()
        // Save stays disabled until the response arrives, which blocks duplicate submissions.
        view.disableSave()
        makeKcaWebViewLegacyApiRequest(id, name, isExclusive)
    }

    fun onUpdateRequestSuccess(kcaResponse: GrokResponse?) {
        // The metric is logged before parsing, so it is recorded even when the response cannot be
        // parsed.
        analyticsReporter.logDefaultAsync(PageMetricBuilder("shelf")
                .build(), "edit_shelf")
        val xmlString: String? = kcaResponse?.getMessage()
        val shelfLegacy: ShelvesLegacy.ShelfLegacy?
        try {
            shelfLegacy = parser.parse(xmlString)
        } catch (e: XmlPullParserException) {
            analyticsReporter.logError(e, "XMLPullParserParsingException", "EditTagOrShelfPresenter")
            // On a parse failure the dialog stays open with save still disabled, because nothing
            // re-enables it on this path.
            return
        } catch (e: IOException) {
            analyticsReporter.logError(e, "XMLPullParserIOException", "EditTagOrShelfPresenter")
            return
        }
        if (shelfLegacy == null) {
            return
        }
        // The listener receives the name from the parsed server shelf, not the name the user
        // typed.
        dialogListener?.onShelfUpdated(shelfLegacy.getName())
        dismiss()
    }

    companion object {
        private const val MAX_INPUT_LENGTH = 35
        private const val SHOW_COUNTER_MIN_LENGTH = 25
        private var dialogListener: EditShelfDialogListener? = null

        fun addListener(listener: WeakReference<EditShelfDialogListener>) {
            // Stores the referent as a strong reference, or null if it has already been collected.
            dialogListener = listener.get()
        }
    }
}
