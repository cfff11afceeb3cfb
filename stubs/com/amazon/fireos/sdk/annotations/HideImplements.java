// Stand-in for the Fire OS SDK's (not served) @HideImplements marker: the public SDK hides the listed interfaces.
package com.amazon.fireos.sdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface HideImplements {
    Class<?>[] interfaces() default {};
}
