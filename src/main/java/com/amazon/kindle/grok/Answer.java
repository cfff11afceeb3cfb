package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Answer extends GrokResource {
	String getAnswererProfileURI();

	String getActivityURI();

	boolean getContainsSpoiler();

	Date getCreatedTime();

	LString getText();

	String getAnswerURI();

	String getQuestionURI();
}
