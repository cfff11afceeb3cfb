/*
 * Returns null for every token, device serial number and credential query and always reports the
 * application as enabled. Callers building requests therefore get no tokens or serial number. The
 * only fixed value is the store hostname, from which getStoreDomain takes a domain suffix.
 */
package com.selvivo.android.kcp.tos;

import android.content.Context;
import android.util.Pair;

import com.selvivo.kindle.application.ICurrentProfileProvider;

/**
 * Stub token cache: no tokens are available and the store host is fixed.
 */
public class TokenCacheHelper {

    public TokenCacheHelper(Context context, ICurrentProfileProvider iCurrentProfileProvider) {}

    public String getCor() {
        return null;
    }

    public String getPfm() {
        return null;
    }

    public String getDeviceSerialNumber() {
        return null;
    }

    public String getDeviceType() {
        return null;
    }

    public String getXMain() {
        return null;
    }

    public String getXFsn() {
        return null;
    }

    public Pair<String, String> getXMainOrXAcb() {
        return null;
    }

    public String getStoreHostname() {
        return "www.amazon.com";
    }

    public String getStoreDomain() {
        String hostname = getStoreHostname();
        if (hostname == null) {
            return null;
        }

        // For the fixed host this drops only the leading "www" and keeps the dot. A host without
        // the searched label gives null rather than the whole name.
        int amazonIndex = hostname.indexOf(".amazon");
        return amazonIndex >= 0 ? hostname.substring(amazonIndex) : null;
    }

    public boolean isApplicationEnabled() {
        return true;
    };

    private String getToken(String s) {
        return null;
    }
}
