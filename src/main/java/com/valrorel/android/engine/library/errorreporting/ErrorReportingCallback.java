package com.valrorel.android.engine.library.errorreporting;

/**
 * Defines a callback for FlowStateEngine's error reporting response.
 */

public interface ErrorReportingCallback {

    /**
     * Called with the query id of the error report the response belongs to.
     */
    void didReceiveErrorReportingResponse(String queryId);
}
