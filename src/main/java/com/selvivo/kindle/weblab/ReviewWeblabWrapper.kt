/*
 * Decides whether the new reviews experience is on by reading one weblab's treatment through the
 * injected WeblabManager. Only a treatment equal to T1 yields true. Control, a null treatment, any
 * other value or a missing weblab all yield false. The last two cases are also sent to analytics
 * as debug events.
 */
package com.selvivo.kindle.weblab

import android.content.Context
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.CounterReporter
import com.selvivo.kindle.application.MyApplication
import javax.inject.Inject

class ReviewWeblabWrapper(context: Context) {
    @Inject
    lateinit var weblabManager: WeblabManager

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Fills the lateinit fields; isNewReviewsEnabled would throw if it were called before this
     * ran.
     */
    init {
        (context.applicationContext as MyApplication).getGoodreadsAppComponent().inject(this)
    }

    /**
     * @return true if Reviews_1A weblab treatment is T1, false if `UNKNOWN` or `C`
     */
    fun isNewReviewsEnabled(): Boolean {
        var isNewRatingEnabled = false
        val reviewWeblab = weblabManager.getWeblab("XGR_BOOKS_1A_BOOK_REVIEWS_668939")
        if (reviewWeblab != null) {
            val treatment = reviewWeblab.treatmentAndRecordTrigger
            // A null treatment counts as control, so this branch is skipped and false is returned.
            if (!weblabManager.isDefaultTreatment(treatment, "XGR_BOOKS_1A_BOOK_REVIEWS_668939")) {
                if (weblabManager.isT1Treatment(treatment, "XGR_BOOKS_1A_BOOK_REVIEWS_668939")) {
                    isNewRatingEnabled = true
                } else {
                    // Neither C nor T1 ... something went wrong ...
                    analyticsReporter.debug(
                        "XGR_BOOKS_1A_BOOK_REVIEWS_668939",
                        "UnknownTreatment_NeitherC_NorT1",
                        "",
                        CounterReporter.DebugType.INFO
                    )
                }
            }
        } else {
            // getWeblab returns null when the manager has no client or when the lookup threw.
            analyticsReporter.debug(
                "XGR_BOOKS_1A_BOOK_REVIEWS_668939",
                "RaltetraIsNull",
                "",
                CounterReporter.DebugType.INFO
            )
        }
        return isNewRatingEnabled
    }
}
