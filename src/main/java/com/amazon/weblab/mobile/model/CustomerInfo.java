/*
 * Holds one customer id, storing both null and empty input as null so that equality and hashing
 * treat the two alike. The field is volatile, so a value set on one thread is visible to readers
 * on other threads.
 */
package com.amazon.weblab.mobile.model;

/**
 * Model class used to store customer related information. Example: customerId
 */
public class CustomerInfo {

    private volatile String customerId;

    public CustomerInfo(final String customerId) {
        setCustomerId(customerId);
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(final String customerId) {
        // Because of this, new CustomerInfo("") equals new CustomerInfo(null), and both hash to
        // 31.
        if (customerId == null || customerId.isEmpty()) {
            this.customerId = null;
        } else {
            this.customerId = customerId;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof CustomerInfo)) {
            return false;
        }
        final CustomerInfo other = (CustomerInfo) obj;
        if (this.customerId == null) {
            return other.customerId == null ? true : false;
        }
        return this.customerId.equals(other.customerId);
    }

    @Override
    public int hashCode() {
        return 31 + (this.customerId == null ? 0 : this.customerId.hashCode());
    }

}
