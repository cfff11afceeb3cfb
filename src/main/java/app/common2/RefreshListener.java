package app.common2;

/**
 * Receives refresh requests.
 */
public interface RefreshListener {
	/**
	 * Called when the user or the app asks for fresh content.
	 */
	void onRefresh();
}
