package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface BookSeries extends GrokResource {
	LString getTitle();

	List<String> getAllWorks();

	LString getDescription();

	SimpleBooks getSeriesBooks();

	List<String> getPrimaryWorks();
}
