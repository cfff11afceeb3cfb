/*
 * Holds the state of a content-report screen and submits the report as a GraphQL flagging
 * mutation. The chosen reason text lives in a StateFlow, and resetReportReason clears it together
 * with a selection index. The result of a submission is published through flaggingStatus, which
 * starts at FLAGGING. reportContent reads the report fields from a Bundle and runs the mutation on
 * the given dispatcher. It then logs any GraphQL errors, records an availability metric and, only
 * on success, a clickstream event, and finally posts SUCCESS or ERROR.
 */
package com.selvivo.kindle.viewmodel

import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazon.security.DataClassification
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloException
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.contentreporting.FlaggingStatus
import com.alletia.CreateFlaggingMutation
import com.alletia.type.CreateFlaggingInput

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReportingViewModel : ViewModel() {
    private val LOG = Log("GR.ReportingViewModel")
    /**
     * Empty until a reason is set; resetReportReason sets it back to empty.
     */
    private val _reportReason = MutableStateFlow("")
    val reportReason: StateFlow<String> = _reportReason

    private val _flaggingStatus: MutableLiveData<FlaggingStatus> =
            MutableLiveData(FlaggingStatus.FLAGGING)
    val flaggingStatus: LiveData<FlaggingStatus> = _flaggingStatus
    /**
     * Selection index kept next to the reason text; resetReportReason puts it back to 0 together
     * with the text.
     */
    var selectedIndex: Int = 0

    var reportURI: String? = null
    var reportType: ReportingDataType? = null

    fun updateReportReason(reason: String) {
        _reportReason.value = reason
    }

    fun resetReportReason() {
        _reportReason.value = ""
        selectedIndex = 0
    }

    @ExperimentalCoroutinesApi
    fun reportContent(
            coroutineDispatcher: CoroutineDispatcher,
            siriusApolloClient: SiriusApolloClient,
            analyticsReporter: AnalyticsReporter,
            bundle: Bundle?
    ) {
        viewModelScope.launch(coroutineDispatcher) {
            // A missing bundle or key leaves reportingType null, which gives an empty official
            // name here and skips the clickstream event later.
            val reportingType = bundle?.getParcelable<ReportingDataType>("reporting_type")
            val officialName = reportingType?.reportingReasonOfficialName ?: ""
            // Each string field falls back to an empty string when the bundle or key is absent, so
            // the mutation is still sent with whatever fields are present.
            val navBundle =
                    CreateFlaggingInput(
                            flaggedExplanation =
                                    bundle?.getString("key_flagged_explanation") ?: "",
                            reportingReason = bundle?.getString("key_reporting_reason") ?: "",
                            contentUri = bundle?.getString("content_uri") ?: "",
                            reportingReasonOfficialName = officialName
                    )
            // An ApolloException is reported to analytics and turned into a null response, which
            // then falls through to the ERROR branch below; other exception types are not caught
            // in this block.
            val response =
                    try {
                        siriusApolloClient.runMutation(CreateFlaggingMutation(navBundle))
                    } catch (e: ApolloException) {
                        analyticsReporter.reportException(
                                e,
                                "CreateFlagging",
                                "apollo_exception"
                        )
                        null
                    }

            // GraphQL errors are only logged; success depends on createFlagging's isSuccessful
            // alone, so a partial response with a successful result still counts as SUCCESS.
            if (response?.hasErrors() == true) {
                response.errors?.forEach { graphQLError: Error ->
                    LOG.e(
                            DataClassification.NONE,
                            false,
                            "Error while running mutation - Create Flagging Input $graphQLError"
                    )
                }
            }

            // Only an explicit isSuccessful of true counts: a null response, null data, null
            // createFlagging or false all give ERROR and a metric value of 0.
            val flaggingStatus =
                    if (response?.data?.createFlagging?.isSuccessful == true) {
                        logActionToClickstream(analyticsReporter, reportingType)
                        logAvailabilityMetricForCreateFlagging(
                                analyticsReporter,
                                1
                        )
                        FlaggingStatus.SUCCESS
                    } else {
                        logAvailabilityMetricForCreateFlagging(
                                analyticsReporter,
                                0
                        )
                        FlaggingStatus.ERROR
                    }
            // postValue is used because this block runs on the caller-supplied dispatcher, which
            // may be a background thread; LiveData delivers the value to observers on the main
            // thread.
            _flaggingStatus.postValue(flaggingStatus)
        }
    }

    /**
     * Sends one clickstream event on the REPORT page with the type's analyticsLabel as sub-page
     * and the name submit_report_ followed by its refTag; a null reportingType sends nothing.
     */
    @VisibleForTesting
    internal fun logActionToClickstream(analyticsReporter: AnalyticsReporter, reportingType: ReportingDataType?) {
        reportingType?.let {
            analyticsReporter.reportEvent(
                    PageMetricBuilder(AnalyticsPage.REPORT)
                            .setSubPage(it.analyticsLabel)
                            .build(),
                    "submit_report_${it.refTag}"
            )
        }
    }
}

// requestStatus is 1 for success and 0 for error
private fun logAvailabilityMetricForCreateFlagging(
        analyticsReporter: AnalyticsReporter,
        requestStatus: Int
) {
    // Any value other than 1, not just 0, is recorded as a failed request.
    val graphQlRequestStatus: Boolean = requestStatus == 1
    analyticsReporter.recordGraphQlRequestStatus(
            "CreateFlagging",
            graphQlRequestStatus
    )
}
