/*
 * Writes the injected PreferenceManager straight into an executor's package-private dataManager
 * field.
 */
package com.selvivo.kindle.platform;

import com.selvivo.android.util.PreferenceManager;

public abstract class PiggybackMembersInjector implements b4.b_2 {
    public static void setDataManager(PiggybackNotificationExecutor target, PreferenceManager value) {
        target.dataManager = value;
    }
}
