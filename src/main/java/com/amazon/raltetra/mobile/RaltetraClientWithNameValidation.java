package com.amazon.raltetra.mobile;

import com.amazon.weblab.mobile.IMobileRaltetra;
import com.amazon.weblab.mobile.IMobileRaltetraClient;
import com.amazon.weblab.mobile.IMobileRaltetraTreatmentAndTriggerResult;
import com.amazon.weblab.mobile.RaltetraClientBase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.amazon.raltetra.mobile.model.MobileRaltetraException;
import com.amazon.raltetra.mobile.settings.IMobileRaltetraRuntimeConfiguration;
import com.amazon.raltetra.mobile.settings.MobileRaltetraClientAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/**
 * Wraps another client so that raltetra names failing validation are answered locally and never
 * reach the wrapped client.
 */
final class RaltetraClientWithNameValidation implements IMobileRaltetraClient {
    protected final IMobileRaltetraClient delegate;

    /**
     * A name is one or more groups of uppercase letters or digits, each followed by an underscore,
     * ending in digits. For example, "ABC_12" matches, but "abc_12" and "ABC" do not.
     */
    private final static Pattern NAME_PATTERN = Pattern.compile("^([A-Z0-9]+_)+[0-9]+$");

    private final MobileRaltetraClientAttributes attributes;
    private final boolean debuggable;
    private ConcurrentHashMap overrides = new ConcurrentHashMap();

    RaltetraClientWithNameValidation(
            MobileRaltetraClientAttributes attributes, 
            IMobileRaltetraRuntimeConfiguration runtimeConfiguration, 
            String realm, 
            String marketplaceId, 
            String gameId, 
            Context context) {
        if (attributes == null) {
            throw new IllegalArgumentException("Client attributes is null");
        }
        if(context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        this.attributes = attributes;
        // On a debuggable build, an invalid name throws from isValidName instead of being quietly
        // registered as a local override.
        this.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Validation must run before the inner client is built, so the inner client only ever sees
        // entries with valid names.
        final MobileRaltetraClientAttributes validatedNameAttributes = withValidEntries(getValidEntries(), attributes);
        final IMobileRaltetraClient inner = 
                new RaltetraClientBase(validatedNameAttributes, runtimeConfiguration, realm, marketplaceId, gameId, context);
        
        this.delegate = inner;
    }

    private MobileRaltetraClientAttributes withValidEntries(Map newEntries, MobileRaltetraClientAttributes attributes) {
        return new MobileRaltetraClientAttributes(
                attributes.a(),
                attributes.b(),
                attributes.f(),
                attributes.h(),
                attributes.d(),
                attributes.c(),
                attributes.g(),
                newEntries);
    }

    private Map getValidEntries() {
        Map newEntries = new HashMap();
        Set<Map.Entry<String, String>> clientEntries = attributes.getWeblabs().entrySet();
        for(Map.Entry<String, String> e : clientEntries) {
            if(registerName(e.getKey())) {
                newEntries.put(e.getKey(), e.getValue());
            }
        }
        return newEntries;
    }

    /**
     * Assumes the name is registered in overrides, otherwise get returns null and equals throws.
     * An empty value means no local override is set, so the configured default from the attributes
     * is used.
     */
    private String resolveValue(final String name) {
        String value = (String) overrides.get(name);
        if(value.equals("")) {
            return (String) attributes.getWeblabs().get(name);
        }
        return value;
    }

    private boolean isDebuggable() {
        return debuggable;
    }

    private boolean isValidName(final String name) {
        // Names longer than 100 characters are rejected before the pattern is tried.
        boolean isValid = name.length() <= 100 && NAME_PATTERN.matcher(name).matches();

        if(!isValid && isDebuggable()) {
            throw new IllegalArgumentException(name + " is not valid");
        }
        return isValid;
    }

    /**
     * Returns true if a name is valid, false otherwise.
     * Non-valid names are registered with an empty value so that they
     * are served locally instead of by the delegate.
     * @param name
     * @return true if it's a valid name
     */
    private boolean registerName(String name) {
        boolean isValid = isValidName(name);
        if(!isValid) {
            // putIfAbsent keeps any treatment already set for this name.
            overrides.putIfAbsent(name, "");
        }
        return isValid;
    }

    /**
     * Remove any local overrides
     * @param name 
     *            The Raltetra name to be kept clean
     */
    @Override
    public void removeOverride(final String name) {
        // For a locally served name, the override is reset to empty rather than removed, so the
        // name stays registered and keeps being served locally.
        if(overrides.containsKey(name)) {
            overrides.put(name, "");
        } else {
            delegate.removeOverride(name);
        }
    }

    @Override
    public Future updateAsync() {
        return delegate.updateAsync();
    }

    @Override
    public void setCustomerId(String customerId) {
        delegate.setCustomerId(customerId);
    }

    /**
     * Retrieves the client side raltetra.
     *
     * @param name
     *            Raltetra name
     * @return<code> IMobileRaltetra</code> instance with the correct name
     */
    @Override
    public IMobileRaltetra getRaltetra(final String name) {
        // Invalid names get a local raltetra whose trigger future always fails and whose treatment
        // comes from resolveValue.
        if(overrides.containsKey(name)) {
            return new IMobileRaltetra() {
                private Future failedFuture = new MobileRaltetraFailedImmediateFuture(
                        new MobileRaltetraException("Raltetra " + name + " does not have a valid name"));

                @Override
                public IMobileRaltetraTreatmentAndTriggerResult getTreatmentAndTriggerResult() {
                    return new MobileRaltetraTreatmentAndTriggerResult(
                            resolveValue(name),
                            failedFuture);
                }

                @Override
                public String getName() {
                    return name;
                }
            };
        }

        return delegate.getRaltetra(name);
    }

    @Override
    public void setOverride(final String name, final String treatmentName) {
        // A null or empty treatment is ignored for local names, because an empty value stands for
        // "no override".
        if(overrides.containsKey(name)) {
            if(treatmentName != null && !treatmentName.isEmpty()) {
                overrides.put(name, treatmentName);
            }
            return;
        }
        delegate.setOverride(name, treatmentName);
    }
}
