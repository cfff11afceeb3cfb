/*
 * Holds two metric maps keyed by metric name, one with integer values and one with doubles, as
 * filled by NativeScanEngine.collectMetrics; either is null until set.
 */
package scanner;

import java.util.Map;

public class MetricsResult {
    private Map intMetrics;
    private Map doubleMetrics;

    public Map getIntMetrics() {
        return this.intMetrics;
    }

    public Map getDoubleMetrics() {
        return this.doubleMetrics;
    }

    public void setIntMetrics(Map map) {
        this.intMetrics = map;
    }

    public void setDoubleMetrics(Map map) {
        this.doubleMetrics = map;
    }
}
