/*
 * Adapts a flatbuffer Assignment table to the TreatmentAssignment API. Every getter reads the
 * buffer on demand, so the inherited fields stay at their defaults.
 */
package com.amazon.weblab.mobile.model;

import com.amazon.weblab.mobile.model.flatbuffer.Assignment;

/**
 * Model class used to manage TreatmentAssignment entities whose content is backed by a {@link com.amazon.weblab.mobile.model.flatbuffer.Assignment}
 * generated from a flatbuffer serialized weblab package.
 */
public class FlatBufferTreatmentAssignment extends TreatmentAssignment {
    private final Assignment assignment;

    public FlatBufferTreatmentAssignment(final Assignment assignment) {
        // The weblab string is read here for the superclass check. An assignment with no weblab
        // field yields null, and the constructor then throws IllegalArgumentException.
        super(assignment.getWeblab());
        this.assignment = assignment;
    }

    @Override
    public boolean canTrigger() {
        return assignment.canTrigger();
    }

    @Override
    public Long getDateModified() {
        // The stored long is scaled by 1000, so 1700 becomes 1700000. An absent field reads as 0
        // and returns 0.
        return assignment.getDateModified() * 1000L;
    }

    @Override
    public long getKeepInCacheDateInMillis() {
        return assignment.getDateModified() ;
    }

    @Override
    public Long getSuggestedExpiration() {
        return assignment.getSuggestedExpiration() * 1000L;
    }

    @Override
    public String getTreatment() {
        return assignment.getTreatment();
    }

    @Override
    public String getVersion() {
        return assignment.getVersion();
    }

    @Override
    public boolean isLocked() {
        return assignment.isLocked();
    }
}
