/*
 * Client builder whose buildClient never returns a client: it hands the options to a helper, reads
 * the client version and then throws.
 */
package auth.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import common.ConnectionSettings;
import signin.SignInServiceClient;

final class UnsupportedClientFactory
        extends Api.AbstractClientBuilder {
    UnsupportedClientFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ConnectionSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        android.support.v4.media.a_2.a( obj );
        int clientVersion = SignInServiceClient.clientVersion;
        // throw null raises a NullPointerException, so every caller gets an exception instead of a
        // client.
        throw null;
    }
}
