package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface OpaqueProfile extends GrokResource {
	String getOpaqueProfileUri();

	String getCustomerId();
}
