// Stand-in for Google Mobile Ads (not used from Maven, see README) AdRequest: targeting of an ad request.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";
    public static final int ERROR_CODE_NO_FILL = 3;

    protected final Map<String, List<String>> customTargeting;
    protected final Set<String> keywords;
    protected final Map<Class<?>, Bundle> networkExtras;
    protected final Set<String> testDevices;
    protected final String contentUrl;
    protected final Date birthday;
    protected final int gender;
    protected final android.location.Location location;
    protected final String publisherProvidedId;
    protected final boolean manualImpressionsEnabled;

    protected AdRequest(Builder<?> b) {
        customTargeting = new HashMap<>(b.customTargeting);
        keywords = new HashSet<>(b.keywords);
        networkExtras = new HashMap<>(b.networkExtras);
        testDevices = new HashSet<>(b.testDevices);
        contentUrl = b.contentUrl;
        birthday = b.birthday;
        gender = b.gender;
        location = b.location;
        publisherProvidedId = b.publisherProvidedId;
        manualImpressionsEnabled = b.manualImpressionsEnabled;
    }

    public Map<String, List<String>> getCustomTargeting() {
        return customTargeting;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public android.location.Location getLocation() {
        return location;
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    public boolean getManualImpressionsEnabled() {
        return manualImpressionsEnabled;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return networkExtras.get(adapter);
    }

    public boolean isTestDevice(String deviceId) {
        return testDevices.contains(deviceId);
    }

    /**
     * Abstract and without a build method in this stub, while the SDK's AdRequest.Builder is a
     * concrete class whose build method makes the request.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final Map<String, List<String>> customTargeting = new HashMap<>();
        final Set<String> keywords = new HashSet<>();
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        final Set<String> testDevices = new HashSet<>();
        String contentUrl;
        Date birthday;
        int gender;
        android.location.Location location;
        String publisherProvidedId;
        boolean manualImpressionsEnabled;

        public B addCustomTargeting(String key, String value) {
            List<String> l = new ArrayList<>();
            l.add(value);
            customTargeting.put(key, l);
            return (B) this;
        }

        public B addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, new ArrayList<>(values));
            return (B) this;
        }

        public B addKeyword(String keyword) {
            keywords.add(keyword);
            return (B) this;
        }

        public B addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return (B) this;
        }

        public B addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return (B) this;
        }

        public B setContentUrl(String url) {
            contentUrl = url;
            return (B) this;
        }

        public B setBirthday(Date date) {
            birthday = date;
            return (B) this;
        }

        public B setGender(int g) {
            gender = g;
            return (B) this;
        }

        public B setLocation(android.location.Location l) {
            location = l;
            return (B) this;
        }

        public B setPublisherProvidedId(String id) {
            publisherProvidedId = id;
            return (B) this;
        }

        public B setManualImpressionsEnabled(boolean enabled) {
            manualImpressionsEnabled = enabled;
            return (B) this;
        }
    }
}
