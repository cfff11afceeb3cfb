// Stand-in for Amazon client metrics' (third-party flavour, not served) Priority.
package com.amazon.client.metrics.thirdparty;

public enum Priority {
    NORMAL,
    HIGH,
    CRITICAL
}
