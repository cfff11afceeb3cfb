package com.selvivo.android.kcp.tos;

import android.util.Pair;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Maintains the HTTP context for KCP HTTP calls.
 * It is used when building the HTTP connection with
 * the KCP site so that the correct credentials are
 * sent.
 */
public class KcpHttpContext {

    private TokenCacheHelper tokenCacheHelper;
    private CookieStore cookieJar;

	public KcpHttpContext(TokenCacheHelper tokenCacheHelper) {
        this.tokenCacheHelper = tokenCacheHelper;
        // Installs a process-wide CookieManager only when no handler exists. The cast below throws
        // if a different CookieHandler type was installed.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
        cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        // Clears every cookie in the shared default store, not only KCP ones, so the store then
        // holds just the cookies added below.
        cookieJar.removeAll();

        // add in cookies for the HTTP session
        addCookie("x-fsn", tokenCacheHelper.getXFsn());
        // The second cookie's name comes from the helper. When it returns null, only x-fsn is set.
        Pair<String, String> xAcbMain = tokenCacheHelper.getXMainOrXAcb();
        if (xAcbMain != null) {
            addCookie(xAcbMain.first, xAcbMain.second);
        }
    }

    /**
     * Creates and adds a cookie based on the inputs, the domain and the path
     *
     * @param name of the cookie
     * @param value of the cookie
     */
    public void addCookie(String name, String value) {
        HttpCookie cn = createCookie(name, value);
        // The store domain doubles as the URI key here, so it must parse as a URI.
        cookieJar.add(URI.create(cn.getDomain()), cn);
    }

    /**
     * Creates a new HTTP cookie using the name, value, domain of the Kindle store
     * and sets the path to "/" always.
     *
     * @param name of the cookie
     * @param value of the cookie
     * @return cookie
     */
    private HttpCookie createCookie(String name, String value) {
        HttpCookie cn = new HttpCookie(name, value);
        // Path "/" makes the cookie go with every request to the store domain.
        cn.setPath("/");
        cn.setDomain(tokenCacheHelper.getStoreDomain());
        Calendar calendar = new GregorianCalendar(2036, Calendar.FEBRUARY, 1);
        long longDate = calendar.getTimeInMillis();
        cn.setMaxAge(longDate);
        return cn;
    }
}
