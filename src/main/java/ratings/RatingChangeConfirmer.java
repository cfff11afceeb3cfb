package ratings;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.AccessibilityUtils;

/**
 * Asks before a rating bar takes a new rating where a stray touch could set one: while touch
 * exploration (e.g. TalkBack) is on.
 */
public class RatingChangeConfirmer {

    public RatingChangeConfirmer(Context context) {
    }

    /** Whether a rating change should be confirmed first. */
    public boolean needsConfirmation(Context context) {
        return AccessibilityUtils.isAccessibilityEnabled(context);
    }

    /** Shows the confirmation; {@code onConfirmed} runs only when the user confirms. */
    public void confirm(Context context, DialogInterface.OnClickListener onConfirmed) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.rating_confirm)
                .setPositiveButton(android.R.string.ok, onConfirmed)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
