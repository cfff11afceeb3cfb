// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the service throttled the call.
package com.amazon.weblab.mobile.service;

public class ThrottledServiceCallException extends Exception {
    public ThrottledServiceCallException(String message) {
        super(message);
    }
}
