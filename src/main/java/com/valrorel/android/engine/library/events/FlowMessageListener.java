package com.valrorel.android.engine.library.events;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;

/**
 * Defines callback methods for messages, errors, and state updates from Flow State Engine.
 */
public interface FlowMessageListener {

    /**
     * Callbacks from the engine for errors, scene and scanner state, debug text, readiness and
     * per-frame processing.
     */
    void onError(FlowErrorEvent errorCode);
    void onReceiveDarkScene();
    void onReceiveFrame();
    void onReceiveScannerBoring();
    void onReceiveScannerStuck();
    void onShowDebugMessage(String message);
    void onEngineReady();
    void onProcessFrame(ObjectModuleID moduleID, long frameID, int orientation);
}
