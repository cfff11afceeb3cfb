package com.selvivo.kindle.adapters;

import android.content.Context;

import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

/**
 * For avoiding problem with updating views in a recycler view while the
 * recycler view is changing layout.
 * 
 * In general, call onState() like normal but, in the event that
 * okayToUpdateViewNow returns false, intermediate changes such as the start of
 * loading won't be presented.
 */
public class RecyclableLoadingViewStateManager extends LoadingViewStateManager {
    public static interface ViewUpdateDecider {
        boolean okayToUpdateViewNow();
    }
    
    private final ViewUpdateDecider decider;
    
    public RecyclableLoadingViewStateManager(Context context, ViewUpdateDecider decider) {
        super(context);
        this.decider = decider;
    }
    
    @Override
    public void onState(State state) {
        // The state is always recorded even when the view is not updated. A later updateView()
        // then shows only the latest state, and any states in between are dropped.
        currentState = state;
        if (decider.okayToUpdateViewNow()) {
            updateView();
        }
    }
    
    /**
     * Force the last recorded state to actually update the view.
     */
    public void updateView() {
        // Calls the parent directly, because calling onState() here would ask the decider again
        // and might skip the update.
        super.onState(getCurrentState());
    }
}
