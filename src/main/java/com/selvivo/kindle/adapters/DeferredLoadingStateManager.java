/*
 * Loading-state manager that always records a new state but passes it to the view only when a
 * supplied gate allows; refreshView applies the recorded state later.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;

import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public class DeferredLoadingStateManager extends LoadingViewStateManager {

    private final ViewUpdateGate viewGate;

    /**
     * Whether it's okay to update the view now.
     */
    public interface ViewUpdateGate {
        boolean okayToUpdateViewNow();
    }

    public DeferredLoadingStateManager(Context context, ViewUpdateGate viewGate) {
        super(context);
        this.viewGate = viewGate;
    }

    /**
     * When the gate is closed the state is kept and the view stays stale until refreshView is
     * called.
     */
    @Override
    public void onState(State newState) {
        currentState = newState;
        if (viewGate.okayToUpdateViewNow()) {
            refreshView();
        }
    }

    /**
     * Applies the current state to the view.
     */
    public void refreshView() {
        super.onState(getCurrentState());
    }
}
