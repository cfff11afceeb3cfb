/*
 * Describes a GET request for the books of a challenge as seen from one profile, with the response
 * read as BookUris. setUrlVariables fills the $CHALLENGEID, $PROFILETYPE and $PROFILEID
 * placeholders in the path of a given URL, while getUrlParameters adds the optional limit and
 * start_after paging values. The setters must be called before getUrlParameters for their values
 * to appear.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class GetChallengeBooksRequest extends GrokServiceRequest {
    private final String challengeId;
    /**
     * Limit and startAfter stay null until their setters are called, and they are the only fields
     * that can change after construction.
     */
    private Integer limit;
    private final String profileId;
    private final String profileType;
    private String startAfter;
    
    public GetChallengeBooksRequest(String challengeId, String profileType, String profileId) {
        this.challengeId = challengeId;
        this.profileType = profileType;
        this.profileId = profileId;
    }
    
    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        String replaceAll;
        if(url == null) {
            url = null;
        } else {
            // Only the file part, meaning path plus query, is rewritten; protocol, host and port
            // are copied, so /c/$CHALLENGEID becomes /c/42 for challenge id 42.
            replaceAll = StringUtil.replaceAll(StringUtil.replaceAll(StringUtil.replaceAll(url.getFile(), 
                    "$CHALLENGEID", this.challengeId), "$PROFILETYPE", this.profileType), "$PROFILEID", this.profileId);
            url = new URL(((URL)url).getProtocol(), ((URL)url).getHost(), ((URL)url).getPort(), replaceAll);
        }
        return url;
    }
    
    public String getChallengeId() {
        return this.challengeId;
    }
    
    @Override
    public String getURLKey() {
        return "cmd.grok.challengeBooks";
    }
    
    public Integer getLimit() {
        return this.limit;
    }
    
    @Override
    public Map getUrlParameters() {
        HashMap<String, String> map = new HashMap<String, String>();
        String string;
        // A missing limit is put into the map as a null value rather than left out, and
        // start_after is handled the same way.
        if(this.limit != null) {
            string = this.limit.toString();
        } else {
            string = null;
        }
        map.put("limit", string);
        map.put("start_after", this.startAfter);
        return map;
    }
    
    public String getProfileId() {
        return this.profileId;
    }
    
    public String getProfileType() {
        return this.profileType;
    }
    
    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_CHALLENGE_BOOKS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookUris.class;
    }
    
    public String getStartAfter() {
        return this.startAfter;
    }
    
    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }
    
    public void setLimit(Integer limit) {
        this.limit = limit;
    }
    
    public void setStartAfter(String startAfter) {
        this.startAfter = startAfter;
    }
}
