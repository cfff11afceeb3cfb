package app.vision;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;

/**
 * Every callback returns void; an error is reported as a single ErrorCode, with no message or
 * exception attached.
 */
public interface EngineListener {
    /** Called when the engine is ready. */
    void onEngineReady();

    /** Called when a frame has been received. */
    void onReceiveFrame();

    /**
     * Called when a frame request is processed.
     *
     * @param moduleID the {@link ObjectModuleID} of the module
     * @param requestID the id of the request
     * @param numRequests the number of requests
     */
    void onProcessFrame(ObjectModuleID moduleID, long requestID, int numRequests);

    /** Called when the scanner signals that it is bored. */
    void onReceiveScannerBoring();

    /** Called when a dark scene is received. */
    void onReceiveDarkScene();

    /** Callback for an engine debug message. */
    void onShowDebugMessage(String debugMessage);

    /** Callback to indicate engine encountered an error, see {@link ErrorCode}. */
    void onError(ErrorCode errorCode);
}
