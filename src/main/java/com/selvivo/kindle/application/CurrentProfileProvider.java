/*
 * Keeps the signed-in user's profile link, profile and directed id in memory, and writes the link
 * and profile to preferences as JSON strings so that a later instance can restore them. The
 * constructor reads the cache only when a directed id is given or Goodreads OAuth reports a login,
 * and it reads the profile only if the link parsed. The setters write through to preferences.
 * clearLoginState resets all three values. The getters derive ids and flags from the link URIs and
 * profile fields, and return null or false when those are absent.
 */
package com.selvivo.kindle.application;

import android.text.TextUtils;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileLink;
import com.amazon.kindle.restricted.grok.ProfileImpl;
import com.amazon.kindle.restricted.grok.ProfileLinkImpl;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.utils.SharedUtils;
import com.selvivo.kindle.utils.StringUtils;

/**
 * Provides Profile, ProfileLink, and directedId for the logged-in user. The Profile and
 * ProfileLink are cached in preferences.
 */
public class CurrentProfileProvider implements ICurrentProfileProvider {
    public static final String KEY_GOODREADS_PROFILE = "GoodreadsProfile";
    public static final String KEY_GOODREADS_PROFILE_LINK = "GoodreadsProfileLink";

    private static final String AMAZON_URI = "amazon_uri";
    private static final String GOODREADS_URI = "goodreads_uri";
    
    private static final Log LOG = new Log("GR.CurrentProfileProvider");
    
    private SharedUtils sharedUtils;
    private PreferenceManager preferenceManager;
    private String directedId;
    private ProfileLink profileLink;
    private Profile profile;

    public CurrentProfileProvider(String directedId, PreferenceManager preferenceManager,
            SharedUtils sharedUtils) {
        this.directedId = directedId;
        this.preferenceManager = preferenceManager;
        this.sharedUtils = sharedUtils;

        // We may not have a directedId, but we may have a profile link
        // made outside of Amazon OAuth, such as through native auth.
        if (directedId != null || isLoggedInWithGoodreadsOAuth()) {
            profileLink = fetchProfileLinkFromCache();
            // The cached profile is read only when a link was restored, so a stored profile
            // without a usable link stays unloaded.
            if (profileLink != null) {
                profile = fetchProfileFromCache();
            }
        }
    }

    /**
     * We use preferenceManager as a quick-and-dirty way to cache profile linking for our
     * logged-in user.  Also see setProfileLink() and clearLoginState().
     *
     * @return the cached profile link or nil if none was cached
     */
    private ProfileLink fetchProfileLinkFromCache() {

        // TODO: use a type-safe preferenceManager that can store PreferenceKeys

        String cachedProfileLinkJSON = preferenceManager.getString(KEY_GOODREADS_PROFILE_LINK, null);
        // A missing key means nothing was cached, so parsing is skipped.
        if (cachedProfileLinkJSON == null) return null;

        try {
            return new ProfileLinkImpl(cachedProfileLinkJSON);
        } catch (GrokResourceException e) {
            // A parse failure is logged and treated like an empty cache, but the bad entry stays
            // in preferences until setProfileLink overwrites or removes it.
            LOG.w(DataClassification.CONFIDENTIAL, true,
                    "Error parsing cached profile link: " + cachedProfileLinkJSON);
            return null;
        }
    }

    private Profile fetchProfileFromCache() {

        // TODO: use a type-safe preferenceManager that can store PreferenceKeys

        String profileJSON = preferenceManager.getString(KEY_GOODREADS_PROFILE, null);
        if (profileJSON == null) return null;

        try {
            // The cached JSON is wrapped in a response with status 200, so ProfileImpl parses it
            // the same way it would parse a fetched response.
            return new ProfileImpl(null, new GrokServiceResponse(200, profileJSON, null));
        } catch (GrokResourceException e) {
            LOG.w(DataClassification.CONFIDENTIAL, true,
                    "Error parsing cached profile: " + profileJSON);
            return null;
        }
    }

