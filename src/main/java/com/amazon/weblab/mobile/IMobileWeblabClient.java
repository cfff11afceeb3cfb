package com.amazon.weblab.mobile;

import java.util.concurrent.Future;

/**
 * Mobile Weblab client representation
 *
 */
public interface IMobileWeblabClient {

	/**
	 * Updates config/assignments asynchronously.
	 *
	 * @return an instance of {@link Future}
	 */
	Future updateAsync();

	/**
	 * Get Weblab by name
	 *
	 * @param weblabName name of the weblab to retrieve
	 * @return instance of {@link IMobileWeblab}
	 * @throws IllegalArgumentException in case weblabName is null or empty.
	 * @throws IllegalStateException in case given weblab is not registered
	 */
	IMobileWeblab getWeblab(String weblabName);

	/**
	 * Creates a version of a Weblab with an overridden Treatment
	 *
	 * @param weblabName name of the weblab to be overridden
	 * @param value the value of the treatment to be assigned
	 * @throws IllegalArgumentException in case weblabName is null or empty.
	 * @throws IllegalStateException in case given weblab is not registered
	 */
	void setOverride(String weblabName, String value);

	/**
	 * Removes override for a given weblab.
	 *
	 * @param weblabName name of the weblab to remove override
	 * @throws IllegalArgumentException in case weblabName is null or empty.
	 */
	void removeOverride(String weblabName);

	/**
	 * Updates customer id for this session
	 *
	 * @param customerId customer ID
	 */
	void setCustomerId(String customerId);

	void lockWeblab(String weblabName, String treatmentName);

	void unlockWeblab(String weblabName);
}
