package app.common2;

import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.restricted.webservices.grok.GetMyAccountRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

public abstract class GrokUtils {

	/**
	 * Hard-wired to true; callers never see the feature disabled.
	 */
	public static boolean isFeatureEnabled() {
		return true;
	}

	public static boolean isValidCustomerUri(CustomerUri customerUri) {
		if (customerUri == null) {
			return false;
		}

		String uri = customerUri.getGoodreadsUri();
		// Both a null and an empty customer id are invalid.
		return uri != null && uri.length() > 0;
	}

	public static GrokServiceRequest createAccountRequest() {
		return new GetMyAccountRequest();
	}
}
