// Stand-in for the Fire OS SDK's (not served) @Extends marker: the public SDK shows the class as extending superClass.
package com.amazon.fireos.sdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Extends {
    Class<?> superClass();
}
