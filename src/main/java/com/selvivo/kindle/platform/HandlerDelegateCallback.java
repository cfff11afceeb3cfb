/*
 * Stands in for a RequestBatch on the worker thread and posts its outcome to the Handler: what 1
 * carries the responses map, what 0 the exception. Returning true claims the failure, while
 * HandlerTaskExecutor delivers it to the real batch later.
 */
package com.selvivo.kindle.platform;

import android.os.Handler;
import android.os.Message;

import grok.tasks.RequestBatch;

import java.util.Map;

class HandlerDelegateCallback extends DelegatingBatchRequest {
    final HandlerTaskExecutor outer;
    final Handler handler;

    HandlerDelegateCallback(HandlerTaskExecutor outer, RequestBatch batch, Handler handler) {
        super(batch);
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public boolean handleException(final Exception e) {
        Message message = new Message();
        message.what = 0;
        message.obj = e;
        handler.sendMessage(message);
        return true;
    }

    @Override
    public void handleResponses(Map responses) {
        Message message = new Message();
        message.what = 1;
        message.obj = responses;
        handler.sendMessage(message);
    }
}
