/*
 * Declares checks for book, store, camera, purchasing and social restrictions, plus callbacks for
 * blocked camera or social content.
 */
package app.common2;

import android.content.Context;

public interface RestrictionChecker {
    boolean isBookOpeningBlocked(Context context);

    boolean isBookStoreBlocked(Context context);

    boolean isCameraBlocked(Context context);

    boolean isPurchasingPasswordProtected(Context context);

    boolean isSocialContentBlocked(Context context);

    void onCameraBlocked(Context context);

    void onSocialContentBlocked(Context context);
}
