/*
 * Exposes a single getter reporting which repository type a cache setup uses.
 */
package com.amazon.weblab.mobile.settings;

import com.amazon.weblab.mobile.repository.RepositoryType;

public interface ICacheConfiguration {

	public RepositoryType getRepositoryType();

}
