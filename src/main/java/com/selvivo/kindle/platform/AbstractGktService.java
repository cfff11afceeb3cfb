package com.selvivo.kindle.platform;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;

import logging.Logger;

import grok.tasks.CancelableRequest;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A base Grok KCA service that keeps track of the tasks it executes, can cancel them, and passes
 * exceptions the tasks did not handle themselves to the subtype's handler.
 *
 * It keeps a weak reference to the Context representing the Activity.
 */
public abstract class AbstractGktService implements TaskExecutor {

  // region Data members
  protected final TaskExecutor kcaService;
  @Nullable
  protected WeakReference<Context> context;
  /**
   * Tasks are tracked from execute until their first callback or cancelAll; isExecutingTasks reads
   * this set.
   */
  private Set<CancellableTask> executingGktTasks;
  private boolean defaultStopIfCanceled;
  // endregion

  // region Constants
  private static final Logger LOG = new Logger("GR.Kca.Gkt");
  // endregion

  // region Internal methods

  /**
   * Subtypes must implement this exception handler; it will be called on exceptions the failed
   * request did not handle itself.
   * 
   * @param e
   *          The exception thrown
   * @param failedRequest
   *          The request that triggered the exception
   */
  protected abstract void defaultHandleException(Exception e, CancelableRequest failedRequest);

  /**
   * The exception handler dispatched by the task wrappers.
   */
  public final void handleException(final Exception e, final CancelableRequest failedRequest) {
    // handleUnauthorized always returns false, so every exception reaches defaultHandleException
    // after it is logged.
    if (handleUnauthorized(e, failedRequest)) {
      return;
    }
    defaultHandleException(e, failedRequest);
  }

  /**
   * Cleanup method called after a request was processed or canceled. May be overridden by subtypes.
   */
  protected void cleanup(final CancelableRequest failedRequest, boolean exception) {}

  protected boolean isExecutingTasks() {
    return !executingGktTasks.isEmpty();
  }

  private boolean handleUnauthorized(final Exception e, final CancelableRequest failedRequest) {
    LOG.failure(DataClassification.CONFIDENTIAL, true, e, "in handleIf401");
    return false;
  }
  // endregion

  // region Constructors
  /**
   * @param context can be null
   */
  public AbstractGktService(
      final TaskExecutor grokService,
      final Context context,
      final boolean defaultStopIfCanceled){
    this.kcaService = grokService;
    // A null context is kept as a null field, not an empty WeakReference, so subtypes reading
    // context must check for null.
    if (context == null) {
      this.context = null;
    } else {
      this.context = new WeakReference<Context>(context);
    }
    this.executingGktTasks = new HashSet<CancellableTask>();
    this.defaultStopIfCanceled = defaultStopIfCanceled;
  }
  // endregion

  // region Service methods
  /** Process a single request, tracking it until it completes */
  @Override
  public void execute(final SingleRequestTask task) {
    SingleTask singleTask = new SingleTask(task);
    executingGktTasks.add(singleTask);
    kcaService.execute(singleTask);
  }

  /**
   * Cancels all executing tasks using the default stop-if-canceled setting.
   */
  public void cancelAll() {
    cancelAll(defaultStopIfCanceled);
  }

  /**
   * Cancels all executing tasks, cleans them up and stops tracking them. When stopIfCanceled is
   * set, the canceled tasks no longer pass their results or exceptions to the handlers.
   */
  public void cancelAll(final boolean stopIfCanceled) {
    // The iterator's remove is used because removing from the set directly while looping would
    // throw a ConcurrentModificationException.
    for (Iterator<CancellableTask> iter = executingGktTasks.iterator(); iter.hasNext(); ) {
      CancellableTask next = iter.next();
      // The flag is set before cancel, so a callback arriving after cancel already sees the new
      // setting.
      next.setStopIfCanceled(stopIfCanceled);
      next.cancel();
      // Cleanup is called with exception=false here; a later callback from the same task calls
      // cleanup again with its own value.
      cleanup(next.getHandler(), false);
      iter.remove();
    }
  }

  /** Process a "batch" of requests with a single success/exception callback */
  @Override
  public void execute(final RequestBatch handler) {
    BatchTask batchTask = new BatchTask(handler);
    executingGktTasks.add(batchTask);
    kcaService.execute(batchTask);
  }
  // endregion

