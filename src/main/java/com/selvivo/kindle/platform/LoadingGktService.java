package com.selvivo.kindle.platform;

import android.content.Context;
import android.view.View;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import logging.Logger;

import app.common.AppResources;
import app.common2.AndroidUtils;
import app.common2.ScreenNameUtils;

import grok.tasks.CancelableRequest;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.util.Map;

/**
 * A Grok KCA service that sets up the Loading View State while its requests run.
 */
public class LoadingGktService extends AbstractGktService implements TaskExecutor {

  private final LoadingViewStateManager loadingViewStateManager;
  private String analyticsPageName;

  // region Constants
  private static final Logger LOG = new Logger("GR.Kca.Gkt.Loading");
  // endregion

  // region Initialization

  /**
   * @param grokService
   *          The executor that runs the requests.
   * @param context
   *          The Activity context that is creating this service.
   * @param loadingViewStateManager
   *          The View State Manager to drive.
   * @param analyticsPageName
   *          A page name applied to each executed request; may be null
   */
  public LoadingGktService(
      final TaskExecutor grokService,
      final Context context,
      final LoadingViewStateManager loadingViewStateManager,
      final String analyticsPageName) {
    // Passes false, so cancelAll() by default lets canceled tasks still deliver their callbacks.
    super(grokService, context, false);
    this.analyticsPageName = analyticsPageName;
    this.loadingViewStateManager = loadingViewStateManager;
  }
  // endregion

  // region Public methods

  /**
   * Create a retry listener; this listener will set up the state of the loading state manager to
   * display wait and re-execute the failed request.
   * 
   * @param loadingViewStateManager
   *          The state manager that defines the "wait" and the "success" state.
   * @param grokService
   *          Will re-execute the failed request.
   * @param failedRequest
   *          The request that triggered the exception.
   * 
   * @return The listener to be set up on the "retry" components.
   */
  public static View.OnClickListener createRetryListener(
      final LoadingViewStateManager loadingViewStateManager,
      final TaskExecutor grokService,
      final CancelableRequest failedRequest) {
    return new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // The loading state is shown before the request is resent, so the error page goes away at
        // once.
        loadingViewStateManager.onPageLoading();
        // RequestBatch is checked first; any other request is treated as a SingleRequestTask and a
        // different type would fail the cast.
        if (failedRequest instanceof RequestBatch) {
          grokService.execute((RequestBatch) failedRequest);
        } else {
          grokService.execute((SingleRequestTask) failedRequest);
        }
      }
    };
  }

  /**
   * @param activityContext
   *          The activity context at the point of the exception.
   * @param grokService
   *          The service that will handle the retry call.
   * @param loadingViewStateManager
   *          The manager that will be set to the "error" state.
   * @param e
   *          The exception that originated the call.
   * @param failedRequest
   *          The request that this handler will re-execute at click time.
   */
  public static void defaultExceptionHandling(
      final Context activityContext,
      final TaskExecutor grokService,
      final LoadingViewStateManager loadingViewStateManager,
      final Exception e,
      final CancelableRequest failedRequest) {
    View.OnClickListener clickListener =
        createRetryListener(loadingViewStateManager, grokService, failedRequest);

    // The message and icon depend on network state when the error happens, not when retry is
    // clicked.
    if (AndroidUtils.isNetworkAvailable(activityContext)) {
      loadingViewStateManager.setOnPageError(R.drawable.cry_gear,
          null, AppResources.getStringInAppLocale(R.string.gr_error), clickListener);
    } else {
      loadingViewStateManager.setOnPageError(R.drawable.ic_no_network,
          null, AppResources.getStringInAppLocale(R.string.no_network2), clickListener);
    }

    try {
      loadingViewStateManager.onPageError();
    } catch (IllegalStateException i) {
      LOG.error(DataClassification.NONE, false, e, "Exception inflating error ViewStub. Fragment name: "
          + ScreenNameUtils.getScreenName(activityContext));
    }

    LOG.trace(DataClassification.NONE, false, e, "defaultExceptionHandling");
  }
  // endregion

  // region Internal methods
  private void applyAnalyticsPage(final GrokServiceRequest request) {
    // With a null page name requests keep whatever analytics page they already had.
    if (analyticsPageName != null) {
      request.getAnalytics().addApplicationPageName(analyticsPageName);
    }
  }
  private void applyAnalyticsPageToAll(final Map<Integer, GrokServiceRequest> requests) {
    if (analyticsPageName != null) {
      for (GrokServiceRequest request : requests.values()) {
        request.getAnalytics().addApplicationPageName(analyticsPageName);
      }
    }
  }

  @Override
  protected void defaultHandleException(final Exception e, final CancelableRequest failedRequest) {
    // context.get() may return null once the Activity is collected, and context is null when none
    // was given; both reach the network check as given.
    LoadingGktService.defaultExceptionHandling(
        context.get(), this, loadingViewStateManager, e, failedRequest);
  }
  // endregion

  // region Service methods
  /**
   * Process a single request and set up the Loading state.
   */
  @Override
  public void execute(final SingleRequestTask task) {
    applyAnalyticsPage(task.getRequest());
    loadingViewStateManager.onPageLoading();
    // The page is marked loaded only on success; on failure defaultHandleException sets the error
    // state.
    super.execute(new DelegatingRequest(task) {
      @Override
      public void onSuccess(GrokResponse response) {
        loadingViewStateManager.onPageLoaded();
        task.onSuccess(response);
      }
    });
  }

  /**
   * Process a "batch" of requests with a single success/exception callback, and set up the Loading
   * state.
   */
  @Override
  public void execute(final RequestBatch handler) {
    applyAnalyticsPageToAll(handler.getRequestsToPerform());
    // Analytics are applied and loading shown before the request is sent, so state is set before
    // any callback can run.
    loadingViewStateManager.onPageLoading();

    // mark the page as loaded once the responses arrive
    super.execute(new DelegatingBatchRequest(handler) {
      @Override
      public void handleResponses(final Map responses) {
        loadingViewStateManager.onPageLoaded();
        handler.handleResponses(responses);
      }
    });
  }
  // endregion

  public LoadingViewStateManager getLoadingViewStateManager() {
    return loadingViewStateManager;
  }
}
