package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface BookSearchMatch extends GrokResource {
	String getRefToken();

	LString getTitle();

	String getURI();

	String getBookUri();

	List<LString> getAuthors();
}
