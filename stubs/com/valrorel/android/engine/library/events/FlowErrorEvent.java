// Stand-in for the A9 visual-search engine's (FlowStateEngine, not served) FlowErrorEvent: the errors the engine reports to FlowMessageListener.onError.
package com.valrorel.android.engine.library.events;

public enum FlowErrorEvent {
    PARSE_ERROR,
    SERVER_INTERNAL_ERROR,
    UNKNOWN_ERROR,
    ENGINE_ERROR,
    MISSING_CREDENTIALS_ERROR,
    CAMERA_ERROR
}
