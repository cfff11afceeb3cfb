/*
 * Runs a thread with its own Looper and Handler so work can be posted to it. start blocks until
 * the handler exists, so post and quit can be called as soon as start returns.
 */
package com.a9.cameralibrary;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class LooperThread extends Thread {

    private final String threadName;
    private final CountDownLatch readyLatch;
    private Handler handler;

    public LooperThread(String threadName) {
        this.threadName = threadName;
        readyLatch = new CountDownLatch(1);
    }

    public void awaitReady() throws InterruptedException {
        readyLatch.await();
    }

    public void post(Runnable runnable) {
        // handler is null until run assigns it; start waits for that.
        handler.post(runnable);
    }

    public void quit() {
        handler.getLooper().quit();
    }

    @Override
    public void run() {
        setName(threadName + " Thread");

        Looper.prepare();
        handler = new Handler();
        // Counted down only after the handler is assigned, so waiters never see it unset.
        readyLatch.countDown();

        Looper.loop();
    }

    @Override
    public void start() {
        super.start();
        try {
            awaitReady();
        } catch (InterruptedException e) {
            throw new IllegalStateException("Could not start data source thread for " + threadName);
        }
    }

}
