/*
 * Records which carousel CTAs the user has dismissed, as boolean flags in the persistent
 * preferences keyed by CTA id.
 */
package com.selvivo.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class CarouselUtils {

    public final static String PREF_KEY_CONNECT_FB_CTA_DISMISSED = "connect.facebook.cta.dismissed";
    public final static String PREF_KEY_ADD_FRIENDS_CTA_DISMISSED = "add.friends.cta.dismissed";
    public final static String PREF_KEY_RATE_BOOKS_CTA_DISMISSED = "rate.books.cta.dismissed";
    
    public static boolean isCtaDismissed(Context ctx, String ctaKey) {
        // Counts as dismissed when preferences are unavailable, so CTAs stay hidden then; a key
        // that was never set reads as not dismissed.
        boolean dismissed = true;
        SharedPreferences pref = GoodPreferences.getPersistentPreferences(ctx);
        if (pref != null) {
            dismissed = pref.getBoolean(ctaKey, false);
        }
        return dismissed;
    }
    
    public static void dismissCta(Context ctx, String ctaKey) {
        SharedPreferences pref = GoodPreferences.getPersistentPreferences(ctx);
        // Writes only when the flag is not already set, and commit saves synchronously.
        if (pref != null && !pref.getBoolean(ctaKey, false)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(ctaKey, true);
            editor.commit();
        }
    }
    
}
