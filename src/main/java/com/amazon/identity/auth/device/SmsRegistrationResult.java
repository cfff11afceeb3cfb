/*
 * A value object pairing a registered flag with an SMS string. Both fields are private, are set
 * only by the constructor and have no setters, so a built instance does not change. Callers
 * outside the package create instances through SmsRegistrationResultBuilder. equals and hashCode
 * compare both fields, and canEqual lets a subclass refuse equality with plain instances.
 */
package com.amazon.identity.auth.device;

public class SmsRegistrationResult
{
    private boolean mIsRegistered;

    public String getSms() {
        return this.mSms;
    }

    public boolean isRegistered() {
        return this.mIsRegistered;
    }

    private String mSms;

    SmsRegistrationResult(final boolean mIsRegistered, final String mSms) {
        this.mIsRegistered = mIsRegistered;
        this.mSms = mSms;
    }

    /**
     * A subclass that adds state can override this to test for its own type, which keeps equals
     * symmetric between the two classes.
     */
    protected boolean canEqual(final Object o) {
        return o instanceof SmsRegistrationResult;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SmsRegistrationResult)) {
            return false;
        }
        final SmsRegistrationResult smsRegistrationResult = (SmsRegistrationResult)o;
        // canEqual is called on the other object, so a subclass that narrows it rejects the
        // comparison whichever side equals is called on.
        if (smsRegistrationResult.canEqual(this) && this.isRegistered() == smsRegistrationResult.isRegistered()) {
            final String sms = this.getSms();
            final String sms2 = smsRegistrationResult.getSms();
            // Two null SMS values are equal; a null on only one side is not.
            if (sms == null) {
                if (sms2 == null) {
                    return true;
                }
            }
            else if (sms.equals(sms2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a registered result with a null SMS hashes to (59 + 79) * 59 + 43 = 8185,
        // and an unregistered one to (59 + 97) * 59 + 43 = 9247.
        int n = 59 + (this.isRegistered() ? 79 : 97);
        final String sms = this.getSms();
        return n * 59 + ((sms == null) ? 43 : sms.hashCode());
    }

    @Override
    public String toString() {
        return "RegisterMAPSmsReceiverResult(mIsRegistered=" + this.isRegistered() + ", mSms=" + this.getSms() + ")";
    }

    public static class SmsRegistrationResultBuilder
    {
        private boolean isRegistered;
        private String sms;

        /**
         * Fields start as false and null, so a build() with no setters gives an unregistered
         * result with no SMS.
         */
        SmsRegistrationResultBuilder() {
        }

        public SmsRegistrationResult.SmsRegistrationResultBuilder setSms(final String sms) {
            this.sms = sms;
            return this;
        }

        /**
         * Each call creates a new result from the builder's current values, so one builder can
         * produce several results.
         */
        public SmsRegistrationResult build() {
            return new SmsRegistrationResult(this.isRegistered, this.sms);
        }

        public SmsRegistrationResult.SmsRegistrationResultBuilder setRegistered(final boolean isRegistered) {
            this.isRegistered = isRegistered;
            return this;
        }

        @Override
        public String toString() {
            return "RegisterMAPSmsReceiverResult.RegisterMAPSmsReceiverResultBuilder(isRegistered=" + this.isRegistered + ", sms=" + this.sms + ")";
        }
    }
}
