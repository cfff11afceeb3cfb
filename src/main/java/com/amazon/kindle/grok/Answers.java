package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Answers extends GrokCollection {
	List<Answer> getItems();

	default List<Answer> parseAnswers() throws GrokResourceException { return getItems(); }
}
