/*
 * Runs the one-time startup initialization of attribute, account, device, actor and token
 * components in a fixed sequence on the calling thread.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;

import com.amazon.identity.auth.accounts.AccountRegistry;
import com.amazon.identity.auth.accounts.AccountStateManager;
import com.amazon.identity.auth.attributes.AttributeDefaults;
import com.amazon.identity.auth.device.DeviceConfiguration;
import com.amazon.identity.auth.device.DeviceEnvironment;
import com.amazon.identity.auth.device.DeviceMetadata;
import com.amazon.identity.auth.device.DeviceSettings;
import com.amazon.identity.auth.device.actor.ActorManager;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.DeviceDataStore;
import com.amazon.identity.auth.device.attribute.AttributeStoreManager;
import com.amazon.identity.auth.device.token.TokenCacheManager;

/**
 * Abstract with only a static method, so it cannot be instantiated directly.
 */
public abstract class StartupInitializer {
   /**
    * Each call finishes before the next starts, so a component that relies on an earlier one finds
    * it already initialized; reordering these lines changes that.
    */
   public static void runStartupTasks(Context context) {
      AttributeStoreManager.getInstance().initialize();
      AccountRegistry.initialize(context);
      MAPApplicationInformationQueryer.getInstance(context).initialize();
      DeviceConfiguration.initialize(context, null);
      DeviceSettings.initialize(context);
      DeviceMetadata.initialize(context);
      ApolloError.initialize(context);
      DeviceEnvironment.getInstance().initialize();
      AttributeDefaults.initialize(context);
      AccountStateManager.initialize(context);
      // ActorManager takes the ApplicationContexts wrapper rather than the raw Context.
      ActorManager.initialize(ApplicationContexts.getInstance(context));
      TokenCacheManager.initialize(context);
      // The returned instances are discarded; these calls are made for the side effect of
      // obtaining the stores.
      CustomerAttributeStore.getInstance(context);
      DeviceDataStore.getInstance(context);
   }
}
