/*
 * Static accessor for a weblab feature provider; it returns null.
 */
package com.amazon.identity.auth.device.api;

public abstract class AppFeatureAccessManager {
    public static AppFeatureProvider$WeblabFeatureProvider getWeblabFeatureProvider() {
        return null;
    }
}
