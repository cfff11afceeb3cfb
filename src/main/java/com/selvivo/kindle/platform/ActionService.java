package com.selvivo.kindle.platform;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;
import grok.tasks.TaskExecutor;

/**
 * The ActionTaskService that screens run user actions on, for tasks of every form: a chained task
 * (BookRequestTask, BatchRequest), a com.selvivo.kca task (SingleTask, BatchTask) or a grok.tasks
 * one, each with an optional progress view state manager and the analytics component name.
 * Offline, create gives the OfflineActionService, which runs no single task.
 */
public class ActionService extends ActionTaskService {

    protected ActionService(TaskExecutor taskExecutor, Context context, Fragment fragment, String analyticsPageName) {
        super(taskExecutor, context, fragment, analyticsPageName);
    }

    public static ActionService create(KcaService kcaService, Activity activity, Fragment fragment, String analyticsPageName) {
        return (ActionService) ActionTaskService.create(kcaService, activity, fragment, analyticsPageName);
    }

    public static ActionService create(TaskExecutor taskExecutor, Activity activity, Fragment fragment, String analyticsPageName) {
        return (ActionService) ActionTaskService.create(taskExecutor, activity, fragment, analyticsPageName);
    }

    public void execute(BookRequestTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeSingle((RequestTask) ChainTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    public void execute(BatchRequest task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeBatch((RequestBatchTask) ChainTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    public void execute(SingleTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeSingle((RequestTask) KcaTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    public void execute(BatchTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeBatch((RequestBatchTask) KcaTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    public void execute(RequestTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeSingle(task, progressViewStateManager, componentName);
    }

    public void execute(RequestBatchTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeBatch(task, progressViewStateManager, componentName);
    }
}
