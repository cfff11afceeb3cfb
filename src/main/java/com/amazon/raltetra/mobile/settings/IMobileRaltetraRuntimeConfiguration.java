package com.amazon.raltetra.mobile.settings;

/**
 * Runtime knobs for the raltetra client; the default implementation checks ranges only in its
 * setters, not when building from defaults.
 */
public interface IMobileRaltetraRuntimeConfiguration {

	/**
	 * @return The raltetra service endpoint.
	 * */
	public abstract MobileRaltetraServiceEndpoint getServiceEndpoint();

	/**
	 * @return Boolean indicating whether caching is enabled.
	 * */
	public abstract boolean isCacheEnabled();

	/**
	 * @return The caching policy.
	 * */
	public abstract MobileRaltetraCachePolicyType getCachePolicy();

	/**
	 * @return How often should raltetra treatments be refreshed on the client side
	 * */
	public abstract Interval getRefreshInterval();

	/**
	 * @return The directory used by the raltetra client on the device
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
