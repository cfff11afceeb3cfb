/*
 * Builds Android Bundles for account sign-in and credential calls, each keyed by fixed string
 * names. Each private helper writes into the bundle it is given and returns it, so the helpers can
 * be nested. buildLwaBundle depends on buildSignInOptions having already stored the nested
 * request-parameter bundle. fetchAccountToken hands the sign-in options to accountManager.n.
 * buildAuthBundle returns a bundle for any domain, while the sign-in builders return null unless
 * the domain matches the one fixed string.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import app.common2.LocaleUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Utilities for getting authentication bundles.
 */
public abstract class AuthBundles
{
    private static Bundle addSigninDomains(Bundle bundle) {
        final ArrayList<String> signinDomains = new ArrayList<String>();
        signinDomains.add("selvivo.com");
        signinDomains.add("amazon.com");
        bundle.putStringArrayList("signin_domains", signinDomains);
        return bundle;
    }
    
    /**
     * Writes the account, the password and the caller's domain exactly as given; buildAuthBundle
     * is its only caller.
     */
    private static Bundle putAuthParams(Bundle bundle, String account, String password, String domain) {
        bundle.putString("authAccount", account);
        bundle.putString("password", password);
        bundle.putString("com.amazon.identity.ap.domain", domain);
        return bundle;
    }
    
    /**
     * Writes the fixed domain under the same key putAuthParams uses, so whichever runs last wins.
     */
    private static Bundle setGoodreadsDomain(Bundle bundle) {
        bundle.putString("com.amazon.identity.ap.domain", ".selvivo.com");
        return bundle;
    }
    
    private static Bundle addMarketplaceBundle(Bundle bundle) {
        final Bundle marketplaceParameters = new Bundle();
        marketplaceParameters.putString("marketplace_domain", "selvivo.com");
        bundle.putBundle("marketplace_bundle", marketplaceParameters);
        return bundle;
    }
    
    /**
     * Always creates a fresh nested bundle, which replaces any earlier one under the
     * request-parameters key. With skipPageId true only "language" is set, and Locale.toString
     * gives forms such as "en_US" for English in the United States.
     */
    private static Bundle addLocaleParams(Bundle bundle, Locale locale, Boolean skipPageId) {
        final Bundle requestParameters = new Bundle();
        if (skipPageId == false) {
            requestParameters.putString("openid.assoc_handle", "YOUR_WEB_ASSOC_HANDLE");
            requestParameters.putString("pageId", "YOUR_WEB_ASSOC_HANDLE");
        }
        requestParameters.putString("language", locale.toString());
        bundle.putBundle("com.amazon.identity.ap.request.parameters", requestParameters);
        return bundle;
    }
    
    /**
     * Must run after addLocaleParams, because it edits the nested bundle that call stores; without
     * that bundle getBundle returns null. It overwrites the handle and page entries, adds the
     * relying-party and identity-provider entries, and stores the same bundle back.
     */
    private static Bundle addLwaParams(Bundle bundle) {
        final Bundle requestParameters = bundle.getBundle("com.amazon.identity.ap.request.parameters");
        requestParameters.putString("openid.assoc_handle", "YOUR_LWA_ASSOC_HANDLE");
        requestParameters.putString("pageId", "YOUR_LWA_ASSOC_HANDLE");
        requestParameters.putString("relyingParty", "GOODREADS");
        requestParameters.putString("identityProvider", "LoginWithAmazon");
        bundle.putBundle("com.amazon.identity.ap.request.parameters", requestParameters);
        return bundle;
    }
    
    /**
     * Returns null unless domainPreference is exactly ".selvivo.com", leading dot included. Each
     * helper mutates and returns the same bundle, and the innermost call runs first.
     */
    public static Bundle buildSignInOptions(String domainPreference, Locale locale, Boolean skipPageId) {
        Bundle options = null;
        if (".selvivo.com".equals(domainPreference)) {
            options = new Bundle();
            addLocaleParams(addSigninDomains(setGoodreadsDomain(options)), locale, skipPageId);
        }
        return options;
    }
    
    /**
     * Builds the sign-in options with skipPageId true, so the handle and page entries come only
     * from addLwaParams; any other domain returns null before addLwaParams is reached.
     */
    public static Bundle buildLwaBundle(String domainPreference, Locale locale) {
        Bundle options = null;
        if (".selvivo.com".equals(domainPreference)) {
            options = addLwaParams(buildSignInOptions(domainPreference, locale, Boolean.TRUE));
        }
        return options;
    }
    
    public static String fetchAccountToken(String domainPreference, MAPAccountManager accountManager, Context context) {
        // Uses the locale from LocaleUtils.getEffectiveLocale and keeps the page entries; for any
        // other domain the options are null and are passed on as they are.
        return accountManager.n(buildSignInOptions(domainPreference, LocaleUtils.getEffectiveLocale(), Boolean.FALSE));
    }
    
    /**
     * The marketplace bundle is added only when domain is exactly ".selvivo.com".
     */
    public static Bundle buildAuthBundle(String account, String password, String domain) {
        Bundle bundle = new Bundle();
        bundle = putAuthParams(bundle, account, password, domain);
        if (".selvivo.com".equals(domain)) {
            bundle = addMarketplaceBundle(bundle);
        }
        return bundle;
    }
}
