// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the status of a call to the Weblab service.
package com.amazon.weblab.mobile.service;

public enum ServiceCallStatus {
    SUCCESSFUL,
    THROTTLED,
    INTERNAL_SERVER_ERROR,
    ERROR
}
