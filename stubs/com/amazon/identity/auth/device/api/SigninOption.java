// Stand-in for MAP's (Amazon sign-in SDK, not served) SigninOption: which sign-in page registration shows.
package com.amazon.identity.auth.device.api;

public enum SigninOption {
    WebviewSignin,
    WebviewCreateAccount
}
