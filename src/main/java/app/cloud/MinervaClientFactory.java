/*
 * Supplies the AmazonMinervaV2 client that AnalyticsModule.createMinervaClient builds from a
 * Context, a DeviceIdentity and an OpaqueProfileFetcher, each taken from its own h4.a_2. The
 * static provideMinervaClient accepts those objects directly.
 */
package app.cloud;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;

import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.identity.DeviceIdentity;

public final class MinervaClientFactory implements a4.e {
  private final AnalyticsModule create;

  private final h4.a_2 context;

  private final h4.a_2 config;

  private final h4.a_2 listener;

  public MinervaClientFactory(AnalyticsModule analyticsModule, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3) {
    this.create = analyticsModule;
    this.context = provider;
    this.config = provider2;
    this.listener = provider3;
  }

  public static MinervaClientFactory create(AnalyticsModule analyticsModule,
      h4.a_2 provider, h4.a_2 provider2, h4.a_2 provider3) {
    return new MinervaClientFactory(analyticsModule, provider, provider2, provider3);
  }

  public static AmazonMinervaV2 provideMinervaClient(AnalyticsModule analyticsModule,
      Context context, DeviceIdentity deviceIdentity, OpaqueProfileFetcher opaqueProfileFetcher) {
    return (AmazonMinervaV2) a4.d_2.c(analyticsModule.createMinervaClient(context, deviceIdentity, opaqueProfileFetcher));
  }

  @Override
  public AmazonMinervaV2 get() {
    // The field named config yields the DeviceIdentity and the field named listener yields the
    // OpaqueProfileFetcher. The fetcher ends up wrapped in a ProfileCustomerIdProvider inside the
    // builder chain, and a wrong type from any provider fails here with ClassCastException.
    return provideMinervaClient(create, (Context) context.get(), (DeviceIdentity) config.get(), (OpaqueProfileFetcher) listener.get());
  }
}
