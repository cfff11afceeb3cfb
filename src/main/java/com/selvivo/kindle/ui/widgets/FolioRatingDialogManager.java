package com.selvivo.kindle.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.amazon.goodreads.folio.bridge.FolioComponentBridge;

import java.util.function.Consumer;

/**
 * Manages Folio rating and thanks dialog lifecycle.
 * Tracks the active dialog reference and provides helpers to show and dismiss sheets.
 *
 * Concurrency guard:
 *   Each showRatingSheet() call captures a generation snapshot i.e. an int.
 *   Rating dialog callbacks only apply if the generation still matches.
 */

public class FolioRatingDialogManager {

    /**
     * Receives the outcome of one rating sheet; submit and clear are the only results passed on.
     */
    public interface RatingActionHandler {
        void onSubmitRating(float rating);
        void onClearRating();
    }

    private Dialog activeRatingDialog = null;

    private Dialog activeThanksDialog = null;

    // Incremented on each new showRatingSheet() call.
    private int generation = 0;

    /** Cleans up any active Folio dialogs. Also called before showing a new rating dialog. */
    public void dismissAll() {
        if (activeRatingDialog != null) {
            try { activeRatingDialog.dismiss(); } catch (Exception ignored) {}
            activeRatingDialog = null;
        }
        if (activeThanksDialog != null) {
            try { activeThanksDialog.dismiss(); } catch (Exception ignored) {}
            activeThanksDialog = null;
        }
    }

    /** Returns true if the rating dialog is currently showing. */
    public boolean isShowing() {
        return activeRatingDialog != null && activeRatingDialog.isShowing();
    }

    /**
     * Shows the Folio rating dialog and forwards user actions to the provided handler.
     *
     * @param context       Activity or Context hosting the dialog.
     * @param initialRating Preselected rating value.
     * @param handler       Callback for rating updates and clear actions.
     */
    public void showRatingSheet(
            Context context,
            float initialRating,
            RatingActionHandler handler) {

        // Increment before dismissing, so callbacks from the sheet being replaced already see a
        // stale generation and do nothing.
        final int myGen = ++generation;
        dismissAll();

        activeRatingDialog = FolioComponentBridge.showFolioRatingDialog(
                context,
                initialRating,
                // onSubmit
                (Consumer<Float>) submittedRating -> {
                    // Ignores a late callback from an older sheet, so only the newest sheet's
                    // handler runs.
                    if (myGen != generation) return;
                    activeRatingDialog = null;
                    handler.onSubmitRating(submittedRating);
                },
                // onClear
                () -> {
                    if (myGen != generation) return;
                    activeRatingDialog = null;
                    handler.onClearRating();
                },
                // onDismiss: submit the initial rating.
                () -> {
                    // Closing without an explicit choice reports the initial rating, so the
                    // handler always gets one result per current sheet.
                    if (myGen != generation) return;
                    activeRatingDialog = null;
                    handler.onSubmitRating(initialRating);
                }
        );
    }

    /**
     * Shows the Folio "thanks" dialog.
     *
     * @param context Activity or Context hosting the dialog.
     */
    public void showThanksSheet(Context context) {
        // A finishing or destroyed activity cannot host a dialog, so the thanks sheet is skipped;
        // a plain Context is not checked.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Keeps at most one thanks sheet open; any dismiss failure is swallowed so the new sheet
        // still shows.
        if (activeThanksDialog != null) {
            try { activeThanksDialog.dismiss(); } catch (Exception ignored) {}
        }
        activeThanksDialog = FolioComponentBridge.showFolioThanksDialog(
                context,
                () -> activeThanksDialog = null
        );
    }
}
