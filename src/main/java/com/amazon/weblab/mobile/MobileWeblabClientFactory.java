package com.amazon.weblab.mobile;

import com.amazon.weblab.mobile.WeblabClientWithNameValidation;

import android.content.Context;

import com.amazon.weblab.mobile.experimental.PlatformWeblabs;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Creates {@link IMobileWeblabClient} capable of interacting with the Weblab service.
 *
 */
public abstract class MobileWeblabClientFactory {

    /**
     * Maps each client identifier to a weak reference, so a client that has been garbage collected
     * frees its identifier for reuse without an explicit release.
     */
    private static HashMap clientRefs = new HashMap();

    /**
     * Creates a Mobile Weblab Client
     *
     * @param attr {@link MobileWeblabClientAttributes}
     * @param config {@link MobileWeblabRuntimeConfiguration}
     * @param sessionId session id
     * @param marketplaceId marketplace id
     * @param customerId customer id
     * @param applicationContext the application context
     * @throws IllegalArgumentException if
     * - attr is null
     * - attr.identifier is not unique
     * - sessionId is null or empty
     * - marketplaceId is null or empty
     * - context is null
     * @return instance of {@link IMobileWeblabClient}
     */
    public synchronized static IMobileWeblabClient createClient(MobileWeblabClientAttributes attr,
                                                                MobileWeblabRuntimeConfiguration config,
                                                                String sessionId,
                                                                String marketplaceId,
                                                                String customerId,
                                                                Context applicationContext) {

        // Checked before the uniqueness lookup because that lookup calls attr.getIdentifier().
        if (attr == null) {
            throw new IllegalArgumentException("clientAttr has no registered weblabs");
        }
        // An identifier counts as taken only while its earlier client is still reachable; a
        // cleared weak reference lets the same identifier be registered again.
        if (clientRefs.containsKey(attr.getIdentifier()) && ((WeakReference) clientRefs.get(attr.getIdentifier())).get() != null) {
            throw new IllegalArgumentException("attr must have a unique identifier");
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("application context cannot be null");
        }

        // Platform weblabs are added to a copy of the caller's attributes, and the configuration
        // is copied too, so later changes by the caller do not reach the client.
        MobileWeblabClientAttributes attrWithPlatformWeblabs = new MobileWeblabClientAttributes(attr, PlatformWeblabs.values());
        config = new MobileWeblabRuntimeConfiguration(config);
        WeblabClientWithNameValidation client = new WeblabClientWithNameValidation(
                attrWithPlatformWeblabs,
                config,
                sessionId,
                marketplaceId,
                customerId,
                applicationContext
        );

        // Keyed by the caller's identifier, the same one checked above; the method is synchronized
        // so the check and this put cannot interleave across threads.
        clientRefs.put(attr.getIdentifier(), new WeakReference(client));

        return client;
    }
}
