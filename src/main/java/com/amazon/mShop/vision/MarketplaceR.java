/*
 * Fully qualified string resource names, each prefixed with the vision package, that
 * VisionConfigUtils passes to MarketplaceResources.getString to read A9VS account and server
 * settings.
 */
package com.amazon.mShop.vision;

/**
 * Marketplace string resource keys used for MarketplaceResources lookups.
 */
public final class MarketplaceR {

    /**
     * The username, application and secret keys are always read together to build one
     * ClientAccountInfo.
     */
    public static final class string {
        public static final String config_a9_vs_account_application = "com.amazon.mShop.vision:string/config_a9_vs_account_application";
        public static final String config_a9_vs_account_secret = "com.amazon.mShop.vision:string/config_a9_vs_account_secret";
        public static final String config_a9_vs_account_username = "com.amazon.mShop.vision:string/config_a9_vs_account_username";
        public static final String config_a9_vs_server_url = "com.amazon.mShop.vision:string/config_a9_vs_server_url";
    }
}
