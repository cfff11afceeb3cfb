// Stand-in for the Fire OS SDK's (not served) @FireOsSdk marker: a member belongs to the public Fire OS SDK.
package com.amazon.fireos.sdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface FireOsSdk {
}
