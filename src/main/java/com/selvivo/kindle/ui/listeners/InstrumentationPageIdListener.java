package com.selvivo.kindle.ui.listeners;

/**
 * Implemented by fragments or activities that instrument views and need to send page ids.
 */
public interface InstrumentationPageIdListener {
    /**
     * Returns the instrumentation page id for this fragment.
     */
    String getInstrumentationPageId();

    /**
     * Sets the instrumentation page id of the object.
     */
    void setInstrumentationPageId(String pageId);
}
