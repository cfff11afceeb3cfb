package com.selvivo.kindle.platform;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import logging.Logger;

import app.common2.ViewUtils;

import com.selvivo.kca.KcaService;

import grok.tasks.CancelableTask;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;
import grok.tasks.TaskExecutor;

public class LoadingTaskService extends TaskService {

  private final LoadingViewStateManager loadingViewStateManager;

  // region Constants
  private static final Logger LOG = new Logger("GR.Task.Loading");
  // endregion

  // region Initialization

  /**
   * @param executor
   *          The executor that runs the tasks.
   * @param context
   *          The activity context.
   * @param loadingViewStateManager
   *          The View State Manager to drive.
   * @param analyticsPageName
   *          A page name passed on to the task service; may be null
   */
  public LoadingTaskService(
      final KcaService kcaService,
      final Context context,
      final LoadingViewStateManager loadingViewStateManager,
      String analyticsPageName) {
    this(new KcaTaskExecutor(kcaService), context, loadingViewStateManager, analyticsPageName);
  }

  public LoadingTaskService(
      final TaskExecutor executor,
      final Context context,
      final LoadingViewStateManager loadingViewStateManager,
      String analyticsPageName) {
    // Passes true, unlike LoadingGktService, so by default canceled tasks stop delivering results.
    super(executor, context, true, analyticsPageName);
    this.loadingViewStateManager = loadingViewStateManager;
  }
  // endregion

  /**
   * Create a retry listener; this listener will set up the state of the loading state manager to
   * display wait and re-execute the failed task.
   *
   * @param loadingViewStateManager
   *          The state manager that defines the "wait" and the "success" state.
   * @param taskService
   *          Will re-execute the failed request.
   * @param failedTask
   *          The request that triggered the exception.
   *
   * @return The listener to be set up on the "retry" components.
   */
  public static View.OnClickListener createRetryListener(
      final LoadingViewStateManager loadingViewStateManager,
      final TaskService taskService,
      final CancelableTask failedTask) {
    return view -> retryLoad(loadingViewStateManager, failedTask, taskService, view);
  }

  // region Internal methods

  @Override
  protected void defaultHandleException(final Exception e, final CancelableTask failedTask) {
    LoadingTaskService.showErrorPage(
        context.get(), this, loadingViewStateManager, e, failedTask);
  }
  // endregion

  @Override
  public void execute(final RequestTask task) {
    // Routes through the component-name overload so both entry points set up the loading state the
    // same way.
    executeWithComponentName(task, null);
  }

  /**
   * Process a single Task and set up a Loading Page.
   */
  @Override
  public void executeWithComponentName(final RequestTask task,
                                              @Nullable String componentName) {
    loadingViewStateManager.onPageLoading();
    super.executeWithComponentName(new DelegatingRequestWithResponse(task) {
      @Override
      public void onChainSuccess(Object data) {
        // The page is marked loaded on chain success, after the task's whole chain is done, not on
        // the first response.
        loadingViewStateManager.onPageLoaded();
        super.onChainSuccess(data);
      }
    }, componentName);
  }

  @Override
  public void execute(RequestBatchTask handler) {
    executeWithComponentName(handler, null);
  }

  /**
   * Process a "batch" of requests with a single success/exception callback, and set up the Loading
   * Page.
   */
  @Override
  public void executeWithComponentName(RequestBatchTask task, @Nullable String componentName) {
    loadingViewStateManager.onPageLoading();

    // mark the page as loaded once the chain succeeds
    super.executeWithComponentName(new DelegatingBatchTask(task) {
      @Override
      public void onChainSuccess(Object data) {
        loadingViewStateManager.onPageLoaded();
        super.onChainSuccess(data);
      }
    }, componentName);
  }

  public LoadingViewStateManager getLoadingViewStateManager() {
    return loadingViewStateManager;
  }

  /**
  * @param activityContext
  *          The activity context at the point of the exception.
  * @param execute
  *          The service that will handle the retry call.
  * @param loadingViewStateManager
  *          The manager that will be set to the "error" state.
  * @param e
  *          The exception that originated the call.
  * @param failedTask
  *          The request that this handler will re-execute at click time.
  */
  private static void showErrorPage(
      final Context activityContext,
      final TaskService execute,
      final LoadingViewStateManager loadingViewStateManager,
      final Exception e,
      final CancelableTask failedTask) {

    View.OnClickListener clickListener =
            createRetryListener(loadingViewStateManager, execute, failedTask);

    ViewUtils.showErrorPage(activityContext, loadingViewStateManager, LOG, clickListener);

    LOG.trace(DataClassification.NONE, false, e, "defaultExceptionHandling");
  }

  private static void retryLoad(
          LoadingViewStateManager loadingViewStateManager, CancelableTask failedTask,
          TaskService execute, View v) {

    loadingViewStateManager.onPageLoading();
    // RequestBatchTask is checked first; any other task is treated as a RequestTask.
    if (failedTask instanceof RequestBatchTask) {
      execute.execute((RequestBatchTask) failedTask);
    } else {
      execute.execute((RequestTask) failedTask);
    }
  }
}
