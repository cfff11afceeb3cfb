/*
 * Builds three kinds of request, all bound to the context given at construction. The first is an
 * authenticated web request signed by a supplied authentication provider. The second is the same
 * kind of request signed by the provider looked up for an account id. The third is an
 * account-scoped request that takes the account id directly.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;

import com.amazon.identity.auth.device.AccountAuthenticationProvider;
import com.amazon.identity.auth.device.AuthenticationProvider;
import com.amazon.identity.kcpsdk.auth.AuthenticatedWebRequest;
import com.amazon.identity.kcpsdk.auth.RequestAuthenticator;
import com.amazon.identity.kcpsdk.auth.WebRequest;

public class RequestFactory
{
    private final Context context;

    public RequestFactory(final Context context)
    {
        this.context = context;
    }

    public WebRequest createRequest(final AuthenticationProvider deviceAuth,
            final ApiRequest requestInfo)
    {
        return new AuthenticatedWebRequest(context, new RequestAuthenticator(deviceAuth), requestInfo);
    }

    public AccountScopedRequest createMapRequest(final String accountId,
            final ApiRequest requestInfo)
    {
        return new AccountScopedRequest(context, accountId, requestInfo);
    }

    /**
     * Differs from createRequest only in where the provider comes from: it is obtained from the
     * account id rather than passed in by the caller.
     */
    public WebRequest createRequestForAccount(final String accountId,
                                                      final ApiRequest requestInfo)
    {
        return new AuthenticatedWebRequest(context,
                new RequestAuthenticator(AccountAuthenticationProvider.forAccount(context, accountId)), requestInfo);
    }
}
