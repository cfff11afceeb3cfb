/*
 * Task listener that posts a TaskNotifier to its executor for every completed task unless its
 * callback is null. TaskNotifier later calls the callback under this listener's lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ExecutorListener implements TaskListener {
   private final Object lock = new Object();
   private final Executor executor;
   private TaskCallback callback;

   public ExecutorListener(Executor executor, TaskCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }

   static TaskCallback getCallback(ExecutorListener listener) {
      return listener.callback;
   }

   static Object getLock(ExecutorListener listener) {
      return listener.lock;
   }

   @Override
   public final void onComplete(Task task) {
      // Only the null check is locked and execute runs unlocked, so TaskNotifier checks the
      // callback again when it runs.
      synchronized(this.lock) {
         if (this.callback == null) {
            return;
         }
      }

      this.executor.execute(new TaskNotifier(this, task));
   }
}
