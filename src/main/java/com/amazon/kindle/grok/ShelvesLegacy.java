package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface ShelvesLegacy extends GrokCollection {
	List<ShelfLegacy> getShelves();

	interface ShelfLegacy extends GrokResource {
		String getName();
		boolean isExclusive();
		String getShelfId();
		int getBookCount();
	}
}
