package com.amazon.device.ads;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Wraps a DFP PublisherInterstitialAd and adds Amazon price points to its ad requests.
 */
public final class DtbInterstitialAd {

    /**
     * Wraps a DFP PublisherInterstitialAd and sends its ad requests through an Amazon ad loader
     * first.
     */
    private final MobileAdsLogger logger = new MobileAdsLoggerFactory().createMobileAdsLogger(getClass().getSimpleName());
    private final PublisherInterstitialAd publisherInterstitialAd;
    private final AdLoaderImpl adLoader;
    private com.google.android.gms.ads.AdListener publisherAdListener;

    /**
     * Creates the interstitial ad for the given slot.
     *
     * @param context  the applicationContext
     * @param slotUUID the slot
     */

    public DtbInterstitialAd(final Context context, final String slotUUID) {
        // Validation happens before anything is created, so a bad argument leaves no half-built
        // ad.
        if(context == null || StringUtils.isNullOrEmpty(slotUUID)){
            logger.e("Context or SlotUUID is null.");
            throw new IllegalArgumentException("Context or SlotUUID cannot be null.");
        }
        this.publisherInterstitialAd = new PublisherInterstitialAd(context);
        this.adLoader = (AdLoaderImpl) DTBAdLoader.Factory.createAdLoader(context);
        // Interstitial sizes carry only the slot and no width or height.
        adLoader.setSizes(new DTBAdSize.DTBInterstitialAdSize(slotUUID));
    }

    //region APIs exposed by DFP's publisherInterstitialAd
    public String getAdUnitId() {
        return publisherInterstitialAd.getAdUnitId();
    }

    public void setAdUnitId(final String adUnitId) {
        publisherInterstitialAd.setAdUnitId(adUnitId);
    }

    /**
     * AdMob's listener for ad load callbacks.
     *
     * @return The listener set on the interstitial.
     */
    public com.google.android.gms.ads.AdListener getAdListener() {
        return publisherAdListener;
    }

    /**
     * Sets up the listener for async ad load callbacks.
     * The listener is wrapped together with the ad loader's metrics and set on the PublisherInterstitialAd.
     *
     * @param listener An ad listener instance to set.
     */
    public void setAdListener(final com.google.android.gms.ads.AdListener listener) {
        publisherAdListener = listener;
        // Stores the caller's listener for getAdListener, but gives the interstitial a wrapper
        // carrying the loader's metrics.
        publisherInterstitialAd.setAdListener(CommonUtils.createAdListner(listener, adLoader.getMetrics()));
    }

    /**
     * @return The AppEventListener set on the PublisherInterstitialAd.
     */
    public AppEventListener getAppEventListener() {
        return publisherInterstitialAd.getAppEventListener();
    }

    public void setAppEventListener(final AppEventListener appEventListener) {
        publisherInterstitialAd.setAppEventListener(appEventListener);
    }

    public boolean isLoaded() {
        return publisherInterstitialAd.isLoaded();
    }

    public void show() {
        publisherInterstitialAd.show();
    }

    /**
     * Sets a custom targeting key value pair on the ad loader.
     *
     * @param key   Key to be set.
     * @param value Value to be set.
     */
    public void putCustomTarget(final String key, final String value) {
        adLoader.putCustomTarget(key, value);
    }

    /**
     * Fetches the Amazon price points and forwards the publisher request, enriched with them, to DFP.
     * If the fetch fails, the original request is forwarded to DFP unchanged.
     *
     * @param publisherAdRequest .build() request by publisher in their ad request.
     */
    public void loadAd(final PublisherAdRequest publisherAdRequest) {
        // Turns off metric submission in the loader itself for this load.
        adLoader.setSubmitMetrics(false);

        // If setAdListener was never called, a wrapper is still installed so metrics are recorded.
        // The wrapped listener may then be null.
        if(publisherInterstitialAd.getAdListener() == null) {
            publisherInterstitialAd.setAdListener(CommonUtils.createAdListner(publisherAdListener, adLoader.getMetrics()));
        }

        adLoader.loadAd(new DTBAdCallback() {
            @Override
            public void onSuccess(final DTBAdResponse adResponse) {
                // Starts just before the DFP request, so ad-server time excludes the price point
                // fetch.
                adLoader.getMetrics().startTimer(DtbMetric.INTERSTITIAL_ADSERVER_TIME);
                logger.d("Received Pricepoint from AdServer, forwarding it to DFP.");
                final PublisherAdRequest newPubRequest = DTBAdUtil.INSTANCE.loadDTBParams(
                        publisherAdRequest, adResponse);
                publisherInterstitialAd.loadAd(newPubRequest);
            }

            @Override
            public void onFailure(final AdError adError) {
                logger.e("Error loading the pricepoints: " + adError.getCode() + "["
                        + adError.getMessage() + "]");
                logger.w("Forwarding the call to DFP for default handling.");
                // A failed fetch still loads an ad, using the unchanged publisher request.
                publisherInterstitialAd.loadAd(publisherAdRequest);
            }
        });
    }
}
