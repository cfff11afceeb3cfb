package com.selvivo.util;

/**
 * A function of no arguments.
 */
public interface BasicFunction<T> {
    T call();
}
