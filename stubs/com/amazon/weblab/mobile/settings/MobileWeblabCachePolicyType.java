// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): how cached treatments expire.
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabCachePolicyType {
    AUTO,
    ON_FIRST,
    DISABLED
}
