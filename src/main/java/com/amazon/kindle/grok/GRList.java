package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

/**
 * {@link GRList} is a list resource with a title and a description.
 */
public interface GRList extends GrokResource {
	/**
	 * Description of the list, as text paired with its language.
	 */
	public LString getDescription();

	public LString getTitle();
}
