package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface UserReviewDraft extends GrokResource {
	ReviewText getReviewText();

	String getBookUri();

	String getCreatorUri();

	LString getText();

	int getRating();

	Date getUpdatedAt();

	String getDraftUri();

	String getLastUpdated();

	boolean getContainsSpoilers();
}
