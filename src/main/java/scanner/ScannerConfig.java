/*
 * Supplies a scanner's settings: the listeners that ListenerDispatcher reads once at construction,
 * the feature set and tracking flag queried on each configureEngine, and the parameters
 * ScannerController checks for credentials and copies into EngineConfig.
 */
package scanner;

import app.vision.BatchResultListener;
import app.vision.EngineListener;
import app.vision.FrameResultListener;
import app.vision.TrackEventListener;

import com.valrorel.android.engine.library.fragments.FragmentConfig;

import java.util.List;
import java.util.Set;

public interface ScannerConfig {
    List getCameraOverlayViews();

    boolean isAutoResumeScanningDisabled();

    Set getFSEModules();

    FragmentConfig getFlowStateEngineParameters();

    FrameResultListener getDecodeListener();

    EngineListener getMessageListener();

    BatchResultListener getInterestPointListener();

    TrackEventListener getTrackEventListener();

    boolean shouldPerformTracking();
}
