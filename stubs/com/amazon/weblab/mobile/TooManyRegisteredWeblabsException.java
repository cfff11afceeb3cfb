// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): a client registers more weblabs than allowed.
package com.amazon.weblab.mobile;

public class TooManyRegisteredWeblabsException extends RuntimeException {
    public TooManyRegisteredWeblabsException(String message) {
        super(message);
    }
}
