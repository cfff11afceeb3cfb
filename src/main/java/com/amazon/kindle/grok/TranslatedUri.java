package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface TranslatedUri extends GrokResource {
	/** The translated link, which translate_url answers as "url". */
	default String getTranslatedUri() {
		return getUrl();
	}

	String getUrl();
}
