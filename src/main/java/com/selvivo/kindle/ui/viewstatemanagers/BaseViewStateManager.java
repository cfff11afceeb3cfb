/*
 * Keeps one view and an optional callback per state key and switches between them. onState hides
 * the view of every other registered state, runs the chosen state's callback, then shows its view.
 * Registering a key again replaces its pair.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import java.util.Map;

public abstract class BaseViewStateManager<T> {
    private Map<T, Pair<View, Callback>> states;

    protected BaseViewStateManager() {
        states = new ArrayMap<>();
    }

    protected View getStateView(T state) {
        Pair<View, Callback> statePair = states.get(state);
        return statePair == null ? null : statePair.first;
    }

    protected Callback getStateCallback(T state) {
        Pair<View, Callback> statePair = states.get(state);
        return statePair == null ? null : statePair.second;
    }

    protected void setState(T state, View view, Callback doOnState) {
        states.put(state, new Pair<>(view, doOnState));
    }

    protected void setState(T state, View view) {
        setState(state, view, null);
    }

    /**
     * Example with LOADING, CONTENT and ERROR registered: onState(CONTENT) hides the LOADING and
     * ERROR views, runs CONTENT's callback, then shows CONTENT's view. An unregistered state hides
     * everything and shows nothing. The shown view comes from the pair read before the callback
     * runs, so a callback that re-registers the state does not change which view is shown here.
     */
    public void onState(T state) {
        for (T s : states.keySet()) {
            if (s.equals(state))
                continue;

            Pair<View, Callback> statePair = states.get(s);
            setVisibility(statePair.first, View.GONE);
        }

        Pair<View, Callback> statePair = states.get(state);
        if (statePair != null) {
            if (statePair.second != null)
                statePair.second.call();

            View stateView = statePair.first;
            setVisibility(stateView, View.VISIBLE);
        }
    }

    /**
     * Null views and ViewStubs are left untouched, so a stub is never shown or hidden here.
     * Subclasses must inflate it themselves.
     */
    private void setVisibility(View view, int visibility) {
        boolean isViewStub = view instanceof ViewStub;
        if (view != null && !isViewStub) {
            view.setVisibility(visibility);
        }
    }


    public interface Callback {
        void call();
    }
}
