/*
 * Runs an SDK web request off the calling thread while delivering its listener events through a
 * Handler on the main looper. The constructor wraps the caller's listener so that each callback is
 * posted to that handler. execute submits the wrapped SdkRequestRunner to the background executor,
 * so the network work and the listener run on different threads.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.utils.BackgroundExecutor;
import com.amazon.identity.auth.device.utils.HandlerUtils;
import com.amazon.identity.kcpsdk.auth.RequestAuthenticator;
import com.amazon.identity.kcpsdk.auth.SdkRequest;
import com.amazon.identity.kcpsdk.auth.SdkRequestListener;
import com.amazon.identity.kcpsdk.auth.SdkRequestRunner;
import com.amazon.identity.kcpsdk.common.RequestDescription;
import com.amazon.identity.kcpsdk.common.WebResponse;

public class MainThreadSdkRequest implements
		SdkRequest
{
	private final SdkRequestRunner delegate;
	private Handler handler;
	private final Context context;
	private final ApiRequest requestInfo;

	public MainThreadSdkRequest(
		final Context context,
		final RequestDescription common,
		final SdkRequestListener listener,
                final RequestAuthenticator request,
                final ApiRequest requestInfo)
	{
		this.context = context;
		this.requestInfo = requestInfo;
		final Looper looper = Looper.getMainLooper();
		// If no main looper is returned, the no-argument Handler binds to the constructing
		// thread's looper, and callbacks go to that thread instead.
		if(looper != null)
		{
			this.handler = new Handler(looper);
		}
		else
		{
			this.handler = new Handler();
		}

		// Forwards every listener callback to the main thread handler
		delegate = new SdkRequestRunner(this.context, common, new SdkRequestListener() {
			@Override
			public void onStart() {
				HandlerUtils.runOnHandler(handler, new Runnable() {
					@Override
					public void run() {
						listener.onStart();
					}
				});
			}

			@Override
			public void onResponse(final WebResponse results) {
				HandlerUtils.runOnHandler(handler, new Runnable() {
					@Override
					public void run() {
						listener.onResponse(results);
					}
				});
			}

			@Override
			public void onError() {
				HandlerUtils.runOnHandler(handler, new Runnable() {
					@Override
					public void run() {
						listener.onError();
					}
				});
			}

			// The same array reference and length are handed to the listener later on the
			// handler's thread, not a snapshot taken at callback time.
			@Override
			public void onData(final byte[] data, final int length) {
				HandlerUtils.runOnHandler(handler, new Runnable() {
					@Override
					public void run() {
						listener.onData(data, length);
					}
				});
			}

			@Override
			public void onFinish() {
				HandlerUtils.runOnHandler(handler, new Runnable() {
					@Override
					public void run() {
						listener.onFinish();
					}
				});
			}
		}, request, this.requestInfo);
	}

	@Override
	public void execute()
	{
		// execute returns at once. The request runs on the executor, and only the wrapped
		// callbacks come back through the handler.
		BackgroundExecutor.submit(new Runnable()
		{
			@Override
			public void run()
			{
				delegate.execute();
			}
		});
	}
}
