/*
 * Decides whether the authenticator plugin can be started, and starts it once per process.
 * isPluginSupported probes the classpath for the plugin class and caches the answer. getInstance
 * hands out one shared helper bound to the application context. initPlugin checks, in order, that
 * the plugin class is present, that encryption is supported with at least one stored credential,
 * and that no plugin instance exists yet, and only then calls the plugin's init. hasCredentials
 * and initPlugin lock the same instance monitor, so a credential check cannot interleave with
 * initialization.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;

import com.amazon.identity.auth.device.EncryptionSupport;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.identity.auth.device.storage.CblStorage;
import com.amazon.identity.auth.device.utils.AppLogger;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorDependency;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorPlugin;

/**
 * Helper class used to initialize AmazonAuthenticatorPlugin
 * 
 */
public class AmazonAuthenticatorHelper
{
    /**
     * Set lazily by getInstance under the class lock. Later calls reuse it and ignore their
     * context argument.
     */
    private static AmazonAuthenticatorHelper instance;
    /**
     * Three states: null means not yet probed, and after the first probe it holds TRUE or FALSE
     * for the rest of the process.
     */
    private static volatile Boolean pluginSupported;
    private final Context context;
    private CblStorage credentialStore;
    private MAPAccountManager accountManager = null;
    private TokenManagement tokenManagement = null;
    private AmazonAuthenticatorDependency dependency;

    // Package-private; callers use getInstance(Context) to get the shared instance
    AmazonAuthenticatorHelper(final Context context)
    {
        this.context = context;
        // The store is scoped to a fixed namespace, so hasCredentials counts only entries written
        // under that name.
        this.credentialStore = CblStorage.forNamespace(context, "fido_authenticator_credential_namespace");
    }

    // Used to determine if the AmazonAuthenticatorPlugin from mobi
    // is supported by current framework
    public static boolean isPluginSupported()
    {
        synchronized (AmazonAuthenticatorHelper.class)
        {
            // The whole probe runs inside the class lock, so concurrent first callers run
            // Class.forName once and all see the same answer.
            if (pluginSupported == null)
            {
                try
                {
                    Class.forName("com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorPlugin");
                    AppLogger.info("AmazonAuthenticatorPluginHelper", "AmazonAuthenticatorPlugin is supported");
                }
                catch (ClassNotFoundException e)
                {
                    AppLogger.warn("AmazonAuthenticatorPluginHelper", "AmazonAuthenticatorPlugin is not supported");

                    pluginSupported = Boolean.FALSE;
                    return false;
                }
                pluginSupported = Boolean.TRUE;
            }
            else
            {
                return pluginSupported;
            }
        }
        return pluginSupported;
    }

    public static synchronized AmazonAuthenticatorHelper getInstance(final Context context)
    {
        if (instance == null)
        {
            // Keeping the application context rather than the caller's context means the singleton
            // does not hold on to an Activity or another short-lived context.
            instance = new AmazonAuthenticatorHelper(context.getApplicationContext());
        }
        return instance;
    }


    public synchronized void initPlugin()
    {
        if (!isPluginSupported())
        {
            return;
        }

        if (!hasCredentials())
        {
            AppLogger.logSkipped("AmazonAuthenticatorPluginHelper");
            return;
        }

        // A non-null plugin instance means init already ran, so a repeat initPlugin call logs and
        // returns instead of initializing twice.
        if (AmazonAuthenticatorPlugin.getInstance() != null)
        {
            AppLogger.info("AmazonAuthenticatorPluginHelper",
                    "Amazon Authenticator Plugin has already been initialized.");
            return;
        }

        // Otherwise initialize the plugin.
        dependency = new AmazonAuthenticatorDependency() {};

        AppLogger.info("AmazonAuthenticatorPluginHelper",
                "Initializing Amazon Authenticator Plugin.");
        AmazonAuthenticatorPlugin.init(context, dependency);
    }
    
    public boolean hasCredentials()
    {
        synchronized(this)
        {
            if (!EncryptionSupport.isSupported(context))
            {
                // the device must support encryption
                return false;
            }
            
            // Any single entry is enough. An empty namespace returns false, and initPlugin then
            // logs a skip and does not initialize.
            if (credentialStore.getAll().size()>0)
            {
                return true;
            }
            return false;
        }
    }

}
