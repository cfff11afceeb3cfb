/*
 * Holds a profile, its statistics and the profile's description parsed from HTML into a Spanned,
 * and parses the description again whenever a new non-null profile is set.
 */
package com.selvivo.kindle.ui.statecontainers;

import android.text.Spanned;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.kindle.ui.Html;

/**
 * The container for profile
 */
public class ProfileContainer {
    private Profile profile;
    private Spanned profileDescription;
    private ProfileStats profileStats;

    public ProfileContainer(Profile profile, ProfileStats profileStats) {
        this.profile = profile;
        this.profileStats = profileStats;
        if (profile != null) {
            // With a null profile no parsing happens, and the description stays null.
            profileDescription = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(profile.getDescription()));
        }
    }

    public Profile getProfile() {
        return profile;
    }

    public Spanned getProfileDescription() {
        return profileDescription;
    }

    public ProfileStats getProfileStats() {
        return profileStats;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;

        if (profile != null) {
            // The description is parsed again from the new profile so that getProfileDescription
            // matches it.
            profileDescription = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(profile.getDescription()));
        }
    }

    public void setProfileStats(ProfileStats profileStats) {
        this.profileStats = profileStats;
    }
}
