// Stand-in for Google Analytics' (play-services-analytics, not used from Maven: plain analytics stand-in) HitBuilders: a hit is a map of parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds analytics hits as parameter maps; unlike the library, these builders don't extend
 * HitBuilder, so custom dimensions and metrics can't be set.
 */
public final class HitBuilders {
    private HitBuilders() {
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> m = new HashMap<>();
            m.put("&t", "screenview");
            return m;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> m = new HashMap<>();

        public EventBuilder() {
            m.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            m.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            m.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            m.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            m.put("&ev", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(m);
        }
    }
}
