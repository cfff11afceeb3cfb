// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): weblabs the client registers for itself, with their defaults.
package com.amazon.weblab.mobile.experimental;

public enum PlatformWeblabs {
    MBM_MINERVA("MBM_MINERVA_METRICS_ANDROID", "C", true);

    private final String weblabName;
    private final String defaultTreatment;
    private final boolean updateOnlyOnce;

    PlatformWeblabs(String weblabName, String defaultTreatment, boolean updateOnlyOnce) {
        this.weblabName = weblabName;
        this.defaultTreatment = defaultTreatment;
        this.updateOnlyOnce = updateOnlyOnce;
    }

    public String getWeblabName() {
        return weblabName;
    }

    public String getDefaultTreatment() {
        return defaultTreatment;
    }

    public boolean isUpdateOnlyOnce() {
        return updateOnlyOnce;
    }
}
