/*
 * Holds the token, secret and account-created flag returned by the Amazon auth endpoints, built
 * from the response JSON by parse.
 */
package com.selvivo.android.oauth;

import com.selvivo.kindle.utils.StringUtils;

import java.io.Serializable;

import org.json.simple.JSONObject;

public class GoodreadsOAuthToken implements Serializable {
    private boolean accountCreated;
    private String secret;
    private String token;

    public GoodreadsOAuthToken(String token, String secret, boolean accountCreated) {
        this.token = token;
        this.secret = secret;
        this.accountCreated = accountCreated;
    }

    /**
     * Returns null for null input. A blank token or secret becomes null, so
     * {"token":"","secret":"s"} gives token null and secret s. A missing account_created means
     * false; a present value must be a JSON boolean for the cast to work.
     */
    public static GoodreadsOAuthToken parse(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final String token = (String) jsonObject.get("token");
        final String secret = (String) jsonObject.get("secret");
        Object accountCreated = jsonObject.get("account_created");
        return new GoodreadsOAuthToken((StringUtils.isBlank(token) ? null : String.valueOf(token)),
                (StringUtils.isBlank(secret) ? null : String.valueOf(secret)),
                accountCreated != null ? (boolean) accountCreated : false);
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public boolean isAccountCreated() {
        return accountCreated;
    }
}
