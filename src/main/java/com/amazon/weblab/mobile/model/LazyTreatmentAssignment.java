/*
 * Serves a weblab's assignment fields from a JSON-backed Inflator, reading each field only on
 * first access and caching it in the inherited field. Each getter checks its own loaded flag, asks
 * the inflator for this weblab's value under a fixed key, and sets the flag in a finally block. A
 * failed read is therefore logged once and never retried. The flags are plain booleans, so
 * concurrent first calls may each perform the read.
 */
package com.amazon.weblab.mobile.model;

import android.util.Log;

import com.amazon.weblab.mobile.repository.LazyJSONKeys;
import com.amazon.weblab.mobile.repository.LazyParser.Inflator;

import org.json.JSONException;

/**
 * Model class used to manage TreatmentAssignment entities whose content is backed by a {@link Inflator}
 * generated from a json serialized weblab package.
 */
public class LazyTreatmentAssignment extends TreatmentAssignment {

    /**
     * There is one flag per lazily read field. Each becomes true after the first attempt, whether
     * that attempt succeeded or threw.
     */
    boolean versionLoaded;
    boolean lockedLoaded;
    boolean treatmentLoaded;
    boolean dateModifiedLoaded;
    boolean suggestedExpirationLoaded;
    boolean canTriggerLoaded;
    boolean keepInCacheLoaded;

    /**
     * Source of the serialized values, looked up by the weblab name given to the superclass.
     */
    private Inflator inflator;

    public LazyTreatmentAssignment(final String weblab, final Inflator inflator) {
        super(weblab);
        this.inflator = inflator;
    }

    @Override
    public boolean canTrigger() {
        // On JSONException, canTrigger keeps its default false for the life of this object,
        // because the flag is set either way.
        if (!canTriggerLoaded){
            try {
                canTrigger = inflator.readBoolean(weblab, LazyJSONKeys.canTriggerKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "canTrigger Exception", e);
            } finally {
                canTriggerLoaded = true;
            }
        }
        return canTrigger;
    }

    @Override
    public Long getDateModified() {
        if (!dateModifiedLoaded){
            try {
                // If the read fails, dateModified stays null, so a caller that unboxes the result
                // gets a NullPointerException.
                dateModified = inflator.readLong(weblab, LazyJSONKeys.dateModifiedKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "getDateModified Exception", e);
            } finally {
                dateModifiedLoaded = true;
            }
        }
        return dateModified;
    }

    @Override
    public long getKeepInCacheDateInMillis() {
        if (!keepInCacheLoaded){
            try {
                // Unlike the Long getters, a failed read here leaves the primitive default 0.
                keepInCacheDateInMillis = inflator.readLong(weblab, LazyJSONKeys.keepInCacheDateKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "getKeepInCacheDateInMillis Exception", e);
            } finally {
                keepInCacheLoaded = true;
            }
        }
        return keepInCacheDateInMillis;
    }

    @Override
    public Long getSuggestedExpiration() {
        if (!suggestedExpirationLoaded){
            try {
                suggestedExpiration = inflator.readLong(weblab, LazyJSONKeys.suggestedExpirationKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "getSuggestedExpiration Exception", e);
            } finally {
                suggestedExpirationLoaded = true;
            }
        }
        return suggestedExpiration;
    }

    @Override
    public String getTreatment() {
        if (!treatmentLoaded) {
            try {
                // A failed read leaves treatment null, and later calls return that null without
                // asking the inflator again.
                treatment = inflator.readString(weblab, LazyJSONKeys.treatmentKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "getTreatment Exception", e);
            } finally {
                treatmentLoaded = true;
            }
        }
        return treatment;
    }

    @Override
    public String getVersion() {
        if (!versionLoaded) {
            try {
                version = inflator.readString(weblab, LazyJSONKeys.versionKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "getVersion Exception", e);
            } finally {
                versionLoaded = true;
            }
        }
        return version;
    }

    @Override
    public boolean isLocked() {
        if (!lockedLoaded) {
            try {
                locked = inflator.readBoolean(weblab, LazyJSONKeys.isLockedKey);
            } catch (final JSONException e) {
                Log.e("MWAC", "isLocked Exception", e);
            } finally {
                lockedLoaded = true;
            }
        }
        return locked;
    }
}
