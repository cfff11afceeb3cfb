package com.amazon.kindle.content.catalog;

import com.amazon.ebook.util.text.LString;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Credit {
	LString getName();

	String getUri();

	String getURI();

	String getRole();
}
