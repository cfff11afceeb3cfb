/*
 * Executor that runs each submitted task later on the main thread, by posting it to a Handler
 * bound to the main looper.
 */
package com.amazon.identity.mobi.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

	private final Handler handler;

	public MainThreadExecutor() {
		this.handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void execute(Runnable command) {
		handler.post(command);
	}
}
