/*
 * Abstract base for requests about one profile's part in a challenge. The challenge id, profile
 * type and profile id fill the $CHALLENGEID, $PROFILETYPE and $PROFILEID placeholders of the URL
 * path, under the userChallenge URL key.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class UserChallengeRequest extends GrokServiceRequest
{
    private final String challengeId;
    private final String profileId;
    private final String profileType;
    
    public UserChallengeRequest(final String challengeId, final String profileType, final String profileId) {
        this.challengeId = challengeId;
        this.profileType = profileType;
        this.profileId = profileId;
    }
    
    @Override
    public URL setUrlVariables(final URL url) throws MalformedURLException {
        if (url == null) {
            return null;
        }
        // Only the file part, path plus query, changes; protocol, host and port are copied, and a
        // null URL gives null.
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), StringUtil.replaceAll(StringUtil.replaceAll(StringUtil.replaceAll(url.getFile(), "$CHALLENGEID", this.challengeId), "$PROFILETYPE", this.profileType), "$PROFILEID", this.profileId));
    }
    
    public String getChallengeId() {
        return this.challengeId;
    }
    
    @Override
    public String getURLKey() {
        return "cmd.grok.userChallenge";
    }
    
    public String getProfileId() {
        return this.profileId;
    }
    
    public String getProfileType() {
        return this.profileType;
    }
}
