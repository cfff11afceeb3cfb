/*
 * Reports newsfeed ad impressions and clicks, both on the native ad object and to the API as a
 * Monolith record. Each report takes the line item id from the ad's text asset and the ad unit
 * name from NewsfeedAdFetcher. It then sends them in a retryable background task that shows no
 * progress dialog. The two enums map fetch outcomes and click targets to the string codes sent.
 */
package com.selvivo.android.util.ad;

import android.util.Log;
import android.view.View;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/**
 * Records newsfeed ad impressions and clicks with DFP and Monolith.
 *
 */
public class NewsfeedAdMetricsUtils {
    private static final String LOG_TAG = "NewsfeedAdMetricsUtils";

    /**
     * Codes sent as the impression code; DFP_NO_AD is reported with a null ad, so its line item id
     * is null.
     */
    public enum ImpressionOutput {
        AD_FILLED("0"),
        DFP_ERROR("1"),
        MONOLITH_ERROR("2"),
        DFP_NO_AD("3");

        private String mCode;

        ImpressionOutput (String code) {
            this.mCode = code;
        }

        public String getCode() {
            return mCode;
        }
    }

    /**
     * Names sent as the click type to the API.
     */
    public enum ClickType {
        BOOK_IMAGE("book_image"),
        BOOK_TITLE("book_title"),
        AUTHOR_NAME("author_name"),
        WTR_BUTTON("wtr_button"),
        MORE_BUTTON("more"),
        CARET("caret"),
        NOT_INTERESTED("not_interested"),
        WHY("why"),
        SOCIAL("social");

        private String mName;

        ClickType (String name) {
            this.mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /***
     * Records the impressions and notify DFP/Monolith.
     */
    public static void  recordImpression(GoodActivity context, final NativeCustomTemplateAd ad, ImpressionOutput impressionCode) {
        // A null context or code skips both the ad-side and the API report.
        if (context != null && impressionCode != null) {
            final String lineItemId = getLineItemId(ad);

            // Only AD_FILLED calls recordImpression on the ad, so that code needs a non-null ad;
            // error codes go to the API alone.
            if (ImpressionOutput.AD_FILLED.equals(impressionCode)) {
                Log.d(LOG_TAG, "record DFP impression for line item = " + lineItemId);
                ad.recordImpression();
            }

            sendImpressionToMonolith(context, lineItemId, impressionCode.getCode());
        }
    }

    /***
     * Notifies Monolith with the resulting code produced when requesting an ad.
     */
    private static void sendImpressionToMonolith(final GoodActivity context, final String lineItemId, final String impressionCode) {
        if (context != null) {
            // Also picks and caches the fetcher's ad unit if none has been chosen yet.
            final String adUnitName = NewsfeedAdFetcher.getInstance().getAdUnitName(context);

            RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {
                @Override
                public Void doInBackground() throws Exception {
                    GoodreadsApi.recordDfpImpression(adUnitName, lineItemId, impressionCode, null);
                    return null;
                }

                @Override
                public void onSuccess(Void v) {
                }
            };

            GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<>(context, task);
            // Runs without a progress dialog, since these reports happen in the background.
            executor.setSuppressProgressDialag(true);
            executor.execute();
        }
    }

    public static void recordClick(GoodActivity context, final NativeCustomTemplateAd ad, ClickType clickType) {
        if (context != null && ad != null) {
            // CARET, NOT_INTERESTED and WHY are reported only to the API; every other type also
            // performs a click on the ad under the line item asset.
            if (!ClickType.CARET.equals(clickType) && !ClickType.NOT_INTERESTED.equals(clickType) && !ClickType.WHY.equals(clickType)) {
                Log.d(LOG_TAG, "record DFP click for line item = " + getLineItemId(ad) + " click type = " + clickType.getName());
                ad.performClick(NewsfeedAdFetcher.KEY_LINE_ITEM_ID);
            }

            sendClickToMonolith(context, getLineItemId(ad), clickType);
        }
    }

    /**
     * Notifies Monolith when clicking anywhere on the ad.
     */
    private static void sendClickToMonolith(final GoodActivity context, final String lineItemId, final ClickType clickType) {
        if (context != null && clickType != null) {
            final String adUnitName = NewsfeedAdFetcher.getInstance().getAdUnitName(context);

            RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {
                @Override
                public Void doInBackground() throws Exception {
                    // The boolean flags a not-interested click separately from the click name.
                    GoodreadsApi.recordDfpClick(adUnitName, lineItemId, clickType.getName(), ClickType.NOT_INTERESTED.equals(clickType), null);
                    return null;
                }

                @Override
                public void onSuccess(Void v) {
                }
            };

            GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<>(context, task);
            executor.setSuppressProgressDialag(true);
            executor.execute();
        }
    }

    /**
     * Each click on the view runs recordClick with the captured activity, ad and type; the clicked
     * view itself is not used.
     */
    public static View.OnClickListener getClickRecordListener(final GoodActivity context, final NativeCustomTemplateAd ad, final ClickType clickType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View downloadButton) {
                recordClick(context, ad, clickType);
            }
        };
    }

    /**
     * Returns null when the ad is null or has no line item text asset.
     */
    private static String getLineItemId(NativeCustomTemplateAd ad) {
        String lineItemId = null;
        if (ad != null) {
            final CharSequence lineItemIdStr = ad.getText(NewsfeedAdFetcher.KEY_LINE_ITEM_ID);
            if (lineItemIdStr != null) {
                lineItemId = lineItemIdStr.toString();
            }
        }
        return lineItemId;
    }
}
