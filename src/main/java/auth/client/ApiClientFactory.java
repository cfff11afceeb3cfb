/*
 * Builds the sign-in API client: each buildClient call returns a new SignInServiceClient on the
 * given looper, with its options built from the connection settings rather than from the passed
 * API options.
 */
package auth.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ConnectionSettings;
import signin.SignInServiceClient;

final class ApiClientFactory
        extends Api.AbstractClientBuilder {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ConnectionSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions options = (SignInOptions) apiOptions;

        // The boolean argument is always true here.
        return new SignInServiceClient( context, looper, true, clientSettings, SignInServiceClient.buildOptions( clientSettings ), connectedListener, connectionFailedListener );
    }
}
