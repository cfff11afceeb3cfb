/*
 * Abstract KcpAuthBase subtype whose subclasses must report whether they are active.
 */
package com.amazon.identity.auth.device;

import com.amazon.identity.kcpsdk.auth.KcpAuthBase;

public abstract class DeviceAuthBase extends KcpAuthBase {
    public abstract boolean isActive();
}
