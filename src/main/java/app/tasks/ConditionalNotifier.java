/*
 * Task listener that acts on canceled tasks only, posting a DispatchRunnable to its executor while
 * a callback is set. The static accessors expose the lock and the callback to other code in this
 * package.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ConditionalNotifier implements TaskListener {
   private final Object lock = new Object();
   private final Executor executor;
   private ConditionalCallback callback;

   public ConditionalNotifier(Executor executor, ConditionalCallback callback) {
      this.executor = executor;
      this.callback = callback;
   }

   static ConditionalCallback getCallback(ConditionalNotifier notifier) {
      return notifier.callback;
   }

   static Object getLock(ConditionalNotifier notifier) {
      return notifier.lock;
   }

   @Override
   public final void onComplete(Task task) {
      // Only canceled tasks are dispatched.
      if (task.isCanceled()) {
         // Only the null check runs under the lock; the executor call runs outside it, so the lock
         // is not held during dispatch.
         synchronized(this.lock) {
            if (this.callback == null) {
               return;
            }
         }

         this.executor.execute(new DispatchRunnable(this));
      }
   }
}
