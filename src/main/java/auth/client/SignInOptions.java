/*
 * Carries the sign-in API options as an immutable value whose equality and hash cover all nine
 * fields. Because the constructor ignores its arguments, every instance, DEFAULT included, has
 * false flags and null strings and Longs, so any two instances compare equal and hash alike.
 */
package auth.client;

import com.google.android.gms.common.api.Api;

import common.ObjectHelper;

public final class SignInOptions
        implements Api.ApiOptions {
    /**
     * Shared default instance; it holds the same values any other instance would.
     */
    public static final SignInOptions DEFAULT = new SignInOptions( false, false, null, false, null, null, false, null, null, null );
    private final boolean        isOfflineAccessRequested;
    private final boolean        isRotatedOneTapBackEnabled;
    private final String         authorizationCode;
    private final boolean        addReminderChecked;
    private final boolean        includeProfile;
    private final String         accessTokenWithServerId;
    private final String         visibleActionsArray;
    private final Long           authorizationHeaderValue;
    private final Long           emailRec;

    // Every instance carries the same fixed values; the arguments are not stored.
    SignInOptions(boolean isOfflineAccessRequested, boolean isRotatedOneTapBackEnabled, String authorizationCode, boolean addReminderChecked, String accessTokenWithServerId, String visibleActionsArray, boolean includeProfile, Long authorizationHeaderValue, Long emailRec, SignInOptionsToken token) {

        this.isOfflineAccessRequested = false;
        this.isRotatedOneTapBackEnabled = false;
        this.authorizationCode = null;
        this.addReminderChecked = false;
        this.includeProfile = false;
        this.accessTokenWithServerId = null;
        this.visibleActionsArray = null;
        this.authorizationHeaderValue = null;
        this.emailRec = null;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity short-cut before the field comparison.
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof SignInOptions)) {
            return false;
        }

        SignInOptions settings = (SignInOptions) object;
        // Booleans are compared with ==, reference fields through ObjectHelper.equal; every field
        // takes part, matching the set hashed below.
        return isOfflineAccessRequested == settings.isOfflineAccessRequested && isRotatedOneTapBackEnabled == settings.isRotatedOneTapBackEnabled && ObjectHelper.equal( authorizationCode, settings.authorizationCode ) && addReminderChecked == settings.addReminderChecked && includeProfile == settings.includeProfile && ObjectHelper.equal( this.authorizationHeaderValue, settings.authorizationHeaderValue ) && ObjectHelper.equal( this.emailRec, settings.emailRec ) && ObjectHelper.equal( accessTokenWithServerId, settings.accessTokenWithServerId ) && ObjectHelper.equal( this.visibleActionsArray, settings.visibleActionsArray );
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields as equals so equal options give equal hashes; keep the two
        // lists in step when adding a field.
        return ObjectHelper.hash( new Object[]{ Boolean.valueOf( isOfflineAccessRequested ), Boolean.valueOf( isRotatedOneTapBackEnabled ), authorizationCode, Boolean.valueOf( addReminderChecked ), Boolean.valueOf( includeProfile ), this.authorizationHeaderValue, this.emailRec, accessTokenWithServerId, this.visibleActionsArray } );
    }
}
