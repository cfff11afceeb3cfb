package com.valrorel.android.engine.library;

import android.view.View;

import com.valrorel.android.engine.library.events.FlowInterestPointListener;
import com.valrorel.android.engine.library.events.FlowMessageListener;
import com.valrorel.android.engine.library.events.FlowObjectDecodeListener;
import com.valrorel.android.engine.library.events.FlowTrackEventListener;
import com.valrorel.android.engine.library.fragments.FlowStateEngineParameters;

import java.util.List;
import java.util.Set;

/**
 * An interface class that needs to be implemented to communicate with FlowStateEngineController.
 * It provides all necessary information to work with FlowStateEngineController.
 */
public interface FlowStateEngineProvider {

	/**
	 * Implement in your activity and return it instead of null
	 * @return FlowObjectDecodeListener
	 */
	FlowObjectDecodeListener getDecodeListener();
	/**
	 * Any of these listeners can be null. The interceptor then drops that kind of event.
	 */
	FlowMessageListener getMessageListener();
	FlowInterestPointListener getInterestPointListener();
	FlowTrackEventListener getTrackEventListener();
	/**
	 * A null return, or parameters with no credentials, stops the engine from being created and
	 * sends MISSING_CREDENTIALS_ERROR.
	 */
	FlowStateEngineParameters getFlowStateEngineParameters();
	/**
	 * These are read on each startEngine call, so they can change between starts.
	 */
	Set<FSEModule> getFSEModules();
	boolean shouldPerformTracking();
	List<View> getCameraOverlayViews();
	boolean isAutoResumeScanningDisabled();
}
