/*
 * Value object for one weblab's treatment assignment: its name, treatment, version, timestamps,
 * trigger and lock flags, and a dirty marker. The one-argument constructor sets only the weblab
 * and leaves the rest to subclasses that override the getters. The full constructor validates and
 * sets every field. clone copies through the getters into a plain instance, while equals and
 * hashCode compare the raw fields and leave out dirty.
 */
package com.amazon.weblab.mobile.model;

/**
 * Model class used to manage TreatmentAssignment entities.
 */
public class TreatmentAssignment implements Cloneable {

    /**
     * equals and hashCode read these protected fields directly. Subclasses may leave them unset
     * and answer the getters from elsewhere.
     */
    protected boolean locked = false;

    protected boolean canTrigger = false;

    protected String weblab;

    protected Long suggestedExpiration;

    protected String treatment;

    protected String version;

    protected Long dateModified;

    protected long keepInCacheDateInMillis;

    /**
     * Not copied by clone and not part of equality. It starts false under both constructors.
     */
    private boolean dirty;

    public TreatmentAssignment(final String weblab) {
        // Only the weblab is checked. Every other field keeps its default (null, false or 0) until
        // it is set.
        if (weblab == null || weblab.isEmpty()) {
            throw new IllegalArgumentException("Raltetra can't be null nor empty");
        }
        this.weblab = weblab;
    }

    public TreatmentAssignment(final String weblabName, final String treatmentName,
            final String version, final Long dateModified, final Long suggestedExpiration,
            final boolean canTrigger, final long keepInCacheDateInMillis) {

        // Null or empty strings and null timestamps are rejected. canTrigger and
        // keepInCacheDateInMillis accept any value, including 0.
        if (weblabName == null || weblabName.isEmpty()) {
            throw new IllegalArgumentException("raltetra can't be null nor empty");
        }
        if (treatmentName == null || treatmentName.isEmpty()) {
            throw new IllegalArgumentException("treatment can't be null nor empty");
        }
        if (version == null || version.isEmpty()) {
            throw new IllegalArgumentException("version can't be null nor empty");
        }
        if (dateModified == null) {
            throw new IllegalArgumentException("dateModified can't be null");
        }
        if (suggestedExpiration == null) {
            throw new IllegalArgumentException("suggestedExpiration can't be null");
        }

        this.suggestedExpiration = suggestedExpiration;

        this.weblab = weblabName;
        this.treatment = treatmentName;
        this.version = version;
        this.dateModified = dateModified;
        this.canTrigger = canTrigger;
        this.dirty = false;
        this.keepInCacheDateInMillis = keepInCacheDateInMillis;
    }

    public boolean canTrigger() {
        return canTrigger;
    }

    public Long getDateModified() {
        return dateModified;
    }

    public long getKeepInCacheDateInMillis() {
        return keepInCacheDateInMillis;
    }

    @Override
    public Object clone() {
        // Reads through getters so a lazy or flatbuffer-backed subclass loads its fields first.
        final TreatmentAssignment clone = new TreatmentAssignment(getWeblab(), getTreatment(),
                getVersion(), getDateModified(), getSuggestedExpiration(),
                canTrigger(), getKeepInCacheDateInMillis());
        // locked is copied after construction because the full constructor takes no parameter for
        // it, and dirty is left false. Cloning an instance whose treatment, version or timestamps
        // are null throws IllegalArgumentException from that constructor.
        clone.locked = this.locked;
        return clone;
    }

    public Long getSuggestedExpiration() {
        return suggestedExpiration;
    }

    public String getTreatment() {
        return treatment;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof TreatmentAssignment) {
            final TreatmentAssignment assignment = (TreatmentAssignment) obj;
            // Compares fields, not getters, null-safely, matching the fields used by hashCode.
            return assignment.canTrigger == this.canTrigger
                    && equalOrBothNull(assignment.dateModified, this.dateModified)
                    && assignment.locked == this.locked && equalOrBothNull(assignment.treatment, this.treatment)
                    && equalOrBothNull(assignment.version, this.version) && equalOrBothNull(assignment.weblab, this.weblab)
                    && equalOrBothNull(assignment.suggestedExpiration, this.suggestedExpiration)
                    && assignment.keepInCacheDateInMillis == this.keepInCacheDateInMillis;
        }
        // For null or any other type, this is Object identity equality, which is false here.
        return super.equals(obj);
    }

    private static boolean equalOrBothNull(final Object a, final Object b) {
        // Returns true for two nulls and false when only one is null. Otherwise it uses the first
        // value's equals.
        return a == null ? b == null : a.equals(b);
    }

    public String getVersion() {
        return version;
    }

    public String getWeblab() {
        return weblab;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (this.canTrigger ? 1231 : 1237);
        result = 31 * result + ((this.dateModified == null) ? 0 : this.dateModified.hashCode());
        result = 31 * result + (this.locked ? 1231 : 1237);
        result = 31 * result
                + ((this.suggestedExpiration == null) ? 0 : this.suggestedExpiration.hashCode());
        result = 31 * result + ((this.treatment == null) ? 0 : this.treatment.hashCode());
        result = 31 * result + ((this.version == null) ? 0 : this.version.hashCode());
        result = 31 * result + ((this.weblab == null) ? 0 : this.weblab.hashCode());
        // The hash only records whether keepInCacheDateInMillis is zero, so 5 and 9 hash alike.
        // Equal objects still hash equally, because equals compares the exact value.
        result = 31 * result + ((this.keepInCacheDateInMillis != 0) ? 1472 : 4721);
        return result;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    public void setKeepInCacheDateInMillis(final long keepInCacheDateInMillis) {
        this.keepInCacheDateInMillis = keepInCacheDateInMillis;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }
}
