/*
 * Builds the drawer's list of entries once in the constructor and draws each entry with a layout
 * and view holder chosen by its NavView type. The constructor adds the header, plain, counted and
 * progress entries in display order. It also adds optional scanner, connection-gated and developer
 * entries depending on device and build checks, then publishes the whole list with one
 * notifyDataSetChanged. Afterwards, callers push new data through the update methods. These change
 * fields of the MenuItem instances the adapter keeps, then notify again so getView redraws those
 * rows. The header also follows the profile LiveData, which is observed for the activity's
 * lifecycle.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.UserChallenge;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.LibraryStatsCounts;
import com.selvivo.kindle.ui.ProfileStatsCounts;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.ChoiceAwardsUtils;
import com.selvivo.kindle.utils.DeviceUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Adapter for the navigation drawer entries, each rendered according to its NavView type.
 */
public class NavigationDrawerAdapter extends NoContextArrayAdapter<NavigationDrawerAdapter.MenuItem> {
    /**
     * Position where the groups entry is put back into the list. Header is 0, home 1, my books 2
     * and friends 3, so groups lands at 4, right after friends and before the first divider.
     */
    private static final int MENU_INDEX_GROUPS = 4;

    /**
     * These entries are kept as fields so the update methods can change them in place after they
     * are added. groupsEntry is built but enters the list only through updateGroupsCount.
     */
    private final MenuItem allBooksEntry;
    private final MenuItem friendsEntry;
    private final MenuItem groupsEntry;
    private final MenuItem bestBooks;
    private final ReadingChallengeItem readingChallengeEntry;
    private final MenuItem header;
    private final ImageDownloader imageDownloader;
    private final ICurrentProfileProvider currentProfileProvider;

    /**
     * Filled by the component's inject call in the constructor. It is read only in the non-release
     * block there, and it stays package-private so the members injector can assign it directly.
     */
    @Inject
    PreferenceManager preferenceManager;

