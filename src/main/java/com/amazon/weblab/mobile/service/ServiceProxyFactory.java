package com.amazon.weblab.mobile.service;

import com.amazon.raltetra.mobile.metrics.IMobileRaltetraMetricClient;
import com.amazon.raltetra.mobile.service.ratelimiter.RequestsRateLimiter;
import com.amazon.raltetra.mobile.settings.IMobileRaltetraClientAttributes;
import com.amazon.raltetra.mobile.settings.IMobileRaltetraRuntimeConfiguration;

public abstract class ServiceProxyFactory {

    public static IServiceProxy create(ITriggerRequestListener l, IMobileRaltetraClientAttributes attr,
            IMobileRaltetraRuntimeConfiguration conf, IMobileRaltetraMetricClient metricClient){
        ServiceProxy proxy = new ServiceProxy(attr, conf, l, metricClient);
        // The proxy is wrapped so every call passes through the rate limiter, keyed by the client
        // identifier.
        RequestsRateLimiter rateLimitor = new RequestsRateLimiter(proxy, attr.getIdentifier());
        return rateLimitor;
    }
}
