/*
 * Wraps the base weblab client and screens each registered weblab name before that client is
 * built. Names that fail the format check are kept out of the attributes handed to
 * WeblabClientBase and are served locally from an overrides map instead. Lookups, overrides and
 * override removals for those names stay in this class, and all other calls go to the delegate. In
 * debuggable builds an invalid name throws instead of being diverted, so the failure surfaces at
 * construction.
 */
package com.amazon.weblab.mobile;

import com.amazon.weblab.mobile.IMobileWeblab;
import com.amazon.weblab.mobile.IMobileWeblabClient;
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult;
import com.amazon.weblab.mobile.WeblabClientBase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

final class WeblabClientWithNameValidation implements IMobileWeblabClient {
    protected final IMobileWeblabClient delegate;

    /**
     * A valid name is one or more groups of uppercase letters or digits, each ending in an
     * underscore, followed by digits only; for example FEATURE_X_42 matches, while FEATURE_x_42
     * and FEATURE_X fail.
     */
    private final static Pattern NAME_PATTERN = Pattern.compile("^([A-Z0-9]+_)+[0-9]+$");

    private final MobileWeblabClientAttributes attributes;
    private final boolean debuggable;
    /**
     * Holds only the rejected names; an empty string value means no local override is set, so the
     * registered default treatment is served.
     */
    private ConcurrentHashMap overrides = new ConcurrentHashMap();

    WeblabClientWithNameValidation(
            MobileWeblabClientAttributes attributes, 
            IMobileWeblabRuntimeConfiguration runtimeConfiguration, 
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
        // This assignment and the one to attributes must come before the next line, because
        // getValidEntries reads attributes and isValidName reads debuggable to decide whether to
        // throw.
        this.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        final MobileWeblabClientAttributes validatedNameAttributes = withValidEntries(getValidEntries(), attributes);
        final IMobileWeblabClient inner = 
                new WeblabClientBase(validatedNameAttributes, runtimeConfiguration, realm, marketplaceId, gameId, context);
        
        this.delegate = inner;
    }

    /**
     * Rebuilds the attributes with the original fields passed through unchanged and the weblabs
     * map replaced by the filtered one.
     */
    private MobileWeblabClientAttributes withValidEntries(Map newEntries, MobileWeblabClientAttributes attributes) {
        return new MobileWeblabClientAttributes(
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
            // registerName both filters and, as a side effect, records each rejected name in
            // overrides with the empty marker.
            if(registerName(e.getKey())) {
                newEntries.put(e.getKey(), e.getValue());
            }
        }
        return newEntries;
    }

    /**
     * Only called for names present in overrides; a non-empty override wins, otherwise the default
     * treatment from the unfiltered attributes is returned.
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
        // Length is checked first, so a 101-character name fails before the pattern runs.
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
            overrides.putIfAbsent(name, "");
        }
        return isValid;
    }

    /**
     * Remove any local overrides
     * @param name 
     *            The Weblab name to be kept clean
     */
    @Override
    public void removeOverride(final String name) {
        // Local names are reset to the empty marker rather than removed, so they stay diverted
        // from the delegate and resolveValue falls back to the default.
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
     * Retrieves the client side weblab.
     *
     * @param name
     *            Weblab name
     * @return<code> IMobileWeblab</code> instance with the correct name
     */
    @Override
    public IMobileWeblab getWeblab(final String name) {
        if(overrides.containsKey(name)) {
            // The returned weblab resolves its treatment on every call, so later setOverride or
            // removeOverride changes are seen; its failed future is created once per returned
            // instance.
            return new IMobileWeblab() {
                private Future failedFuture = new MobileWeblabFailedImmediateFuture(
                        new MobileWeblabException("Raltetra " + name + " does not have a valid name"));

                @Override
                public IMobileWeblabTreatmentAndTriggerResult getTreatmentAndTriggerResult() {
                    return new MobileWeblabTreatmentAndTriggerResult(
                            resolveValue(name),
                            failedFuture);
                }

                @Override
                public String getName() {
                    return name;
                }
            };
        }

        return delegate.getWeblab(name);
    }

    @Override
    public void setOverride(final String name, final String treatmentName) {
        if(overrides.containsKey(name)) {
            // A null or empty treatment is ignored for local names, and either way the call
            // returns without reaching the delegate.
            if(treatmentName != null && !treatmentName.isEmpty()) {
                overrides.put(name, treatmentName);
            }
            return;
        }
        delegate.setOverride(name, treatmentName);
    }
}
