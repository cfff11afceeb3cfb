/*
 * Runs the celebration for a finished reading challenge. shouldShowChallengeParty checks that the
 * challenge is complete and that its year-and-goal key differs from the one stored in preferences.
 * showChallengePartyDialog then stores that key, shows the dialog, reveals a completion view,
 * darkens the status bar and starts confetti. Dismissing the dialog hides the view and brightens
 * the status bar again, so the two status bar changes run as a pair. The class also opens a share
 * sheet with progress text, broadcasts a challenge update for certain shelf moves, and supplies a
 * title and year with fallbacks when there is no challenge.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.bundle.PreferenceStore;
import app.common2.BroadcastUtils;
import app.common2.ShareHelper;
import app.common2.ShelfUtils;

import dialogs.AlertDialogFactory;

import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.UserChallenge;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ChallengeDialogs {
    /**
     * The brightness modifier for the status bar, in the range 0 to 1.
     * 0.8 will darken the status bar by 20%
     */
    private static final float STATUS_BAR_BRIGHTNESS = 0.8F;

    /**
     * Delimiter for storing the last time you hit the reading challenge party.
     */
    private static final String PARTY_DELIMITER = "-";

    /**
     * Preferences key that stores the last time you hit the reading challenge party.
     */
    public static final String PARTY_PREFERENCE_KEY = "reading_challenge_party";

    /**
     * Builds the stored key as year, dash, goal; for example year 12 and goal 50 give "12-50". The
     * %d fields are formatted with the device's default locale, so the digits follow that locale.
     */
    static String buildPartyKey(long year, int goal) {
        return String.format(Locale.getDefault(), "%d" + PARTY_DELIMITER + "%d", year, goal);
    }

    /**
     * Reverses showViewAndDarken: it hides the view and undoes the darkening by dividing by the
     * same factor.
     */
    private static void hideView(View v, Window window) {
        v.setVisibility(View.GONE);
        brightenStatusBar(window);
    }

    /**
     * Returns true if this is a valid challenge goal.
     */
    public static boolean isValidGoal(String goal) {
        // Accepts only whole numbers from 1 to 5000 inclusive. "0", "5001", "abc", a blank string
        // and null all return false, because parseInt throws NumberFormatException for each of
        // them.
        try {
            int g = Integer.parseInt(goal);
            return (g >= 1 && g <= 5000);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Called from the dialog's dismiss listener, so the completion view is hidden and the status
     * bar restored however the dialog is closed.
     */
    private static void onDialogDismissed(View challengeComplete, Window window, DialogInterface dialog) {
        hideView(challengeComplete, window);
    }

    /**
     * Shares from the party dialog, always with the completed-challenge text and the party page
     * name.
     */
    private static void onShareClicked(UserChallenge challenge, AnalyticsReporter reporter, long year, WeakReference activity, View view) {
        shareChallengeProgress(challenge, reporter, year, true, activity, AnalyticsPage.READING_CHALLENGE_PARTY.getPageName());
    }

    private static void darkenStatusBar(Window window) {
        // Each colour channel is multiplied by 0.8 and rounded, and alpha is kept; for example red
        // 200 becomes 160. Scaling down can never go past 255, so the min calls only matter in the
        // brightening counterpart.
        int color = window.getStatusBarColor();
        int alpha = Color.alpha(color);
        int red = Math.round(Color.red(color) * STATUS_BAR_BRIGHTNESS);
        int green = Math.round(Color.green(color) * STATUS_BAR_BRIGHTNESS);
        int blue = Math.round(Color.blue(color) * STATUS_BAR_BRIGHTNESS);
        window.setStatusBarColor(Color.argb(alpha, Math.min(red, 0xFF), Math.min(green, 0xFF), Math.min(blue, 0xFF)));
    }

    private static void brightenStatusBar(Window window) {
        int color = window.getStatusBarColor();
        int alpha = Color.alpha(color);
        // Dividing by 0.8 gives back the darkened value, for example 160 back to 200. Any channel
        // above 204 clamps to 255 (220 becomes 275, then 255), so a colour that changed in between
        // may not come back exactly.
        int red = Math.round(Color.red(color) / STATUS_BAR_BRIGHTNESS);
        int green = Math.round(Color.green(color) / STATUS_BAR_BRIGHTNESS);
        int blue = Math.round(Color.blue(color) / STATUS_BAR_BRIGHTNESS);
        window.setStatusBarColor(Color.argb(alpha, Math.min(red, 0xFF), Math.min(green, 0xFF), Math.min(blue, 0xFF)));
    }

    private static void clearDimAmount(Window window) {
        // A dimAmount of 0 stops the dialog window from dimming whatever lies behind it, so the
        // completion view and the confetti stay at full brightness.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);
    }

    /**
     * Opens the share sheet with a prefilled message.
     */
    public static void shareChallengeProgress(UserChallenge userChallenge, AnalyticsReporter analyticsReporter, long year, boolean showTrophy, WeakReference activity, String pageName) {
        // These fill the chosen string's format arguments in the order numerator, denominator,
        // year, goal.
        int numerator = userChallenge.getNumerator();
        int denominator = userChallenge.getDenominator();
        int goal = userChallenge.getGoal();

        String shareText = AppResources.getString2(showTrophy ? R.string.event_text_completed_challenge_share : R.string.event_text_share, numerator, denominator, year, goal);
        // The activity is read from the weak reference only at share time.
        ShareHelper.shareText((Activity) activity.get(),
                AppResources.getStringInAppLocale(R.string.generic_share_title),
                AppResources.getString2(R.string.event_description, year), shareText);
    }

    /**
     * Returns true if the challenge is complete and the party for this year and goal has not been shown yet.
     */
    public static boolean shouldShowChallengeParty(UserChallenge userChallenge, PreferenceStore preferences, long year) {
        // A null challenge never triggers the party.
        if (userChallenge == null) {
            return false;
        }
        // Complete means the numerator equals the denominator, and the denominator serves as the
        // goal in the key. Only the latest key is stored, so the party shows once per year and
        // goal, and shows again if the goal changes within the same year.
        return userChallenge.getNumerator() == userChallenge.getDenominator()
                && !preferences.getString(PARTY_PREFERENCE_KEY, "").equals(buildPartyKey(year, userChallenge.getDenominator()));
    }

    /**
     * Displays a dialog celebrating the completion of the user's reading challenge.
     */
    public static AlertDialog showChallengePartyDialog(WeakReference activity, KonfettiView konfettiView, View challengeComplete, PreferenceStore preferences, UserChallenge userChallenge, AnalyticsReporter analyticsReporter, long year, String colorHex) {
        // get the color from the Grok Challenge color string
        int color = Color.parseColor(colorHex);

        // set the party time in preferences
        preferences.putString(PARTY_PREFERENCE_KEY, buildPartyKey(year, userChallenge.getDenominator()));

        // The preference key is already stored at this point, so the party counts as shown even
        // before the dialog appears.
        Window window = ((Activity)activity.get()).getWindow();
        // The dismiss listener is attached before show, so every way of closing the dialog
        // restores the view and the status bar. The window is captured now so that the listener
        // restores this same window.
        AlertDialog dialog = AlertDialogFactory.create((Context) activity.get())
                .setView(R.layout.dialog_period_complete)
                .setOnDismissListener(dismissedDialog -> onDialogDismissed(challengeComplete, window, dismissedDialog))
                .show();

        // show the view, darken the status bar, remove the dim amount
        showViewAndDarken(challengeComplete, window);
        // The dialog's own window is used here, not the activity window that was darkened.
        clearDimAmount(dialog.getWindow());

        // The emitter's horizontal range comes from the confetti view's current width. If that
        // view has not been laid out, its width is 0 and the emitter spans only -50 to 50.
        startConfetti(konfettiView, color, (Context) activity.get());

        // The title shows event_description with the year. The description uses a plural string
        // chosen by the numerator, with the year label and the numerator as its arguments. These
        // lookups come after show(), which builds the dialog content from the layout.
        String yearString = ((Activity) activity.get()).getString(R.string.event_description, year);
        ((TextView) dialog.findViewById(R.id.challenge_complete_description)).setText(((Activity) activity.get()).getResources().getQuantityString(R.plurals.event_description_completed, userChallenge.getNumerator(), yearString, userChallenge.getNumerator()));
        ((TextView) dialog.findViewById(R.id.challenge_title)).setText(yearString);
        // This is the colour parsed from colorHex at the start. Color.parseColor throws
        // IllegalArgumentException on a string it can't read, and that happens before anything is
        // stored.
        dialog.findViewById(R.id.protruding_book).setBackgroundColor(color);

        // share button
        dialog.findViewById(R.id.share_button).setOnClickListener(view -> onShareClicked(userChallenge, analyticsReporter, year, activity, view));

        // size the dialog to wrap its content
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The returned dialog is already showing; dismissing it runs the restore path.
        return dialog;
    }

    /**
     * Show the view and darken the status bar.
     */
    private static void showViewAndDarken(View v, Window window) {
        // Must be undone by hideView, which applies the inverse brightness factor.
        v.setVisibility(View.VISIBLE);
        darkenStatusBar(window);
    }

    /**
     * Starts confetti in {@code color} and the notebook colors, falling from above the view.
     */
    private static void startConfetti(final KonfettiView konfettiView, final int color, final Context context) {
        int notebookSize = 14;
        int starSize = 15;
        int commentSize = 16;
        int imageSize = 17;

        konfettiView.build()
                .addColors(
                        color,
                        ContextCompat.getColor(context, R.color.cc_notebook_yellow),
                        ContextCompat.getColor(context, R.color.cc_notebook_orange),
                        ContextCompat.getColor(context, R.color.cc_notebook_green),
                        ContextCompat.getColor(context, R.color.cc_notebook_blue)
                )
                .addSizes(
                        new nl.dionsegijn.konfetti.models.Size(notebookSize, 5f),
                        new nl.dionsegijn.konfetti.models.Size(starSize, 5f),
                        new nl.dionsegijn.konfetti.models.Size(commentSize, 5f),
                        new nl.dionsegijn.konfetti.models.Size(imageSize, 6f)
                )
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .addShapes(
                        new nl.dionsegijn.konfetti.models.Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_rectangle_faded), true),
                        new nl.dionsegijn.konfetti.models.Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_planet_faded), true),
                        new nl.dionsegijn.konfetti.models.Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_comment_faded), true),
                        new nl.dionsegijn.konfetti.models.Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_moon_faded), true)
                )
                .setDirection(0.0, 359.0)
                .setSpeed(0.5f, 3f)
                .setFadeOutEnabled(false)
                .setTimeToLive(5000L)
                .streamFor(100, 5000L);
    }

    /**
     * Broadcasts a challenge update when the shelf change matches; returns true if one was sent.
     */
    public static boolean handleShelfUpdate(Intent intent, Context context) {
        // Only this action is handled; any other intent returns false and sends nothing.
        if (!"com.selvivo.kindle.update_wtr_shelf".equals(intent.getAction())) {
            return false;
        }
        // A missing old shelf extra reads as 0.
        int oldShelfNameId = intent.getIntExtra("oldShelfNameId", 0);
        int newShelfNameId = ShelfUtils.shelfIdForName(intent.getStringExtra("shelfName"));

        // Two moves count: to-read to currently-reading, and currently-reading to a shelf whose id
        // is 0. Because && binds tighter than ||, each line is one complete case.
        if (oldShelfNameId == R.string.to_read_shelf_name && newShelfNameId == R.string.currently_reading_shelf_name
                || oldShelfNameId == R.string.currently_reading_shelf_name && newShelfNameId == 0) {
            BroadcastUtils.sendBroadcast2(context, "com.selvivo.kindle.challenge_updated");
            return true;
        }
        return false;
    }

    /**
     * Gets the title of the user's reading challenge, defaulting to a resource string if the user
     * doesn't have a challenge.
     */
    public static String getChallengeTitle(Challenge challenge) {
        // Falls back to the reading_challenge string when either the challenge or its title is
        // null.
        return challenge != null
                ? challenge.getTitle() != null
                    ? challenge.getTitle().getText()
                    : AppResources.getResources2().getString(R.string.reading_challenge)
                : AppResources.getResources2().getString(R.string.reading_challenge);
    }

    /**
     * Gets the year of the user's reading challenge, defaulting to the current year if the user
     * doesn't have a challenge.
     */
    public static long getChallengeStart(Challenge challenge, final Calendar now) {
        // Falls back to the YEAR field of now when either the challenge or its year info is null;
        // now is read only in that case.
        return challenge != null
                ? challenge.getYearInfo() != null
                    ? challenge.getYearInfo().getYear()
                    : now.get(Calendar.YEAR)
                : now.get(Calendar.YEAR);
    }
}
