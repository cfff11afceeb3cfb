/*
 * Lazily builds and caches one process-wide AppSync client, configured from the "GoodreadsGraphQL"
 * section of the AWS configuration and authenticated through a Cognito caching credentials
 * provider. getInstance builds the client on its first call while holding the class lock, then
 * returns the cached instance afterwards. setClient replaces or clears that shared instance under
 * the same lock. On KitKat and older, the builder first receives an OkHttpClient whose sockets
 * come from TlsSocketFactory.
 */
package com.selvivo.kindle.factories;

import android.content.Context;
import android.os.Build;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.selvivo.http.TlsSocketFactory;

import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ClientFactory {
    /**
     * Shared cached client; while it is null, the next getInstance call builds a new one.
     */
    private static AWSAppSyncClient client;

    private ClientFactory() {}

    public static void setClient(AWSAppSyncClient client) {
        synchronized (ClientFactory.class) {
            ClientFactory.client = client;
        }
    }

    //enableTlsOnSocket is added to support low Android version
    public static AWSAppSyncClient getInstance(Context context) {
        synchronized (ClientFactory.class) {
            // The context is used only on the first build; later calls ignore it and return the
            // cached client.
            if (client == null) {
                AWSAppSyncClient.Builder builder = AWSAppSyncClient.builder();

                // KITKAT is API 19, so this branch covers API 19 and below.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    enableTlsOnSocket(builder);
                }
                AWSConfiguration awsConfiguration = new AWSConfiguration(context);
                awsConfiguration.setConfiguration("GoodreadsGraphQL");
                CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider =
                        new CognitoCachingCredentialsProvider(
                                context,
                                awsConfiguration
                        );

                client = builder
                        .context(context)
                        .awsConfiguration(awsConfiguration)
                        .credentialsProvider(cognitoCachingCredentialsProvider)
                        .build();
            }
        }
        return client;
    }

    /**
     * Gives the builder an OkHttpClient that creates sockets through TlsSocketFactory,
     * using the platform's default X509 trust manager. Failures are printed and ignored.
     */
    private static void enableTlsOnSocket(AWSAppSyncClient.Builder builder) {
        X509TrustManager x509TrustManager;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The sslSocketFactory call takes a single X509TrustManager, so any result other than
            // exactly one such manager is rejected.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + " $tms");
            }
            x509TrustManager = (X509TrustManager) trustManagers[0];
            builder.okHttpClient(new OkHttpClient.Builder()
                    .sslSocketFactory(new TlsSocketFactory(), x509TrustManager)
                    .build());

        } catch (Exception e) {
            // On any failure the builder keeps no custom OkHttpClient, and getInstance carries on
            // building.
            e.printStackTrace();
        }
    }

}
