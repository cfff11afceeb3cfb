/*
 * Provides one shared store object, built on first request from the application context after MAP
 * initialization, plus stateless helpers that read an attribute result bundle and convert option
 * sets to and from JSON string arrays. Callers get the shared object through getInstance, while
 * extractValue and the enum helpers need no instance.
 */
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;

import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.amazon.identity.auth.accounts.OnItemClickListener;
import com.amazon.identity.auth.device.framework.CustomerAttributeStoreDelegate;
import com.amazon.identity.auth.device.utils.LogUtils;
import com.amazon.identity.auth.device.utils.TimestampUtils;

import java.util.EnumSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public final class CustomerAttributeStore
{
    private static final String TAG;
    private static CustomerAttributeStore instance;
    private final CustomerAttributeStoreDelegate delegate;
    private OnItemClickListener accountHelper;
    
    static {
        TAG = CustomerAttributeStore.class.getName();
    }
    
    /**
     * Runs MAPInit initialization first, then fetches the shared delegate for the same context.
     */
    CustomerAttributeStore(final Context context) {
        MAPInit.getInstance(context).initialize();
        this.delegate = CustomerAttributeStoreDelegate.getInstance(context);
        this.accountHelper = null;
    }
    
    public static void initialize(final Context context) {
        // Stores a store built on the application context, not the caller's, so the long-lived
        // singleton does not hold a short-lived context such as an activity.
        CustomerAttributeStore.instance = new CustomerAttributeStore(context.getApplicationContext());
    }
    
    public static CustomerAttributeStore getInstance(final Context context) {
        // Locking on the class keeps two concurrent first calls made through here from both
        // building an instance; a null context fails the check before anything is built.
        synchronized (CustomerAttributeStore.class) {
            TimestampUtils.checkNotNull(context, "context");
            if (CustomerAttributeStore.instance == null) {
                initialize(context);
            }
            return CustomerAttributeStore.instance;
        }
    }
    
    public static String extractValue(final Bundle bundle) {
        TimestampUtils.checkNotNull(bundle, "attributeResult");
        String s;
        // Prefers "value_key" and falls back to "defaut_value_key" only when that is absent or
        // null, so the result is null if both are missing.
        if ((s = bundle.getString("value_key")) == null) {
            s = bundle.getString("defaut_value_key");
        }
        return s;
    }
    
    public enum GetAttributeOptions
    {
        @FireOsSdk
        ForceRefresh("forceRefresh");
        
        /**
         * The string written to and read from JSON, for example "forceRefresh" for ForceRefresh.
         */
        private final String mUniqueValue;
        
        private GetAttributeOptions(final String mUniqueValue) {
            this.mUniqueValue = mUniqueValue;
        }
        
        public static EnumSet<GetAttributeOptions> deserializeList(final JSONArray jsonArray) {
            final EnumSet<GetAttributeOptions> none = EnumSet.noneOf(GetAttributeOptions.class);
            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    final GetAttributeOptions optionFromValue = getOptionFromValue(jsonArray.getString(i));
                    // Unknown values are skipped; EnumSet rejects null
                    if (optionFromValue != null) {
                        none.add(optionFromValue);
                    }
                }
                catch (JSONException ex) {
                    // A failed entry is only logged and the loop goes on, so the returned set can
                    // be partial; an empty array yields an empty set.
                    LogUtils.logWarning(CustomerAttributeStore.TAG, "Could not deseralize part of getAttribute options", ex);
                }
            }
            return none;
        }
        
        public static GetAttributeOptions getOptionFromValue(final String s) {
            // The match is exact and case-sensitive: "forceRefresh" gives ForceRefresh, while
            // "ForceRefresh" or null gives null.
            for (final GetAttributeOptions getAttributeOptions : values()) {
                if (getAttributeOptions.getValue().equals(s)) {
                    return getAttributeOptions;
                }
            }
            return null;
        }
        
        public static JSONArray serializeList(final EnumSet<GetAttributeOptions> set) {
            final JSONArray jsonArray = new JSONArray();
            final Iterator<GetAttributeOptions> iterator = set.iterator();
            while (iterator.hasNext()) {
                // EnumSet iterates in declaration order, so the output order is stable and
                // deserializeList reads each value back.
                jsonArray.put(iterator.next().getValue());
            }
            return jsonArray;
        }
        
        public String getValue() {
            return this.mUniqueValue;
        }
    }
}
