/*
 * Rate-books screen for the welcome flow. Back goes to the genres screen, and skipping, either
 * from the menu or after confirming from the status text, sets a static flag and opens the main
 * screen. getAndResetWelcomeRateBooksSkipped reads and clears that flag. The status text shows how
 * many more ratings are needed.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;

public class WelcomeRateBooksActivity extends RateBooksActivity {

    private static final String TRACKING_CATEGORY = "rate_books_welcome";

    /**
     * Static, so it outlives this activity and can be read once the main screen is open.
     */
    private static boolean isWelcomeRateBooksSkipped = false;

    static boolean getAndResetWelcomeRateBooksSkipped() {
        // Reading and clearing in one step means each skip is reported to a single caller; a
        // second call returns false.
        boolean forReturn = isWelcomeRateBooksSkipped;
        isWelcomeRateBooksSkipped = false;
        return forReturn;
    }

    public WelcomeRateBooksActivity() {
        super(TRACKING_CATEGORY);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Back replaces this screen with the genres screen and finishes this one, rather than
        // relying on the back stack.
        MenuItem backItem = menu.findItem(R.id.back);
        backItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                GR.startActivity(WelcomeRateBooksActivity.this, new Intent(WelcomeRateBooksActivity.this, WelcomeUserFavoriteGenresActivity.class));
                WelcomeRateBooksActivity.this.finish();
                return true;
            }
        });

        // The skip item is added with group 0, order 0 and the home id, using the forward icon.
        MenuItem forwardItem = menu.add(0, R.id.home, 0, R.string.button_skip);
        forwardItem.setIcon(R.drawable.ic_menu_forward);
        forwardItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // userRatingsCount is the parent's current count, sent as the event value.
                Tracker.trackEvent(TRACKING_CATEGORY, "skip", "menu", userRatingsCount);
                isWelcomeRateBooksSkipped = true;
                MainActivity.startActivity(WelcomeRateBooksActivity.this);
                return true;
            }
        });

        // Returning true keeps the menu shown.
        return true;
    }

    @Override
    public String getPageName() {
        return "RatingsFTUE";
    }

    @Override
    protected void updateStatusTextRateMore(Resources res, TextView statusTextView,
                                            int ratingsNeededForRecommendations,
                                            final int ratingsCount) {

        // For example, 20 needed and 5 rated gives 15. That 15 is passed twice: once as the
        // quantity that picks the plural and once as a format argument, along with the link color.
        final int ratingsRemaining = ratingsNeededForRecommendations - ratingsCount;
        String color = res.getString(com.selvivo.R.string.color_link);
        statusTextView.setText(UiUtils.getAndFormatHtmlQuantityStringWithException(res,
                ratingsRemaining,
                ratingsNeededForRecommendations,
                com.selvivo.R.string.recommendations_rating_welcome_rateCount_html,
                com.selvivo.R.plurals.recommendations_rating_welcome_rateCount_more_html,
                ratingsRemaining,
                color));

        // setOnClickListener makes the view clickable, so this block runs once, and later status
        // updates keep the first listener.
        if (!statusTextView.isClickable()) {
            statusTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ratingsCount here is the value from the update that installed the listener,
                    // since later updates do not replace it.
                    Tracker.trackEvent(TRACKING_CATEGORY, "skip", "status", ratingsCount);
                    GrandDialog.Builder builder = new GrandDialog.Builder(WelcomeRateBooksActivity.this);
                    builder.setMessage(R.string.recommendations_rating_welcome_skipConfirmDialog_body);
                    builder.setPositiveText(R.string.button_skip);
                    builder.setNegativeText(R.string.button_cancel);
                    builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                        @Override
                        public void onPositive(GrandDialog dialog) {
                            Tracker.trackEvent(TRACKING_CATEGORY, "skip", "confirmed", ratingsCount);
                            isWelcomeRateBooksSkipped = true;
                            MainActivity.startActivity(WelcomeRateBooksActivity.this);
                        }
                    });
                    // Tapping outside the dialog cancels it, the same as the negative button.
                    builder.show().setCanceledOnTouchOutside(true);
                }
            });
        }
    }
}
