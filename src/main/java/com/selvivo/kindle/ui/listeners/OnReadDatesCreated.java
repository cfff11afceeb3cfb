package com.selvivo.kindle.ui.listeners;

import com.amazon.kindle.grok.ReadingSession;

/**
 * An observer that can be called when read dates are made.
 */
public interface OnReadDatesCreated {
    /**
     * Receives the new start and end dates plus the book and work ids.
     */
    public void onReadDatesCreated(ReadingSession.ReadDate startDate, ReadingSession.ReadDate endDate, String bookId, String workId);
}
