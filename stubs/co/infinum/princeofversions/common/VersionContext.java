// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): what a version configuration says about the running version.
package co.infinum.princeofversions.common;

import java.util.Collections;
import java.util.Map;

public class VersionContext {
    private final Version currentVersion;
    private final Version minimumVersion;
    private final Version latestVersion;
    private final Map<String, String> metadata;

    public VersionContext(Version currentVersion, Version minimumVersion, Version latestVersion, Map<String, String> metadata) {
        this.currentVersion = currentVersion;
        this.minimumVersion = minimumVersion;
        this.latestVersion = latestVersion;
        this.metadata = metadata == null ? Collections.<String, String>emptyMap() : metadata;
    }

    public Version getCurrentVersion() {
        return currentVersion;
    }

    public Version getMinimumVersion() {
        return minimumVersion;
    }

    public Version getLatestVersion() {
        return latestVersion;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public boolean isCurrentLessThanMinimum() {
        return minimumVersion != null && currentVersion.compareTo(minimumVersion) < 0;
    }

    public boolean isCurrentLessThanLatest() {
        return latestVersion != null && currentVersion.compareTo(latestVersion) < 0;
    }

    /** A dotted version such as 3.12.1; missing parts count as 0, non-numeric parts are dropped. */
    public static class Version implements Comparable<Version> {
        private final String value;
        private final int[] parts;

        public Version(String value) {
            this.value = value == null ? "0" : value.trim();
            String[] raw = this.value.split("[.\\-+ ]");
            int[] p = new int[raw.length];
            int n = 0;
            for (String r : raw) {
                try {
                    p[n] = Integer.parseInt(r);
                    n++;
                } catch (NumberFormatException e) {
                    break;
                }
            }
            parts = java.util.Arrays.copyOf(p, n);
        }

        public String getValue() {
            return value;
        }

        @Override
        public int compareTo(Version other) {
            int len = Math.max(parts.length, other.parts.length);
            for (int i = 0; i < len; i++) {
                int a = i < parts.length ? parts[i] : 0;
                int b = i < other.parts.length ? other.parts[i] : 0;
                if (a != b) {
                    return a < b ? -1 : 1;
                }
            }
            return 0;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
