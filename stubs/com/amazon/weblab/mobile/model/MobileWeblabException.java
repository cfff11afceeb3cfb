// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): its checked exception.
package com.amazon.weblab.mobile.model;

public class MobileWeblabException extends Exception {
    public MobileWeblabException(String message) {
        super(message);
    }

    public MobileWeblabException(Throwable cause) {
        super(cause);
    }

    public MobileWeblabException(String message, Throwable cause) {
        super(message, cause);
    }
}
