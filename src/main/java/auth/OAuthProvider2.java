/*
 * Produces a new LegacyOAuthTokenManager on every get() call. Each one is built from the
 * KeyStoreManager that the stored provider object returns.
 */
package auth;

import app.bundle.KeyStoreManager;

public final class OAuthProvider2 implements a4.e {

    private final h4.a_2 provider;

    public OAuthProvider2(h4.a_2 provider) {
        this.provider = provider;
    }

    public static OAuthProvider2 create(h4.a_2 provider) {
        return new OAuthProvider2(provider);
    }

    public static LegacyOAuthTokenManager createLegacyOAuthTokenManager(KeyStoreManager keyStoreManager) {
        return new LegacyOAuthTokenManager(keyStoreManager);
    }

    @Override
    public LegacyOAuthTokenManager get() {
        // The object from provider.get() must be a KeyStoreManager, or the cast fails.
        return createLegacyOAuthTokenManager((KeyStoreManager) provider.get());
    }
}
