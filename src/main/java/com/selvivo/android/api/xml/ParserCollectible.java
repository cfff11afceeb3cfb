package com.selvivo.android.api.xml;

import android.sax.Element;

/**
 * Provides ability for a parser to be collected by a parent parser, such as {@link com.selvivo.android.api.xml.PaginatedParser}.
 * @param <T> payload type for the parser
 */
public interface ParserCollectible<T> extends Parser<T> {
	/**
	 * Provides access to single DOM element to parse.
	 * @return element to be used to initialize a parser
	 */
	Element getSingleElement();
}
