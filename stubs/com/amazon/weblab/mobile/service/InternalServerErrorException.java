// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the service answered with a server error.
package com.amazon.weblab.mobile.service;

public class InternalServerErrorException extends Exception {
    public InternalServerErrorException(String message) {
        super(message);
    }
}
