// Stand-in for MAP's (Amazon sign-in SDK, not served) AuthenticationMethod: signs a connection with the device account's access token.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import java.net.HttpURLConnection;

public class AuthenticationMethod {
    public static final String HEADER_ACCESS_TOKEN = "x-amz-access-token";

    private final Context context;
    private final String account;
    private final AuthenticationType type;

    AuthenticationMethod(Context context, String account, AuthenticationType type) {
        this.context = context;
        this.account = account;
        this.type = type;
    }

    public AuthenticationType getAuthenticationType() {
        return type;
    }

    /** Adds the account's token to the request; NoCredentialsException when the account is not signed in. */
    void authenticate(HttpURLConnection connection) throws AuthenticatedURLConnection.NoCredentialsException {
        if (type == AuthenticationType.None) {
            return;
        }
        String token = MapStandInStore.get(context).token(account, false);
        if (token == null) {
            throw new AuthenticatedURLConnection.NoCredentialsException("No credentials for account " + account);
        }
        connection.setRequestProperty(HEADER_ACCESS_TOKEN, token);
    }
}
