package analytics;

/**
 * Receives named app events with optional extra info.
 */
public interface AppEventListener {
  /**
   * Called when an app event occurs.
   *
   * @param name An attribute associated with the event
   * @param info Provides additional data for selected events
   */
  void onAppEvent(String name, String info);
}
