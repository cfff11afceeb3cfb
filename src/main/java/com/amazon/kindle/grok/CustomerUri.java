package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface CustomerUri extends GrokResource {
	String getGoodreadsUri();

	String getAmazonUri();

	String getUriString();

	String getCustomerId();
}
