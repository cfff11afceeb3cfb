/*
 * Builds one Minerva client per instance and, for each recorded count or time, creates a
 * MobileWeblabMetric bound to that client, identifier and region, then passes the value on.
 * Nothing is recorded while PlatformWeblabsGlobalState reports Minerva disabled.
 */
package com.amazon.weblab.mobile.metrics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.amazon.minerva.client.thirdparty.api.AmazonMinerva;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;
import com.amazon.weblab.mobile.experimental.PlatformWeblabsGlobalState;

/**
 * Implements {@code IMobileWeblabMetricClient} using
 * {@code AmazonMinervaAndroidClient}.
 */
public class MobileWeblabMetricClient implements IMobileWeblabMetricClient {
	private final static String TAG = "MWMC";
	private final Context context;
	private final String clientIdentifier;
	private AmazonMinerva minervaClient;
	private String region;

	/**
	 * Creates a new instance of MobileWeblabMetricClient.
	 * 
	 * @param context
	 * @param clientIdentifier
	 * @param region
	 */
	public MobileWeblabMetricClient(Context context, String clientIdentifier,
			String region) {
	    // Arguments are validated before the Minerva client is built, so invalid input fails
	    // without creating one.
	    if(context == null) {
	        throw new IllegalArgumentException("context cannot be null");
	    }
        if(clientIdentifier == null || clientIdentifier.isEmpty()) {
            throw new IllegalArgumentException("clientIdentifier cannot be null or empty");
        }
        if(region == null || region.isEmpty()) {
            throw new IllegalArgumentException("region cannot be null or empty");
        }
        this.context = context;
		this.clientIdentifier = clientIdentifier;
		this.region = region;
		this.minervaClient = AmazonMinervaAndroidClientBuilder.e(context)
		        .l("us-east-1")
		        .g(Build.DEVICE)
				.k(new MAPOAuthProvider())
				.f(new MobileWeblabChildProfileVerifier())
				.m(new MobileWeblabUserControlVerifier())
				.a();
		Log.i(TAG, String.format("Minerva client initialized for region %s with client %s", region, clientIdentifier));
	}

	@Override
	public void recordCount(Metrics metric, int duration) {
        // The new MobileWeblabMetric registers the shared per-metric entry on first use; the int
        // argument is passed to it as the count.
        if(PlatformWeblabsGlobalState.isMinervaEnabled()) {
            new MobileWeblabMetric(metric, minervaClient, clientIdentifier, region)
                .recordCount(duration);
        }
	}

	@Override
	public void recordTime(Metrics metric, double duration, boolean aggregate) {
		// The elapsed value is taken as nanoseconds, since MobileWeblabMetric converts it to
		// milliseconds.
		if(PlatformWeblabsGlobalState.isMinervaEnabled()) {
			new MobileWeblabMetric(metric, minervaClient, clientIdentifier, region)
			    .recordTime(duration, aggregate);
		}
	}
}
