/*
 * Adapts result-sink events to a LoadListener. Partial and final results both go to the listener's
 * onResult, told apart by a boolean flag, while data and status events pass straight through.
 */
package app.loader;

import app.listener.LoadListener;
import app.result.ResultSink;
import app.session.Session;
import java.util.Map;

public class LoadCallback implements ResultSink {
   private Session session;
   private boolean loaded = false;
   private boolean failed = false;
   private LoadListener callback;

   LoadCallback(LoadListener callback) {
      this.callback = callback;
   }

   @Override
   public void onResult(String value, Map data) {
      this.loaded = true;
      this.callback.onResult(value, false, data);
   }

   @Override
   public void onData(Map data) {
      this.loaded = true;
      this.callback.onData(data);
   }

   @Override
   public void onStatus(int status) {
      this.loaded = true;
      this.callback.onStatus(status);
   }

   @Override
   public void onFinalResult(String value, Map data) {
      this.loaded = true;
      // Passing true marks this as the final result, whereas onResult passes false.
      this.callback.onResult(value, true, data);
   }

   /**
    * Loader attaches the session only after creating it, because creating the session needs this
    * callback first; the method returns this for chaining.
    */
   LoadCallback setSession(Session session) {
      this.session = session;
      return this;
   }
}
