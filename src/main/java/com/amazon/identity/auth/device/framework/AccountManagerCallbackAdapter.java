/*
 * Adapts an Android AccountManager callback to the library's Callback. run resolves the future and
 * hands a successful result to the subclass's handleResult. Each of the four caught exception
 * types is instead turned into an error report on the same Callback, so subclasses write only the
 * success path.
 */
package com.amazon.identity.auth.device.framework;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.amazon.identity.auth.accounts.AccountErrorReporter;
import com.amazon.identity.auth.device.CallbackWrapper;
import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPError;

import java.io.IOException;

public abstract class AccountManagerCallbackAdapter<T> implements AccountManagerCallback<T>
{
    private final Callback callback;

    public AccountManagerCallbackAdapter(final Callback callback)
    {
        this.callback = callback;
    }

    protected abstract void handleResult(final Callback callback, final T result);

    @Override
    public void run(final AccountManagerFuture<T> future)
    {
        // msg stays null when the caught exception has no message, and that null is what
        // reportError receives.
        String msg = null;
        MAPError.CommonError prof = MAPError.CommonError.NETWORK_ERROR;
        int errorCode;
        try
        {
            // getResult either returns the operation's result or throws one of the exceptions
            // caught below.
            final T result = future.getResult();
            handleResult(callback, result);
            // Returning here keeps a successful result from also being reported as an error. An
            // IllegalArgumentException thrown inside handleResult itself still reaches the first
            // catch.
            return;
        }
        catch (IllegalArgumentException e)
        {
            // IllegalArgumentException and AuthenticatorException map to the same error and code
            // 5, so the receiving Callback cannot tell them apart.
            errorCode = 5;
            prof = MAPError.CommonError.INCOMPLETE_MULTIPART_ERROR;
            msg = e.getMessage();
        }
        catch (OperationCanceledException e)
        {
            errorCode = 4;
            prof = MAPError.CommonError.OPERATION_CANCELLED;
            msg = e.getMessage();
        }
        catch (AuthenticatorException e)
        {
            errorCode = 5;
            prof = MAPError.CommonError.INCOMPLETE_MULTIPART_ERROR;
            msg = e.getMessage();
        }
        catch (IOException e)
        {
            // Only the IOException path increments this counter before reporting.
            CallbackWrapper.incrementCounter("NetworkError12:AccountManagerCallbackAdapter");
            errorCode = 3;
            prof = MAPError.CommonError.NETWORK_ERROR;
            msg = e.getMessage();
        }

        AccountErrorReporter.reportError(callback, prof, msg, errorCode, msg);
    }
}
