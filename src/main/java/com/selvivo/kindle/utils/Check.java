/*
 * Declares one callback whose handle method returns a boolean.
 */
package com.selvivo.kindle.utils;

public interface Check {
    boolean handle();
}
