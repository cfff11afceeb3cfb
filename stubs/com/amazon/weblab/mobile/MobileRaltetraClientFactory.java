// Stand-in for the Weblab mobile client's (Amazon experiments SDK, not served) client factory: the tree's client core is two halves of different versions that don't fit, so the client made here answers each registered weblab with its default treatment (or a set override); an update reaches no service.
package com.amazon.weblab.mobile;

import android.content.Context;
import com.amazon.raltetra.mobile.experimental.PlatformWeblabs;
import com.amazon.raltetra.mobile.settings.MobileRaltetraClientAttributes;
import com.amazon.raltetra.mobile.settings.MobileRaltetraRuntimeConfiguration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public abstract class MobileRaltetraClientFactory {
    private MobileRaltetraClientFactory() {
    }

    public static synchronized IMobileRaltetraClient createMobileRaltetraClient(MobileRaltetraClientAttributes attr,
            MobileRaltetraRuntimeConfiguration config, String sessionId, String marketplaceId, String customerId,
            Context applicationContext) {
        if (attr == null) {
            throw new IllegalArgumentException("clientAttr has no registered weblabs");
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("application context cannot be null");
        }
        return new Client(new MobileRaltetraClientAttributes(attr, PlatformWeblabs.values()), customerId);
    }

    static final class Client implements IMobileRaltetraClient {
        private final MobileRaltetraClientAttributes attributes;
        private final Map<String, String> overrides = new ConcurrentHashMap<>();
        private volatile String customerId;

        Client(MobileRaltetraClientAttributes attributes, String customerId) {
            this.attributes = attributes;
            this.customerId = customerId;
        }

        @Override
        public Future updateAsync() {
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public IMobileRaltetra getRaltetra(final String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("raltetra name cannot be null or empty");
            }
            Object def = attributes.getWeblabs().get(name);
            if (def == null) {
                throw new IllegalStateException("raltetra " + name + " is not registered");
            }
            String override = overrides.get(name);
            final String treatment = override != null ? override : def.toString();
            return new IMobileRaltetra() {
                @Override
                public IMobileRaltetraTreatmentAndTriggerResult getTreatmentAndTriggerResult() {
                    return new IMobileRaltetraTreatmentAndTriggerResult() {
                        @Override
                        public String getTreatment() {
                            return treatment;
                        }
                    };
                }

                @Override
                public String getName() {
                    return name;
                }
            };
        }

        @Override
        public void setOverride(String name, String value) {
            if (name == null || value == null) {
                throw new IllegalArgumentException("name and value cannot be null");
            }
            overrides.put(name, value);
        }

        @Override
        public void removeOverride(String name) {
            if (name != null) {
                overrides.remove(name);
            }
        }

        @Override
        public void setCustomerId(String id) {
            customerId = id;
        }
    }
}
