package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.restricted.grok.ReadStatus;
import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface SingleThread extends GrokResource {
	List<String> getParticipantUris();

	List<String> getMessageUris();

	List<String> getParticipants();

	LString getSubject();

	ReadStatus getReadStatus();

	List<String> getMessageIds();

	List<String> getParticipantIds();

	String getNextPageToken();

	String getThreadUri();
	List<String> getRecipients();
	String getLastUpdated();
}
