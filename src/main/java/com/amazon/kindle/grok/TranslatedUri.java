package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface TranslatedUri extends GrokResource {
	String getTranslatedUri();

	String getUrl();
}
