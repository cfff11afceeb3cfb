// Stand-in for the Facebook Android SDK's (old 3.x API, not served) GraphUser.
package com.facebook.model;

import java.util.Map;

public interface GraphUser {
    String getId();

    String getName();

    Map<String, Object> asMap();
}
