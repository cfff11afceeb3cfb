package com.amazon.weblab.mobile;

import java.util.concurrent.Future;

/**
 * Mobile Raltetra client representation
 *
 */
public interface IMobileRaltetraClient {

	/**
	 * Updates config/assignments asynchronously.
	 *
	 * @return an instance of {@link Future}
	 */
	Future updateAsync();

	/**
	 * Get Raltetra by name
	 *
	 * @param raltetraName name of the raltetra to retrieve
	 * @return instance of {@link IMobileRaltetra}
	 * @throws IllegalArgumentException in case raltetraName is null or empty.
	 * @throws IllegalStateException in case given raltetra is not registered
	 */
	IMobileRaltetra getRaltetra(String raltetraName);

	/**
	 * Creates a version of a Raltetra with an overridden Treatment
	 *
	 * @param raltetraName name of the raltetra to be overridden
	 * @param value the value of the treatment to be assigned
	 * @throws IllegalArgumentException in case raltetraName is null or empty.
	 * @throws IllegalStateException in case given raltetra is not registered
	 */
	void setOverride(String raltetraName, String value);

	/**
	 * Removes override for a given raltetra.
	 *
	 * @param raltetraName name of the raltetra to remove override
	 * @throws IllegalArgumentException in case raltetraName is null or empty.
	 */
	void removeOverride(String raltetraName);

	/**
	 * Updates customer id for this session
	 *
	 * @param customerId customer ID
	 */
	void setCustomerId(String customerId);

	void lockRaltetra(String raltetraName, String treatmentName);

	void unlockRaltetra(String raltetraName);
}
