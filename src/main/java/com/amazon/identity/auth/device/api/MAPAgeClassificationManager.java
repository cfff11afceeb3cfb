/*
 * Public entry point for reading a user's age classification and subscribing to changes in it.
 * Construction initializes the MAP library through MAPInit, and every call then goes through a
 * lazily chosen delegate: the AgeClassificationLogic singleton off FireOS, or an empty provider on
 * FireOS. Each public call is wrapped in a MetricTimer that is stopped in a finally block, so
 * timing is recorded even when the delegate throws.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.amazon.identity.auth.device.DeviceUtils;
import com.amazon.identity.auth.device.EmptyAgeClassificationProvider;
import com.amazon.identity.auth.device.AgeClassificationProvider;
import com.amazon.identity.auth.device.MetricTimer;
import com.amazon.identity.auth.device.age.AgeClassificationLogic;

public final class MAPAgeClassificationManager {
    /**
     * Created on first use by getDelegate and reused for the life of this manager.
     */
    private AgeClassificationProvider delegate;
    private final Context context;

    // Static Enumerations
    public static enum AgeClassification
    {
        @FireOsSdk ADULT,
        @FireOsSdk TEEN,
        @FireOsSdk CHILD
    }

    /**
     * Mirrors AgeClassification but adds NO_SIGNAL for the case where no age information exists.
     */
    public static enum AgeSignalCategory
    {
        @FireOsSdk ADULT,
        @FireOsSdk TEEN,
        @FireOsSdk CHILD,
        @FireOsSdk NO_SIGNAL
    }

    public static interface AgeClassificationListener
    {
        /**
         * Receives the previous and new classification whenever the delegate reports a change.
         */
        public void onAgeClassificationChanged(AgeClassification oldAgeClassification, AgeClassification newAgeClassification);
    }

    // Public Methods

    public MAPAgeClassificationManager(Context context) {
        // Keeps the application context so this long-lived manager does not hold on to a caller's
        // Activity.
        this.context = context.getApplicationContext();
        initialize(this.context);
    }

    public AgeClassification getAgeClassification(Bundle extras) {
        MetricTimer timer = MetricTimer.start("MAPAgeClassificationManager:getAge");
        try {
            AgeClassification age = getDelegate().getAgeClassification(extras);
            // A null result is passed back to the caller unchanged; the metric only records
            // whether an age was present.
            if (age == null) {
                timer.setResult("NoAge");
            } else {
                timer.setResult("WithAge");
            }
            return age;
        } finally {
            timer.stop();
        }
    }

    public void registerAgeClassificationListener(AgeClassificationListener listener) {
        MetricTimer timer = MetricTimer.start("MAPAgeClassificationManager:registerAgeClassificationListener");
        try {
            // Registration is passed straight to the delegate; this class keeps no listener list
            // of its own.
            getDelegate().registerAgeClassificationListener(listener);
        } finally {
            timer.stop();
        }
    }// Package Methods

    /**
     * Synchronized so concurrent first calls create one delegate; on FireOS an
     * EmptyAgeClassificationProvider is used instead of the shared AgeClassificationLogic
     * instance.
     */
    final synchronized AgeClassificationProvider getDelegate() {
        if (this.delegate == null)
            this.delegate = (!DeviceUtils.isFireOS(this.context) ? AgeClassificationLogic.getInstance(this.context) : new EmptyAgeClassificationProvider());

        return this.delegate;
    }// Protected Methods

    // initializes the MAP library as needed.
    protected void initialize(Context context) {
        MAPInit localMAPInit = MAPInit.getInstance(context);
        // MAPInit.getInstance may yield null, in which case initialization is skipped.
        if (localMAPInit != null) localMAPInit.initialize();
    }
}
