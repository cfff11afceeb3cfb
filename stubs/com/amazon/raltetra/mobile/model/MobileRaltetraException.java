// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): its checked exception.
package com.amazon.raltetra.mobile.model;

public class MobileRaltetraException extends Exception {
    public MobileRaltetraException(String message) {
        super(message);
    }

    public MobileRaltetraException(Throwable cause) {
        super(cause);
    }

    public MobileRaltetraException(String message, Throwable cause) {
        super(message, cause);
    }
}
