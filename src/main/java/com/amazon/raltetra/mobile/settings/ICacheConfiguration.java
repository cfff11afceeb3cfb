package com.amazon.raltetra.mobile.settings;

import com.amazon.raltetra.mobile.repository.RepositoryType;

/**
 * Tells the cache layer which repository kind backs stored treatments.
 */
public interface ICacheConfiguration {

	public RepositoryType getRepositoryType();

}
