// Stand-in for the ZXing Barcode Scanner app's PlatformSupportManager (client-android, not served): builds the newest implementation class the platform's API level allows, else the default.
package com.google.zxing.client.android.common;

import android.os.Build;

import java.util.Map;
import java.util.TreeMap;

public abstract class PlatformSupportManager<T> {

    private final Class<T> managedInterface;
    private final T defaultImplementation;
    private final TreeMap<Integer, String> implementations = new TreeMap<Integer, String>();

    protected PlatformSupportManager(Class<T> managedInterface, T defaultImplementation) {
        if (!managedInterface.isInterface()) {
            throw new IllegalArgumentException();
        }
        if (!managedInterface.isInstance(defaultImplementation)) {
            throw new IllegalArgumentException();
        }
        this.managedInterface = managedInterface;
        this.defaultImplementation = defaultImplementation;
    }

    protected final void addImplementationClass(int minVersion, String className) {
        implementations.put(minVersion, className);
    }

    public final T build() {
        for (Map.Entry<Integer, String> entry : implementations.descendingMap().entrySet()) {
            if (Build.VERSION.SDK_INT >= entry.getKey()) {
                try {
                    Class<? extends T> clazz = Class.forName(entry.getValue()).asSubclass(managedInterface);
                    return clazz.getConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    // falls through to an older one or the default
                }
            }
        }
        return defaultImplementation;
    }
}
