/*
 * Static helpers for account handling: a check that a CustomerUri carries a non-empty URI string,
 * a constant true for in-app registration, and a factory method that returns a new
 * GetMyAccountRequest for looking up the account.
 */
package com.selvivo.kindle.utils;

import com.amazon.kindle.grok.CustomerUri;
import com.amazon.kindle.restricted.webservices.grok.GetMyAccountRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

public class ProfileUtils {
    public static boolean validateCustomerUri(final CustomerUri uri) {
        if (uri == null) {
            return false;
        }

        // The Goodreads Uri must be non-null and non-empty
        final String goodreadsUri = uri.getGoodreadsUri();
        if (goodreadsUri == null || goodreadsUri.length() <= 0) {
            return false;
        }

        return true;
    }

    public static boolean handleInAppRegistration() {
        return true;
    }

    public static GrokServiceRequest getAccountLookupRequest() {
        return new GetMyAccountRequest();
    }
}
