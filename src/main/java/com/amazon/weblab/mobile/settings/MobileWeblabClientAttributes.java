package com.amazon.weblab.mobile.settings;

import com.amazon.weblab.mobile.TooManyRegisteredWeblabsException;
import com.amazon.weblab.mobile.experimental.PlatformWeblabs;
import com.amazon.weblab.mobile.service.MobileWeblabDomain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**Default implementation of IMobileWeblabClientAttributes*/
public final class MobileWeblabClientAttributes implements IMobileWeblabClientAttributes {
	private int weblabCount = 0;
	private MobileWeblabDomain domain;
	
	private static final Pattern VERSION_PATTERN = Pattern.compile("^(\\d+\\.)*\\d+$");
	
	/**
	 * Concurrent map because addWeblab updates existing keys without taking the lock.
	 */
	private final Map weblabs = new ConcurrentHashMap();
	private final Map attributes = new HashMap();
	private String identifier;
	private String osVersion;
	private String appName;
	private String appVersion;
	private MobileWeblabOS os;
	
	/**Constructor
	 *@param identifier An identifier for the client.
	 *@param appName the name of the application. ex: kindle
	 *@param domain the weblab domain this app belongs to
	 *@param appVersion The version of the application the client is running. ex: 1.0.0.1
	 *@param os The OS type of the client
	 *@param osVersion The version of the OS the client is running. ex: 1.0.0.1
	 * */
	public MobileWeblabClientAttributes(String identifier, String appName, String appVersion, MobileWeblabOS os, String osVersion,
			MobileWeblabDomain domain){
		// Each setter throws IllegalArgumentException on bad input, so a partly built object never
		// escapes; domain alone is unchecked and may be null.
		this.setAppVersion(appVersion);
		this.setAppName(appName);
		this.setOs(os);
		this.setOsVersion(osVersion);
		this.setIdentifier(identifier);
		this.domain = domain;
	}
	
	
	/**Constructor
	 * @param identifier An identifier for the client.
	 * @param appName The name of the application. ex: kindle
	 * @param appVersion The version of the application the client is running. ex: 1.0.0.1
	 * @param os The OS type of the client
	 * @param osVersion The version of the OS the client is running. ex: 1.0.0.1
	 * @param attributes Desired attributes to pass with the request. 
	 * @param weblabs The map of weblabs used on the client side to control features, mapping weblab names to default treatments
	 * @param domain The weblab domain this app belongs to
	 * */
	public MobileWeblabClientAttributes(String identifier, String appName, String appVersion, MobileWeblabOS os, String osVersion,
			Map attributes, MobileWeblabDomain domain, Map weblabs){
		this(identifier, appName, appVersion, os, osVersion, domain);
		// Null maps here throw NullPointerException rather than IllegalArgumentException.
		this.attributes.putAll(attributes);
		// Routed through addWeblab so every entry is validated and counted against the 3000 limit.
		for (Map.Entry<String, String> weblab : ((Map<String, String>)weblabs).entrySet()){
			addWeblab(weblab.getKey(), weblab.getValue());
		}
	}
	
	/**Clones a MobileWeblabClientAttributes object adding the weblabs supplied*/
	public MobileWeblabClientAttributes (MobileWeblabClientAttributes source, PlatformWeblabs[] platform){
		this(source); //adds all weblabs from source
		// Runs after copying source, so platform defaults replace any treatment the source held
		// for the same name.
		for (PlatformWeblabs p : platform){ //add all platform weblabs. if they already exist, the added weblab overrides the existing one
			addWeblab(p.getWeblabName(), p.getDefaultTreatment());
		}
	}
	
	/**Clone constructor.*/
	public MobileWeblabClientAttributes (MobileWeblabClientAttributes source) {
		this(source.identifier, source.appName, source.appVersion, source.os, source.osVersion, source.getDomain());
		// Copies the map directly, bypassing validation and the limit, and carries weblabCount
		// over so the allowance stays consistent with the copied entries.
		this.weblabs.putAll(source.weblabs);
		this.attributes.putAll(source.attributes);
		this.weblabCount = source.weblabCount;
	}
	
	private boolean isPlatformWeblab(String weblabName){
		for (PlatformWeblabs p : PlatformWeblabs.values()){
			if (p.getWeblabName().equals(weblabName)){
				return true;
			}
		}
		// Linear scan over the enum; fine while the platform list stays short.
		return false;	}

	private void setAppName(String appName) {
		if (appName == null){
			throw new IllegalArgumentException("appName cannot be null");
		}

		if (appName.isEmpty()){
			throw new IllegalArgumentException("appName cannot be empty");
		}

		this.appName = appName;
	}

	private void setAppVersion(String appVersion) {
		if (appVersion == null){
			throw new IllegalArgumentException("appVersion cannot be null");
		}

		if (appVersion.isEmpty()){
			throw new IllegalArgumentException("appVersion cannot be empty");
		}

		if (!isValidVersion(appVersion)){
			throw new IllegalArgumentException("appVersion must be in the form of w.x.y.z");	
		}

		this.appVersion = appVersion;
	}

