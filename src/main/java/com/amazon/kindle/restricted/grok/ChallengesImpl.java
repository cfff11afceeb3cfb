/*
 * Turns a JSON page of challenges into a collection of URI strings plus a token for the next page.
 * The base class builds it from a service response or a ResultSet. parseJSON reads mJSON and fills
 * mURIs, mCount and mNextPageToken, and each array element goes through the nested resource only
 * to read its "uri" field.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import java.sql.ResultSet;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ChallengesImpl extends AbstractGrokCollection implements GrokCollection {

    public ChallengesImpl(GrokServiceRequest request,
        GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    public ChallengesImpl(ResultSet rs)
        throws GrokResourceException {
        super(rs);
    }

    @Override
    protected void parseJSON() throws GrokResourceException {
        JSONObject jsonObj = (JSONObject) JSONValue.parse(mJSON);
        parse(jsonObj);
    }

    private void parse(JSONObject jsonObj) throws GrokResourceException {
        if (jsonObj == null) {
            // A null top-level object is rejected here with error code 1, before any key lookup.
            throw new GrokResourceException("null JSON", 1);
        }

        JSONArray jsonChallenges = (JSONArray) jsonObj.get("challenges");
        // mURIs is sized to the array length and mCount is reset, so three elements leave three
        // URIs and mCount at 3.
        mURIs = new String[jsonChallenges.size()];
        mCount = 0;
        for (Object omf : jsonChallenges) {
            AbstractGrokResource mf =
                new ChallengeUriImpl((JSONObject) omf);
            mURIs[mCount++] = mf.getURI();
        }
        // If the key is absent, mNextPageToken is null.
        mNextPageToken = (String) jsonObj.get("next_page_token");
    }

    @Override
    public GrokResource getMutable() {
        return null;
    }

    public static class ChallengeUriImpl extends AbstractGrokResource implements GrokResource {

        public ChallengeUriImpl(JSONObject jsonObj) throws GrokResourceException {
            parse(jsonObj);
        }

        @Override
        protected void parseJSON() throws GrokResourceException {
            JSONObject jsonObj = (JSONObject) JSONValue.parse(mJSON);
            parse(jsonObj);
        }

        private void parse(JSONObject jsonObj) throws GrokResourceException {
            // Only "uri" is kept; a missing key gives a null URI.
            mURI = (String) jsonObj.get("uri");
        }

        @Override
        public GrokResource getMutable() {
            return null;
        }
    }
}
