// Stand-in for the A9 visual-search engine's (Flow engine, not served) FlowEngineCallbacks, imported under the renamed package "fse": what the host of a FlowEngineFragment provides.
package fse;

import android.view.View;

import com.valrorel.android.engine.library.fragments.FlowEngineParameters;

import java.util.List;
import java.util.Set;

import listeners.DecodeListener;
import listeners.InterestPointListener;
import listeners.MessageListener;
import listeners.TrackEventListener;

public interface FlowEngineCallbacks {
    Set<FseModule> getFSEModules();

    FlowEngineParameters getFlowStateEngineParameters();

    InterestPointListener getInterestPointListener();

    MessageListener getMessageListener();

    DecodeListener getDecodeListener();

    TrackEventListener getTrackEventListener();

    List<View> getCameraOverlayViews();

    boolean isAutoResumeScanningDisabled();

    boolean shouldPerformTracking();
}
