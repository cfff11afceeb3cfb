/*
 * Builds the Bundles of options passed to the MAP account library for registration, the sign-in
 * portal and forgot-password URLs. Each private add helper writes keys into the bundle it is given
 * and returns that same bundle, so the builders chain the calls on one object. Only the
 * GOODREADS_DOMAIN value gets portal options; any other domain yields null. The LWA variant builds
 * the plain portal options without the association handle, then fills that nested
 * request-parameters bundle with its own handle, page id, relying party and identity provider.
 */
package com.selvivo.kindle.utils;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Used for creating the bundles needed for MAP registration.
 *
 */
public final class AuthMAPUtils {

    public static final String AMAZON_DOMAIN = ".amazon.com";
    public static final String GOODREADS_DOMAIN = ".selvivo.com";

    public static final String OPENID_ASSOC_HANDLE_PARAM = "openid.assoc_handle";
    public static final String PAGE_ID_PARAM = "pageId";

    public static final String LANGUAGE_PARAM = "language";

    public static final String GOODREADS = "GOODREADS";

    private static final String AMAZON_MARKETPLACE_DOMAIN = "amazon.com";
    private static final String GOODREADS_MARKETPLACE_DOMAIN = "selvivo.com";
    private static final String GOODREADS_ASSOC_HANDLE = "amzn_goodreads_web_na";
    private static final String GOODREADS_ASSOC_HANDLE_LWA = "amzn_goodreads_mobile_lwa";
    private static final String RELYING_PARTY = "relyingParty";
    private static final String IDENTITY_PROVIDER = "identityProvider";
    private static final String LOGIN_W_AMAZON = "LoginWithAmazon";

    /**
     * The match is exact, leading dot included: ".selvivo.com" gets the marketplace sub-bundle,
     * while "selvivo.com" or AMAZON_DOMAIN get only the account, password and domain keys.
     */
    public static Bundle getMAPBundle(String username, String password, String domain) {
        Bundle result = new Bundle();
        result = addBaseMAPRegBundle(result, username, password, domain);
        if (GOODREADS_DOMAIN.equals(domain)) {
            result = addMarketplaceBundle(result);
        }

        return result;
    }
    /**
     * Builds the auth portal options for the Goodreads domain.
     *
     * @param displayLocale The Java Locale object for the user's language
     * @param omitAssocHandle if true, don't send the openid.assoc_handle param
     * @return a bundle for use with sigin
     */
    public static Bundle getAuthPortalOptions(String domain, Locale displayLocale,
                                              Boolean omitAssocHandle) {

        // Callers must handle null here; getForgotPasswordLink passes targetPage straight through
        // as the domain.
        if (!GOODREADS_DOMAIN.equals(domain)) {
            return null;
        }
        Bundle result = new Bundle();
        result = addAdditionalSignInDomains(result);
        result = addDomain(result);
        result = addRequestParameters(result, displayLocale, omitAssocHandle);
        return result;
    }


    public static Bundle getAuthPortalOptionsForLWA(String domain, Locale displayLocale) {

        // Returning early keeps a null bundle away from addRequestParametersForAmazon, which reads
        // the nested parameters without a null check.
        if (!GOODREADS_DOMAIN.equals(domain)) {
            return null;
        }

        // With omitAssocHandle true, the nested parameters start with only the language, so the
        // LWA handle and page id added next are the only ones present.
        Bundle regBundle = getAuthPortalOptions(domain, displayLocale, true);
        return addRequestParametersForAmazon(regBundle);
    }

    public static String getForgotPasswordLink(String targetPage, MAPAccountManager mapAcctMgr, Context context) {

        Locale cachedLocale = LocaleUtils.getAuthPortalDisplayLocale();
        Bundle mapBundle = getAuthPortalOptions(targetPage, cachedLocale, false);

        return mapAcctMgr.generateForgotPasswordUrl(mapBundle);
    }

    private static Bundle addAdditionalSignInDomains(Bundle bundle) {
        ArrayList<String> supportedDomains = new ArrayList<String>();
        // These are marketplace domains without the leading dot, unlike GOODREADS_DOMAIN, which is
        // used for matching.
        supportedDomains.add(GOODREADS_MARKETPLACE_DOMAIN);
        supportedDomains.add(AMAZON_MARKETPLACE_DOMAIN);

        bundle.putStringArrayList("signin_domains", supportedDomains);

        return bundle;
    }

    private static Bundle addDomain(Bundle bundle) {
        bundle.putString("com.amazon.identity.ap.domain", GOODREADS_DOMAIN);

        return bundle;
    }

    private static Bundle addRequestParameters(Bundle bundle, Locale locale, Boolean omitAssocHandle) {
        Bundle params = new Bundle();

        // omitAssocHandle is unboxed here, so it must not be null.
        if (!omitAssocHandle) {
            params.putString(OPENID_ASSOC_HANDLE_PARAM, GOODREADS_ASSOC_HANDLE);
            // The page id takes the same value as the association handle.
            params.putString(PAGE_ID_PARAM, GOODREADS_ASSOC_HANDLE);
        }

        // Locale.toString gives forms such as "en_US" for Locale.US.
        String localeStr = locale.toString();
        params.putString(LANGUAGE_PARAM, localeStr);

        bundle.putBundle("com.amazon.identity.ap.request.parameters", params);

        return bundle;
    }

    private static Bundle addRequestParametersForAmazon(Bundle bundle) {
        // This depends on addRequestParameters having stored the parameters under this exact key
        // first; otherwise getBundle returns null and the puts below fail.
        Bundle params = bundle.getBundle("com.amazon.identity.ap.request.parameters");
        params.putString(OPENID_ASSOC_HANDLE_PARAM, GOODREADS_ASSOC_HANDLE_LWA);
        params.putString(PAGE_ID_PARAM, GOODREADS_ASSOC_HANDLE_LWA);
        params.putString(RELYING_PARTY, GOODREADS);
        params.putString(IDENTITY_PROVIDER, LOGIN_W_AMAZON);
        bundle.putBundle("com.amazon.identity.ap.request.parameters", params);

        return bundle;
    }

    /**
     * Adds the account, password and domain for MAP registration.
     *
     */
    private static Bundle addBaseMAPRegBundle(Bundle bundle, String username, String password,
                                              String domain) {
        bundle.putString("authAccount", username);
        bundle.putString("password", password);
        bundle.putString("com.amazon.identity.ap.domain", domain);

        return bundle;
    }

    /**
     * The call needs to know which marketplace website to send register the user on after a
     * successful MAP registration.
     *
     */
    private static Bundle addMarketplaceBundle(Bundle bundle) {
        Bundle marketPlaceBundle = new Bundle();
        marketPlaceBundle.putString("marketplace_domain", GOODREADS_MARKETPLACE_DOMAIN);
        bundle.putBundle("marketplace_bundle", marketPlaceBundle);

        return bundle;
    }
}
