package com.selvivo.kindle.ui.statecontainers;

import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.viewstatemanagers.ListItemLoadingViewStateManager;

/**
 * Base container holding a loading state and the view state manager that displays it.
 */
public abstract class GoodContainer {

    private LoadingState loadingState;
    private ListItemLoadingViewStateManager loadingViewStateManager;
    private boolean missingData;

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public boolean isMissingData() {
        return missingData;
    }

    public void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
        // State is forwarded only while the manager still points at this container. Once it is
        // attached to another container, this one no longer drives it.
        if (loadingViewStateManager != null && loadingViewStateManager.getContainer() == this) {
            loadingViewStateManager.onState(loadingState);
        }
    }

    /**
     * Set the ListItemLoadingViewStateManager that will be used to display a LoadingState
     */
    public void setLoadingViewStateManager(ListItemLoadingViewStateManager loadingViewStateManager) {
        // The manager must not be null. It is claimed for this container and immediately shown the
        // current state, which may still be null.
        this.loadingViewStateManager = loadingViewStateManager;
        loadingViewStateManager.setContainer(this);
        loadingViewStateManager.onState(loadingState);
    }

    public void setMissingData(boolean missingData) {
        this.missingData = missingData;
    }
}
