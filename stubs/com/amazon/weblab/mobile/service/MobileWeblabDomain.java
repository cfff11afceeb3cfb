// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the Weblab domain a client belongs to.
package com.amazon.weblab.mobile.service;

public enum MobileWeblabDomain {
    PROD,
    DEVO
}
