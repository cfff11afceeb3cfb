/*
 * Holds an authentication token, its secret and an account-created flag, built either directly or
 * from a parsed JSON object by fromJson. The fields are private and have no setters, so an
 * instance does not change after construction.
 */
package auth;

import java.io.Serializable;
import app.common2.StringUtils2;

public class AuthToken implements Serializable {
    private String token;
    private String secret;
    private boolean accountCreated;

    public AuthToken(String token, String secret, boolean accountCreated) {
        this.token = token;
        this.secret = secret;
        this.accountCreated = accountCreated;
    }

    public static AuthToken fromJson(org.json.simple.JSONObject json) {
        if (json == null) {
            return null;
        }
        String token = (String) json.get("token");
        String secret = (String) json.get("secret");
        // A missing "account_created" key leaves the flag false. A present value must be a Java
        // Boolean for the cast to succeed; for example, JSON true gives true.
        Object accountCreatedValue = json.get("account_created");
        boolean accountCreated = false;
        if (accountCreatedValue != null) {
            accountCreated = (boolean) accountCreatedValue;

        }
        // Values that StringUtils2.isBlank reports as blank are stored as null, so a blank token
        // reaches getToken as null.
        return new AuthToken(
                StringUtils2.isBlank(token) ? null : String.valueOf(token),
                StringUtils2.isBlank(secret) ? null : String.valueOf(secret),
                accountCreated);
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