  // region Task Wrappers
  private interface CancellableTask {
    CancelableRequest getHandler();

    void setStopIfCanceled(boolean stopIfCanceled);
    void cancel();
  }

  public void setActivityContext(Context context) {
    this.context = new WeakReference<Context>(context);
  }

  private class BatchTask
      extends DelegatingBatchRequest
      implements CancellableTask {

    /**
     * Starts from the service default; cancelAll can replace it for each task.
     */
    private boolean stopIfCanceled = defaultStopIfCanceled;

    protected BatchTask(RequestBatch handler) {
      super(handler);
    }

    public CancelableRequest getHandler() {
      return getDelegate();
    }

    public void setStopIfCanceled(boolean stopIfCanceled) {
      this.stopIfCanceled = stopIfCanceled;
    }

    @Override
    public boolean handleException(Exception e) {
      RequestBatch failedRequest = getDelegate();
      // The task leaves the tracked set and is cleaned up before the stop check, so a canceled
      // task is still untracked.
      executingGktTasks.remove(this);
      AbstractGktService.this.cleanup(failedRequest, true);

      // A canceled task with stopIfCanceled set reports the exception as handled without telling
      // the handler.
      if (stopIfCanceled && isCanceled()) {
        return true;
      }

      try {
        // The handler gets the first chance; only when it returns false or throws does the service
        // default handler run.
        if (failedRequest.handleException(e)) {
          return true;
        }
      } catch (final Exception x) {
        LOG.exception("batch", DataClassification.NONE, false, x, "Exception in handleException");
      }

      AbstractGktService.this.handleException(e, failedRequest);
      // Always true, so the executor sees every exception as handled after this wrapper runs.
      return true;
    }

    @Override
    public void handleResponses(final Map responses) {
      RequestBatch successfulRequest = getDelegate();
      executingGktTasks.remove(this);
      AbstractGktService.this.cleanup(successfulRequest, false);

      if (stopIfCanceled && isCanceled()) {
        return;
      }

      try {
        successfulRequest.handleResponses(responses);
      } catch (final Exception x) {
        LOG.exception("batch", DataClassification.NONE, false, x, "Exception in handleResponses");
        // An exception from the handler's handleResponses goes through this wrapper's
        // handleException, which runs remove and cleanup a second time.
        handleException(x);
      }
    }
  }

  public class SingleTask
      extends DelegatingRequest
      implements CancellableTask {

    private boolean stopIfCanceled = defaultStopIfCanceled;
    // region Initialization
    protected SingleTask(SingleRequestTask delegate) {
      super(delegate);
    }

    public CancelableRequest getHandler() {
      return getDelegate();
    }

    public void setStopIfCanceled(boolean stopIfCanceled) {
      this.stopIfCanceled = stopIfCanceled;
    }

    @Override
    public boolean handleException(Exception e) {
      SingleRequestTask failedRequest = getDelegate();

      executingGktTasks.remove(this);
      AbstractGktService.this.cleanup(failedRequest, true);

      // Same order as the batch wrapper: untrack and clean up first, then drop the callback if
      // canceled with stopIfCanceled.
      if (stopIfCanceled && isCanceled()) {
        return true;
      }

      try {
        if (failedRequest.handleException(e)) {
          return true;
        }
      } catch (final Exception x) {
        Object[] args1 = {x, "Exception in task's handleException"};
        LOG.verbose("single",
                DataClassification.NONE, false, "single", args1);
      }

      AbstractGktService.this.handleException(e, failedRequest);
      return true;
    }

    @Override
    public void onSuccess(GrokResponse response) {
      SingleRequestTask successfulRequest = getDelegate();

      executingGktTasks.remove(this);
      AbstractGktService.this.cleanup(successfulRequest, false);

      if (stopIfCanceled && isCanceled()) {
        return;
      }

      try {
        successfulRequest.onSuccess(response);
      } catch (final Exception e) {
        LOG.exception("single", DataClassification.NONE, false, e, "Exception in onSuccess");
        // A failure in the handler's onSuccess is handled as an exception of this task, so the
        // default error handling can run.
        handleException(e);
      }
    }
  }
  // endregion
}
