package app.vision;

import com.a9.vs.mobile.library.impl.jni.ResultMetadata;

import java.util.List;

/**
 * Results arrive as a raw List alongside one ResultMetadata per call.
 */
public interface FrameResultListener {
    /**
     * Receives the results for a frame together with their {@link ResultMetadata}.
     */
    void onFrameResults(List frameResults, ResultMetadata resultMetadata);
}
