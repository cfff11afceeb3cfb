/*
 * Builds the service proxy that callers use: a ServiceProxy wrapped in a RequestsRateLimiter given
 * the client identifier. The limiter is returned instead of the proxy, so callers hold only the
 * wrapper.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.metrics.IMobileWeblabMetricClient;
import com.amazon.weblab.mobile.service.ratelimiter.RequestsRateLimiter;
import com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration;

public abstract class ServiceProxyFactory {

    public static IServiceProxy create(ITriggerRequestListener l, IMobileWeblabClientAttributes attr,
            IMobileWeblabRuntimeConfiguration conf, IMobileWeblabMetricClient metricClient){
        ServiceProxy proxy = new ServiceProxy(attr, conf, l, metricClient);
        RequestsRateLimiter rateLimitor = new RequestsRateLimiter(proxy, attr.getIdentifier());
        return rateLimitor;
    }
}
