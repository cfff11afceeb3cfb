/*
 * Collects ad sizes and custom targeting for one ad request, then passes them to an
 * AdServerConnector that fetches ad data and reports to the given callback. Set sizes first;
 * loadAd runs once per instance, and later calls only log an error.
 */
package com.amazon.device.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AdLoaderImpl implements DTBAdLoader {

	private final MobileAdsLogger logger = new MobileAdsLoggerFactory().createMobileAdsLogger(getClass().getSimpleName());
	private final Context context;
	private final List<DTBAdSize> adSizes = new ArrayList<DTBAdSize>();
	private final Map<String, String> customTargets = new HashMap<String, String>();
	private final DTBMetrics metrics = new DTBMetrics();
	private boolean requestHasBeenUsed = false;
	private boolean submitMetrics = true;

	public AdLoaderImpl(Context context) {
		this.context = context;
	}

	public boolean isSubmitMetrics() {
		return submitMetrics;
	}

	public void setSubmitMetrics(boolean submitMetrics) {
		this.submitMetrics = submitMetrics;
	}

	public DTBMetrics getMetrics() {
		return metrics;
	}

	@Override
	public void setSizes(DTBAdSize... adSizes) {
		// Replaces any earlier sizes; a null entry throws midway, leaving the sizes before it
		// already added.
		this.adSizes.clear();
		logger.i("Setting " + adSizes.length + " AdSize(s) to the ad request.");
		for (DTBAdSize dtbAdSize : adSizes) {
			if (dtbAdSize == null) {
				throw new IllegalArgumentException("DTBAdSize cannot be null.");
			}
			this.adSizes.add(dtbAdSize);
		}
	}

	@Override
	public void putCustomTarget(String key, String value) {
		customTargets.put(key, value);
	}

	@Override
	public void loadAd(DTBAdCallback dtbAdCallback) {
		if (requestHasBeenUsed) {
			logger.e("This AdLoader object is already used. Please create a new instance to load the Ad.");
			return;
		} else {
			// Set before the size check, so a call that throws for missing sizes still uses up
			// this loader.
			requestHasBeenUsed = true;
		}
		if (adSizes.size() <= 0) {
			throw new IllegalArgumentException("Please set one or more AdSizes in the request.");
		}
		AdServerConnector connector = new AdServerConnector(context, dtbAdCallback, metrics, customTargets);
		connector.setSubmitMetrics(isSubmitMetrics());
		for (DTBAdSize dtbAdSize : adSizes) {
			if (dtbAdSize.isInterstitialAd()) {
				connector.putInterestitialAd(dtbAdSize.getSlotUUID());
			} else {
				connector.putAdSize(dtbAdSize.getSlotUUID(), dtbAdSize.getWidth(), dtbAdSize.getHeight());
			}
		}
		// Only the first size picks which total-load timer starts, so a list mixing interstitial
		// and banner sizes is timed by whichever comes first.
		if (adSizes.get(0).isInterstitialAd()) {
			metrics.startTimer(DtbMetric.INTERSTITIAL_TOTAL_LOAD_TIME);
		} else {
			metrics.startTimer(DtbMetric.BANNER_TOTAL_LOAD_TIME);
		}
		connector.beginFetchingAdData();
	}
}
