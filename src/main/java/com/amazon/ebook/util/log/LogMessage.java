package com.amazon.ebook.util.log;

/**
 * Encapsulate a log message ID and its parameter keys.
 */
public class LogMessage {

    private final String mIdent;
    private final String[] mKeys;

    /**
     * Creates a message template consisting of a message ID and formal parameter
     * keys. These are used to format the message with parameter values.
     *
     * @param ident message ID
     * @param keys message parameter keys
     */
    public LogMessage(String ident, String[] keys) {
        // The keys array is stored as passed, not copied. Null means no keys, which differs from
        // an empty array in equals and toString.
        mIdent = ident;
        mKeys = keys;
    }

    /**
     * Creates message template (without parameter keys).
     *
     * @param ident message ID
     */
    public LogMessage(String ident) {
        this(ident, null);
    }

    /**
     * Returns message ID.
     *
     * @return message ID
     */
    public String getId() {
        return mIdent;
    }

    /**
     * Returns message parameter keys.
     *
     * @return message parameter keys
     */
    public String[] getKeys() {
        return mKeys;
    }

    /**
     * Compares two log message instances for equality.
     * Two log message instances are equal if both their message ID and all
     * parameter keys are equal.
     *
     * @param o other log message instance
     *
     * @return true if the two are equal and false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LogMessage) {
            LogMessage that = (LogMessage) o;
            if (this.mIdent.equals(that.mIdent)) {
                // Null keys equal only null keys, so an instance with an empty array never equals
                // one with null.
                if (this.mKeys == null && that.mKeys != null)
                    return false;
                if (that.mKeys == null && this.mKeys != null)
                    return false;
                if (this.mKeys != null && this.mKeys.length != that.mKeys.length)
                    return false;
                for (int i = 0; this.mKeys != null && i < this.mKeys.length; i++) {
                    // Keys are compared in order, element by element, so the same keys in a
                    // different order are not equal.
                    if (!this.mKeys[i].equals(that.mKeys[i]))
                        return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns hash code for this instance.
     *
     * @return hash code for this instance
     */
    @Override
    public int hashCode() {
        int code = mIdent.hashCode();
        for (int i = 0; mKeys != null && i < mKeys.length; i++) {
            // XOR ignores key order, and a repeated key cancels out. For example, keys {"a","a"}
            // hash the same as no keys at all.
            code ^= mKeys[i].hashCode();
        }
        return code;
    }

    /**
     * Returns a string representation of this instance.
     * 
     * @return a string representation of this instance
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(mIdent);
        if (mKeys != null) {
            // For example, "ServiceNotLoaded:name". An empty key array gives "SQLException:", and
            // null keys give just the ID.
            buf.append(':');
            for (int i = 0; i < mKeys.length - 1; i++) {
                buf.append(mKeys[i]);
                buf.append(',');
            }
            if (mKeys.length > 0) {
                buf.append(mKeys[mKeys.length - 1]);
            }
        }
        return buf.toString();
    }

}
