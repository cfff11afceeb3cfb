/*
 * Supplies the single GoodRestrictionsManager used here, which gives fixed answers. Book opening
 * and the book store always report blocked, while social content, the camera and purchase password
 * protection never do. Of the on...Blocked hooks that callers invoke for a blocked feature, only
 * the book-opening and book-store hooks react, and both show the same unsupported-purchase alert
 * dialog.
 */
package com.selvivo.kindle.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.amazon.kindle.grok.Book;
import com.selvivo.android.kcp.tos.StoreData;

public abstract class RestrictionsManagerFactory {

    /**
     * An enum with one constant gives a single instance, created when the class initializes, which
     * getRestrictionsManager returns on every call.
     */
    public enum RestrictionsManagerAndroid implements GoodRestrictionsManager {
        INSTANCE;

        @Override
        public boolean isSocialContentBlocked(Context context) {
            return false;
        }

        @Override
        public boolean isBookOpeningBlocked(Context context) {
            return true;
        }

        @Override
        public boolean isBookStoreBlocked(Context context) {
            return true;
        }

        @Override
        public boolean isCameraBlocked(Context cxt) {
            return false;
        }

        @Override
        public void onSocialContentBlocked(Context context) {

        }

        @Override
        public void onBookStoreBlocked(Context context) {
            showUnsupportedDialog(context);
        }

        @Override
        public void onBookOpeningBlocked(Context context) {
            showUnsupportedDialog(context);
        }

        /**
         * The context has to be able to host a dialog, such as an activity. The neutral button has
         * no listener, so tapping it only dismisses the dialog.
         */
        private void showUnsupportedDialog(Context cxt) {
            new AlertDialog.Builder(cxt)
                    .setTitle("Unsupported")
                    .setMessage("Android doesn't support one-click buy")
                    .setNeutralButton("Ok", null)
                    .show();
        }

        @Override
        public void onCameraBlocked(Context cxt) {
            // nop
        }

        @Override
        public boolean isPurchasingPasswordProtected(Context cxt) {
            return false;
        }

        @Override
        public void showPurchasePasswordProtectedDialog(Context context, Book book, String storeUrl, StoreData storeData, boolean isRestrictedBook) {
            // nop
        }
    }

    public static GoodRestrictionsManager getRestrictionsManager() {
        return RestrictionsManagerAndroid.INSTANCE;
    }
}
