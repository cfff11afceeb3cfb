package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;

/**
 * Simple top-level text payload resource
 * 
 * @see GrokResource
 */
public interface GrokTextResource extends GrokResource {
	/** @return text payload */
	public LString getText();
}
