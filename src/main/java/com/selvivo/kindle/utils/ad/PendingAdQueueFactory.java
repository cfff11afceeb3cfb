/*
 * Factory whose get creates a new, empty PendingAdQueue on every call. The factory itself is a
 * singleton, created when the nested holder class is first used.
 */
package com.selvivo.kindle.utils.ad;

import dagger.internal.Factory;

public final class PendingAdQueueFactory implements Factory {
    public static PendingAdQueueFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static PendingAdQueue createQueue() {
        return new PendingAdQueue();
    }

    @Override
    public PendingAdQueue get() {
        return createQueue();
    }

    private static abstract class SingletonHolder {
        private static final PendingAdQueueFactory INSTANCE = new PendingAdQueueFactory();

        static PendingAdQueueFactory getInstance() {
            return INSTANCE;
        }
    }
}
