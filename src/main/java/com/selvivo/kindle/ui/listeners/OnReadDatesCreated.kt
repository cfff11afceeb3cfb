/*
 * Callback receiving a start and end ReadingSession.ReadDate along with a book URI and a work URI.
 */
package com.selvivo.kindle.ui.listeners

import com.amazon.kindle.grok.ReadingSession

interface OnReadDatesCreated {

    fun onReadDatesCreated(
        startDate: ReadingSession.ReadDate,
        endDate: ReadingSession.ReadDate,
        bookUri: String,
        workUri: String
    )
}
