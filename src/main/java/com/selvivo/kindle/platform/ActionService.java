package com.selvivo.kindle.platform;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvivo.kca.KcaService;

import grok.tasks.TaskExecutor;

/**
 * The ActionTaskService as the screens that hold it by this name create it. Online, create gives
 * an ActionService; offline, the OfflineActionService, which runs no single task.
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
}
