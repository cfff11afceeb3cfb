package com.selvivo.kindle.utils;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.selvivo.android.kcp.tos.StoreData;

/**
 * Says which parts of the app (social content, book opening, the store, the camera, purchasing)
 * the device's restrictions block, and reacts when the user reaches a blocked part.
 */
public interface GoodRestrictionsManager {

    boolean isSocialContentBlocked(Context context);

    boolean isBookOpeningBlocked(Context context);

    boolean isBookStoreBlocked(Context context);

    boolean isCameraBlocked(Context context);

    void onSocialContentBlocked(Context context);

    void onBookStoreBlocked(Context context);

    void onBookOpeningBlocked(Context context);

    void onCameraBlocked(Context context);

    boolean isPurchasingPasswordProtected(Context context);

    void showPurchasePasswordProtectedDialog(Context context, Book book, String storeUrl, StoreData storeData, boolean isRestrictedBook);
}
