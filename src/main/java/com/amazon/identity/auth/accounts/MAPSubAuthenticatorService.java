/*
 * An Android bound service that, when created, initializes MAPInit and builds an anonymous helper
 * whose three callbacks forward token retrieval, token update and account-removal checks to a
 * delegate, passing the account's type and name as separate strings. onBind hands out the helper's
 * binder, so every binder call goes through these callbacks. The delegate is not built at service
 * start but on the first callback that needs it.
 */
package com.amazon.identity.auth.accounts;

import android.accounts.Account;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.amazon.dcp.sso.IAmazonAccountAuthenticator;
import com.amazon.dcp.sso.ISubAuthenticatorResponse;
import com.amazon.identity.auth.device.api.MAPInit;

public class MAPSubAuthenticatorService extends Service
{
    private b authenticatorHelper;

    public void onCreate()
    {
        super.onCreate();

        final MAPInit localInit = MAPInit.getInstance(this);
        // Runs before the helper exists, so no callback can reach the delegate ahead of MAPInit
        // initialization.
        localInit.initialize();
        this.authenticatorHelper = new b(this) {
            private t delegate;
            
            @Override
            public void a(ISubAuthenticatorResponse response, Account account, String authTokenType, Bundle options, IAmazonAccountAuthenticator authenticator) {
                getDelegate().getAuthToken(response, account.type, account.name, authTokenType, options, authenticator);
            }
            
            @Override
            public void b(ISubAuthenticatorResponse response, Account account, String authTokenType, Bundle options, IAmazonAccountAuthenticator authenticator) {
                getDelegate().updateAuthToken(response, account.type, account.name, authTokenType, options, authenticator);
            }
            
            @Override
            public void a(ISubAuthenticatorResponse response, Account account) {
                getDelegate().getAccountRemovalAllowed(response, account.type, account.name);
            }
            
            // Lazily created on first use
            private synchronized t getDelegate() {
                // Checked inside a synchronized method so concurrent binder callbacks build the
                // delegate once; unsynchronized, two threads could both see null and each create
                // one.
                if (this.delegate == null) {
                    this.delegate = t.e(MAPSubAuthenticatorService.this);
                }
                return this.delegate;
            }
        };
    }

    public IBinder onBind(final Intent intent)
    {
        // Depends on onCreate having assigned the helper; Android calls onCreate before onBind, so
        // the field is set here.
        return this.authenticatorHelper.getIBinder();
    }
}
