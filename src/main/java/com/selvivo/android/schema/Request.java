package com.selvivo.android.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils;

/**
 * The Request element the API echoes back: whether the call was authenticated and the method it
 * ran.
 */
public class Request {

    private boolean authentication;
    private String key;
    private String method;

    public static Request appendSingletonListener(Element parent) {
        Request request = new Request();
        ParserUtils.appendParsers(parent.getChild("Request"), request, "Request",
                new ParserUtils.ParseField("authentication", false),
                new ParserUtils.ParseField("key", false),
                new ParserUtils.ParseField("method", false));
        return request;
    }

    public boolean isAuthentication() { return authentication; }
    public String getKey() { return key; }
    public String getMethod() { return method; }
}
