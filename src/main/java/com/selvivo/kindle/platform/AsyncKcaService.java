/*
 * Makes any KcaService asynchronous. Each call runs the wrapped service on the given executor and
 * returns the outcome to the caller's task on the Android main thread. Each execute overload
 * builds a main-looper Handler and a delegate task. The delegate's callbacks, called on the worker
 * thread, wrap a response or exception in a Message. The Handler then unwraps the Message and
 * calls the original task. Exceptions the wrapped service throws directly are sent down the same
 * failure path.
 */
package com.selvivo.kindle.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A KcaService which wraps another service, calling it on an adjacent thread and
 * posting the success or failure to the UI thread.
 */
public class AsyncKcaService implements KcaService {
    /**
     * Message.what codes used to tell the Handler whether msg.obj holds a result or an Exception.
     */
    private static final int FAIL = 0;
    private static final int SUCCESS = 1;
    private final KcaService kcaService;
    private ExecutorService executorService;

    public AsyncKcaService(KcaService kcaService, ExecutorService executorService) {
        this.kcaService = kcaService;
        this.executorService = executorService;
    }

    @Override
    public void execute(KcaSingleTask kcaSingleTask) {
        // The Handler is tied to the main looper, not the caller's thread, so the original task's
        // callbacks always run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper(), (msg) -> {
            switch(msg.what) {
                case SUCCESS:
                    kcaSingleTask.onSuccess((KcaResponse)msg.obj);
                    break;
                // Placed just above the FAIL case, so any unexpected what value falls through and
                // is handled as a failure.
                default:
                case FAIL:
                    kcaSingleTask.handleException((Exception)msg.obj);
                    break;
            }
            return true;
        });

        Runnable r = () -> {
            KcaSingleTask delegateTask = new DelegateKcaSingleTask(kcaSingleTask) {

                @Override
                public void onSuccess(KcaResponse response) {
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }

                @Override
                public boolean handleException(Exception e) {
                    Message msg = new Message();
                    msg.what = FAIL;
                    msg.obj = e;
                    handler.sendMessage(msg);
                    // Returns true at once, before the main thread has handled the failure, so the
                    // original task's own handleException return value is never seen here.
                    return true;
                }
            };

            try {
                kcaService.execute(delegateTask);
            } catch (Exception e) {
                // An exception thrown directly by the wrapped service becomes the same FAIL
                // message as a reported failure.
                delegateTask.handleException(e);
            }
        };
        // Returns without waiting; the task's callbacks run later, when the main looper processes
        // the posted message.
        executorService.execute(r);
    }

    @Override
    public void execute(KcaBatchTask kcaTask) {
        Handler handler = new Handler(Looper.getMainLooper(), (msg) -> {
            switch(msg.what) {
                case SUCCESS:
                    // Unchecked cast; msg.obj holds the map that handleResponses posted on the
                    // worker thread.
                    kcaTask.handleResponses((Map<Integer,KcaResponse>)msg.obj);
                    break;
                default:
                case FAIL:
                    kcaTask.handleException((Exception)msg.obj);
                    break;
            }
            return true;
        });

        Runnable r = () -> {
            KcaBatchTask delegateTask = new DelegateKcaBatchTask(kcaTask) {

                @Override
                public void handleResponses(Map<Integer, KcaResponse> responses) {
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = responses;
                    handler.sendMessage(msg);
                }

                @Override
                public boolean handleException(Exception e) {
                    Message msg = new Message();
                    msg.what = FAIL;
                    msg.obj = e;
                    handler.sendMessage(msg);
                    return true;
                }
            };

            try {
                kcaService.execute(delegateTask);
            } catch (Exception e) {
                delegateTask.handleException(e);
            }
        };
        executorService.execute(r);
    }
}
