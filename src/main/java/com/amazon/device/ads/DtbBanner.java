package com.amazon.device.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * A View for displaying ads to the user on an Activity.
 * This view wraps a PublisherAdView and fetches Amazon price points through an ad loader.
 */
public class DtbBanner extends FrameLayout {

    /**
     * Namespace of the DtbBanner layout attributes.
     */
    public static final String DTB_NAMESPACE = "http://schemas.dtb.amazon.com/apk/res/android";

    /**
     * Attribute for defining SlotUUID on View.
     */
    public static final String SLOT_UUID_TAG = "slotUUID";
    private final MobileAdsLogger logger = new MobileAdsLoggerFactory()
            .createMobileAdsLogger(this.getClass().getSimpleName());
    private final PublisherAdView publisherAdView;
    private AdLoaderImpl adLoader;
    private com.google.android.gms.ads.AdListener publisherAdListener;

    /**
     * Constructor for the DtbBanner.
     *
     * @param context Instance of Activity.
     */
    public DtbBanner(final Context context) {
        // This constructor has no attributes to read, so no slot or size is given to the ad loader
        // here; call setAdSize before loadAd.
        super(context);
        this.publisherAdView = new PublisherAdView(context);
        // Don't need to do anything else when being viewed in the IDE.
        if (this.isInEditMode()) {
            // In edit mode adLoader stays null and the PublisherAdView is never added as a child.
            return;
        }
        initializeView();
    }

