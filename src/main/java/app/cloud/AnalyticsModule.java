/*
 * Builds the analytics objects: a single-thread executor, a metrics reporter, a metrics factory
 * and a Minerva client. The last two are tagged with the app id from AnalyticsConstants and the id
 * of the given DeviceIdentity. The module keeps no state, so each call makes new objects.
 */
package app.cloud;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.AndroidMetricsFactoryImpl;
import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;
import com.selvivo.kindle.analytics.AnalyticsConstants;
import com.selvivo.kindle.analytics.ProfileCustomerIdProvider;

import app.common.DeviceInfo;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.identity.DeviceIdentity;
import app.metrics.AppMetricsReporter;
import com.amazon.goodreads.metrics.MetricsReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsModule {
	/**
	 * Returns a constant, as do the next two; createMinervaClient hands all three to the builder
	 * as method references, not as values.
	 */
	private static boolean isLoggingEnabled() {
		return false;
	}

	private static String getEndpointOverride() {
		return null;
	}

	private static boolean isStagingEnabled() {
		return false;
	}

	/**
	 * Each call makes a new executor with one worker thread, so tasks on one instance run one at a
	 * time, in the order they were submitted.
	 */
	public ExecutorService createExecutor() {
		return Executors.newSingleThreadExecutor();
	}

	public MetricsReporter createEventClient(Context context) {
		// Uses the application context instead of the given one, so the reporter keeps no hold on
		// a shorter-lived Context such as an Activity.
		return new AppMetricsReporter(context.getApplicationContext(), "2.62.1 Build 11");
	}

	public MetricsFactory createMetricsFactory(Context context, DeviceIdentity identity) {
		AndroidMetricsFactoryImpl.k(context, null);
		AndroidMetricsFactoryImpl.j(context, AnalyticsConstants.getAppId());
		AndroidMetricsFactoryImpl.i(context, identity.getDeviceId());
		AndroidMetricsFactoryImpl.l(context, "YOUR_APP_ID");
		AndroidMetricsFactoryImpl.h(context, DeviceInfo.get(context));
		return AndroidMetricsFactoryImpl.g(context);
	}

	public AmazonMinervaV2 createMinervaClient(Context context, DeviceIdentity identity, OpaqueProfileFetcher profileFetcher) {
		return AmazonMinervaAndroidClientBuilder.e(context)
				.l("us-east-1")
				.g(AnalyticsConstants.getAppId())
				.j(identity.getDeviceId())
				.h("YOUR_APP_ID")
					.i(new ProfileCustomerIdProvider(profileFetcher))
				.f(AnalyticsModule::isLoggingEnabled)
				.k(AnalyticsModule::getEndpointOverride)
				.m(AnalyticsModule::isStagingEnabled)
				.c();
	}
}
