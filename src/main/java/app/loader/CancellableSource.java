/*
 * Config source base whose volatile cancelled flag, once set, makes checkCancelled throw
 * InterruptedException.
 */
package app.loader;

public abstract class CancellableSource implements ConfigSource {
   protected volatile boolean cancelled = false;

   protected void checkCancelled() throws InterruptedException {
      if (this.cancelled) {
         throw new InterruptedException();
      }
   }
}
