package com.selvivo.kindle.platform;

import android.content.Context;

import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;

/**
 * Kca service that is responsible for managing loading & error states for multiple
 * GoodContainers in a list. This service is backed by a single container state, and
 * assumes that an error for a single task means all other tasks will show an error
 * state.
 */
public class ListItemLoadingTaskService extends TaskService {

    private GoodContainer container;

    /**
     * Passes false to the parent so its own loading handling is off; this service drives the
     * single container instead.
     */
    public ListItemLoadingTaskService(KcaService service, Context context, GoodContainer container, String pageName){
        super(service, context, false, pageName);
        this.container = container;
    }

    @Override
    public <T, C> void execute(SingleTask<T, C> task) {
        // Every task resets the shared container to LOADING, so the last task to start or finish
        // decides what the list shows.
        this.container.setLoadingState(LoadingState.LOADING);
        super.execute(new DelegateSingleTask<T, C>(task) {
            @Override
            public void onChainSuccess(C data) {
                container.setLoadingState(LoadingState.CONTENT);
                super.onChainSuccess(data);
            }

            @Override
            public boolean handleException(Exception e) {
                // Reporting the error here and returning true marks the exception as handled,
                // keeping the parent from showing its own error UI.
                container.setLoadingState(LoadingState.ERROR);
                super.handleException(e);
                return true;
            }
        });
    }

    @Override
    public <T, C> void execute(BatchTask<T, C> task) {
        this.container.setLoadingState(LoadingState.LOADING);
        super.execute(new DelegateBatchTask<T, C>(task) {
            @Override
            public void onChainSuccess(C data) {
                container.setLoadingState(LoadingState.CONTENT);
                super.onChainSuccess(data);
            }

            @Override
            public boolean handleException(Exception e) {
                container.setLoadingState(LoadingState.ERROR);
                super.handleException(e);
                return true;
            }
        });
    }

    /**
     * Left empty because errors already surface through the container's ERROR state.
     */
    @Override
    protected void defaultHandleException(Exception exception, BaseTask task) {
        // no-op, do not use default handling
    }
}
