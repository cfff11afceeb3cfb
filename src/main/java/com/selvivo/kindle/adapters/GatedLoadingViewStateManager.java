/*
 * Holds back loading-view state changes until a gate allows them. onState always records the
 * newest state but forwards it to the base class only when the gate says yes; otherwise the owner
 * calls refreshView later, which applies only the latest state.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;

import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public class GatedLoadingViewStateManager extends LoadingViewStateManager {
    private final ViewUpdateGate callback;

    @Override
    public void onState(State state) {
        this.currentState = state;
        if (callback.okayToUpdateViewNow()) {
            refreshView();
        }
    }

    public interface ViewUpdateGate {
        boolean okayToUpdateViewNow();
    }

    public GatedLoadingViewStateManager(Context context,
                                        ViewUpdateGate callback) {
        super(context);
        this.callback = callback;
    }

    public void refreshView() {
        super.onState(getCurrentState());
    }
}
