/*
 * Runnable that takes the owning FailureListener's lock and passes the task's exception to that
 * listener's callback if the callback is non-null. The check is repeated here because scheduling
 * and running happen at different times.
 */
package app.tasks;

import app.util.Checks;

final class ExceptionNotifier implements Runnable {
   final FailureListener owner;
   final Task task;

   ExceptionNotifier(FailureListener owner, Task task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized(FailureListener.getLock(this.owner)) {
         FailureListener listener = this.owner;
         if (FailureListener.getCallback(listener) != null) {
            FailureListener.getCallback(listener).onFailure((Exception)Checks.checkNotNull(this.task.getException()));
         }

      }
   }
}
