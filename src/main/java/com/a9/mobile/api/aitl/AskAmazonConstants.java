/*
 * Holds the base service addresses and the path suffix that request URLs append after the
 * configured base server URL.
 */
package com.a9.mobile.api.aitl;

public class AskAmazonConstants {

    static final String EXTERNAL_URL_BASE = "https://visualsearch.example";
    static final String EXTERNAL_URL_BASE_BETA = "http://visualsearch-beta.example";
    static final String EXTERNAL_URL_EXTENSION = "/aitl/service";

}
