package com.selvivo.kindle.utils;

import android.content.Context;

import com.selvivo.kindle.application.ICurrentProfileProvider;

import javax.inject.Singleton;

/**
 *  To execute android specific checks to validate if the application is ready to run.
 */
@Singleton
public class AndroidStartupChecker implements StartupCheck{
    @Override
    public boolean executeStartupChecks(Context context, ICurrentProfileProvider currentProfileProvider) {
        // The Android check: an unlink in progress or done keeps the app from starting.
        return new UnlinkedCheck(context).handle();
    }
}
