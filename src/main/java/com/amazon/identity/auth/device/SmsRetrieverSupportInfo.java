/*
 * An unchanging value object holding whether a feature is supported and an app hash string. Its
 * fields have no setters and are set once by the package-private constructor, so code outside the
 * package builds instances with SmsRetrieverSupportInfoBuilder. equals compares the flag and then
 * the hash, treating two nulls as equal. hashCode combines the same two fields, so equal objects
 * hash alike.
 */
package com.amazon.identity.auth.device;

public class SmsRetrieverSupportInfo
{
    private String mAppHash;

    public String getAppHash() {
        return this.mAppHash;
    }

    private boolean mIsSupported;

    /**
     * The flag comes first and the hash second, which is the reverse of the builder's setter names
     * but the order build() passes them in.
     */
    SmsRetrieverSupportInfo(final boolean mIsSupported, final String mAppHash) {
        this.mIsSupported = mIsSupported;
        this.mAppHash = mAppHash;
    }

    protected boolean canEqual(final Object o) {
        return o instanceof SmsRetrieverSupportInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SmsRetrieverSupportInfo)) {
            return false;
        }
        final SmsRetrieverSupportInfo smsRetrieverSupportInfo = (SmsRetrieverSupportInfo)o;
        // The check runs through the other object's canEqual, so equality needs both classes to
        // accept each other.
        if (smsRetrieverSupportInfo.canEqual(this) && this.isSupported() == smsRetrieverSupportInfo.isSupported()) {
            final String appHash = this.getAppHash();
            final String appHash2 = smsRetrieverSupportInfo.getAppHash();
            // A null hash equals only another null hash; otherwise String.equals decides.
            if (appHash == null) {
                if (appHash2 == null) {
                    return true;
                }
            }
            else if (appHash.equals(appHash2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a supported instance with a null hash gives (59 + 79) * 59 + 43 = 8185; an
        // unsupported one gives 9247.
        int n = 59 + (this.isSupported() ? 79 : 97);
        final String appHash = this.getAppHash();
        return n * 59 + ((appHash == null) ? 43 : appHash.hashCode());
    }

    public boolean isSupported() {
        return this.mIsSupported;
    }

    @Override
    public String toString() {
        return "SmsRetrieverSupportInfo(mIsSupported=" + this.isSupported() + ", mAppHash=" + this.getAppHash() + ")";
    }

    public static class SmsRetrieverSupportInfoBuilder
    {
        private String appHash;
        private boolean isSupported;

        /**
         * A new builder holds false and null, so build() with no setters gives an unsupported
         * result with no hash.
         */
        SmsRetrieverSupportInfoBuilder() {
        }

        public SmsRetrieverSupportInfo.SmsRetrieverSupportInfoBuilder setAppHash(final String appHash) {
            this.appHash = appHash;
            return this;
        }

        /**
         * Builds a new instance from the current builder values on every call; changing the
         * builder later does not affect instances already built.
         */
        public SmsRetrieverSupportInfo build() {
            return new SmsRetrieverSupportInfo(this.isSupported, this.appHash);
        }

        public SmsRetrieverSupportInfo.SmsRetrieverSupportInfoBuilder setSupported(final boolean isSupported) {
            this.isSupported = isSupported;
            return this;
        }

        @Override
        public String toString() {
            return "SmsRetrieverSupportInfo.SmsRetrieverSupportInfoBuilder(isSupported=" + this.isSupported + ", appHash=" + this.appHash + ")";
        }
    }
}
