package com.amazon.kindle.grok;

/**
 * A resource that KCA serves: it has a URI ("kca://type/id"), the key it is cached under and the
 * validators (ETag, Last-Modified) of the response it came from.
 */
public interface GrokResource {
	/** @return the resource's URI, e.g. kca://book/123 */
	String getURI();

	/** @return the same URI as {@link #getURI()} */
	default String getUri() {
		return getURI();
	}

	/** @return the id of the resource: the last segment of its URI */
	default String getId() {
		return GrokResourceUtils.parseIdFromURI(getURI());
	}

	/** @return the key this resource is cached under */
	String getKey();

	/** @return the ETag of the response the resource was read from */
	String getETag();

	/** @return the Last-Modified header of the response the resource was read from */
	String getLastModified();
}
