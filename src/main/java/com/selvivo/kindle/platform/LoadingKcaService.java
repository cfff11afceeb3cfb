/*
 * Wraps task execution so each page request drives a LoadingViewStateManager. Requests are tagged
 * with the analytics page name, the view switches to loading before dispatch and to loaded when
 * the response arrives, and failures reach defaultHandleException, which shows an error page with
 * a retry button. The static helpers are public so other services can reuse the same error display
 * and retry with their own KcaService and view state manager.
 */
package com.selvivo.kindle.platform;

import android.content.Context;
import android.view.View;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaTask;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.utils.AndroidUtils;
import com.selvivo.kindle.utils.LogUtils;
import com.selvivo.util.ResUtils;

import java.util.Map;

/**
 * Implementation for KcaService which handles displaying loading page to the user.
 * The page display handling is entirely managed within the class until the
 * KcaService calls complete.
 */
public class LoadingKcaService extends GktKcaService implements KcaService {
    private static final Log LOG = new Log("GR.Kca.Gkt.Loading");


    private final LoadingViewStateManager loadingViewStateManager;
    /**
     * May be null, in which case requests are sent without the page name.
     */
    private String analyticsPageName;

    public LoadingKcaService(KcaService service, Context context, LoadingViewStateManager loadingViewStateManager, String pageName) {
        super(service, context, false);
        this.analyticsPageName = pageName;
        this.loadingViewStateManager = loadingViewStateManager;
    }

    @Override
    public void execute(final KcaSingleTask kcaTask) {
        // Headers are added before super.execute so the page name is already on the request when
        // it is sent.
        addPageHeaders(kcaTask.getRequest());
        // Loading is shown before dispatch so that a quick response's onPageLoaded cannot be
        // followed by a stale onPageLoading.
        loadingViewStateManager.onPageLoading();
        // Only success is intercepted. Failures fall through to defaultHandleException, which
        // replaces the loading view with the error page.
        KcaSingleTask delegateTask = new DelegateKcaSingleTask(kcaTask) {
            @Override
            public void onSuccess(KcaResponse response) {
                loadingViewStateManager.onPageLoaded();
                kcaTask.onSuccess(response);
            }
        };
        super.execute(delegateTask);
    }

    @Override
    public void execute(final KcaBatchTask kcaTask) {
        addPageHeaders(kcaTask.getRequestsToPerform());
        loadingViewStateManager.onPageLoading();
        KcaBatchTask delegateTask = new DelegateKcaBatchTask(kcaTask) {
            @Override
            public void handleResponses(Map<Integer, KcaResponse> responses) {
                // Loaded is marked before the wrapped task handles the responses, whatever each
                // response contains.
                loadingViewStateManager.onPageLoaded();
                kcaTask.handleResponses(responses);
            }
        };
        super.execute(delegateTask);
    }

    private void addPageHeaders(GrokServiceRequest request) {
        if (analyticsPageName != null) {
            request.getAnalytics().addApplicationPageName(analyticsPageName);
        }
    }

    private void addPageHeaders(Map<Integer, GrokServiceRequest> requests) {
        if (analyticsPageName != null) {
            for (GrokServiceRequest request : requests.values()) {
                request.getAnalytics().addApplicationPageName(analyticsPageName);
            }
        }
    }

    @Override
    protected void defaultHandleException(Exception exception, KcaTask task) {
        Context currentContext = context.get();
        defaultExceptionHandling(currentContext, this, loadingViewStateManager, exception, task);
    }

    public static void defaultExceptionHandling(Context context, KcaService kcaService, LoadingViewStateManager loadingViewStateManager, Exception exception, KcaTask task) {
        View.OnClickListener listener = createRetryListener(loadingViewStateManager, kcaService, task);
        // Connectivity picks the message. When connected, the service itself failed, so the book
        // icon and the unavailable text are shown; otherwise the wifi icon and the connectivity
        // text are shown.
        if (AndroidUtils.isConnectedOrConnecting(context)) {
            loadingViewStateManager.setOnPageError(com.selvivo.kindle.R.drawable.empty_book, null, ResUtils.getStringByResId(com.selvivo.kindle.R.string.error_message_goodreads_unavailable_read_book), listener);
        } else {
            loadingViewStateManager.setOnPageError(com.selvivo.kindle.R.drawable.wifi, null, ResUtils.getStringByResId(com.selvivo.kindle.R.string.error_message_connectivity), listener);
        }
        // If showing the error view throws IllegalStateException, the failure is logged as a
        // warning with the screen name instead of crashing. The original exception is still logged
        // below in either case.
        try {
            loadingViewStateManager.onPageError();
        } catch (IllegalStateException e) {
            LOG.w(DataClassification.NONE, false, exception, "Exception inflating error ViewStub. Fragment name: " + LogUtils.getCurrentScreenName(context));
        }
        LOG.i(DataClassification.NONE, false, exception, "defaultExceptionHandling");
    }

    /**
     * The listener re-runs the same task object through the given service. Called from
     * defaultHandleException, that service is this class, so page headers and loading state are
     * applied again on retry.
     */
    public static View.OnClickListener createRetryListener(final LoadingViewStateManager loadingViewStateManager, final KcaService kcaService, final KcaTask task) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingViewStateManager.onPageLoading();
                // Batch tasks are detected by type, and any other task is dispatched as a single
                // task.
                if (task instanceof KcaBatchTask) {
                    kcaService.execute((KcaBatchTask) task);
                } else {
                    kcaService.execute((KcaSingleTask) task);
                }
            }
        };
    }

    public LoadingViewStateManager getLoadingViewStateManager() {
        return loadingViewStateManager;
    }
}
