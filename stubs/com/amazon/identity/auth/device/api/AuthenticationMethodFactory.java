// Stand-in for MAP's (Amazon sign-in SDK, not served) AuthenticationMethodFactory (the tree's copy needs MAP's central-DCP internals): token-signing methods for one account.
package com.amazon.identity.auth.device.api;

import android.content.Context;

public final class AuthenticationMethodFactory {
    private final Context context;
    private final String account;

    public AuthenticationMethodFactory(Context context, String account) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.account = account;
    }

    /** null when the type is null. */
    public AuthenticationMethod createAuthenticationMethod(AuthenticationType authenticationType) {
        return authenticationType == null ? null : new AuthenticationMethod(context, account, authenticationType);
    }

    public AuthenticationMethod newAuthenticationMethod(AuthenticationType authenticationType) {
        return createAuthenticationMethod(authenticationType);
    }

    public AuthenticationMethod b(AuthenticationType authenticationType) {
        return createAuthenticationMethod(authenticationType);
    }
}
