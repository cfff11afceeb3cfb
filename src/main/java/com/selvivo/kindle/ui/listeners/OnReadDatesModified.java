package com.selvivo.kindle.ui.listeners;

import com.amazon.kindle.grok.ReadingSession;

/**
 * An observer that can be called when read dates are modified.
 */
public interface OnReadDatesModified {
    /**
     * Receives the new dates, the edited session, whether it is finished, and the work id.
     */
    public void onReadDatesModified(ReadingSession.ReadDate startDate, ReadingSession.ReadDate endDate,
                                    ReadingSession session, boolean isFinished, String workId);
}
