package com.selvivo.android.auth;

import android.util.Log;

import com.selvivo.android.auth.amazon.AmazonAuthProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory class for instantiating AuthProvider instances by a unique string id.
 * 
 */
public abstract class AuthProviderFactory {

    /**
     * The id for the AmazonAuthProvider.
     */
    public static final String AUTH_PROVIDER_AMAZON = "auth.provider.amazon";

    /**
     * The tag used for logging.
     */
    private static final String TAG = AuthProviderFactory.class.getName();

    /**
     * An internal map of AuthProvider ids to the class object instance of that AuthProvider type.
     */
    private static Map<String, Class> providerMap = new HashMap<String, Class>();
    static {
        // Providers are created by reflection, so each registered class needs a public no-argument
        // constructor; a constructor that takes a display name cannot be called this way.
        providerMap.put(AUTH_PROVIDER_AMAZON, AmazonAuthProvider.class);
    }

    /**
     * Create a new AuthProvider for the specified id.
     * 
     * @param id a unique string id for which to create the AuthProvider instance.
     * @return the AuthProvider if one can be constructed and created, null otherwise.
     */
    public static synchronized AuthProvider getProvider(String id) {
        // Returns null both for an unknown id and for a class that fails to instantiate, so
        // callers must check for null.
        AuthProvider authProvider = null;
        Class providerClass = providerMap.get(id);
        if (providerClass != null) {
            try {
                // Each call returns a new instance; nothing is cached, so the caller still has to
                // call setActivity.
                authProvider = (AuthProvider) providerClass.newInstance();
            } catch (Exception e) {
                // The exception itself is not logged, only the id.
                Log.w(TAG, "Could not instantiate provider: id=" + id);
            }
        }
        return authProvider;
    }
}
