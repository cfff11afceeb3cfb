/*
 * Stores boolean and integer attribute values in two separate maps keyed by attribute enum, so one
 * key can hold one of each; setters overwrite, and getters throw for keys never set.
 */
package com.amazon.minerva.identifiers.schemaid.attribute.attributes;

import java.util.HashMap;
import java.util.Map;

public class VersionedAttributes {
    protected final Map booleanValues = new HashMap();
    protected final Map integerValues = new HashMap();

    public Boolean getBoolean(IAttributeEnum key) {
        // Uses containsKey rather than a null check, so a key explicitly set to null returns null
        // instead of throwing.
        if (this.booleanValues.containsKey(key)) {
            return (Boolean)this.booleanValues.get(key);
        } else {
            throw new IllegalStateException("Unexpected value: " + key);
        }
    }

    public Integer getInteger(IAttributeEnum key) {
        if (this.integerValues.containsKey(key)) {
            return (Integer)this.integerValues.get(key);
        } else {
            throw new IllegalStateException("Unexpected value: " + key);
        }
    }

    public void setBoolean(IAttributeEnum key, Boolean value) {
        this.booleanValues.put(key, value);
    }

    public void setInteger(IAttributeEnum key, Integer value) {
        this.integerValues.put(key, value);
    }
}
