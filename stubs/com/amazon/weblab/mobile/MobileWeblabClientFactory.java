// Stand-in for the Weblab mobile client's (Amazon experiments SDK, not served) client factory: the tree's client core is two halves of different versions that don't fit, so the client made here answers each registered weblab with its default treatment (or a set override); an update reaches no service.
package com.amazon.weblab.mobile;

import android.content.Context;
import com.amazon.weblab.mobile.experimental.PlatformWeblabs;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public abstract class MobileWeblabClientFactory {
    private MobileWeblabClientFactory() {
    }

    /**
     * In this stub sessionId, marketplaceId and config are never read, and customerId is only
     * stored, so the treatments do not depend on the session, marketplace or reader.
     */
    public static synchronized IMobileWeblabClient createMobileWeblabClient(MobileWeblabClientAttributes attr,
            MobileWeblabRuntimeConfiguration config, String sessionId, String marketplaceId, String customerId,
            Context applicationContext) {
        if (attr == null) {
            throw new IllegalArgumentException("clientAttr has no registered weblabs");
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("application context cannot be null");
        }
        return new Client(new MobileWeblabClientAttributes(attr, PlatformWeblabs.values()), customerId);
    }

    static final class Client implements IMobileWeblabClient {
        private final MobileWeblabClientAttributes attributes;
        private final Map<String, String> overrides = new ConcurrentHashMap<>();
        private final Map<String, String> locks = new ConcurrentHashMap<>();
        private volatile String customerId;

        Client(MobileWeblabClientAttributes attributes, String customerId) {
            this.attributes = attributes;
            this.customerId = customerId;
        }

        @Override
        public Future updateAsync() {
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public IMobileWeblab getWeblab(final String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("raltetra name cannot be null or empty");
            }
            Object def = attributes.getWeblabs().get(name);
            if (def == null) {
                throw new IllegalStateException("raltetra " + name + " is not registered");
            }
            String override = locks.containsKey(name) ? locks.get(name) : overrides.get(name);
            final String treatment = override != null ? override : def.toString();
            return new IMobileWeblab() {
                @Override
                public IMobileWeblabTreatmentAndTriggerResult getTreatmentAndTriggerResult() {
                    return new IMobileWeblabTreatmentAndTriggerResult() {
                        @Override
                        public String getTreatment() {
                            return treatment;
                        }
                    };
                }

                /** The stand-in records no triggers: the same answer as getTreatmentAndTriggerResult. */
                @Override
                public IMobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger() {
                    return getTreatmentAndTriggerResult();
                }

                @Override
                public String getName() {
                    return name;
                }
            };
        }

        /** Pins the treatment of a registered weblab until unlockWeblab. */
        @Override
        public void lockWeblab(String name, String treatment) {
            checkRegistered(name);
            if (treatment == null || treatment.isEmpty()) {
                throw new IllegalArgumentException("treatment cannot be null or empty");
            }
            locks.put(name, treatment);
        }

        @Override
        public void unlockWeblab(String name) {
            checkRegistered(name);
            locks.remove(name);
        }

        private void checkRegistered(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("raltetra name cannot be null or empty");
            }
            if (attributes.getWeblabs().get(name) == null) {
                throw new IllegalStateException("raltetra " + name + " is not registered");
            }
        }

        /**
         * Unlike lockWeblab, this accepts any non-null name, registered or not. An override on an
         * unregistered name is never read, because getWeblab throws before it looks at overrides.
         */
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

        /**
         * The id is stored but nothing reads it, so changing the customer changes no treatment.
         */
        @Override
        public void setCustomerId(String id) {
            customerId = id;
        }
    }
}
