// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): weblabs the client registers for itself, with their defaults.
package com.amazon.raltetra.mobile.experimental;

public enum PlatformWeblabs {
    MBM_MINERVA("MBM_MINERVA_METRICS_ANDROID", "C", true);

    private final String raltetraName;
    private final String defaultTreatment;
    private final boolean updateOnlyOnce;

    PlatformWeblabs(String raltetraName, String defaultTreatment, boolean updateOnlyOnce) {
        this.raltetraName = raltetraName;
        this.defaultTreatment = defaultTreatment;
        this.updateOnlyOnce = updateOnlyOnce;
    }

    public String getRaltetraName() {
        return raltetraName;
    }

    public String getDefaultTreatment() {
        return defaultTreatment;
    }

    public boolean isUpdateOnlyOnce() {
        return updateOnlyOnce;
    }
}
