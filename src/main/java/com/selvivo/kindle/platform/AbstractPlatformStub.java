/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.selvivo.kindle.platform;

public abstract class AbstractPlatformStub {

}