	private void setIdentifier(String identifier) {
		if (identifier == null){
			throw new IllegalArgumentException("identifier cannot be null");
		}

		if (identifier.isEmpty()){
			throw new IllegalArgumentException("identifier cannot be empty");
		}

		this.identifier = identifier;
	}

	private void setOs(MobileWeblabOS osName) {
		if (osName == null){
			throw new IllegalArgumentException("osName cannot be null");
		}
		
		this.os = osName;
	}

	private void setOsVersion(String osVersion) {
		if (osVersion == null){
			throw new IllegalArgumentException("osVersion cannot be null");
		}

		if (osVersion.isEmpty()){
			throw new IllegalArgumentException("osVersion cannot be empty");
		}

		if (!isValidVersion(osVersion)){
			throw new IllegalArgumentException("osVersion must be in the form of w.x.y.z");

		}

		this.osVersion = osVersion;
	}

	private boolean isValidVersion(String version){
		return VERSION_PATTERN.matcher(version).matches();
	}

	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		return this.identifier;
	}

	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getAppName()
	 */
	@Override
	public String getAppName() {
		return this.appName;
	}


	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getAttributes()
	 */
	@Override
	public Map getAttributes() {
		// Read-only view; later addWeblab calls show through it.
		return Collections.unmodifiableMap(this.attributes);
	}


	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getOsVersion()
	 */
	@Override
	public String getOsVersion() {
		return this.osVersion;
	}


	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getWeblabs()
	 */
	@Override
	public Map getWeblabs() {
		return Collections.unmodifiableMap(this.weblabs);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj){
		if (obj instanceof MobileWeblabClientAttributes){
			MobileWeblabClientAttributes other = (MobileWeblabClientAttributes)obj;
			// Assumes every field is non-null, which the constructors guarantee for all but
			// domain; domain is compared by identity.
			return other.appName.equals(this.appName) && other.appVersion.equals(this.appVersion) &&
					other.attributes.equals(this.attributes) && other.identifier.equals(this.identifier) &&
					other.os.equals(this.os) && other.osVersion.equals(this.osVersion) && other.weblabs.equals(this.weblabs) &&
					other.weblabCount == this.weblabCount &&
					other.domain == this.domain;
		}else{
			return false;
		}
	}


	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getAppVersion()
	 */
	@Override
	public String getAppVersion() {
		return this.appVersion;
	}


	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getDomain()
	 */
	@Override
	public MobileWeblabDomain getDomain() {
		return domain;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes#getOs()
	 */
	@Override
	public MobileWeblabOS getOs() {
		return os;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int hashCode = 1;
		hashCode = prime * hashCode + ((appName == null) ? 0 : appName.hashCode());
		hashCode = prime * hashCode + ((appVersion == null) ? 0 : appVersion.hashCode());
		hashCode = prime * hashCode + ((attributes == null) ? 0 : attributes.hashCode());
		hashCode = prime * hashCode + ((identifier == null) ? 0 : identifier.hashCode());
		hashCode = prime * hashCode + ((os == null) ? 0 : os.hashCode());
		hashCode = prime * hashCode + ((osVersion == null) ? 0 : osVersion.hashCode());
		hashCode = prime * hashCode + ((weblabs == null) ? 0 : weblabs.hashCode());
		hashCode = prime * hashCode + weblabCount;
		// A null domain hashes to 0, consistent with equals accepting two null domains.
		hashCode = prime * hashCode + ((domain == null) ? 0 : domain.hashCode());
		return hashCode;
	}
	
	/**Adds a key value pair to the map of weblabs*/
	public void addWeblab(String weblabName, String defaultTreatment){
		if (weblabName == null){
			throw new IllegalArgumentException("name cannot be null");
		}

		if (weblabName.isEmpty()){
			throw new IllegalArgumentException("name cannot be empty");
		}

		if (defaultTreatment == null){
			throw new IllegalArgumentException("value cannot be null");
		}

		if (defaultTreatment.isEmpty()){
			throw new IllegalArgumentException("value cannot be empty");
		}

		// Updating an existing name never changes the size, so it skips the limit check and the
		// lock.
		if (this.weblabs.containsKey(weblabName)){
			this.weblabs.put(weblabName, defaultTreatment);
		}else{
			// Lock keeps the count bump, size check and insert atomic so two threads cannot both
			// pass at size 2999.
			synchronized(this){
				// Each new platform weblab raises the cap by one, so with 2 platform weblabs up to
				// 3002 entries fit.
				if (this.isPlatformWeblab(weblabName)){
					//platform weblabs don't count against the maximum
					this.weblabCount++;
				}

				// Cap counts every entry, platform ones included, offset by weblabCount; the count
				// is raised even when the throw follows.
				if (this.weblabs.size() >= 3000 + this.weblabCount){
					throw new TooManyRegisteredWeblabsException("Maximum number of weblabs has been reached at 3000. No aditional weblabs can be added");
				}
				this.weblabs.put(weblabName, defaultTreatment);
			}
		}
	}	
}
