/*
 * Turns a marketplace id into a service base path in two steps: Marketplaces gives the id's region
 * string, and that string picks a BasePath constant by name. The constant then returns its PROD,
 * GAMMA or BETA path for the requested endpoint. getBasePath checks both inputs first and throws
 * for an unknown id. getMarketplaceCode returns the region string itself, with "xx" when the id
 * has no region.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.Marketplaces;

import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint;

public class BasePathProvider {

    /* Base paths per region */
    private enum BasePath {

        /**
         * Each constant takes its prod, gamma and beta paths in that constructor order;
         * getBasePath below returns one of the three by endpoint.
         */
        NA("prod.region-na.example/mwl", "gamma.region-na.example/mwl", "beta.internal.example/mwl"),

        EU("prod.region-eu.example/mwl", "gamma.region-eu.example/mwl", "beta.internal.example/mwl"),

        FE("prod.region-fe.example/mwl", "gamma.region-fe.example/mwl", "beta.internal.example/mwl"),

        CN("prod.region-cn.example/mwl", "gamma.region-cn.example/mwl", "beta.internal.example/mwl");

        private String mExternalProdBasePath;

        private String mExternalGammaBasePath;

        private String mInternalBetaBasePath;

        BasePath(String mExternalProdBasePath, String mExternalGammaBasePath, String mInternalBetaBasePath) {
            this.mExternalProdBasePath = mExternalProdBasePath;
            this.mExternalGammaBasePath = mExternalGammaBasePath;
            this.mInternalBetaBasePath = mInternalBetaBasePath;
        }

        private String getBasePath(MobileWeblabServiceEndpoint endpoint) {
            switch (endpoint) {
                case PROD:
                    return mExternalProdBasePath;
                case GAMMA:
                    return mExternalGammaBasePath;
                case BETA:
                    return mInternalBetaBasePath;
                default:
                    // Reached only by an endpoint constant that none of the three cases names.
                    throw new IllegalArgumentException(String.format("%s is not a supported endpoint.", endpoint.name()));
            }
        }

    }

    private Marketplaces marketplaces = new Marketplaces();

    /**
     * It returns the base path of the region for the obfuscated marketplaceId
     * @param obfuscatedMarketplaceId obfuscated marketplace id
     * @return base path of the region
     */
    private BasePath resolveBasePath(String obfuscatedMarketplaceId) {
        String region = marketplaces.getRegion(obfuscatedMarketplaceId);

        // Customer trying to use a marketplace that's not covered by the SDK.
        if (region == null) {
            // A null region means no constant can be chosen, so resolution stops here instead of
            // reaching valueOf.
            throw new IllegalStateException("obfuscatedMarketplaceId is not supported.");
        }

        // valueOf matches the constant name exactly, so a region string such as "NA" resolves,
        // while one with no matching constant throws IllegalArgumentException.
        return BasePath.valueOf(region);
    }

    String getBasePath(
            String obfuscatedMarketplaceId,
            MobileWeblabServiceEndpoint endpointType) {

        // An empty id is rejected just like a null one.
        if (obfuscatedMarketplaceId == null || obfuscatedMarketplaceId.isEmpty()) {
            throw new IllegalArgumentException("obfuscatedMarketplaceId cannot be null.");
        }

        if (endpointType == null) {
            throw new IllegalArgumentException("endpointType cannot be null.");
        }

        BasePath basePath = resolveBasePath(obfuscatedMarketplaceId);

        return basePath.getBasePath(endpointType);
    }

    /**
     * Unlike getBasePath, this never throws for an id with no region and returns "xx" in that
     * case.
     */
    public String getMarketplaceCode(String obfuscatedMarketplaceId) {
        String region = marketplaces.getRegion(obfuscatedMarketplaceId);
        // Customer trying to use a marketplace that's not covered by the SDK.
        return region == null ? "xx" : region;
    }

}