    private void cacheProfileLink() {
        if (profileLink == null) {
            // Removing the key rather than storing an empty value makes the next constructor find
            // no cached link.
            preferenceManager.remove(KEY_GOODREADS_PROFILE_LINK);
        } else {
            // The string is built by formatting, so the URIs are inserted unescaped; for example,
            // amazon uri "a" and goodreads uri "g" become {"amazon_uri":"a","goodreads_uri":"g"}.
            String profileLinkJSON = String.format("{\"%s\":\"%s\",\"%s\":\"%s\"}",
                    AMAZON_URI, profileLink.getAmazonUri(), GOODREADS_URI, profileLink.getGoodreadsUri());
            preferenceManager.setString(KEY_GOODREADS_PROFILE_LINK, profileLinkJSON);
        }
    }

    private void cacheProfile() {
        if (profile == null) {
            preferenceManager.remove(KEY_GOODREADS_PROFILE);
        } else {
            preferenceManager.setString(KEY_GOODREADS_PROFILE, profile.getJSON());
        }
    }

    @Override
    public boolean isRegistered() {
        // Registration depends only on the directed id, so a native Goodreads login with a cached
        // link still reports false.
        return directedId != null;
    }

    @Override
    public boolean isGoodreadsConnected() {
        // A link that holds only an Amazon URI counts as not connected.
        return (profileLink != null && profileLink.getGoodreadsUri() != null);
    }
    
    @Override
    public void setProfileLink(ProfileLink profileLink) {
        this.profileLink = profileLink;
        cacheProfileLink();
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;
        cacheProfile();
    }

    @Override
    public void setDirectedID(String directedId) {
        // The directed id is never written to preferences, and setting it does not reload the
        // cached link or profile.
        this.directedId = directedId;
    }

    @Deprecated
    @Override
    public String getDirectedID() {
        return directedId;
    }

    @Override
    public ProfileLink getProfileLink() {
        return profileLink;
    }

    @Override
    public String getAmazonUserId() {
        // The id is parsed from the Amazon URI of the link, and is null when there is no link.
        return ((profileLink != null) ? GrokResourceUtils.parseIdFromURI(profileLink.getAmazonUri()) : null);
    }

    @Override
    public String getGoodreadsUserUri() {
        return ((profileLink != null) ? profileLink.getGoodreadsUri() : null);
    }

    @Override
    public String getProfileId() {
        // The profile id is derived from the profile's web URL, not from the link.
        return (profile != null ? StringUtils.getProfileId(profile.getWebUrl()) : null);
    }
    
    @Override
    public String getGoodreadsUserId() {
        return ((profileLink != null) ? GrokResourceUtils.parseIdFromURI(profileLink.getGoodreadsUri()) : null);
    }

    @Override
    public Profile getUserProfile() {
        return profile;
    }

    @Override
    public boolean isFacebookConnected() {
        // The match is exact and case-sensitive: only the string "facebook" counts.
        if (profile != null && profile.getSocialNetworks() != null) {
            String[] socialNetworks = profile.getSocialNetworks();
            for (String socialNetwork : socialNetworks) {
                if ("facebook".equals(socialNetwork)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isAmazonConnected() {
        // TextUtils.isEmpty treats null as empty, so a missing link or an unparsable URI both give
        // false.
        return !TextUtils.isEmpty(getAmazonUserId());
    }

    @Override
    public String getGoodreadsAuthorUri() {
        return (profile != null ? profile.getAuthorUri() : null);
    }

    @Override
    public boolean isFirstPersonProfile(String profileUri) {
        // A null profileUri, or a missing Goodreads URI, gives false.
        return (getGoodreadsUserUri() != null && getGoodreadsUserUri().equals(profileUri));
    }

    @Override
    public boolean isAuthorProfile() {
        return !(TextUtils.isEmpty(getGoodreadsAuthorUri()));
    }

    @Override
    public void clearLoginState() {
        // Third-party sessions are logged out first; the setters then remove both cached
        // preference keys, while the directed id is only cleared in memory.
        sharedUtils.logOutThirdPartySessions();
        setProfileLink(null);
        setProfile(null);
        setDirectedID(null);
    }

    /**
     * @return true if logged in in with Goodreads OAuth.
     */
    @Override
    public boolean isLoggedInWithGoodreadsOAuth() {
        return sharedUtils.isLoggedInWithGoodreadsOAuth();
    }

    @Override
    public boolean isImpersonating() {
        return false;
    }
}
