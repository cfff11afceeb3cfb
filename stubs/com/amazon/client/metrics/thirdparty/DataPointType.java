// Stand-in for Amazon client metrics' (third-party flavour, not served) DataPointType: CT counter, TI timer, DV discrete value, CK clickstream key.
package com.amazon.client.metrics.thirdparty;

public enum DataPointType {
    CT,
    TI,
    DV,
    CK
}
