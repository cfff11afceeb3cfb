// Stand-in for the Login with Amazon SDK's (not served) ProfileScope: the "profile" permission.
package com.amazon.identity.auth.device.api.authorization;

public final class ProfileScope implements Scope {
    private final String name;

    private ProfileScope(String name) {
        this.name = name;
    }

    public static Scope profile() {
        return new ProfileScope("profile");
    }

    public static Scope userId() {
        return new ProfileScope("profile:user_id");
    }

    public static Scope a() {
        return profile();
    }

    @Override
    public String getName() {
        return name;
    }
}
