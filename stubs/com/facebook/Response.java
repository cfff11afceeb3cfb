// Stand-in for the Facebook Android SDK's (old 3.x API, not served) Response.
package com.facebook;

public class Response {
    private final FacebookRequestError error;

    public Response(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
