/*
 * Supplies one fixed restriction policy: the book store and book opening report as blocked, while
 * purchase password, camera and social content do not. The store and book-opening handlers show
 * the same "Unsupported" alert, and the other handlers do nothing. getPolicy always returns the
 * single enum constant.
 */
package app.common2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.purchase.PurchaseDialogListener;
import com.amazon.kindle.grok.Book;
import dialogs.AlertDialogFactory;

public abstract class PurchaseRestrictions {

    /**
     * The enum constant serves as the shared, stateless instance.
     */
    public enum PurchaseRestrictionsImpl implements RestrictionChecker {
        INSTANCE;

        @Override
        public boolean isBookStoreBlocked(final Context context) {
            return true;
        }

        @Override
        public boolean isBookOpeningBlocked(final Context context) {
            return true;
        }

	    @Override
	    public boolean isPurchasingPasswordProtected(final Context context) {
		    return false;
	    }

        public void onBookStoreBlocked(final Context context) {
            showUnsupportedDialog(context);
        }

        /**
         * The neutral button has a null listener, so it only closes the alert.
         */
        private void showUnsupportedDialog(Context context) {
            AlertDialog.Builder builder = AlertDialogFactory.newBuilder(context);
            builder.setTitle("Unsupported")
                .setMessage("Android doesn't support one-click buy")
                .setNeutralButton("Ok",null).show();
        }

	    public void showPurchasePasswordProtectedDialog(Context context, Book book, String filter, PurchaseDialogListener listener, boolean isFirstDialog) {
			// nop
	    }

        public void onBookOpeningBlocked(final Context context) {
            showUnsupportedDialog(context);
        }

        @Override
        public boolean isCameraBlocked(final Context context) {
            return false;
        }

        @Override
        public void onCameraBlocked(final Context context) {
        }

		@Override
		public boolean isSocialContentBlocked(Context context) { return false; }

		@Override
		public void onSocialContentBlocked(Context context) {

		}
    }

    public static RestrictionChecker getPolicy() {
        return PurchaseRestrictionsImpl.INSTANCE;
    }

}
