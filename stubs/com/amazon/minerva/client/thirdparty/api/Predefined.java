// Stand-in for the Minerva metrics client's (Amazon, not served) Predefined: fields the client fills in itself.
package com.amazon.minerva.client.thirdparty.api;

public enum Predefined {
    BUILD_TYPE,
    COUNTRY_OF_RESIDENCE,
    CUSTOMER_ID,
    DEVICE_ID,
    DEVICE_LANGUAGE,
    DEVICE_TYPE,
    HARDWARE,
    MODEL,
    MARKETPLACE_ID,
    PLATFORM,
    SOFTWARE_VERSION
}
