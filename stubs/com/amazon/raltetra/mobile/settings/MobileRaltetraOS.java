// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): the client's operating system.
package com.amazon.raltetra.mobile.settings;

public enum MobileRaltetraOS {
    ANDROID,
    FIRE_OS
}
