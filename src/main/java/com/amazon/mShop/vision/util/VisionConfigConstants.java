/*
 * Path suffixes that VisionConfigUtils appends to the A9VS server URL.
 */
package com.amazon.mShop.vision.util;

class VisionConfigConstants {
    static final String IMAGE_MATCH_URL_PATH = "/vsearch/2.0";
    static final String TEXT_URL_PATH = "/textmatch_v2";
}
