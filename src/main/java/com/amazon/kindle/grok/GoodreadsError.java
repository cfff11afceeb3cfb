package com.amazon.kindle.grok;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error a refused KCA request names in its status text, a JSON object with "errorType" (rate_limit, frozen, ...).
 */
public class GoodreadsError {
	private final String errorType;

	public GoodreadsError(String statusText) {
		String type = null;
		try {
			type = new JSONObject(statusText).optString("errorType", null);
		} catch (JSONException e) {
			// not an error object: no type
		}
		errorType = type;
	}

	public String getErrorType() {
		return errorType;
	}
}
