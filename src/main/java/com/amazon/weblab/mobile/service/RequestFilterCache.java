/*
 * Remembers, for a limited time, which combinations of marketplace, customer, weblab and treatment
 * have been recorded. put stores an expiry time in milliseconds under a key built by buildKey, and
 * isCached rebuilds the same key and returns true only while the current time is before that
 * expiry. Entries live in an LRUCache created with 500 as its argument, wrapped in a synchronized
 * map so that single get and put calls from several threads run one at a time.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.LRUCache;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestFilterCache
{
	private Map cache = null;
	private String clientIdentifier;
	private int defaultTtl;
    
    protected RequestFilterCache(String clientIdentifier, int defaultTtl)
    {
    	if (clientIdentifier == null || clientIdentifier.isEmpty()) {
    		throw new IllegalArgumentException("raltetraClientIdentifier can't be null nor empty");
    	}
    	
    	this.clientIdentifier = clientIdentifier;
    	this.defaultTtl = defaultTtl;
        this.cache = Collections.synchronizedMap(new LRUCache(500));
    }
    
    public RequestFilterCache(String clientIdentifier) 
    {
    	this(clientIdentifier, 60000);
	}

	/**
	 * Joins marketplace, customer ID, weblab and treatment with no separator, using empty text for
	 * a null session or customer. For example, M1, C7, W and T1 give M1C7WT1.
	 */
	private String buildKey(SessionInfo sessionInfo, CustomerInfo customerInfo, TreatmentAssignment treatmentAssignment)
    {
        String customerId = (customerInfo != null && customerInfo.getCustomerId() != null ? customerInfo.getCustomerId() : "");
        return (sessionInfo == null ? "" : sessionInfo.getMarketplace()) 
            + customerId + treatmentAssignment.getWeblab() + treatmentAssignment.getTreatment();
    }

    public void put(SessionInfo sessionInfo, CustomerInfo customerInfo, TreatmentAssignment treatmentAssignment, long ttlSeconds) 
    {
        String key = buildKey(sessionInfo, customerInfo, treatmentAssignment);
        // Converts the TTL from seconds to milliseconds: a TTL of 60 at a current time of
        // 1,000,000 ms stores 1,060,000. A zero or negative TTL is never reported as cached.
        cache.put(key, System.currentTimeMillis() + ttlSeconds * 1000);
    }

    public boolean isCached(SessionInfo sessionInfo, CustomerInfo customerInfo, TreatmentAssignment treatmentAssignment)
    {
        String key = buildKey(sessionInfo, customerInfo, treatmentAssignment);
        Long expireTime = (Long)cache.get(key);

        if (expireTime == null) {
        	return false;
        }
        return System.currentTimeMillis() < expireTime.longValue();
    }
    
    @Override
    public String toString()
    {
        StringBuilder sbuf = new StringBuilder();
        // Iterating the key set of a synchronized map requires holding the map's own lock.
        synchronized (cache)
        {
	        Set keys = cache.keySet();
			if (keys.isEmpty()) {
				return "Empty map";
			}
			for (Iterator it = keys.iterator(); it.hasNext();)
			{
				sbuf.append((String) it.next()).append(" ");
			}
        }
        return sbuf.toString();
    }
}
