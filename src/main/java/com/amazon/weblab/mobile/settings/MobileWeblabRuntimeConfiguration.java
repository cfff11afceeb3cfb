/*
 * Holds the mobile client's runtime and cache settings, starting from fixed defaults and changed
 * afterwards through setters that check their input. Every constructor passes its directory
 * through setDirectory, so an instance exists only once that path has been found on disk as a
 * readable and writable directory. The copy constructor sends another instance's fields back
 * through the private constructor. It then copies the two init flags, which that constructor does
 * not take. equals and hashCode cover the settings but leave out the two init flags.
 */
package com.amazon.weblab.mobile.settings;

import com.amazon.weblab.mobile.repository.RepositoryType;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class MobileWeblabRuntimeConfiguration implements IMobileWeblabRuntimeConfiguration, ICacheConfiguration {
	private String directory;
	private Interval refreshInterval;
	private int networkRetries;
	private int maxDegreeOfParallelism;
	private MobileWeblabCachePolicyType cachePolicy;
	private MobileWeblabServiceEndpoint serviceEndpoint;
	private boolean debugMode;
	private boolean cacheEnabled;
	private RepositoryType repository;

	/**
	 * 1440 minutes is 24 hours between refreshes.
	 */
	private static final Interval DEFAULT_REFRESH_INTERVAL = new Interval(1440, TimeUnit.MINUTES);
	private static final MobileWeblabCachePolicyType DEFAULT_CACHE_POLICY = MobileWeblabCachePolicyType.AUTO;
	private static final MobileWeblabServiceEndpoint DEFAULT_ENDPOINT = MobileWeblabServiceEndpoint.PROD;
	private static final RepositoryType DEFAULT_REPOSITORY_TYPE = RepositoryType.FILE;

	/**
	 * Uses the defaults: one network retry, parallelism 4, debug off and cache on. It throws
	 * IllegalArgumentException from setDirectory when directory fails any of its checks.
	 */
	public MobileWeblabRuntimeConfiguration(String directory){		
		this(DEFAULT_REFRESH_INTERVAL, 
				1, 
				4, 
				DEFAULT_CACHE_POLICY,
				DEFAULT_ENDPOINT, false, true, DEFAULT_REPOSITORY_TYPE, directory);
	}
	
	/**
	 * Assigns every field as given, without the range and null checks that the setters apply. Only
	 * directory is validated, through setDirectory, so a bad directory aborts construction.
	 */
	private MobileWeblabRuntimeConfiguration(Interval refreshInterval, int networkRetries, int maxDegreeOfParallelism, MobileWeblabCachePolicyType cachePolicy,
			MobileWeblabServiceEndpoint endpoint, boolean debugMode, boolean cacheEnabled, RepositoryType repositoryType, String directory){
		this.refreshInterval = refreshInterval;
		this.networkRetries = networkRetries;
		this.maxDegreeOfParallelism = maxDegreeOfParallelism;
		this.cachePolicy = cachePolicy;
		this.serviceEndpoint = endpoint;
		this.debugMode = debugMode;
		this.cacheEnabled = cacheEnabled;
		this.repository = repositoryType;
		this.setDirectory(directory);
	}
	
	/**
	 * The directory is checked against the file system again here. Copying therefore throws if the
	 * directory has been removed since, or has lost read or write access.
	 */
	public MobileWeblabRuntimeConfiguration(MobileWeblabRuntimeConfiguration other){
		this(other.refreshInterval, other.networkRetries, other.maxDegreeOfParallelism, other.cachePolicy, other.serviceEndpoint, other.debugMode,
				other.cacheEnabled, other.getRepositoryType(), other.directory);
		// The private constructor has no parameters for these two flags, so they are copied
		// afterwards. Without these lines the copy would have both flags false.
		this.updateAtInitEnabled = other.updateAtInitEnabled;
		this.cleanUpAtInitEnabled = other.cleanUpAtInitEnabled;
		
	}

	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.ICacheConfiguration#getRepositoryType()
	 */
	@Override
	public RepositoryType getRepositoryType() {
		return repository;
	}

	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getServiceEndpoint()
	 */
	@Override
	public MobileWeblabServiceEndpoint getServiceEndpoint() {
		return this.serviceEndpoint;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#isCacheEnabled()
	 */
	@Override
	public boolean isCacheEnabled(){
		return this.cacheEnabled;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getCachePolicy()
	 */
	@Override
	public MobileWeblabCachePolicyType getCachePolicy() {
		return this.cachePolicy;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getRefreshInterval()
	 */
	@Override
	public Interval getRefreshInterval() {
		return this.refreshInterval;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj){
		if (obj instanceof MobileWeblabRuntimeConfiguration){
			MobileWeblabRuntimeConfiguration other = (MobileWeblabRuntimeConfiguration)obj;
			// directory cannot be null here because every constructor sets it through
			// setDirectory. The two init flags are not compared.
			return other.directory.equals(this.directory) &&
				other.serviceEndpoint.equals(this.serviceEndpoint) &&
				other.maxDegreeOfParallelism == this.maxDegreeOfParallelism &&
				other.networkRetries == this.networkRetries &&
				other.refreshInterval.equals(this.refreshInterval) &&
				other.cachePolicy.equals(this.cachePolicy) &&
				other.debugMode == this.debugMode &&
				other.cacheEnabled == this.cacheEnabled &&
				other.repository == this.repository;
		}else{
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getDirectory()
	 */
	@Override
	public String getDirectory() {
		return this.directory;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#isDebugMode()
	 */
	@Override
	public boolean isDebugMode() {
		return this.debugMode;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getMaxDegreeOfParallelism()
	 */
	@Override
	public int getMaxDegreeOfParallelism() {
		return this.maxDegreeOfParallelism;
	}

	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration#getNetworkRetries()
	 */
	@Override
	public int getNetworkRetries() {
		return this.networkRetries;
	}
	
	/**Setter for debugMode*/
	public void setDebugMode(boolean debugMode){
		this.debugMode = debugMode;
	}
	
	/*(non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode(){
		// Folds each field in with a factor of 31 per step, and booleans as 1231 or 1237 like
		// Boolean.hashCode. repository and the init flags are left out. Equal instances still hash
		// alike, because every field used here is also compared in equals. The setters change the
		// result, so an instance mutated while it is a key in a hash-based collection would sit in
		// the wrong bucket.
		final int primeSeed = 31;
		int hashcode = 1;
		hashcode = (hashcode * primeSeed) + (this.debugMode ? 1231 : 1237);
		hashcode = (hashcode * primeSeed) + ((this.directory == null ? 0 : this.directory.hashCode()));
		hashcode = (hashcode * primeSeed) + ((this.serviceEndpoint == null ? 0 : this.serviceEndpoint.hashCode()));
		hashcode = (hashcode * primeSeed) + this.maxDegreeOfParallelism;
		hashcode = (hashcode * primeSeed) + this.networkRetries;
		hashcode = (hashcode * primeSeed) + ((this.refreshInterval == null ? 0 : this.refreshInterval.hashCode()));
		hashcode = (hashcode * primeSeed) + (this.cacheEnabled ? 1231 : 1237);
		hashcode = (hashcode * primeSeed) + ((this.cachePolicy == null ? 0 : this.cachePolicy.hashCode()));
		
		return hashcode;
	}

	/**Setter for directory*/
	public void setDirectory(String directory){
		// The checks run in this order and the first failure throws. For example, a path to an
		// existing file passes the existence check and fails at isDirectory. Nothing is checked
		// again later if the directory changes.
		if (directory == null || directory.isEmpty()){
			throw new IllegalArgumentException("directory cannot be null or empty");
		}

		File dir = new File(directory);

		if (!dir.exists()){
			throw new IllegalArgumentException(directory + " doesn't exist");
		}

		if (!dir.isDirectory()){
			throw new IllegalArgumentException(directory + " is not a directory");
		}

		if (!dir.canRead() || !dir.canWrite()){
			throw new IllegalArgumentException("Application needs read and write access to " + directory);
		}

		// Assigned only after every check passes, so a failed call leaves the previous directory
		// in place.
		this.directory = directory;
	}
	
	/**Setter for endpoint*/
	public void setServiceEndpoint(MobileWeblabServiceEndpoint endpoint){
		if (endpoint == null){
			throw new IllegalArgumentException("endpoint cannot be null.");
		}
		
		this.serviceEndpoint = endpoint;
	}
	
	/**Setter for cacheEnabled*/
	public void setCacheEnabled(boolean enabled){
		this.cacheEnabled = enabled;
	}

	/**Setter for maxDegreeOfParallelism*/
	public void setMaxDegreeOfParallelism(int maxDegree){
		// Accepts 1 through 10 inclusive: 11 fails the first check and 0 fails the second.
		if (maxDegree > 10){
			throw new IllegalArgumentException("max degree can't be greater than 10");
		}

		if (maxDegree < 1){
			throw new IllegalArgumentException("max must be greater than 0");
		}

		this.maxDegreeOfParallelism = maxDegree;
	}

	/**Setter for networkRetries*/
	public void setNetworkRetries(int retries){
		// Accepts 0 through 10 inclusive; -1 and 11 both throw and leave the old value.
		if (retries < 0){
			throw new IllegalArgumentException("networkRetries must be greater than or equal to 0");
		}

		if (retries > 10){
			throw new IllegalArgumentException("networkRetries can't be greater than 10");
		}

		this.networkRetries = retries;
	}

	/**
	 * Both flags start false and are carried over only by the copy constructor; equals and
	 * hashCode ignore them.
	 */
	private boolean updateAtInitEnabled;
	private boolean cleanUpAtInitEnabled;

	/**
	 * getEndpoint and setEndpoint are aliases of the serviceEndpoint accessors, so setEndpoint
	 * rejects null the same way.
	 */
	public MobileWeblabServiceEndpoint getEndpoint() {
		return getServiceEndpoint();
	}

	public void setEndpoint(MobileWeblabServiceEndpoint endpoint) {
		setServiceEndpoint(endpoint);
	}

	public boolean isUpdateAtInitEnabled() {
		return updateAtInitEnabled;
	}

	public void setUpdateAtInitEnabled(boolean enabled) {
		this.updateAtInitEnabled = enabled;
	}

	public boolean isCleanUpAtInitEnabled() {
		return cleanUpAtInitEnabled;
	}

	public void setCleanUpAtInitEnabled(boolean enabled) {
		this.cleanUpAtInitEnabled = enabled;
	}
}
