/*
 * Declares what a sign-in client connection adds to Api.Client: starting and ending the
 * connection, attaching sign-in callbacks and reporting signed-in state to an account handler.
 */
package auth.client;

import com.google.android.gms.common.api.Api;

import common.AccountHandler;
import signin.SignInCallbacks;

public interface ClientConnection extends Api.Client {
    @Override
    public abstract int getMinApkVersion();

    public abstract void startConnect();

    public abstract void setCallbacks(SignInCallbacks callbackProvider);

    public abstract void disconnect();

    public abstract void setSignedIn(AccountHandler handler, boolean success);
}