    public NavigationDrawerAdapter(
            AppCompatActivity activity,
            boolean isRelease,
            ICurrentProfileProvider currentProfileProvider,
            ImageDownloader imageDownloader
    ) {
        this.imageDownloader = imageDownloader;
        this.currentProfileProvider = currentProfileProvider;
        // Must run before the non-release block below, which reads preferenceManager.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        // Turns off per-add notifications while the list is built; the single notifyDataSetChanged
        // at the end publishes the finished list.
        setNotifyOnChange(false);

        // When no profile is available, the display name is null and the image URL is empty, so
        // the header is still built.
        Profile userProfile = currentProfileProvider.getUserProfile();
        final LString accountNameText = userProfile != null ? userProfile.getDisplayName() : null;
        final String imageUrl = userProfile != null ? userProfile.getImageURL() : "";

        header = new MenuItem(
                prepDisplayName(accountNameText),
                imageUrl,
                R.id.nav_drawer_header,
                NavView.DRAWER_HEADER
        );
        add(header);

        // Keeps the header in step with later profile changes. Because the activity is the
        // lifecycle owner, updates stop once the activity is destroyed.
        currentProfileProvider.getLiveDataUserProfile().observe(activity,
                profile -> updateProfile(profile)
        );

        add(new MenuItem(
                R.string.tab_home,
                R.drawable.ic_home,
                R.id.tab_home,
                NavView.CONTENT
        ));
        // Counted entries carry an empty-text resource, which getView shows instead of the title
        // when the count is null or zero.
        allBooksEntry = new MenuItem(
                R.string.tab_my_books,
                R.string.tab_my_books_empty,
                R.drawable.ic_drawer_mybooks,
                R.id.tab_my_books,
                NavView.CONTENT_COUNT
        );
        add(allBooksEntry);
        friendsEntry = new MenuItem(
                R.string.tab_friends,
                R.string.tab_friends_empty,
                R.drawable.ic_drawer_friends,
                R.id.tab_friends,
                NavView.CONTENT_COUNT
        );
        add(friendsEntry);
        // Not added here; updateGroupsCount inserts it at MENU_INDEX_GROUPS only when a positive
        // count arrives.
        groupsEntry = new MenuItem(
                R.string.tab_groups,
                R.string.tab_groups_empty,
                R.drawable.ic_drawer_groups,
                R.id.tab_groups,
                NavView.CONTENT_COUNT
        );
        // Dividers have null text and -1 for icon and id; getView only removes them from
        // accessibility and focus.
        add(new MenuItem(null, -1, -1,NavView.DIVIDER));

        readingChallengeEntry = new ReadingChallengeItem(
                R.string.tab_reading_challenge,
                R.drawable.ic_drawer_challenge,
                R.id.tab_reading_challenge,
                NavView.PROGRESS_CONTENT
        );
        add(readingChallengeEntry);

        add(new MenuItem(null, -1, -1,NavView.DIVIDER));
        add(new MenuItem(
                R.string.rnr_left_nav_entry_text,
                R.drawable.ic_drawer_recs,
                R.id.tab_recommendations,
                NavView.CONTENT
        ));
        // The title resource is chosen by ChoiceAwardsUtils from the current UTC date, and
        // updateBestBookId recomputes it later.
        bestBooks = new MenuItem(
                ChoiceAwardsUtils.getId(new DateTime(DateTimeZone.UTC)),
                R.drawable.ic_drawer_gca,
                R.id.tab_best_books,
                NavView.CONTENT
        );
        add(bestBooks);
        add(new MenuItem(
                R.string.tab_explore,
                R.drawable.ic_explore,
                R.id.tab_explore,
                NavView.CONTENT
        ));
        // The scanner entry is added only on devices that report a camera.
        if (DeviceUtils.hasCamera(activity)) {
            add(new MenuItem(
                    R.string.tab_book_scanner,
                    R.drawable.ic_drawer_scan,
                    R.id.tab_scanner,
                    NavView.CONTENT
            ));
        }
        // The connection check runs once here, so a later change in connection state neither adds
        // nor removes this entry.
        if (currentProfileProvider.isAmazonConnected()) {
            add(new MenuItem(
                    R.string.tab_amazon_add,
                    R.drawable.ic_drawer_amazon,
                    R.id.tab_shelf_amazon_add,
                    NavView.CONTENT
            ));
        }
        add(new MenuItem(null, -1, -1,NavView.DIVIDER));
        add(new MenuItem(
                R.string.tab_settings_and_support,
                -1,
                R.id.tab_settings_and_support,
                NavView.CONTENT_NO_ICON
        ));

        // Non-release builds add diagnostic rows. Their text is literal strings rather than
        // resource lookups.
        if (!isRelease) {
            final Context appCtx = MyApplication.getInstance().getApplicationContext();

            add(new MenuItem(
                    "Dev Tools",
                    -1,
                    -1,
                    NavView.SUB_HEADER
            ));

            add(new MenuItem(
                    "Dev Dashboard",
                    R.drawable.ic_drawer_dev,
                    R.id.dev_dashboard,
                    NavView.CONTENT
            ));

            add(new MenuItem(
                    "2.19.2 Build 1",
                    -1,
                    -1,
                    NavView.SUB_HEADER
            ));

            add(new MenuItem(
                    "Build Flavor: android",
                    -1,
                    -1,
                    NavView.SUB_HEADER
            ));

            // Screen metrics are listed only when the should_display_sw preference is true; the
            // default is false.
            if (preferenceManager.getBoolean("should_display_sw", false)) {
                WindowManager windowManager = (WindowManager) appCtx.getSystemService(Context.WINDOW_SERVICE);

                DisplayMetrics realMetrics = new DisplayMetrics();
                Display display = windowManager.getDefaultDisplay();
                Point measuredSize = new Point();
                // getSize gives the size usable by the app, which can exclude system decorations.
                // getRealMetrics below gives the full display, so the two pairs of numbers may
                // differ.
                display.getSize(measuredSize);

                int measuredPx = measuredSize.x;
                int measuredPy = measuredSize.y;

                windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
                float realDensity = realMetrics.density;
                int realDensityDpi = realMetrics.densityDpi;
                int realHeightPx = realMetrics.heightPixels;
                int realWidthPx = realMetrics.widthPixels;

                // Converts the real pixel width to density-independent pixels. For example, 1080
                // px at density 2.625 gives about 411.4 dp.
                float selfMeasuredDp = realWidthPx / realDensity;

                add(new MenuItem("self measured width: "+String.valueOf(selfMeasuredDp),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("density real: "+String.valueOf(realDensity),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("densityDpi real: "+String.valueOf(realDensityDpi),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("height real: "+String.valueOf(realHeightPx),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("width real: "+String.valueOf(realWidthPx),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("height point: "+String.valueOf(measuredPy),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));

                add(new MenuItem("width point: "+String.valueOf(measuredPx),
                        -1,
                        -1,
                        NavView.SUB_HEADER
                ));
            }
        }

        // Publishes all the adds in one pass, since automatic notification was turned off above.
        notifyDataSetChanged();
    }

    /**
     * The constructor, updateNavDisplay and updateProfile all pass the name through this one
     * stripping step, so the header text is formatted the same way on every path.
     */
    private String prepDisplayName(LString displayName) {
        return LString.getStrippedSafeDisplay(displayName);
    }

    @Override
    public int getItemViewType(int itemPosition) {
        // Returning the enum ordinal means the list recycles a convertView only for positions with
        // the same NavView. The holder cast in getView relies on this.
        return getItem(itemPosition).navigationViewType.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return NavView.values().length; // all possible types
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not unique: every divider and sub-header reports -1.
        return false;
    }

    @Override
    public long getItemId(int position) {
        // Returns the id given at construction, such as the tab ids, or -1 for dividers and
        // sub-headers.
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem entry = getItem(position);

        IconTextViewHolder holder;
        // A new view is inflated from the layout tied to the entry's NavView, and a holder
        // matching that layout is stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(entry.navigationViewType.layoutId, parent, false);

            // CONTENT, CONTENT_NO_ICON, SUB_HEADER and DIVIDER all share the base holder.
            switch (entry.navigationViewType) {
                case PROGRESS_CONTENT:
                    holder = new ProgressBarViewHolder(convertView);
                    break;

                case CONTENT_COUNT:
                    holder = new IconTextCountViewHolder(convertView);
                    break;

                case DRAWER_HEADER:
                    holder = new ImageTextViewHolder(convertView);
                    break;

                default:
                    holder = new IconTextViewHolder(convertView);
            }

            convertView.setTag(holder);
        } else {
            // A recycled view comes from the same view type, so its tag holds the holder subclass
            // created for this NavView.
            holder = (IconTextViewHolder)convertView.getTag();
        }

        switch (entry.navigationViewType) {
            case PROGRESS_CONTENT:
                holder.text.setText(entry.text);
                ProgressContentItem progressContentEntry = (ProgressContentItem)entry;
                ProgressBarViewHolder progressHolder =
                        ((ProgressBarViewHolder)holder);

                // The title switches between the plain challenge title and a title for the current
                // year, depending on whether a challenge has been set.
                holder.text.setText(progressContentEntry.getContentText());
                holder.icon.setImageResource(entry.icon);

                // Before a challenge is set, the icon shows and the label and bar are hidden. Once
                // a challenge is set, it is the other way round.
                holder.icon.setVisibility(progressContentEntry.isInitialized()
                    ? View.GONE
                    : View.VISIBLE);
                progressHolder.progressLabel.setVisibility(progressContentEntry.isInitialized()
                    ? View.VISIBLE
                    : View.GONE);

                progressHolder.progressLabel.setText(progressContentEntry.getProgressLabel());
                progressHolder.progressLabel.setContentDescription(
                        progressContentEntry.getProgressAccessibilityLabel());

                progressHolder.progressBar.setVisibility(progressContentEntry.isInitialized()
                    ? View.VISIBLE
                    : View.GONE);
                // The percent comes from ChallengeCardSection; it is 0 when there is no challenge.
                progressHolder.progressBar.setProgress(progressContentEntry.getProgressPercent());
                break;

            case CONTENT:
                holder.text.setText(entry.text);
                holder.icon.setImageResource(entry.icon);
                break;

            case CONTENT_COUNT:
                holder.text.setText(entry.text);
                holder.icon.setImageResource(entry.icon);

                IconTextCountViewHolder countHolder = (IconTextCountViewHolder)holder;
                // A positive count is formatted into the count view. Null or zero swaps the title
                // for the empty text and clears the count; for example, a friend count of 0 shows
                // the friends empty-text string instead of the title.
                if (entry.count != null && entry.count > 0) {
                    countHolder.count.setText(ResUtils.getStringByResId(
                            R.string.left_nav_item_count,
                            entry.count
                    ));
                } else {
                    countHolder.text.setText(entry.emptyText);
                    countHolder.count.setText(null);
                }
                break;

            case CONTENT_NO_ICON:
                holder.text.setText(entry.text);
                break;

            case DIVIDER:
                // prevent empty nav item divider from accessibility services
                convertView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                convertView.setFocusable(false);
                break;

            case DRAWER_HEADER:
                holder.text.setText(entry.text);

                ImageTextViewHolder imageTextHolder = (ImageTextViewHolder)holder;
                // With no current profile, only the title is set and no image load is started.
                if (currentProfileProvider.getUserProfile() == null) {
                    break;
                }
                // The URL is read from the provider when the row is drawn, not from the entry's
                // profileImageUrl.
                String imageUrl = currentProfileProvider.getUserProfile().getImageURL();

                // A null or empty URL skips the image load.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageTextHolder.image.loadImage(
                            imageTextHolder.image.getContext(),
                            imageUrl,
                            imageDownloader,
                            ImageConfigFactory.PROFILE.imageConfig
                    );
                }
                break;

            case SUB_HEADER:
                holder.text.setText(entry.text);
                break;

            default:
                break;
        }

        return convertView;
    }

    /**
     * Only the header title changes here; the header's stored image URL is left as it is.
     */
    public void updateNavDisplay(LString newName) {
        header.text = prepDisplayName(newName);
        notifyDataSetChanged();
    }

    /**
     * Only friendCount is read from the stats; getView shows the empty text when it is 0.
     */
    public void updatePeopleCounts(ProfileStatsCounts pageStatsCounts) {
        friendsEntry.count = pageStatsCounts.friendCount;
        notifyDataSetChanged();
    }

    public void updateLibraryCounts(LibraryStatsCounts pageStatsCounts) {
        // Only bookCount is read from the stats; a zero count shows the my-books empty text.
        allBooksEntry.count = pageStatsCounts.bookCount;
        notifyDataSetChanged();
    }

    /**
     * Update groups entry to show the given groupCount. If count is
     * greater than 0, add the entry back to the list, else remove it.
     */
    public void updateGroupsCount(int groupCount) {
        groupsEntry.count = groupCount;
        // The contains check stops a second positive update from inserting the entry twice. For
        // example, counts 3 then 5 insert it once at index 4, and a later 0 removes it.
        if (groupCount <= 0) {
            remove(groupsEntry);
        } else if (!contains(groupsEntry)) {
            add(MENU_INDEX_GROUPS, groupsEntry);
        }
        notifyDataSetChanged();
    }

    /**
     * Update best books id to current year
     */
    public void updateBestBookId() {
        // The string is resolved at call time, so the title reflects the date at that moment.
        bestBooks.text = ResUtils.getStringByResId(
                ChoiceAwardsUtils.getId(new DateTime(DateTimeZone.UTC))
        );
        notifyDataSetChanged();
    }

    /**
     * Update challenge status for reading challenge entry
     */
    public void updateReadingChallenge(UserChallenge newChallenge) {
        // A null challenge puts the entry back in its uninitialized look: the year title, the
        // icon, and no progress bar or label.
        readingChallengeEntry.updateChallenge(newChallenge);
        notifyDataSetChanged();
    }

    /**
     * Called from the LiveData observer. A null profile gives the header a name stripped from null
     * and an empty URL, the same as in the constructor.
     */
    private void updateProfile(@Nullable Profile profile) {
        final LString accountNameText = profile != null ? profile.getDisplayName() : null;
        final String imageUrl = profile != null ? profile.getImageURL() : "";

        header.profileImageUrl = imageUrl;
        header.text = prepDisplayName(accountNameText);
        notifyDataSetChanged();
    }

    /**
     * Holders keep the view lookups made when a layout is inflated, so rebinding a recycled view
     * does not repeat them.
     */
    private static class IconTextViewHolder {
        protected final TextView text;
        protected final ImageView icon;

        IconTextViewHolder(View convertView) {
            text = UiUtils.findViewById(convertView, R.id.nav_item_title);
            icon = UiUtils.findViewById(convertView, R.id.nav_item_icon);
        }
    }

    /**
     * Adds the circular profile image used by the drawer header layout.
     */
    private static class ImageTextViewHolder extends IconTextViewHolder {
        private final CircularProfileProgressView image;

        ImageTextViewHolder(View convertView) {
            super(convertView);
            image = UiUtils.findViewById(convertView, R.id.nav_profile_image);
        }
    }

    /**
     * Adds the count view that CONTENT_COUNT rows fill or clear.
     */
    private static class IconTextCountViewHolder extends IconTextViewHolder {
        private TextView count;

        IconTextCountViewHolder(View convertView) {
            super(convertView);
            count = UiUtils.findViewById(convertView, R.id.nav_item_count);
        }
    }

    /**
     * Holds the bar and label that getView shows or hides according to the challenge state.
     */
    private class ProgressBarViewHolder extends IconTextViewHolder {
        private final ProgressBar progressBar;
        private final TextView progressLabel;

        ProgressBarViewHolder(View convertView) {
            super(convertView);
            progressBar = UiUtils.findViewById(convertView, R.id.nav_item_progress_bar);
            progressLabel = UiUtils.findViewById(convertView, R.id.nav_item_progress_label);
        }
    }

    /**
     * The display model for one drawer row. text, count and profileImageUrl are changed in place
     * by the adapter's update methods, while icon, id and type are fixed at construction.
     */
    public static class MenuItem {
        private CharSequence text;
        @Nullable
        private CharSequence emptyText;
        @Nullable
        private final Integer icon;
        @IdRes
        private final int id;
        @Nullable
        private String profileImageUrl;
        @Nullable
        private Integer count;
        private final NavView navigationViewType;

        /**
         * Resolves the title from its resource at construction; emptyText stays null.
         */
        public MenuItem(@StringRes int text, @DrawableRes int icon, @IdRes int id,
                        NavView navigationViewType) {
            this.text = ResUtils.getStringByResId(text);
            this.icon = icon;
            this.id = id;
            this.navigationViewType = navigationViewType;
        }

        /**
         * This is the only constructor that sets emptyText, which CONTENT_COUNT rows need when
         * their count is zero.
         */
        public MenuItem(@StringRes int text, @StringRes int emptyText, @DrawableRes int icon,
                        @IdRes int id, NavView navigationViewType) {
            this.text = ResUtils.getStringByResId(text);
            this.emptyText = ResUtils.getStringByResId(emptyText);
            this.icon = icon;
            this.id = id;
            this.navigationViewType = navigationViewType;
        }

        /**
         * Literal-text variant, used for dividers with null text and for the developer
         * sub-headers.
         */
        public MenuItem(String text, @DrawableRes int icon, @IdRes int id,
                        NavView navigationViewType) {
            this.text = text;
            this.icon = icon;
            this.id = id;
            this.navigationViewType = navigationViewType;
        }

        /**
         * Header variant: it stores the profile URL and leaves icon null, so only branches that
         * never set an icon resource may draw it.
         */
        public MenuItem(String text, @Nullable String profileUrl, @IdRes int id,
                        NavView navigationViewType) {
            this.text = text;
            this.profileImageUrl = profileUrl;
            this.id = id;
            this.navigationViewType = navigationViewType;
            icon = null;
        }

        @Override
        public String toString() {
            // Null text, as in dividers, becomes an empty string.
            return text != null ? text.toString() : "";
        }

        @VisibleForTesting
        public int getId() {
            return id;
        }
    }

    /**
     * A progress entry whose look depends on the last UserChallenge passed in; null leaves it
     * uninitialized.
     */
    private static final class ReadingChallengeItem extends MenuItem
                                                    implements ProgressContentItem {
        private UserChallenge challenge;

        private ReadingChallengeItem(
                @StringRes int contentText,
                @DrawableRes int icon,
                @IdRes int id,
                NavView navigationViewType
        ) {
            super(contentText, icon, id, navigationViewType);
        }

        private void updateChallenge(@Nullable UserChallenge newChallenge) {
            challenge = newChallenge;
        }

        /**
         * Whether a challenge is set, so there is enough data to
         * render the progress bar.
         */
        @Override
        public boolean isInitialized() {
            return challenge != null;
        }

        @Override
        public int getProgressPercent() {
            return challenge == null
                    ? 0
                    : ChallengeCardSection.getProgressPercent(challenge);
        }

        @Override
        public String getContentText() {
            // Without a challenge, the title is filled with the current year taken from
            // AccessibilityUtils.getCalendar.
            return isInitialized()
                    ? ResUtils.getStringByResId(R.string.tab_reading_challenge)
                    : ResUtils.getStringByResId(
                        R.string.custom_year_reading_challenge, AccessibilityUtils.getCalendar().get(Calendar.YEAR)
                    );
        }

        @Override
        public String getProgressLabel() {
            // Passes the challenge's numerator and denominator to the nav progress format. For
            // example, 3 and 50 both go into the string; the result is empty when there is no
            // challenge.
            return challenge == null
                    ? ""
                    : ResUtils.getStringByResId(R.string.reading_challenge_nav_progress,
                                                challenge.getNumerator(),
                                                challenge.getDenominator());
        }

        @Override
        public String getProgressAccessibilityLabel() {
            // Same two numbers in the string used as the label's content description for screen
            // readers.
            return challenge == null
                    ? ""
                    : ResUtils.getStringByResId(R.string.challenge_books_read,
                                                challenge.getNumerator(),
                                                challenge.getDenominator());
        }
    }

    /**
     * Each type names the layout inflated for it. The ordinal doubles as the list view type, so
     * reordering or adding constants changes the view type numbers and getViewTypeCount.
     */
    enum NavView {
        DIVIDER(R.layout.nav_divider),
        DRAWER_HEADER(R.layout.nav_drawer_header),
        SUB_HEADER(R.layout.nav_drawer_subheader),
        CONTENT(R.layout.nav_drawer_list_item),
        CONTENT_COUNT(R.layout.nav_drawer_list_item_with_counts),
        CONTENT_NO_ICON(R.layout.nav_drawer_list_item_no_icon),
        PROGRESS_CONTENT(R.layout.nav_drawer_list_item_progress_bar);

        private final int layoutId;

        NavView(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    /**
     * Implemented only by ReadingChallengeItem. getView casts PROGRESS_CONTENT entries to it, so
     * any item of that type must implement it.
     */
    private interface ProgressContentItem {
        String getContentText();
        String getProgressLabel();
        int getProgressPercent();
        String getProgressAccessibilityLabel();
        boolean isInitialized();
    }
}
