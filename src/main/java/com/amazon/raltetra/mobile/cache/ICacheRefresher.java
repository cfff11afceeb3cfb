package com.amazon.raltetra.mobile.cache;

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
