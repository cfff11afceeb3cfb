/*
 * Decides whether the browser SSO plugin can be started, and starts it. isPluginSupported probes
 * once for the plugin class, logs how long the probe took and caches the answer. getInstance keeps
 * one helper per process, built from the application context. initPlugin calls the plugin's init
 * when the class is present and the device supports encryption. There is no credential check or
 * already-initialized check, so each initPlugin call that passes both conditions invokes init
 * again.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;

import com.amazon.identity.auth.device.EncryptionSupport;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.token.OAuthTokenManager;
import com.amazon.identity.auth.device.utils.AppLogger;
import com.amazon.identity.mobi.browsersso.api.AppToBrowserSSODependency;
import com.amazon.identity.mobi.browsersso.api.AppToBrowserSSOPlugin;

/**
 * Helper class used to initialize AppToBrowserSSOPlugin
 *
 */
public class AppToBrowserSSOHelper
{
    private static AppToBrowserSSOHelper instance;
    private static volatile Boolean pluginSupported;
    private final Context context;
    private final MAPAccountManager accountManager;
    private final OAuthTokenManager tokenManager;
    private final CustomerAttributeStore attributeStore;
    private AppToBrowserSSODependency dependency;


    /**
     * Takes its collaborators directly. The private single-argument constructor below fills them
     * with default instances built from the context.
     */
    AppToBrowserSSOHelper(Context applicationContext, OAuthTokenManager tokenManager, final CustomerAttributeStore attributeStore, final MAPAccountManager accountManager) {
        this.context = applicationContext;
        this.tokenManager = tokenManager;
        this.attributeStore = attributeStore;
        this.accountManager = accountManager;
    }

    // Prevents direct creation of this instance and does not provide access
    // to it since it should only be used by this class
    private AppToBrowserSSOHelper(final Context context)
    {
        this(context, new OAuthTokenManager(context), CustomerAttributeStore.getInstance(context), new MAPAccountManager(context));
    }

    // Used to determine if the AppToBrowserSSOPlugin from mobi
    // is supported by current framework
    static boolean isPluginSupported()
    {
        // The probe and the cache write both happen under the class lock, so they run once even
        // when several threads ask at the same time on the first call.
        synchronized (AppToBrowserSSOHelper.class)
        {
            // The start time is taken on every call, but elapsed time is logged only during the
            // first probe, in both the found and not-found branches.
            final long startTimeMillis = System.currentTimeMillis();
            if (pluginSupported == null)
            {
                try
                {
                    Class.forName("com.amazon.identity.mobi.browsersso.api.AppToBrowserSSOPlugin");
                    AppLogger.info("AppToBrowserSSOPluginHelper", "AppToBrowserSSOPluginHelper is supported");
                }
                catch (ClassNotFoundException e)
                {
                    AppLogger.warn("AppToBrowserSSOPluginHelper",
                            "AppToBrowserSSOPluginHelper is not supported, taking milliseconds: " + (System.currentTimeMillis() - startTimeMillis));

                    pluginSupported = Boolean.FALSE;
                    return false;
                }
                AppLogger.info("AppToBrowserSSOPluginHelper",
                        "Initializing AppToBrowserSSOPluginHelper taking milliseconds: " + (System.currentTimeMillis() - startTimeMillis));

                pluginSupported = Boolean.TRUE;
            }
            else
            {
                return pluginSupported;
            }
        }
        return pluginSupported;
    }

    /**
     * Class-level synchronization makes the lazy creation happen once. A context passed after that
     * is ignored.
     */
    public static synchronized AppToBrowserSSOHelper getInstance(final Context context)
    {
        if (instance == null)
        {
            instance = new AppToBrowserSSOHelper(context.getApplicationContext());
        }
        return instance;
    }
    
    public synchronized void initPlugin()
    {
        if (!isPluginSupported()) {
            return;
        }

        // When encryption is unsupported, the plugin is never initialized and a skip is logged
        // instead.
        if (!EncryptionSupport.isSupported(context)) {
            AppLogger.logSkipped("AppToBrowserSSOPluginHelper");
            return;
        }

        // Otherwise initialize the plugin.
        dependency = new AppToBrowserSSODependency() {};
        AppToBrowserSSOPlugin.init(dependency);
    }
    
}
