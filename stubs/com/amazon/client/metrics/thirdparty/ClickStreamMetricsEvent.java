// Stand-in for Amazon client metrics' (third-party flavour, not served) ClickStreamMetricsEvent.
package com.amazon.client.metrics.thirdparty;

import com.amazon.client.metrics.thirdparty.clickstream.UsageInfo;

public class ClickStreamMetricsEvent extends BasicMetricEvent {
    private UsageInfo usageInfo;
    private String clickstreamUserAgent;
    private String nonAnonymousCustomerId;
    private String nonAnonymousSessionId;

    public ClickStreamMetricsEvent(String program, String source) {
        super(program, source);
    }

    public UsageInfo getUsageInfo() {
        return usageInfo;
    }

    public void setUsageInfo(UsageInfo usageInfo) {
        this.usageInfo = usageInfo;
    }

    public String getClickstreamUserAgent() {
        return clickstreamUserAgent;
    }

    public void setClickstreamUserAgent(String userAgent) {
        this.clickstreamUserAgent = userAgent;
    }

    public String getNonAnonymousCustomerId() {
        return nonAnonymousCustomerId;
    }

    public void setNonAnonymousCustomerId(String id) {
        this.nonAnonymousCustomerId = id;
    }

    public String getNonAnonymousSessionId() {
        return nonAnonymousSessionId;
    }

    public void setNonAnonymousSessionId(String id) {
        this.nonAnonymousSessionId = id;
    }

    public void k(UsageInfo usageInfo) {
        setUsageInfo(usageInfo);
    }

    public void h(String userAgent) {
        setClickstreamUserAgent(userAgent);
    }

    public void f(String id) {
        setNonAnonymousCustomerId(id);
    }

    public void d(String id) {
        setNonAnonymousSessionId(id);
    }

    public void i(DataPoint dataPoint) {
        addDataPoint(dataPoint);
    }

    public void j(String name, double value) {
        addCounter(name, value);
    }
}
