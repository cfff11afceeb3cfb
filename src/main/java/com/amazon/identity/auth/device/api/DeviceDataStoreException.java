/*
 * Checked exception that carries only a message describing the failure.
 */
package com.amazon.identity.auth.device.api;

public class DeviceDataStoreException extends Exception
{
    public DeviceDataStoreException(final String message)
    {
        super(message);
    }
}
