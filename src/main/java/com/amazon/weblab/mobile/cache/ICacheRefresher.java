package com.amazon.weblab.mobile.cache;

/**
 * Cache refresher interface.
 * 
 */
public interface ICacheRefresher {
	/**
	 * Refreshes the cache.
	 */
	void refresh();
}
