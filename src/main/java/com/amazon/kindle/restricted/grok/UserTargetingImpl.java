/*
 * Holds a user's targeting data parsed from the service JSON. parseResponse reads the inherited
 * jsonString, keeps "targeting" as a raw JsonMap and wraps "userTargetingSettings" in a
 * UserTargetingSettings. Equality is defined over those two fields.
 */
package com.amazon.kindle.restricted.grok;

import json.JsonMap;
import json.JsonParser;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.UserTargeting;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import java.sql.ResultSet;
import java.util.Objects;

/**
 * {@link UserTargetingImpl} holds the targeting data of a user together with its {@link UserTargetingSettings}.
 */
public class UserTargetingImpl extends AbstractGrokResource implements UserTargeting {
	private UserTargetingSettings settings;
	private JsonMap targeting;

	/** Instantiate from a service response */
	public UserTargetingImpl(GrokServiceRequest req, GrokServiceResponse res) throws GrokResourceException {
		load(req, res);
	}

	/** Instantiate based off previously persisted data */
	public UserTargetingImpl(ResultSet rs) throws GrokResourceException {
		loadFromResultSet(rs);
	}


	@Override
	public UserTargetingSettings getSettings() {
		return settings;
	}

	@Override
	public JsonMap getTargeting() {
		return targeting;
	}

	/**
	 * Two instances are equal only when they have the same runtime class and both targeting and
	 * settings match. Objects.equals treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UserTargetingImpl that = (UserTargetingImpl) o;
		return !(!Objects.equals(targeting, that.targeting) || !Objects.equals(settings, that.settings));
	}

	@Override
	public int hashCode() {
		// Hashing uses targeting alone. This stays consistent with equals, because equal objects
		// always have equal targeting.
		return targeting != null ? targeting.hashCode() : 0;
	}

	@Override
	protected void parseResponse() throws GrokResourceException {
		JsonMap JObj = (JsonMap) JsonParser.parse(jsonString);
		if (JObj == null) {
			throw new GrokResourceException("null JSON", 1);
		}

		// A missing "targeting" key leaves targeting null. The settings object is built from
		// whatever map is found under its key, and that map may be null.
		targeting = (JsonMap) JObj.get("targeting");
		settings = new UserTargetingSettings((JsonMap) JObj.get("userTargetingSettings"));
	}
}
