package com.selvivo.kindle.platform;

/**
 * Holds no state; the constructor does nothing beyond the implicit super call.
 */
public abstract class AbstractPlatformHandle
{
    /**
     * Default constructor. 
     */
    public AbstractPlatformHandle()
    {
        // do nothing
    }
}
