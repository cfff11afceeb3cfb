// Stand-in for the A9 visual-search engine's (Flow engine, not served) MessageListener, imported under the renamed package "listeners": the engine's state and error messages.
package listeners;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;

public interface MessageListener {
    void onShowDebugMessage(String message);

    void onReceiveFrame();

    void onError(EngineError engineError);

    void onEngineReady();

    void onReceiveScannerBoring();

    void onReceiveScannerStuck();

    void onReceiveDarkScene();

    void onProcessFrame(ObjectModuleID moduleId, long processingTime, int frameRate);
}
