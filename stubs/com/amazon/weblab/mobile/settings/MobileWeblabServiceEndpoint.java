// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): which Weblab service stage a client talks to.
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabServiceEndpoint {
    PROD,
    GAMMA,
    BETA
}
