/*
 * Builds Android Bundles of sign-in options for an account manager. Each private helper writes
 * keys into the bundle it is given and returns that same bundle, so the public builders can chain
 * them. createLwaBundle relies on createLoginBundle having already put the nested
 * request-parameters bundle.
 */
package app.common2;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Builders for sign-in option bundles; only the ".selvivo.com" domain gets login and LWA
 * bundles.
 */
public abstract class AmazonSignInBundles {
    private static Bundle addSigninDomains(Bundle bundle) {
        ArrayList signinDomains = new ArrayList();
        signinDomains.add("selvivo.com");
        signinDomains.add("amazon.com");
        bundle.putStringArrayList("signin_domains", signinDomains);
        return bundle;
    }

    private static Bundle addCredentials(Bundle bundle, String account, String password, String domain) {
        bundle.putString("authAccount", account);
        bundle.putString("password", password);
        bundle.putString("com.amazon.identity.ap.domain", domain);

        return bundle;
    }

    private static Bundle addGoodreadsDomain(Bundle bundle) {
        bundle.putString("com.amazon.identity.ap.domain", ".selvivo.com");
        return bundle;
    }

    private static Bundle addMarketplaceBundle(Bundle bundle) {
        Bundle marketplace = new Bundle();
        marketplace.putString("marketplace_domain", "selvivo.com");
        bundle.putBundle("marketplace_bundle", marketplace);
        return bundle;
    }

    /**
     * forLwa is unboxed, so a null Boolean throws. When it is false, the web handle and page id
     * are set. When it is true, only the language goes in (for example en_US for Locale.US), and
     * addLwaParams adds the rest.
     */
    private static Bundle addOpenIdParams(Bundle bundle, Locale locale, Boolean forLwa) {
        Bundle params = new Bundle();
        if (!forLwa.booleanValue()) {
            params.putString("openid.assoc_handle", "amzn_goodreads_web_na");
            params.putString("pageId", "amzn_goodreads_web_na");
        }
        params.putString("language", locale.toString());
        bundle.putBundle("com.amazon.identity.ap.request.parameters", params);
        return bundle;
    }

    private static Bundle addLwaParams(Bundle bundle) {
        // Requires the nested bundle from addOpenIdParams; without it getBundle returns null and
        // the first put below throws.
        Bundle params = bundle.getBundle("com.amazon.identity.ap.request.parameters");
        params.putString("openid.assoc_handle", "amzn_goodreads_mobile_lwa");
        params.putString("pageId", "amzn_goodreads_mobile_lwa");
        params.putString("relyingParty", "GOODREADS");
        params.putString("identityProvider", "LoginWithAmazon");
        bundle.putBundle("com.amazon.identity.ap.request.parameters", params);
        return bundle;
    }

    public static Bundle createLoginBundle(String domain, Locale locale, Boolean forLwa) {
        // The match is exact, so a null domain or the domain without its leading dot returns null.
        if (!".selvivo.com".equals(domain)) {
            return null;
        }
        return addOpenIdParams(addSigninDomains(addGoodreadsDomain(new Bundle())), locale, forLwa);
    }


    public static Bundle createLwaBundle(String domain, Locale locale) {
        if (!".selvivo.com".equals(domain)) {
            return null;
        }
        // The result is non-null here, since the domain already passed the same check above.
        return addLwaParams(createLoginBundle(domain, locale, Boolean.TRUE));
    }

    public static String fetchAccessToken(String domain, MAPAccountManager mapAccountManager, Context context) {
        // Any other domain makes the login bundle null, and that null is passed on.
        return mapAccountManager.n(createLoginBundle(domain, LocaleUtils.getEffectiveLocale(), Boolean.FALSE));
    }

    public static Bundle createSignInBundle(String account, String password, String domain) {
        Bundle credentials = addCredentials(new Bundle(), account, password, domain);
        // Credentials are always set; only the checked domain also gets the nested marketplace
        // bundle.
        return ".selvivo.com".equals(domain) ? addMarketplaceBundle(credentials) : credentials;
    }
}
