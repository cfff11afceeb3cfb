// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the client's operating system.
package com.amazon.weblab.mobile.settings;

public enum MobileWeblabOS {
    ANDROID,
    FIRE_OS
}
