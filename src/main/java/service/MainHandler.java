package service;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the main looper for reference while dispatching on the looper passed in.
 */
public class MainHandler extends Handler {
  private final Looper mainLooper = Looper.getMainLooper();

  /**
   * Use the provided queue instead of the default one.
   *
   * @param looper The looper, must not be null.
   */
  public MainHandler(Looper looper) {
    super(looper);
  }

  /**
   * Use the provided queue instead of the default one and take a callback.
   *
   * @param looper   The looper, must not be null.
   * @param callback The callback interface in which to handle messages, or null.
   */
  public MainHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
