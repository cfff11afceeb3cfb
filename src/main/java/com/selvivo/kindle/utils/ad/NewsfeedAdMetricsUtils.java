/*
 * Reports newsfeed ad impressions and clicks. Each method first forwards the event to the Google
 * custom-format ad where the type calls for it, then sends a NEWSFEED page metric through
 * AnalyticsReporter with the enum's string as the event value. The placement overload of
 * recordClick unwraps its ad and delegates, so both click paths share the same filtering and
 * reporting.
 */
package com.selvivo.kindle.utils.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class NewsfeedAdMetricsUtils {
    private static final Log LOG = new Log("GR.NewsfeedAdMetricsUtils");

    public static void recordImpression(@Nullable NativeCustomFormatAd dfpAd, ImpressionOutput impressionCode,
                                        AnalyticsReporter analyticsReporter) {
        // A missing ad or code drops the event entirely, so neither the ad nor analytics hears of
        // it; a null reporter is not checked and would fail further down.
        if (impressionCode == null || dfpAd == null) {
            return;
        }

        // Only a filled ad counts as an impression on the ad itself, while error, no-ad and
        // shelved outcomes are still reported to analytics. For DFP_NO_AD, "NewsfeedAdImpression"
        // is sent with value "3" and the ad is untouched.
        if (ImpressionOutput.AD_FILLED.equals(impressionCode)) {
            dfpAd.recordImpression();
        }

        LOG.d(DataClassification.NONE, false, AnalyticsPage.NEWSFEED.getPageName(),
                "Recording impression:  " + impressionCode.getCode());
        analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.NEWSFEED).build(),
                "NewsfeedAdImpression", impressionCode.getCode());
    }

    public static void recordClick(@Nullable NativeCustomFormatAd dfpAd, @NonNull ClickType clickType,
                                   @NonNull AnalyticsReporter analyticsReporter) {
        if (dfpAd == null) {
            return;
        }

        // Caret, not-interested and why taps are logged but not forwarded to the ad as clicks,
        // while every other type, such as BOOK_TITLE, triggers performClick.
        if (!ClickType.CARET.equals(clickType)
                && !ClickType.NOT_INTERESTED.equals(clickType)
                && !ClickType.WHY.equals(clickType)) {
            // The constant is passed as the asset name the click is attributed to.
            dfpAd.performClick(com.selvivo.android.util.ad.NewsfeedAdFetcher.KEY_LINE_ITEM_ID);
        }

        LOG.d(DataClassification.NONE, false, AnalyticsPage.NEWSFEED.getPageName(),
                "Recording click event:  " + clickType.getName());
        analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.NEWSFEED).build(),
                "NewsfeedAdClick", clickType.getName());
    }

    public static void recordClick(@Nullable NewsfeedAdPlacement adPlacement, @NonNull ClickType clickType,
                                   @NonNull AnalyticsReporter analyticsReporter) {
        // A placement with no ad is ignored, just as a null ad is in the other overload.
        if (adPlacement == null || adPlacement.getDfpAd() == null) {
            return;
        }

        recordClick(adPlacement.getDfpAd(), clickType, analyticsReporter);
    }

    public enum ImpressionOutput {
        /**
         * These codes become the analytics event value, and AD_FILLED ("0") is the only one that
         * also records an impression on the ad.
         */
        AD_FILLED("0"),
        DFP_ERROR("1"),
        AD_SERVICE_ERROR("2"),
        DFP_NO_AD("3"),
        AD_SERVICE_NOT_FOUND("4"),
        AD_SHELVED("5");

        private String mCode;

        ImpressionOutput(String impressionCode) {
            mCode = impressionCode;
        }

        public String getCode() {
            return mCode;
        }
    }

    public enum ClickType {
        /**
         * These strings are sent as the click event value; FLEX_AD_BUTTON and SHELVER report names
         * that differ from their constant names.
         */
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

        ClickType(String clickType) {
            mName = clickType;
        }

        public String getName() {
            return mName;
        }
    }
}
