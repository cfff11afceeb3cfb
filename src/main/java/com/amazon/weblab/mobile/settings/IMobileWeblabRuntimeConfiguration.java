package com.amazon.weblab.mobile.settings;

/**
 * Runtime knobs for the weblab client; the default implementation checks ranges only in its
 * setters, not when building from defaults.
 */
public interface IMobileWeblabRuntimeConfiguration {

	/**
	 * @return The weblab service endpoint.
	 * */
	public abstract MobileWeblabServiceEndpoint getServiceEndpoint();

	/**
	 * @return Boolean indicating whether caching is enabled.
	 * */
	public abstract boolean isCacheEnabled();

	/**
	 * @return The caching policy.
	 * */
	public abstract MobileWeblabCachePolicyType getCachePolicy();

	/**
	 * @return How often should weblab treatments be refreshed on the client side
	 * */
	public abstract Interval getRefreshInterval();

	/**
	 * @return The directory used by the weblab client on the device
	 * */
	public abstract String getDirectory();

	/**
	 * @return whether debug mode is turned on.
	 * */
	public abstract boolean isDebugMode();
	
	/**
	 * @return The maximum number of parallel calls to the service.
	 * */
	public abstract int getMaxDegreeOfParallelism();

	/**
	 * @return The number of times to retry on a network error.
	 * */
	public abstract int getNetworkRetries();

}
