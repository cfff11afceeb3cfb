/*
 * Returns one user-profile attribute for an account, serving it from storage when present and
 * otherwise fetching it from the server with an OAuth access token and caching the result. Only
 * customer_relationship is accepted; any other name fails with BAD_REQUEST, and a missing server
 * response fails with SERVER_ERROR, both as UserProfileException. Token failures surface as
 * OAuthTokenManagerException. An empty server value for customer_relationship is stored and
 * returned as "default".
 */
package com.amazon.identity.auth.attributes;

import android.text.TextUtils;

import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.framework.am;
import com.amazon.identity.auth.device.framework.ar;
import com.amazon.identity.auth.device.storage.k;
import com.amazon.identity.auth.device.token.OAuthTokenManager;
import com.amazon.identity.auth.device.utils.w;
import com.amazon.identity.auth.device.utils.y;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UserProfileLogic
{
    /**
     * Maps accepted request names to the key asked of the server; a name with no entry is treated
     * as unsupported.
     */
    private static final Map<String, String> SUPPORTED_ATTRIBUTES;
    private final am context;
    private final k storage;
    private final OAuthTokenManager tokenManager;
    
    static {
        SUPPORTED_ATTRIBUTES = new HashMap<String, String>();
        UserProfileLogic.SUPPORTED_ATTRIBUTES.put("customer_relationship", "customer_relationship");
    }
    
    /**
     * Package-private so the context, storage and token manager can be supplied directly instead
     * of being derived from the context.
     */
    UserProfileLogic(final am context, final k storage, final OAuthTokenManager tokenManager) {
        this.context = context;
        this.storage = storage;
        this.tokenManager = tokenManager;
    }
    
    public UserProfileLogic(final am am) {
        this(am, am.dV(), new OAuthTokenManager(am));
    }
    
    public String a(final String account, final String attributeName, final ar ar, final boolean flush) throws OAuthTokenManager.OAuthTokenManagerException, UserProfileException {
        final String attrName = (String)UserProfileLogic.SUPPORTED_ATTRIBUTES.get(attributeName);
        // A null lookup (unknown name) and an empty mapping are rejected alike, before any storage
        // or network access.
        if (TextUtils.isEmpty((CharSequence)attrName)) {
            final String msg = String.format("Unknown attribute: %s", new Object[] { attributeName });
            y.e("UserProfileLogic", msg);
            throw new UserProfileException(MAPError.CommonError.BAD_REQUEST, msg);
        }
        String value = this.storage.b(account, attributeName);
        // Example: a stored "prime" with flush false is returned with no network call; with flush
        // true, or nothing stored, the value is fetched again and overwritten.
        if (TextUtils.isEmpty((CharSequence)value) || flush) {
            // The access token is requested for this app's package name.
            final String token = this.tokenManager.a(account, new w(this.context.getPackageName(), "com.amazon.dcp.sso.token.oauth.amazon.access_token"), null, ar);
            final Set<String> attributes = Collections.singleton(attrName);
            final Map<String, String> values = new HashMap<String, String>();
            final JSONObject jsonObject = com.amazon.identity.auth.device.attribute.b.a(account, token, attributes, this.context, ar).bl();
            if (jsonObject == null) {
                y.e("UserProfileLogic", "cannot get user profile");
                throw new UserProfileException(MAPError.CommonError.SERVER_ERROR, "Cannot get customer attributes");
            }
            final Iterator<String> iterator = attributes.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString gives "" for a key the response lacks, so a missing attribute reaches
                // the default check below instead of throwing.
                values.put(key, jsonObject.optString(key));
            }
            value = values.get(attrName);
            // Turning "" into "default" keeps an empty value out of storage, so the next non-flush
            // call is served from storage instead of fetching again.
            if (TextUtils.equals((CharSequence)attributeName, (CharSequence)"customer_relationship") && TextUtils.isEmpty((CharSequence)value)) {
                value = "default";
            }
            this.storage.a(account, "customer_relationship", value);
        }
        return value;
    }
    
    /**
     * Carries the MAPError category with the message so callers can tell a bad request from a
     * server failure.
     */
    public static class UserProfileException extends Exception
    {
        private final MAPError mError;
        private final String mErrorMessage;
        
        public UserProfileException(final MAPError mError, final String mErrorMessage) {
            super(mErrorMessage);
            this.mError = mError;
            this.mErrorMessage = mErrorMessage;
        }
        
        public MAPError getError() {
            return this.mError;
        }
        
        public String getErrorMessage() {
            return this.mErrorMessage;
        }
    }
}
