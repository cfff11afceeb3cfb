/*
 * Unchecked exception that carries a message together with the length of the offending URI.
 */
package com.amazon.weblab.mobile.service;

@SuppressWarnings("serial")
class UriTooLongException extends RuntimeException {

    private int uriLength;

    UriTooLongException(String msg, int uriLength) {
        super(msg);
        this.uriLength = uriLength;
    }

    public int getUriLength() {
        return uriLength;
    }
}
