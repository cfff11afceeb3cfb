/*
 * Reports newsfeed ad clicks and impressions both to the loaded custom-format ad and to analytics.
 * Both recorders return without doing anything when the loaded ad is null, so events are logged
 * only for ads that came from the ad loader.
 */
package com.selvivo.kindle.utils.ad;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import logging.Logger;

public abstract class NewsfeedAdMetrics {

    private static final Logger logger = new Logger("GR.NewsfeedAdMetricsUtils");

    public static void recordClickForAd(NewsfeedAdItem adItem, ClickTarget target, AnalyticsReporter metricsRecorder) {
        // Null-safe entry for a queued item, and items without a loaded ad are skipped.
        if (adItem == null || adItem.getFetchResult() == null) {
            return;
        }
        recordClick(adItem.getFetchResult(), target, metricsRecorder);
    }

    public static void recordClick(NativeCustomFormatAd vertical, ClickTarget target, AnalyticsReporter metricsRecorder) {
        if (vertical == null) {
            return;
        }

        // Caret, not-interested and why clicks are logged but not forwarded as ad clicks. Every
        // other target first performs a click on the line item asset.
        if (!ClickTarget.CARET.equals(target)
                && !ClickTarget.NOT_INTERESTED.equals(target)
                && !ClickTarget.WHY.equals(target)) {
            vertical.performClick("Line_Item_ID");
        }

        logger.debug(DataClassification.NONE, false, AnalyticsPage.NEWSFEED.getPageName(),
                "Recording click event:  " + target.getName());
        metricsRecorder.logEventAsync(new PageMetricBuilder(AnalyticsPage.NEWSFEED).build(),
                "NewsfeedAdClick", target.getName());
    }

    public static void recordImpression(NativeCustomFormatAd vertical, ImpressionCode impressionCode,
                                        AnalyticsReporter metricsRecorder) {
        if (impressionCode == null || vertical == null) {
            return;
        }

        // Only AD_FILLED is also recorded as an impression on the ad itself; the other codes reach
        // analytics only.
        if (ImpressionCode.AD_FILLED.equals(impressionCode)) {
            vertical.recordImpression();
        }

        logger.debug(DataClassification.NONE, false, AnalyticsPage.NEWSFEED.getPageName(),
                "Recording impression:  " + impressionCode.getCode());
        metricsRecorder.logEventAsync(new PageMetricBuilder(AnalyticsPage.NEWSFEED).build(),
                "NewsfeedAdImpression", impressionCode.getCode());
    }

    public enum ImpressionCode {
        /**
         * The string value is what analytics receives. For example, DFP_NO_AD is logged as 3.
         */
        AD_FILLED("0"), DFP_ERROR("1"), AD_SERVICE_ERROR("2"), DFP_NO_AD("3"),
        AD_SERVICE_NOT_FOUND("4"), AD_SHELVED("5");

        private String mCode;

        ImpressionCode(String code) {
            this.mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }

    /**
     * getName supplies the event label. For example, FLEX_AD_BUTTON is logged as CallToAction.
     */
    public enum ClickTarget {
        AUTHOR_NAME("AuthorName"),
        BOOK_IMAGE("BookImage"),
        BOOK_TITLE("BookTitle"),
        CARET("Caret"),
        FLEX_AD_BUTTON("CallToAction"),
        FLEX_AD_IMAGE("FlexImage"),
        FLEX_AD_TITLE("FlexTitle"),
        READ_MORE("ReadMore"),
        NOT_INTERESTED("NotInterested"),
        SOCIAL("Social"),
        SPONSOR("Sponsor"),
        WHY("Why"),
        SHELVER("WtrButton");

        private String mName;

        ClickTarget(String name) {
            this.mName = name;
        }

        public String getName() {
            return mName;
        }
    }

}
