// Stand-in for MAP's (Amazon sign-in SDK, not served) AuthenticationType: how a request is signed.
package com.amazon.identity.auth.device.api;

public enum AuthenticationType {
    None,
    OAuth,
    DeviceAuthenticator,
    ADPAuthenticator
}
