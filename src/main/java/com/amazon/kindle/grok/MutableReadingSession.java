package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MutableReadingSession extends ReadingSession {
	void setStartedAt(ReadingSession.ReadDate startedAt);

	void setEndedAt(ReadingSession.ReadDate endedAt);

	void setUpdatedAt(String updatedAt);
}
