package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Author extends GrokResource {
	LString getName();

	String getProfileUri();

	String getImageUrl();

	String getAuthorImageUrl();

	LString getDescription();

	LString getDescriptionStripped();
}
