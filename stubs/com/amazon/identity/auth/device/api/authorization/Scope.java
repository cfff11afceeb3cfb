// Stand-in for the Login with Amazon SDK's (not served) Scope: one permission an authorization asks for.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {
    String getName();
}
