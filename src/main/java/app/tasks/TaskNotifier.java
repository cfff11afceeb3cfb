/*
 * Runnable posted by ExecutorListener. When run, it takes that listener's lock and passes the
 * completed task to the listener's callback if the callback is still non-null.
 */
package app.tasks;

final class TaskNotifier implements Runnable {
   final ExecutorListener owner;
   final Task task;

   TaskNotifier(ExecutorListener owner, Task task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      synchronized(ExecutorListener.getLock(this.owner)) {
         ExecutorListener listener = this.owner;
         if (ExecutorListener.getCallback(listener) != null) {
            ExecutorListener.getCallback(listener).onComplete(this.task);
         }

      }
   }
}
