package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface SimpleBook extends GrokResource {
	LString getTitle();

	String getId();

	String getImageUrl();

	String getThumbnailURL();

	String getThumbnailUri();

	String getWorkId();

	String getWebURL();

	List<LString> getAuthors();
}
