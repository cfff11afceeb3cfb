/*
 * Supplies one shared RestrictionChecker that blocks book store access and book opening, answering
 * both with the same "Unsupported" dialog, while leaving purchasing, social content and camera
 * unrestricted.
 */
package ads;

import android.content.Context;

import app.common2.RestrictionChecker;

import dialogs.AlertDialogFactory;

public abstract class ContentBlockers {

    public static RestrictionChecker getInstance() {
        return UnsupportedPurchaseBlocker.INSTANCE;
    }

    public enum UnsupportedPurchaseBlocker implements RestrictionChecker {
        /**
         * The single enum constant makes getInstance return the same checker on every call.
         */
        INSTANCE;

        private void showUnsupportedDialog(Context context) {
            // Builds and shows the dialog at once; the neutral button has no listener, so tapping
            // it only dismisses the dialog.
            AlertDialogFactory.createBuilder(context).setTitle("Unsupported")
                                          .setMessage("Android doesn't support one-click buy")
                                          .setNeutralButton("Ok", null)
                                          .show();
        }

        public boolean isBookStoreBlocked(Context context) {
            return true;
        }

        public void onBookStoreBlocked(Context context) {
            showUnsupportedDialog(context);
        }

        public boolean isBookOpeningBlocked(Context context) {
            return true;
        }

        public void onBookOpeningBlocked(Context context) {
            showUnsupportedDialog(context);
        }

        public boolean isPurchasingPasswordProtected(Context context) {
            return false;
        }

        @Override
        public boolean isSocialContentBlocked(Context context) {
            return false;
        }
        /**
         * Social content and camera checks always return false, so their blocked callbacks are
         * left empty.
         */
        @Override
        public void onSocialContentBlocked(Context context) {}

        @Override
        public boolean isCameraBlocked(Context context) {
            return false;
        }

        @Override
        public void onCameraBlocked(Context context) {}
    }
}
