/*
 * Pairs a process name with a raw set of allowed values; containsValue reports membership and
 * returns false instead of failing when the set is null.
 */
package com.amazon.minerva.client.thirdparty.configuration;

import java.util.Set;

public class MultiProcessConfiguration {

    private String processName;

    private Set allowedValues;

    public MultiProcessConfiguration(final String pname, final Set values) {
        processName = pname;
        allowedValues= values;
    }

    public String getProcessName() {
        return processName;
    }

    public boolean containsValue(final String val) {
        return allowedValues!=null && allowedValues.contains(val);
    }

}
