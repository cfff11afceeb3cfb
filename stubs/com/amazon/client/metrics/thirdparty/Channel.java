// Stand-in for Amazon client metrics' (third-party flavour, not served) Channel.
package com.amazon.client.metrics.thirdparty;

public enum Channel {
    LOCATION,
    ANONYMOUS,
    NON_ANONYMOUS
}
