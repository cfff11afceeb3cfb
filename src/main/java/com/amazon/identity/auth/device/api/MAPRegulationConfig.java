/*
 * Fetches privacy regulations asynchronously and defines a parcelable record for a single privacy
 * obligation. getPrivacyRegulations wraps the caller's callback with a metric timer and a request
 * context built from the stored context, then hands it to a provider that is chosen once and
 * cached. Off FireOS that provider comes from RegulationProviders.getInstance; on FireOS an
 * EmptyRegulationProvider is used. PrivacyObligation carries an applicability flag and a scope
 * string and writes and reads them across a Parcel in the same fixed order.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.amazon.identity.auth.device.DeviceUtils;
import com.amazon.identity.auth.device.EmptyRegulationProvider;
import com.amazon.identity.auth.device.MetricTimer;
import com.amazon.identity.auth.device.RegulationProvider;
import com.amazon.identity.auth.device.RegulationProviders;
import com.amazon.identity.auth.device.RegulationRequestContext;
import com.amazon.identity.auth.device.RegulationRequestHelper;

public class MAPRegulationConfig
{
    private final Context context;
    protected RegulationProvider provider;

    public MAPRegulationConfig(Context pContext)
    {
        // Stored exactly as passed, unlike the other managers, which switch to the application
        // context.
        this.context = pContext;
    }

    public MAPFuture getPrivacyRegulations(final Callback callback) {
        MetricTimer timer = MetricTimer.start("MAPRegulationConfig:getPrivacyRegulations");
        // The timer is started here and handed to the wrapper, so it is the wrapped callback, not
        // this method, that sees the result of the asynchronous request.
        Callback wrappedCallback = RegulationRequestHelper.wrapCallback(timer, callback, RegulationRequestContext.create(this.context), true);
        return getRegulationProvider().getPrivacyRegulations(wrappedCallback);
    }

    /**
     * Synchronized lazy init so one provider is created per instance; the field is protected, so
     * subclasses may set it before the first call.
     */
    protected synchronized RegulationProvider getRegulationProvider() {
        if (this.provider == null)
        {
            this.provider = (!DeviceUtils.isFireOS(this.context) ? RegulationProviders.getInstance(this.context) : new EmptyRegulationProvider());
        }
        return this.provider;
    }

    public static final class PrivacyObligation implements Parcelable {
        private final boolean applicable;
        private final String privacyScope;
        @FireOsSdk
        public static final Parcelable.Creator<PrivacyObligation> CREATOR = new Parcelable.Creator<MAPRegulationConfig.PrivacyObligation>() {
            public MAPRegulationConfig.PrivacyObligation createFromParcel(Parcel source) {
                return new MAPRegulationConfig.PrivacyObligation(source);
            }

            public MAPRegulationConfig.PrivacyObligation[] newArray(int size) {
                return new MAPRegulationConfig.PrivacyObligation[size];
            }
        };

        private PrivacyObligation(Parcel parcel) {
            // The boolean travels as an int: 1 reads back as true and any other value as false.
            this.applicable = (1 == parcel.readInt());
            this.privacyScope = parcel.readString();
        }

        public PrivacyObligation(boolean pApplicable, String pPrivacyScope) {
            this.applicable = pApplicable;
            this.privacyScope = pPrivacyScope;
        }

        public int describeContents() {
            return 0;
        }

        public String toString() {
            // Formats, for example, true with "GDPR" as PrivacyObligation{applicable=true,
            // privacyScope=GDPR}.
            return String.format("PrivacyObligation{applicable=%s, privacyScope=%s}", new Object[] { Boolean.valueOf(this.applicable), this.privacyScope });
        }

        public void writeToParcel(Parcel dest, int flags) {
            // Writes the flag first and the scope second; the Parcel constructor must read them in
            // the same order.
            dest.writeInt(this.applicable ? 1 : 0);
            dest.writeString(this.privacyScope);
        }
    }
}
