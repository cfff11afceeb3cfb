/*
 * Task listener that reports failures. When a task completes neither successfully nor canceled, it
 * posts an ExceptionNotifier to its executor, provided a callback is set. The notifier then
 * delivers the task's exception under this listener's lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class FailureListener implements TaskListener {
   private final Object lock = new Object();
   private final Executor executor;
   private ExceptionCallback callback;

   public FailureListener(Executor executor, ExceptionCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }

   static ExceptionCallback getCallback(FailureListener listener) {
      return listener.callback;
   }

   static Object getLock(FailureListener listener) {
      return listener.lock;
   }

   @Override
   public final void onComplete(Task task) {
      // Only tasks that neither succeeded nor were canceled are reported.
      if (!task.isSuccessful() && !task.isCanceled()) {
         synchronized(this.lock) {
            if (this.callback == null) {
               return;
            }
         }

         this.executor.execute(new ExceptionNotifier(this, task));
      }
   }
}
