/*
 * Builds styled feed lines for book ratings and review updates. Each builder loads a localized
 * template from ActivityType, maps tokens such as <actor> and <stars> to display text, maps the
 * same tokens to span lists, and passes both maps to ViewFinder. Actor names become clickable
 * links unless they belong to the current user, who is shown in plain bold. Stars are drawn as an
 * image span chosen by drawable name, or, in the plain-text variant, replaced by a plural count
 * string.
 */
package ads;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;

import com.selvivo.kindle.feed.ActivityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RatingSpans {
    /**
     * Builds the rating line for a user known only by id; ratingUserId must be non-null because
     * equals is called on it.
     */
    public static CharSequence buildActorRating(Context context, NavigationListener nl, String actorName,
                                                String ratingUserId, int rating, String currentUserId) {
        String title = context.getString(ActivityType.BOOK_RATING.getTitleId());


        //Suppress linking if possible
        List<CharacterStyle> actorSpans = new ArrayList<>();
        // The current user's own name gets bold styling only, with no click span; anyone else gets
        // a profile link plus linked-username styling.
        if (ratingUserId.equals(currentUserId)) {
            actorSpans.add(new CustomTextAppearanceSpan(context, R.style.plain_bold_username_text,
                  TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            actorSpans.add(profileLink(nl, ratingUserId));
            actorSpans.add(new CustomTextAppearanceSpan(context, R.style.linked_username,
                  TypefaceManager.getLinkedUsernameFont()));
        }

        Map<String, CharSequence> textMap = new HashMap<>();
        // <stars> gets placeholder text of five asterisks, and buildStarImages attaches the image
        // span to the same key.
        textMap.putAll(getStarPlaceholders());
        textMap.put("<actor>", LString.getStrippedSafeDisplay(actorName));

        Map<String, List<? extends CharacterStyle>> spans = new HashMap<>();
        spans.putAll(buildStarImages(context, rating));
        spans.put("<actor>", actorSpans);

        // Matching keys in textMap and spans tie each replacement text to its styles.
        return ViewFinder.formatWithSpans(title, textMap, spans);
    }

    /**
     * Profile-based variant: the user is identified by the profile URI, and clicks go through the
     * hosting context instead of a NavigationListener.
     */
    public static CharSequence buildRatingWithProfile(Context context, Profile profile, int rating, String currentUserId) {
        String title = context.getString(ActivityType.BOOK_RATING.getTitleId());

        List<CharacterStyle> actorSpans = new ArrayList<>();
        // A null profile, or one whose URI is null or differs from currentUserId, falls into the
        // linked branch.
        if (profile != null && profile.getURI() != null && profile.getURI().equals(currentUserId)) {
            actorSpans.add(new CustomTextAppearanceSpan(context, R.style.plain_bold_username_text,
                    TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            actorSpans.add(resourceLink(context, profile));
            actorSpans.add(new CustomTextAppearanceSpan(context, R.style.linked_username,
                    TypefaceManager.getLinkedUsernameFont()));
        }

        Map<String, CharSequence> textMap = new HashMap<>();
        textMap.putAll(getStarPlaceholders());
        // A null profile displays the localized anonymous_user string.
        textMap.put("<actor>", LString.getStrippedSafeDisplay(profile == null ? context.getString(R.string.anonymous_user)
                : String.valueOf(profile.getDisplayName())));

        Map<String, List<? extends CharacterStyle>> spans = new HashMap<>();
        spans.putAll(buildStarImages(context, rating));
        spans.put("<actor>", actorSpans);

        return ViewFinder.formatWithSpans(title, textMap, spans);
    }

    /**
     * Plain-text variant with no spans: <stars> is replaced by a plural count before the <actor>
     * substitution.
     */
    public static CharSequence buildStarsText(Context context, String actor, int totalStars) {
        String title = context.getString(ActivityType.BOOK_RATING.getTitleId());
        title = replaceStars(context, title, totalStars);

        Map<String, CharSequence> textMap = new HashMap<>();
        textMap.put("<actor>", actor);

        return ViewFinder.formatText(title, textMap);
    }

    public static CharSequence buildReviewUpdate(Context context, NavigationListener nl, String actorName,
                                                 String profileUrl, int totalStars, String currentUserId, boolean highlight) {
        // Any positive star count renders as a rating line; zero or a negative count falls through
        // to the review text.
        if (totalStars > 0) {
            return buildActorRating(context, nl, actorName, profileUrl, totalStars, currentUserId);
        }

        Map<String, CharSequence> textMap = new HashMap<>();
        Map<String, List<? extends CharacterStyle>> spans = new HashMap<>();

        textMap.put("<actor>", LString.getStrippedSafeDisplay(actorName));
        // <update_name> gets the localized review name and is styled with linked_title below.
        textMap.put("<update_name>", context.getString(ActivityType.GOODREADS_REVIEW.getNameId()));

        String title = context.getString(ActivityType.GOODREADS_REVIEW.getTitleId());

        List<CharacterStyle> actorSpans;
        // Same own-user rule as buildActorRating, built here as fixed-size lists.
        if (profileUrl.equals(currentUserId)) {
            actorSpans = Collections.<CharacterStyle>singletonList(new CustomTextAppearanceSpan(context,
                  R.style.plain_bold_username_text, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            actorSpans = Arrays.<CharacterStyle>asList(
                  new CustomTextAppearanceSpan(context, R.style.linked_username, TypefaceManager.getLinkedUsernameFont()),
                  profileLink(nl, profileUrl));
        }

        List<TextAppearanceSpan> updateSpans;
        if (highlight) {
            updateSpans = Collections.singletonList(new TextAppearanceSpan(context, R.style.linked_title));
        } else {
            updateSpans = Collections.singletonList(new TextAppearanceSpan(context, R.style.linked_title));
        }

        spans.put("<actor>", actorSpans);
        spans.put("<update_name>", updateSpans);

        return ViewFinder.formatWithSpans(title, textMap, spans);
    }


    private static Map<String, List<? extends CharacterStyle>> buildStarImages(Context context, int totalStars) {
        Map<String, List<? extends CharacterStyle>> map = new HashMap<>(1);
        // Resolves the drawable named stars_rating_ plus the count, so rating 4 looks up
        // stars_rating_4; getIdentifier returns 0 when no such drawable exists.
        int id = context.getResources().getIdentifier("stars_rating_" + totalStars,
                "drawable", context.getPackageName());
        map.put("<stars>", Collections.singletonList(new ImageSpan(context, id)));
        return map;
    }

    private static Map<String, CharSequence> getStarPlaceholders() {
        return Collections.singletonMap("<stars>", "*****");
    }

    public static String replaceStars(Context context, String format, int totalStars) {
        // Chooses the plural form for totalStars and also passes it as the format argument, so 3
        // selects the plural pattern and fills it with 3.
        String stars = context.getResources().getQuantityString(R.plurals.stars, totalStars, totalStars);
        // String.replace substitutes every <stars> occurrence in the template.
        return format.replace("<stars>", stars);
    }

    /**
     * Each click builds a new ProfileSectionedFragment for profileUrl and hands it to the
     * NavigationListener.
     */
    public static ClickableSpan profileLink(final NavigationListener nl, final String profileUrl) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                final ProfileSectionedFragment profileFragment = ProfileSectionedFragment.newInstanceWithProfileUrl(profileUrl);
                nl.navigateTo(profileFragment);
            }

            // An empty updateDrawState keeps ClickableSpan's default underline and link colour
            // off, leaving the look to the appearance spans.
            @Override
            public void updateDrawState(TextPaint textPaint) { /* Leave blank */ }
        };
    }

    public static ClickableSpan resourceLink(final Context context, final GrokResource resource) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing unless the context implements ResourceOnClickListener.
                if (context instanceof ResourceOnClickListener) {
                    ((ResourceOnClickListener)context).onResourceClicked(resource);
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) { /* Leave blank */ }
        };
    }
}
