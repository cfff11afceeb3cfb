package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface JwtToken extends GrokResource {
	String getToken();

	default String getJwtToken() { return getToken(); }
}
