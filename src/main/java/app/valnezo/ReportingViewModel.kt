/*
 * Holds the state of a content-flagging screen and submits the flag through a GraphQL mutation.
 * The UI writes the chosen reason, the selected index and related values through setters.
 * submitFlagging reads the report details from a Bundle and sends CreateFlaggingMutation through
 * the given Apollo client on the given dispatcher. It then logs errors and analytics, and moves
 * status from FLAGGING to SUCCESS or ERROR. reset clears only the reason text and the selected
 * index.
 */
package app.valnezo

import E.f
import S.b_2
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apollo.ApolloClientProvider
import app.mutation.CreateFlaggingMutation
import app.schema.CreateFlaggingInput
import com.amazon.security.DataClassification
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.contentreporting.FlaggingStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Bundle keys read by submitFlagging; each missing string falls back to an empty string, and a
 * missing reporting type falls back to an empty reason.
 */
private const val CONTENT_URI_KEY = "content_uri"
private const val REPORTING_TYPE_KEY = "reporting_type"
private const val REPORTING_REASON_KEY = "key_reporting_reason"
private const val FLAGGED_EXPLANATION_KEY = "key_flagged_explanation"

class ReportingViewModel : ViewModel() {

    private val logger = Logger("GR.ReportingViewModel")
    /**
     * Starts empty and is set back to empty by reset; StateFlow keeps only the latest reason for
     * collectors.
     */
    private val _reasonState = MutableStateFlow("")
    val reasonState: StateFlow<String> = _reasonState
    /**
     * Starts as FLAGGING and is changed only by submitFlagging, which posts SUCCESS or ERROR once
     * the mutation has finished or failed.
     */
    private val _status = MutableLiveData<FlaggingStatus>(FlaggingStatus.FLAGGING)
    val status: LiveData<FlaggingStatus> = _status
    private var reportingType: ReportingDataType? = null
    /**
     * Set back to 0 by reset, together with the reason.
     */
    var selectedIndex: Int = 0
    private var reportedContentId: String? = null

    fun submitFlagging(
        coroutineDispatcher: CoroutineDispatcher,
        siriusApolloClient: ApolloClientProvider,
        analyticsReporter: AnalyticsReporter,
        args: Bundle?,
    ) {
        viewModelScope.launch(context = coroutineDispatcher) {
            // The reporting type here comes from args under REPORTING_TYPE_KEY; its official
            // reason name is sent as reason, and it is also passed to logSubmitReport.
            val reportingType = args?.getParcelable<ReportingDataType>(REPORTING_TYPE_KEY)
            val reason = reportingType?.reportingReasonOfficialName ?: ""
            val contentUrl = args?.getString(CONTENT_URI_KEY) ?: ""
            val reportingReason = args?.getString(REPORTING_REASON_KEY) ?: ""
            val explanation = args?.getString(FLAGGED_EXPLANATION_KEY) ?: ""

            val input = CreateFlaggingInput(
                flaggedExplanation = explanation,
                reportingReason = reportingReason,
                contentUrl = contentUrl,
                reason = reason,
            )
            // Left null when the query throws b_2, after logging the error to analytics with code
            // apollo_exception, so a failed call ends in ERROR just like an unsuccessful result.
            var response: f<CreateFlaggingMutation.Data>?
            try {
                response = siriusApolloClient.executeQuery<CreateFlaggingMutation.Data>(CreateFlaggingMutation(input))
            } catch (e: b_2) {
                analyticsReporter.logError(
                    errorType = "CreateFlagging",
                    errorCode = "apollo_exception",
                    cause = e,
                )
                response = null
            }
            response?.let { innerResponse ->
                if (innerResponse.a()) {
                    innerResponse.d?.forEach {
                        logger.error(DataClassification.NONE,
                            false,
                            "Error while running mutation - Create Flagging Input $it")
                    }
                }
            }
            val data = response?.c
            // Only a createFlagging result marked successful counts as a successful submission.
            val transitionToSuccessFlag = data?.getCreateFlagging()?.getIsSuccessful()

            // Called on every submission, with 1 for success and 0 otherwise; on success the
            // submit_report analytics event is logged first, while this argument is being built.
            logIfEndToEndReporterEnabledAndSubmissionSuccessful(
                analyticsReporter = analyticsReporter,
                isSubmissionSuccessful = if (transitionToSuccessFlag == true) {
                    logSubmitReport(analyticsReporter, reportingType)
                    1
                } else {
                    0
                },
            )
            // postValue is used because this runs on coroutineDispatcher; a null or false success
            // flag gives ERROR.
            _status.postValue(if (transitionToSuccessFlag == true) FlaggingStatus.SUCCESS else FlaggingStatus.ERROR)
        }
    }

    fun setReason(reason: String) {
        _reasonState.value = reason
    }

    fun setReportingType(reportingType: ReportingDataType?) {
        this.reportingType = reportingType
    }

    fun setReportedContentId(reportedContentId: String?) {
        this.reportedContentId = reportedContentId
    }

    /**
     * Clears only the reason and the selected index; status, reporting type and reported content
     * id keep their values.
     */
    fun reset() {
        _reasonState.value = ""
        selectedIndex = 0
    }

    /**
     * Nothing is logged without a reporting type. Otherwise the event goes to the REPORT page with
     * the type's analyticsLabel as sub-page and an action of submit_report_ followed by its
     * refTag, so a refTag of x gives submit_report_x.
     */
    fun logSubmitReport(analyticsReporter: AnalyticsReporter, reportingType: ReportingDataType?) {
        if (reportingType != null) {
            analyticsReporter.logDefaultAsync(
                pageMetric = PageMetricBuilder(AnalyticsPage.REPORT)
                    .setSubPage(reportingType.analyticsLabel)
                    .build(),
                action = "submit_report_" + reportingType.refTag
            )
        }
    }
}
