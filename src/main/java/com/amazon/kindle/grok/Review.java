package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Review extends GrokTextResource {
	int getRating();

	LString getText();

	boolean hasSpoilers();

	boolean isSpoiler();
}
