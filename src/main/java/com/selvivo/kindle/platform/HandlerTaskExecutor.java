/*
 * Runs requests and batches through a delegate TaskExecutor on the given ExecutorService, then
 * hands each result back on the Android main thread. Each execute call makes its own main-looper
 * Handler and a worker Runnable. The worker wraps the task in a callback that posts what 1 for
 * success and what 0 for failure, and the matching dispatch method turns that message back into a
 * call on the task's own callback.
 */
package com.selvivo.kindle.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class HandlerTaskExecutor implements TaskExecutor {
    private ExecutorService executor;
    private final TaskExecutor delegate;

    public HandlerTaskExecutor(final TaskExecutor delegate, ExecutorService executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void execute(final SingleRequestTask request) {
        // this works because Android handler messages are thread safe
        final Handler handler = new Handler(Looper.getMainLooper(), message -> dispatchSingleMessage(request, message));
        Runnable runnable = () -> runSingle(request, handler);
        executor.execute(runnable);
    }

    @Override
    public void execute(RequestBatch batch) {
        // this works because Android handler messages are thread safe
        final Handler handler = new Handler(Looper.getMainLooper(), message -> dispatchBatchMessage(batch, message));
        Runnable runnable = () -> runBatch(batch, handler);
        executor.execute(runnable);
    }

    private void runSingle(final SingleRequestTask request, final Handler handler) {
        HandlerChainCallback callback = new HandlerChainCallback(HandlerTaskExecutor.this, request, handler);
        try {
            // An exception thrown by the delegate itself takes the same message path, so even a
            // synchronous failure reaches the task on the main thread.
            delegate.execute(callback);
        } catch (Exception e) {
            callback.handleException(e);
        }
    }

    private void runBatch(final RequestBatch batch, final Handler handler) {
        HandlerDelegateCallback callback = new HandlerDelegateCallback(HandlerTaskExecutor.this, batch, handler);
        try {
            delegate.execute(callback);
        } catch (Exception e) {
            callback.handleException(e);
        }
    }

    private static boolean dispatchSingleMessage(SingleRequestTask request, Message message) {
        // Any code other than 1 counts as a failure, so message.obj must then hold an Exception.
        if (message.what == 1) {
            request.onSuccess((GrokResponse) message.obj);
        } else {
            request.handleException((Exception) message.obj);
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    private static boolean dispatchBatchMessage(RequestBatch batch, Message message) {
        if (message.what == 1) {
            batch.handleResponses((Map) message.obj);
        } else {
            batch.handleException((Exception) message.obj);
        }
        return true;
    }
}
