/*
 * Runs a callback task that binds to an Android service and hands the binder to a subclass.
 * performCall starts the binding, and onBound moves the work onto a worker pool, which calls
 * onBinderConnected and then onBinderReady. unbind releases the binding and completes the task, so
 * a subclass calls it once it is done with the binder.
 */
package com.amazon.identity.auth.device.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.amazon.identity.auth.device.callback.CallbackTask;
import com.amazon.identity.auth.device.utils.ThreadUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BoundServiceCaller extends CallbackTask {
   /**
    * Static, so every instance shares these four threads, and at most four binder callbacks run at
    * once.
    */
   private static final Executor syncExecutor = Executors.newFixedThreadPool(4, ThreadUtils.newThreadFactory("MAP-SyncBoundServiceCallerThreadPool"));
   private final ServiceBinding serviceConnection;

   public BoundServiceCaller(Context context, Intent intent, int flags) {
      this.serviceConnection = new ServiceBinding(context, intent, flags) {
         @Override
         protected void onBound(final ComponentName name, final IBinder binder) {
            // The bound binder is handled on the shared worker pool
            BoundServiceCaller.syncExecutor.execute(new Runnable() {
               @Override
               public void run() {
                  BoundServiceCaller.this.onBinderConnected(name, binder);
               }
            });
         }
      };
   }

   @Override
   protected void performCall() {
      // A false result from bind ends the task at once through unbind, which also calls complete.
      if(!this.serviceConnection.bind()) {
         this.unbind();
      }

   }

   protected abstract void onBinderReady(IBinder binder);

   protected void onBinderConnected(ComponentName name, IBinder binder) {
      this.onBinderReady(binder);
   }

   protected void unbind() {
      this.serviceConnection.unbind();
      complete();
   }
}
