/*
 * Stands in for a SingleRequestTask on the worker thread and turns its outcome into a Handler
 * message: what 1 carries the response, what 0 the exception. Returning true claims the failure at
 * once, while HandlerTaskExecutor later delivers both outcomes to the real task.
 */
package com.selvivo.kindle.platform;

import android.os.Handler;
import android.os.Message;

import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;

class HandlerChainCallback extends DelegatingRequest {
    final HandlerTaskExecutor outer;
    final Handler handler;

    HandlerChainCallback(HandlerTaskExecutor outer, SingleRequestTask request, Handler handler) {
        super(request);
        this.outer = outer;
        this.handler = handler;
    }

    @Override
    public void onSuccess(final GrokResponse response) {
        Message message = new Message();
        message.what = 1;
        message.obj = response;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleException(final Exception e) {
        Message message = new Message();
        message.what = 0;
        message.obj = e;
        handler.sendMessage(message);
        return true;
    }
}
