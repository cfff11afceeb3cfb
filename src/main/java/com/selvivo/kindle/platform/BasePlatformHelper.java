/*
 * Empty abstract base class with no members.
 */
package com.selvivo.kindle.platform;

public abstract class BasePlatformHelper {
}
