// Stand-in for the Minerva metrics client's (Amazon, not served) client builder: builds a client that takes events and drops them (no service to upload to); the last ones are kept for inspection.
package com.amazon.minerva.client.thirdparty.api;

import android.content.Context;
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordCallback;
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordStatus;
import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.NonAnonymousCustomerIdProvider;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class AmazonMinervaAndroidClientBuilder {
    private String region;
    private Object schema;
    private String deviceSerial;
    private String appId;
    private NonAnonymousCustomerIdProvider customerIdProvider;
    private ChildProfileVerifier childProfileVerifier;
    private OAuthProvider oAuthProvider;
    private UserControlVerifier userControlVerifier;

    private AmazonMinervaAndroidClientBuilder() {
    }

    public static AmazonMinervaAndroidClientBuilder e(Context context) {
        return new AmazonMinervaAndroidClientBuilder();
    }

    /** Region. */
    public AmazonMinervaAndroidClientBuilder l(String r) {
        region = r;
        return this;
    }

    /** Metrics schema. */
    public AmazonMinervaAndroidClientBuilder g(Object s) {
        schema = s;
        return this;
    }

    /** Device serial number. */
    public AmazonMinervaAndroidClientBuilder j(String serial) {
        deviceSerial = serial;
        return this;
    }

    /** Application id. */
    public AmazonMinervaAndroidClientBuilder h(String id) {
        appId = id;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder i(NonAnonymousCustomerIdProvider p) {
        customerIdProvider = p;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder f(ChildProfileVerifier v) {
        childProfileVerifier = v;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder k(OAuthProvider p) {
        oAuthProvider = p;
        return this;
    }

    public AmazonMinervaAndroidClientBuilder m(UserControlVerifier v) {
        userControlVerifier = v;
        return this;
    }

    /**
     * Only the two verifiers reach the client. Region, schema, serial, app id, customer id
     * provider and OAuth provider are stored but never read, because this stub uploads nothing.
     */
    public AmazonMinervaV2 buildV2() {
        return new Client(childProfileVerifier, userControlVerifier);
    }

    /** Keeps the last events; a child profile or a user who turned collection off gets nothing recorded. */
    public static final class Client implements AmazonMinervaV2 {
        private static final int KEEP = 100;
        private final ChildProfileVerifier child;
        private final UserControlVerifier control;
        private final Deque<MetricEvent> recent = new ArrayDeque<>();

        Client(ChildProfileVerifier child, UserControlVerifier control) {
            this.child = child;
            this.control = control;
        }

        @Override
        public void a(MetricEvent event, MetricRecordCallback callback) {
            MetricRecordStatus status;
            // The event is checked first, so a null event or one without a schema id reports
            // INVALID_METRIC_EVENT even when the profile is a child or collection is off.
            if (event == null || event.getSchemaId() == null) {
                status = MetricRecordStatus.INVALID_METRIC_EVENT;
            } else if ((child != null && child.isChildProfile()) || (control != null && !control.isUsageCollectionEnabled())) {
                status = MetricRecordStatus.SAMPLED;
            } else {
                synchronized (recent) {
                    recent.addLast(event);
                    while (recent.size() > KEEP) {
                        recent.removeFirst();
                    }
                }
                status = MetricRecordStatus.SUCCESS;
            }
            if (callback != null) {
                callback.onRecord(status, event);
            }
        }

        /**
         * In this stub flush has an empty body: events are only kept in memory, so nothing is
         * sent. In the SDK's client, flush sends the pending events.
         */
        @Override
        public void flush() {
        }

        public List<MetricEvent> getRecentEvents() {
            synchronized (recent) {
                return new ArrayList<>(recent);
            }
        }
    }
}
