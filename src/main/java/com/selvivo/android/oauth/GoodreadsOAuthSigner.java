/*
 * Produces OAuth 1.0a-signed ScribeJava requests for one URL and HTTP method. Without an injected
 * service it builds one from the key and secret in GoodreadsOAuthConfig and an API whose token and
 * authorization endpoints are all null, as this class only signs and never runs a token exchange.
 * Signing uses an empty access token and secret, so only the consumer credentials enter the
 * signature.
 */
package com.selvivo.android.oauth;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.model.OAuthConfig;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth10aService;
import com.github.scribejava.core.oauth.OAuthService;

import java.util.Map;

/**
 * Class for signing OAuth calls to the Goodreads API
 */
public class GoodreadsOAuthSigner {
    /**
     * String constant for OAuth realm
     */
    public static final String REALM_GOODREADS = "selvivo.com";

    /**
     * Must be an OAuth10aService, because getSignedRequest casts to that type.
     */
    private OAuthService oAuthService;
    private String url;
    /**
     * A Volley Request.Method constant, mapped to a ScribeJava Verb by getVerb.
     */
    private int method;

    /**
     * Base constructor
     *
     * @param httpMethod   HttpRequest.Method
     * @param url          request URL
     * @param oAuthService service used for signing, or null to create the default one
     */
    GoodreadsOAuthSigner(int httpMethod, String url, OAuthService oAuthService) {
        method = httpMethod;
        this.url = url;
        if (oAuthService != null) {
            this.oAuthService = oAuthService;
        } else {
            OAuthConfig oAuthConfig = new OAuthConfig(GoodreadsOAuthConfig.getOAuthKey(), GoodreadsOAuthConfig.getOAuthSecret());
            this.oAuthService = new OAuth10aService(GoodreadsOAuthSigner.createGoodreadsApi(), oAuthConfig);
        }
    }


    OAuthRequest createSignedRequest(Map<String, String> params) {
        // Empty token and secret sign with the consumer credentials alone, with no user token.
        return getSignedRequest(params, "", "");
    }

    @NonNull
    private OAuthRequest getSignedRequest(Map<String, String> params,
                                          String accessToken,
                                          String accessSecret) {
        OAuthRequest oAuthrequest = new OAuthRequest(getVerb(), url);
        oAuthrequest.setRealm(REALM_GOODREADS);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Parameters are added as body parameters, so they become part of what the
                // signature covers.
                oAuthrequest.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        OAuth1AccessToken oAuth1AccessToken = new OAuth1AccessToken(accessToken, accessSecret);
        ((OAuth10aService) oAuthService).signRequest(oAuth1AccessToken, oAuthrequest);
        return oAuthrequest;
    }

    private Verb getVerb() {
        switch (method) {
            // default shares the GET branch, so every method other than POST, such as PUT or
            // DELETE, is signed as GET.
            default:
            case Request.Method.GET:
                return Verb.GET;
            case Request.Method.POST:
                return Verb.POST;
        }
    }

    /**
     * Gives us a non-final way to create a API10a implementation
     *
     * @return a DefaultApi10a object
     */
    @NonNull
    static DefaultApi10a createGoodreadsApi() {
        // The null endpoints are never consulted, because this class only calls signRequest.
        return new DefaultApi10a() {
            @Override
            public String getRequestTokenEndpoint() {
                return null;
            }

            @Override
            public String getAuthorizationUrl(OAuth1RequestToken oAuth1RequestToken) {
                return null;
            }

            @Override
            public String getAccessTokenEndpoint() {
                return null;
            }
        };
    }

}
