/*
 * Runs the yearly reading challenge screens: it decides from shelf-change broadcasts whether
 * challenge progress moved, checks typed goals, and shows a one-time celebration dialog when the
 * book count reaches the goal. shouldShowParty and showReadingChallengeParty share a preference
 * value built by readingChallengePartyKey, so the dialog writes the same year-and-goal key that
 * the check compares against. The dialog dims the screen with a caller-supplied overlay view,
 * darkens the status bar, and streams confetti. Dismissing it hides the overlay and scales the
 * status bar back. Year and color helpers fall back to the current calendar year and a default
 * color resource when the challenge or its annual metadata is missing.
 */
package com.selvivo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.UserChallenge;
import com.selvivo.R;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.AppChooserUtils;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.ShelfUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ReadingChallengeUtils {

  /**
   * Scale applied to each RGB channel of the status bar while the dialog is open, and divided out
   * again on dismiss.
   */
  private static final float DARKEN_OVERLAY_FACTOR = 0.8f;

  /**
   * Inclusive bounds checked by isValidGoal.
   */
  public static final int GOAL_MAX = 5000;
  public static final int GOAL_MIN = 1;


  /**
   * Check if a shelf update action changes challenge progress.
   * For CURRENTLY_READING update to READ, return true because challenge progress is updated
   * For READ moved to no shelf (new shelf id 0), return true because challenge progress is updated
   * If so, broadcast that the challenge was updated.
   * @param intent Intent that triggered this method.
   * @param context Context to be used to send broadcast
   * @return true if the challenge progress is updated
   */
  public static boolean handleShelving(Intent intent, Context context) {
    // Any other action returns false without reading extras.
    if ("com.selvivo.kindle.update_wtr_shelf".equals(intent.getAction())) {
      // A missing extra reads as 0, which matches neither shelf id, so the first condition cannot
      // hold.
      int oldShelfName = intent.getIntExtra("oldShelfNameId", 0);
      int newShelfName = ShelfUtils.getShelfNameId(intent.getStringExtra("shelfName"));
      // Only two transitions count: currently-reading to read, and read to a new id of 0. Any
      // other pair, including read to read, sends no broadcast.
      if ((oldShelfName == R.string.wtr_list_item_currently_reading && newShelfName == R.string.wtr_list_item_read) ||
          (oldShelfName == R.string.wtr_list_item_read && newShelfName == 0)) {
        BroadcastUtils.sendBroadcast(context, "com.selvivo.kindle.challenge_updated");
        return true;
      }
    }
    return false;
  }

  /**
   * Check if challenge goal is valid (between 1 and 5000)
   * @param goalString Input challenge goal
   * @return true if challenge goal is valid. False otherwise
   */
  public static boolean isValidGoal(String goalString) {
    try {
      // Null, empty, blank-padded or non-numeric text and values outside int range all throw
      // NumberFormatException and give false; "0" and "5001" parse but fail the range check.
      int goal = Integer.parseInt(goalString);
      return goal >= GOAL_MIN && goal <= GOAL_MAX;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public static AlertDialog showReadingChallengeParty(final WeakReference<Activity> activityWeakReference,
                                                      final KonfettiView konfettiView,
                                                      final View dimOverlay,
                                                      final PreferenceManager preferenceManager,
                                                      final UserChallenge userChallenge,
                                                      final AnalyticsReporter reporter,
                                                      final long challengeYear,
                                                      final String challengeColorString) {
    int challengeColor = Color.parseColor(challengeColorString);
    // The key is stored before the dialog is built, so the party counts as seen for this year and
    // goal even if showing it fails later.
    preferenceManager.setString("reading_challenge_party",
        readingChallengePartyKey(challengeYear, userChallenge.getDenominator()));
    Window activityWindow = activityWeakReference.get().getWindow();
    // The dismiss listener is the only place the overlay and status bar are restored, so every way
    // of closing the dialog goes through it.
    AlertDialog dialog = new AlertDialog.Builder(activityWeakReference.get())
        .setView(R.layout.reading_challenge_party_dialog)
        .setOnDismissListener(dialogInterface -> hideDimOverlay(dimOverlay, activityWindow))
        .show();
    // The overlay is made visible after show(); the dialog's own dimming is then switched off so
    // that the overlay alone darkens the screen.
    showDimOverlay(dimOverlay, activityWindow);
    setNoDimBehindWindow(dialog.getWindow());
    showConfettiStreamingDown(konfettiView, challengeColor, activityWeakReference.get());
    // The same formatted title fills both the banner and the body text.
    String challengeTitle = activityWeakReference.get().getString(
        R.string.custom_year_reading_challenge, challengeYear);
    // The numerator picks the plural form, so a count of 1 selects the singular body text.
    int numBooks = userChallenge.getNumerator();
    ((TextView) dialog.findViewById(R.id.reading_challenge_body)).setText(
        activityWeakReference.get().getResources().getQuantityString(R.plurals.reading_challenge_party_body, numBooks, challengeTitle, userChallenge.getNumerator()));
    ((TextView) dialog.findViewById(R.id.banner_text)).setText(challengeTitle);
    dialog.findViewById(R.id.reading_challenge_banner).setBackgroundColor(challengeColor);
    // Sharing from the party always uses the current-challenge message and the party page name as
    // the emitter.
    dialog.findViewById(R.id.share_button).setOnClickListener(view -> shareReadingChallenge(userChallenge, reporter, challengeYear, true, activityWeakReference, AnalyticsPage.READING_CHALLENGE_PARTY.getPageName()));
    // Makes the dialog window fit its content instead of the default dialog width.
    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    return dialog;
  }

  @SuppressLint("NewApi")
  private static void showDimOverlay(View dimOverlay, Window activityWindow) {
    dimOverlay.setVisibility(View.VISIBLE);
    darkenStatusBar(activityWindow);
  }

  @SuppressLint("NewApi")
  private static void hideDimOverlay(View dimOverlay, Window activityWindow) {
    dimOverlay.setVisibility(View.GONE);
    resetStatusBar(activityWindow);
  }

  @RequiresApi(21)
  private static void darkenStatusBar(Window window) {
    // Example for one channel: red 200 becomes round(200 × 0.8) = 160, and alpha is kept as it
    // was.
    int statusBarColor = window.getStatusBarColor();
    int a = Color.alpha(statusBarColor);
    int r = Math.round(Color.red(statusBarColor) * DARKEN_OVERLAY_FACTOR);
    int g = Math.round(Color.green(statusBarColor) * DARKEN_OVERLAY_FACTOR);
    int b = Math.round(Color.blue(statusBarColor) * DARKEN_OVERLAY_FACTOR);
    window.setStatusBarColor(Color.argb(a, Math.min(r, 0xff), Math.min(g, 0xff), Math.min(b, 0xff)));
  }

  @RequiresApi(21)
  private static void resetStatusBar(Window window) {
    // Undoes darkenStatusBar by dividing: 160 / 0.8 = 200. Math.min caps a channel at 255, so 220
    // / 0.8 = 275 is written as 255.
    int statusBarColor = window.getStatusBarColor();
    int a = Color.alpha(statusBarColor);
    int r = Math.round(Color.red(statusBarColor) / DARKEN_OVERLAY_FACTOR);
    int g = Math.round(Color.green(statusBarColor) / DARKEN_OVERLAY_FACTOR);
    int b = Math.round(Color.blue(statusBarColor) / DARKEN_OVERLAY_FACTOR);
    window.setStatusBarColor(Color.argb(a, Math.min(r, 0xff), Math.min(g, 0xff), Math.min(b, 0xff)));
  }

  // Show confetti party if the user's denominator matches their numerator
  // and the user hasn't already seen the party for the current challenge
  public static boolean shouldShowParty(@Nullable UserChallenge userChallenge,
                                        @NonNull PreferenceManager prefs,
                                        long challengeYear) {
    // Only exact equality triggers the party, so 51 of 50 books returns false. After raising the
    // goal from 50 to 60 and reaching 60, the key changes and the party can show again.
    if (userChallenge == null) return false;
    return  (userChallenge.getNumerator() == userChallenge.getDenominator()) &&
            !prefs.getString("reading_challenge_party", "").equals(
                readingChallengePartyKey(challengeYear, userChallenge.getDenominator()));
  }

  /*
    Share Reading Challenge or challenge Progress
    Takes a boolean to decide which message to display
   */
  public static void shareReadingChallenge(
      UserChallenge userChallenge,
      AnalyticsReporter reporter,
      long challengeYear,
      boolean isCurrentChallenge,
      WeakReference<Activity> activityWeakReference,
      String emitter
  ) {
    String title = ResUtils.getStringByResId(R.string.custom_year_reading_challenge, challengeYear);
    String message;
    // Both templates take the same four arguments in the same order: numerator, denominator, year,
    // web URL.
    if (isCurrentChallenge) {
      message = ResUtils.getStringByResId(R.string.share_challenge_message_body, userChallenge.getNumerator(), userChallenge.getDenominator(), challengeYear, userChallenge.getWebUrl());
    }
    else {
      message = ResUtils.getStringByResId(R.string.share_past_challenge_message_body,  userChallenge.getNumerator(), userChallenge.getDenominator(), challengeYear, userChallenge.getWebUrl());
    }
    String shareTitle = ResUtils.getStringByResId(R.string.share_challenge_chooser_title);
    // The activity is read from the weak reference at click time, when the share sheet opens.
    AppChooserUtils.showShareOptions(activityWeakReference.get(), shareTitle, title, message);
  }

  @VisibleForTesting
  static String readingChallengePartyKey(long challengeYear, int numBooks) {
    // Joins year and goal with a hyphen, so goal 50 gives the year's digits followed by "-50".
    return String.format(Locale.getDefault(), "%d-%d", challengeYear, numBooks);
  }

  private static void setNoDimBehindWindow(Window window) {
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // A dim amount of 0 stops the window from darkening what is behind the dialog.
    layoutParams.dimAmount = 0f;
    window.setAttributes(layoutParams);
  }

  private static void showConfettiStreamingDown(KonfettiView konfettiView, @ColorInt int challengeColor, Context context) {
    // Particles use the challenge color plus four accent colors and four book drawables. They
    // start on a line from 50 px left of the view to 50 px past its right edge, 50 px above its
    // top.
    konfettiView.build()
        .addColors(challengeColor,
            ContextCompat.getColor(context, R.color.rc_party_accent_1),
            ContextCompat.getColor(context, R.color.rc_party_accent_2),
            ContextCompat.getColor(context, R.color.rc_party_accent_3),
            ContextCompat.getColor(context, R.color.rc_party_accent_4))
        .addSizes(new Size(14, 5f), new Size(15, 5f), new Size(16, 5), new Size(17, 6))
        .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
        .addShapes(
            new Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_icn_confetti_book_1), true),
            new Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_icn_confetti_book_2), true),
            new Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_icn_confetti_book_3), true),
            new Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.ic_icn_confetti_book_4), true))
        .setDirection(0.0, 359.0)
        .setSpeed(.5f, 3f)
        .setFadeOutEnabled(false)
        .setTimeToLive(5000L)
        .streamFor(100, 5000L);
  }

  /**
   * Both a null challenge and a challenge without annual metadata give the year of currentDate.
   */
  public static long getChallengeYear(@Nullable Challenge challenge, Calendar currentDate) {
    // In the event there is no annual metadata for the challenge, default to this calendar year.
    return (challenge != null) ?
        ((challenge.getAnnualMetadata() != null) ?
            challenge.getAnnualMetadata().getYear() : currentDate.get(Calendar.YEAR)) :
        currentDate.get(Calendar.YEAR);
  }

  /**
   * The fallback color resource is read as text so that the caller can pass either branch to
   * Color.parseColor.
   */
  @SuppressLint("ResourceType")
  public static String getChallengeColor(@Nullable Challenge challenge) {
    // In the event there is no annual metadata for the challenge, default to gr_dark_purple.
    return (challenge != null) ?
        ((challenge.getAnnualMetadata() != null) ?
            challenge.getAnnualMetadata().getPrimaryColor() :
            ResUtils.getResources().getString(R.color.gr_dark_purple)) :
            ResUtils.getResources().getString(R.color.gr_dark_purple);
  }
}
