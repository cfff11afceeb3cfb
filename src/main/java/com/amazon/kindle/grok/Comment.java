package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Comment extends GrokResource {
	LString getText();

	String getId();

	Date getCreatedDate();

	Date getDeletedAt();

	String getFlag();

	String getActorURI();

	String getActivityId();
}
