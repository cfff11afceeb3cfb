/*
 * Gives read and write access to the app's settings: endpoint parts for the KCA and legacy APIs, a
 * base URL, image width, cache sizes and lifetime, thread count and a release flag. Only the two
 * hosts, the KCA scheme and the base URL have setters.
 */
package com.selvivo.kindle.application;

/**
 * App configuration
 */
public interface IAppConfig {
    String getApiEndPoint();
    int getMaxImageWidth();
    String getCacheDbName();
    int getCollectionCacheCapacity();
    String getGrBaseUrl();
    String getKcaBasePath();
    String getKcaHost();
    String getKcaScheme();
    String getLegacyApiHost();
    String getLegacyApiScheme();
    int getMaxResourceManagerThreads();
    long getMaxtime404Validity();
    int getResourceCacheCapacity();
    boolean isRelease();
    void setGrBaseUrl(String url);
    void setKcaHost(String host);
    void setKcaScheme(String scheme);
    void setLegacyApiHost(String host);
}
