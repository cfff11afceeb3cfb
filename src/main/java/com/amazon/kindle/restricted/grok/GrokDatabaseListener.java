package com.amazon.kindle.restricted.grok;

/**
 * Implemented by anything that must refresh when stored Grok data changes.
 */
public interface GrokDatabaseListener
{
    /**
     * Notification that contents of Grok database is changed.
     */
    void onDatabaseChanged();
}
