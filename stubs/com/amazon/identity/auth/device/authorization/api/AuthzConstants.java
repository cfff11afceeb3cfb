// Stand-in for the older Login with Amazon SDK's (not served) AuthzConstants: bundle keys of its answers.
package com.amazon.identity.auth.device.authorization.api;

public final class AuthzConstants {
    private AuthzConstants() {
    }

    public enum BUNDLE_KEY {
        PROFILE("com.amazon.identity.auth.device.authorization.profile"),
        TOKEN("com.amazon.identity.auth.device.authorization.token");

        public final String val;

        BUNDLE_KEY(String val) {
            this.val = val;
        }
    }

    public enum PROFILE_KEY {
        USER_ID("user_id"),
        EMAIL("email"),
        NAME("name");

        public final String val;

        PROFILE_KEY(String val) {
            this.val = val;
        }
    }
}
