/*
 * Holds a username, application name and secret, and derives an auth token from them plus a
 * caller-supplied timestamp, such as one from getTimestampInEpochSeconds. The token is the MD5
 * hash of secret, username, application and timestamp joined in that order, written as uppercase
 * hex.
 */
package com.a9.mobile.api.auth;

import java.security.MessageDigest;
import java.util.Date;
import java.util.Locale;

public class ClientAccountInfo {
    public static final String FIELD_TIMESTAMP = "ts";
    public static final String FIELD_USERNAME = "username";
    public static final String FIELD_APPLICATION = "application";
    public static final String FIELD_AUTHTOKEN = "authtoken";

    private String username, application, secret;
    public ClientAccountInfo(String username, String application, String secret){
        setUsername(username);
        setApplication(application);
        setSecret(secret);
    }

    public String getAuthtoken(String timestamp) {
        // Changing the order or any field changes the token; a null field joins as the text null.
        return getMD5FromString(getSecret() + getUsername() + getApplication() + timestamp);
    }

    public static String getTimestampInEpochSeconds() {
        // Integer division drops the milliseconds, so 1700000000999 ms becomes 1700000000 seconds.
        return ((long) ((new Date().getTime()) / 1000)) + "";
    }
    private String getMD5FromString(String value) {
        byte[] digest;
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            digest = md5.digest(value.getBytes("UTF-8"));
            String md5str = "";
            for (int i = 0; i < digest.length; ++i) {
                // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                // byte 0x0A gives 266, then "10a", then "0A".
                md5str += Integer.toString((digest[i] & 0xFF) + 0x100, 16).substring(1).toUpperCase(Locale.US);
            }
            return md5str;
        } catch (Exception e) {
            // A missing MD5 algorithm or UTF-8 charset becomes an unchecked exception, so callers
            // handle no checked ones.
            throw new IllegalStateException("MD5 digest unavailable", e);
        }
    }

    public String getApplication() {
        return application;
    }
    public String getSecret() {
        return secret;
    }
    public String getUsername() {
        return username;
    }
    public void setApplication(String application) {
        this.application = application;
    }
    public void setSecret(String secret) {
        this.secret = secret;
    }
    public void setUsername(String username) {
        this.username = username;
    }
}
