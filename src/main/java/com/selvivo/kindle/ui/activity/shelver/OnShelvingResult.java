/*
 * Callback with two no-argument outcome methods, one for success and one for failure.
 */
package com.selvivo.kindle.ui.activity.shelver;

public interface OnShelvingResult {
	void onSuccess();

	void onFailure();
}
