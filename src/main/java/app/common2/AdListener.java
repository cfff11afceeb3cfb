/*
 * Callback for an ad load: success, or failure with one of three error types, each carrying a
 * fixed readable description.
 */
package app.common2;

import androidx.annotation.NonNull;

public interface AdListener {
	public void onAdLoaded();
	public void onAdError(@NonNull AdErrorType errorType);

	public enum AdErrorType {
		DTB_TIME_OUT("DTB ad request timed out"),
		AD_VIEW_ERROR("Failed to load into AdView"),
		CONTEXT_NULL("Null context when constructing AdView");

		private final String description;

		AdErrorType(String description) {
			this.description = description;
		}

		public final String getDescription() { return description; }
	}
}
