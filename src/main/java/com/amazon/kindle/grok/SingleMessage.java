package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.restricted.grok.ReadStatus;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface SingleMessage extends GrokResource {
	LString getBody();

	String getSenderUri();

	Date getCreatedAt();

	ReadStatus getReadStatus();
}
