package com.selvivo.android.tracking;

import java.util.List;

/**
 * Interface that defines the contract to return the currently
 * active header fields so they can be reported to the api
 * for further use in tracking active user events
 *
 */
public interface SurfaceTracker {
    /**
     * Returns a list of {@link HeaderField} which will be appended to
     * each request headed to server
     */
    public List<HeaderField> getHeaderFields();
}