    /**
     * Constructor for the DtbBanner.
     *
     * @param context Instance of Activity.
     * @param attrs   Attributes for the created view.
     */
    public DtbBanner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.publisherAdView = new PublisherAdView(context, attrs);
        // Don't need to do anything else when being viewed in the IDE.
        if (this.isInEditMode()) {
            return;
        }
        // Inflation from XML fails with IllegalArgumentException if the slot UUID or ad size
        // attribute is missing.
        loadAdAttributes(attrs);
    }

    /**
     * Constructor for the DtbBanner.
     *
     * @param context  Instance of Activity.
     * @param attrs    Attributes for the created view.
     * @param defStyle The default style to apply to this view.
     */
    public DtbBanner(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.publisherAdView = new PublisherAdView(context, attrs, defStyle);
        // Don't need to do anything else when being viewed in the IDE.
        if (this.isInEditMode()) {
            return;
        }
        loadAdAttributes(attrs);
    }

    /**
     * Reads the slot UUID from the DTB namespace and the size from the wrapped view, then hands
     * both to the ad loader.
     */
    private void loadAdAttributes(final AttributeSet attrs) {
        // Must run first, because it creates the adLoader that setSizes is called on below.
        initializeView();
        // Load SlotUUID.
        final String slotUUID = attrs.getAttributeValue(DTB_NAMESPACE, SLOT_UUID_TAG);
        if (StringUtils.isNullOrEmpty(slotUUID)) {
            logger.e("Attribute 'slotUUID' is required for DtbBanner.");
            throw new IllegalArgumentException("Attribute 'slotUUID' is required for "
                    + "DtbBanner view.");
        }
        // The wrapped view was built from the same attributes, so this is the size given by its
        // own adSize attribute.
        final com.google.android.gms.ads.AdSize adSize = publisherAdView.getAdSize();
        if (adSize == null) {
            logger.e("Attribute 'ads:adSize' is required for DtbBanner.");
            throw new IllegalArgumentException("Attribute 'ads:adSize' is required for "
                    + "DtbBanner view.");
        }
        //set the values in the adLoader so it can be used when doing the amazon fetch.
        adLoader.setSizes(new DTBAdSize(adSize.getWidth(), adSize.getHeight(), slotUUID));
    }

    /**
     * Sets up the view for rendering ads.
     */
    private void initializeView() {
        // Each constructor calls this at most once, so each banner has its own loader.
        this.adLoader = (AdLoaderImpl) DTBAdLoader.Factory.createAdLoader(this.getContext());
        final PublisherAdView publisherAdView = this.publisherAdView;
        // The ad view fills the banner's width and takes the height of its content.
        this.addView(publisherAdView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the PublisherAdView being used.
     *
     * @return The wrapped PublisherAdView.
     */
    public PublisherAdView getPublisherAdView() {
        return this.publisherAdView;
    }

    /**
     * Call this when the ad attached to this Banner is no longer needed.
     * Destroys the wrapped PublisherAdView.
     */
    public void destroy() {
        publisherAdView.destroy();
    }

    /**
     * AdMob's listener for ad load callbacks.
     *
     * @return The listener set on the banner.
     */
    public com.google.android.gms.ads.AdListener getAdListener() {
        return publisherAdListener;
    }

    /**
     * Sets up the listener for async ad load callbacks.
     * The listener is wrapped together with the ad loader's metrics and set on the PublisherAdView.
     *
     * @param listener An ad listener instance to set.
     */
    public void setAdListener(final com.google.android.gms.ads.AdListener listener) {
        publisherAdListener = listener;
        // The view gets a wrapper carrying the loader's metrics, not the listener itself;
        // getAdListener still returns the caller's listener.
        publisherAdView.setAdListener(CommonUtils.createAdListner(listener, adLoader.getMetrics()));
    }

    /**
     * AdMob's AdSize of the wrapped PublisherAdView.
     *
     * @return The AdSize of the ad that can be or is being displayed.
     */
    public com.google.android.gms.ads.AdSize getAdSize() {
        return publisherAdView.getAdSize();
    }

    /**
     * Use this to set the AdSize of the ad to be displayed.
     *
     * @param slotUUID UUID of the amazon slot which will be used by the banner.
     * @param size     The AdSize of the ad that will be displayed.
     */
    public void setAdSize(final String slotUUID, final com.google.android.gms.ads.AdSize size) {
        publisherAdView.setAdSizes(size);
        // Replaces the loader's sizes, keeping the Amazon request and the DFP view on the same
        // dimensions. A null size throws here.
        adLoader.setSizes(new DTBAdSize(size.getWidth(), size.getHeight(), slotUUID));
    }

    /**
     * Gets the ad unit ID for the PublisherAdView.
     *
     * @return AdUnitId assigned.
     */
    public String getAdUnitId() {
        return publisherAdView.getAdUnitId();
    }

    /**
     * Sets the ad unit ID for the PublisherAdView.
     *
     * @param adUnitId the adUnitId to set.
     */
    public void setAdUnitId(final String adUnitId) {
        publisherAdView.setAdUnitId(adUnitId);
    }

    /**
     * Pauses the wrapped PublisherAdView.
     */
    public void pause() {
        publisherAdView.pause();
    }

    public void recordManualImpression() {
        publisherAdView.recordManualImpression();
    }

    public void resume() {
        publisherAdView.resume();
    }

    /**
     * @return The AppEventListener set on the PublisherAdView.
     */
    public AppEventListener getAppEventListener() {
        return publisherAdView.getAppEventListener();
    }

    /**
     * @param appEventListener AppEventListener to be set on the PublisherAdView.
     */
    public void setAppEventListener(final AppEventListener appEventListener) {
        publisherAdView.setAppEventListener(appEventListener);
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
        if (publisherAdView.getAdListener() == null) {
            publisherAdView.setAdListener(CommonUtils.createAdListner(publisherAdListener,
                    adLoader.getMetrics()));
        }

        adLoader.loadAd(new DTBAdCallback() {
            @Override
            public void onSuccess(final DTBAdResponse adResponse) {
                // Starts just before the DFP request, so ad-server time excludes the price point
                // fetch.
                adLoader.getMetrics().startTimer(DtbMetric.BANNER_ADSERVER_TIME);
                logger.d("Received Pricepoint from AdServer, forwarding it to DFP.");
                final PublisherAdRequest newPubRequest = DTBAdUtil.INSTANCE.loadDTBParams(publisherAdRequest,
                        adResponse);
                publisherAdView.loadAd(newPubRequest);
            }

            @Override
            public void onFailure(final AdError adError) {
                logger.e("Error loading the pricepoints: " + adError.getCode() + "["
                        + adError.getMessage() + "]");
                logger.w("Forwarding the call to DFP for default handling.");
                // A failed price point fetch still loads an ad, using the unchanged publisher
                // request.
                publisherAdView.loadAd(publisherAdRequest);
            }
        });
    }

}
