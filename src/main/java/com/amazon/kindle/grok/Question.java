package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Question extends GrokResource {
	String getQuestionURI();

	String getAskerProfileURI();

	boolean getContainsSpoiler();

	LString getText();

	Long getAnswerCount();

	String getResourceURI();

	String getActivityURI();

	boolean isAskerLinked();

	Date getCreatedTime();

	GrokResource getMutable();
}
