/*
 * Records which app a user picked from the system share sheet. intentSender wraps callbackIntent
 * in a broadcast PendingIntent whose extras carry the share origin as strings, so the chooser can
 * call this receiver back. onReceive injects metrics from the application's component and hands
 * the intent to report. report rebuilds the origin and reports a share with the SYSTEM sheet type.
 */
package com.selvivo.kindle.ui.socialshare

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.annotation.VisibleForTesting
import androidx.core.app.PendingIntentCompat
import androidx.core.content.IntentCompat
import com.selvivo.kindle.analytics.PageMetric as AnalyticsMetric
import com.selvivo.kindle.application.MyApplication

class ShareChosenReceiver : BroadcastReceiver() {
    /**
     * Set by inject in onReceive, which must run before report reads this field.
     */
    lateinit var metrics: SocialShareMetrics

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val application = context.applicationContext as MyApplication
        application.appComponent().inject(this)

        report(intent, metrics)
    }

    companion object {
        /**
         * Every caller uses this request code and the same component. With FLAG_UPDATE_CURRENT, a
         * new call replaces the extras of the existing pending intent rather than adding a second
         * one.
         */
        private const val REQUEST_CODE = 0
        private const val EXTRA_PLACEMENT = "com.selvivo.kindle.socialshare.PLACEMENT"
        private const val EXTRA_PAGE = "com.selvivo.kindle.socialshare.PAGE"
        private const val EXTRA_SUB_PAGE = "com.selvivo.kindle.socialshare.SUB_PAGE"
        private const val EXTRA_PAGE_TYPE_ID = "com.selvivo.kindle.socialshare.PAGE_TYPE_ID"

        /**
         * The final true makes the PendingIntent mutable, which lets the chooser add
         * Intent.EXTRA_CHOSEN_COMPONENT when it fires. The result is null whenever getBroadcast
         * returns no PendingIntent.
         */
        fun intentSender(
            context: Context,
            origin: SocialShareOrigin,
        ): IntentSender? =
            PendingIntentCompat
                .getBroadcast(
                    context,
                    REQUEST_CODE,
                    callbackIntent(context, origin),
                    PendingIntent.FLAG_UPDATE_CURRENT,
                    true,
                )?.intentSender

        @VisibleForTesting
        internal fun callbackIntent(
            context: Context,
            origin: SocialShareOrigin,
        ): Intent =
            Intent(context, ShareChosenReceiver::class.java)
                .putExtra(
                    EXTRA_PLACEMENT,
                    origin.placement.id,
                ).putExtra(
                    EXTRA_PAGE,
                    origin.pageMetric.pageName,
                ).putExtra(
                    EXTRA_SUB_PAGE,
                    origin.pageMetric.subPageName,
                ).putExtra(
                    EXTRA_PAGE_TYPE_ID,
                    origin.pageMetric.pageTypeId,
                )

        @VisibleForTesting
        internal fun report(
            intent: Intent,
            metrics: SocialShareMetrics,
        ) {
            // With no chosen component there is nothing to report, so the method returns without
            // calling metrics.
            val component =
                IntentCompat.getParcelableExtra(
                    intent,
                    Intent.EXTRA_CHOSEN_COMPONENT,
                    ComponentName::class.java,
                )
            if (component == null) {
                return
            }

            // The placement is matched by id against each enum entry. An unknown or absent id ends
            // the report silently, and so does a missing page name. Sub-page and page type id may
            // be null.
            val placement =
                SocialSharePlacement.entries.find {
                    it.id == intent.getStringExtra(EXTRA_PLACEMENT)
                } ?: return

            val page = intent.getStringExtra(EXTRA_PAGE) ?: return

            // destinationOf turns the chosen component into a package/activity string, for example
            // com.example/ShareActivity.
            metrics.reportShare(
                origin =
                    SocialShareOrigin(
                        placement,
                        AnalyticsMetric(
                            page,
                            intent.getStringExtra(EXTRA_SUB_PAGE),
                            intent.getStringExtra(EXTRA_PAGE_TYPE_ID),
                        ),
                    ),
                destination = SocialShareMetrics.destinationOf(component),
                sheet = SocialShareSheetType.SYSTEM,
            )
        }
    }
}
