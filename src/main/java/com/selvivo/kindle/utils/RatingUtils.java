/*
 * Builds styled titles and spoken descriptions for rating and review updates by filling tokens in
 * string resources. Each styled builder fills two maps keyed by the same tokens ("<actor>",
 * "<stars>", "<update_name>"): one holds replacement text and the other the spans for it, and both
 * go with the template to UiUtils.replaceTokensWithSpans. The actor name is plain bold when its
 * URI matches the URI it is compared with, and a bold link otherwise. The stars become an image
 * span whose drawable is chosen by the rating number, while accessibility titles fill the same
 * template with words only.
 */
package com.selvivo.kindle.utils;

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
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatingUtils {

    /**
     * This token is a key in both substitution maps, so replaceTokensWithSpans receives a
     * replacement text and a span for the same token.
     */
    private static final String STARS_TOKEN = "<stars>";

    /**
     * The quantity string both picks the plural form for rating and receives rating as its format
     * argument, so for example a rating of 1 selects the singular form in a locale such as
     * English.
     */
    public static String getStarredAccessibilityString(final Context context, final String label, final int rating) {
        return label.replace(STARS_TOKEN, context.getResources().getQuantityString(R.plurals.stars, rating, rating));
    }

    private static Map<String, String> getRatingStarValues() {
        // The text is five asterisks whatever the rating, and the actual number of stars is
        // carried by the image span from getRatingStarSpans.
        return Collections.singletonMap(STARS_TOKEN, "*****");
    }

    private static Map<String, List<? extends CharacterStyle>> getRatingStarSpans(final Context context, final int rating) {

        final Map<String, List<? extends CharacterStyle>> spans = new HashMap<>(1);

        // The drawable is found by name at run time, so a rating of 4 looks up stars_rating_4.
        // getIdentifier returns 0 when no drawable has that name.
        final String ratingResourceName = "stars_rating_" + rating;
        final int ratingStarsResId = context.getResources().getIdentifier(ratingResourceName, "drawable", context.getPackageName());
        spans.put(STARS_TOKEN,Collections.singletonList(new ImageSpan(context, ratingStarsResId)));

        return spans;
    }

    public static ClickableSpan getReviewAuthorClickableSpan(final NavigationListener navigationListener, final String reviewProfileUrl) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ProfileSectionedFragment fragment = ProfileSectionedFragment.newInstanceWithProfileUrl(reviewProfileUrl);
                navigationListener.navigateTo(fragment);
            }

            // The empty override drops ClickableSpan's default underline and link color, which
            // leaves the look to the text appearance spans added alongside it.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        return clickableSpan;
    }

    public static ClickableSpan getUpdateClickableSpan(final Context context, final GrokResource resource) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A click only has an effect when the context itself implements
                // ResourceOnClickListener, and is ignored otherwise.
                if (context instanceof ResourceOnClickListener) {
                    ((ResourceOnClickListener) context).onResourceClicked(resource);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
    }

    public static CharSequence buildActivityTitleRating(final Context context, final Profile actorResource, final int numberOfStars, String reviewAuthorUri) {

        final String titleWithTokens = context.getString(ActivityType.BOOK_RATING.getTitleId());

        List<CharacterStyle> boldSpans = new ArrayList<>();
        // When the actor's URI equals reviewAuthorUri the name is plain bold and not clickable.
        // Any other actor, including a null one, gets a span that passes the resource to the
        // context on click, plus the link bold style.
        if (actorResource != null && actorResource.getURI() != null && actorResource.getURI().equals(reviewAuthorUri)) {
            boldSpans.add(new CustomTextAppearanceSpan(context, R.style.subheader_bold, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            boldSpans.add(RatingUtils.getUpdateClickableSpan(context, actorResource));
            boldSpans.add(new CustomTextAppearanceSpan(context, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont()));
        }


        final Map<String, String> textSubstitutions = new HashMap<>();
        textSubstitutions.putAll(getRatingStarValues());
        // A missing actor shows the unknown-user string. Either name is passed through
        // LString.getStrippedSafeDisplay before it replaces the token.
        textSubstitutions.put("<actor>", LString.getStrippedSafeDisplay(actorResource == null ? context.getString(R.string.qna_card_user_unknown) : String.valueOf(actorResource.getDisplayName())));

        final Map<String, List<? extends CharacterStyle>> spanSubstitutions = new HashMap<>();
        spanSubstitutions.putAll(getRatingStarSpans(context, numberOfStars));
        spanSubstitutions.put("<actor>", boldSpans);

        return UiUtils.replaceTokensWithSpans(titleWithTokens, textSubstitutions, spanSubstitutions);
    }

    public static CharSequence buildReviewTitle(Context context, NavigationListener navigationListener, String displayName, String reviewAuthorUri, int numberOfStars, String ownerUri, boolean isBold) {
        // Any positive star count turns this into a rating title. Zero or a negative count builds
        // the review title with its update name instead.
        if (numberOfStars > 0) {
            return buildRatingTitle(context, navigationListener, displayName, reviewAuthorUri, numberOfStars, ownerUri);
        }
        final String titleWithTokens;
        final Map<String, String> textSubstitutions = new HashMap<>();
        final Map<String, List<? extends CharacterStyle>> spanSubstitutions = new HashMap<>();

        textSubstitutions.put("<actor>", LString.getStrippedSafeDisplay(displayName));
        textSubstitutions.put("<update_name>", context.getString(ActivityType.GOODREADS_REVIEW.getNameId()));
        titleWithTokens = context.getString(ActivityType.GOODREADS_REVIEW.getTitleId());

        // reviewAuthorUri must be non-null, since equals is called on it, while a null ownerUri
        // simply counts as a mismatch and gives the linked style.
        if (reviewAuthorUri.equals(ownerUri)) {
            List<CharacterStyle> boldSpans = Collections.singletonList(new CustomTextAppearanceSpan(context, R.style.subheader_bold, TypefaceManager.getPlainBoldUsernameFont()));
            spanSubstitutions.put("<actor>", boldSpans);
        } else {
            List<CharacterStyle> linkSpans = new ArrayList<>();
            linkSpans.add(new CustomTextAppearanceSpan(context, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont()));
            linkSpans.add(RatingUtils.getReviewAuthorClickableSpan(navigationListener, reviewAuthorUri));

            spanSubstitutions.put("<actor>", linkSpans);
        }

        List<CharacterStyle> updateNameSpans;
        // isBold selects the bold subheader style for the update name; otherwise the plain subheader style is used.
        if (isBold) {
            updateNameSpans = Collections.singletonList(new TextAppearanceSpan(context, R.style.subheader_bold));
        } else {
            updateNameSpans = Collections.singletonList(new TextAppearanceSpan(context, R.style.subheader));
        }
        spanSubstitutions.put("<update_name>", updateNameSpans);
        return UiUtils.replaceTokensWithSpans(titleWithTokens, textSubstitutions, spanSubstitutions);
    }

    public static CharSequence buildRatingTitle(Context context, NavigationListener navigationListener, String displayName, String reviewAuthorUri, int numberOfStars, String ownerUri) {
        final String titleWithTokens;
        final Map<String, String> textSubstitutions = new HashMap<>();
        final Map<String, List<? extends CharacterStyle>> spanSubstitutions = new HashMap<>();

        titleWithTokens = context.getString(ActivityType.BOOK_RATING.getTitleId());

        List<CharacterStyle> boldSpans = new ArrayList<>();
        // Unlike buildActivityTitleRating, the link here opens the author's profile by URI through
        // the navigation listener rather than passing a resource to the context.
        if (reviewAuthorUri.equals(ownerUri)) {
            boldSpans.add(new CustomTextAppearanceSpan(context, R.style.subheader_bold, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            boldSpans.add(RatingUtils.getReviewAuthorClickableSpan(navigationListener, reviewAuthorUri));
            boldSpans.add(new CustomTextAppearanceSpan(context, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont()));
        }

        textSubstitutions.putAll(getRatingStarValues());
        textSubstitutions.put("<actor>", LString.getStrippedSafeDisplay(displayName));

        spanSubstitutions.putAll(getRatingStarSpans(context, numberOfStars));
        spanSubstitutions.put("<actor>", boldSpans);
        return UiUtils.replaceTokensWithSpans(titleWithTokens, textSubstitutions, spanSubstitutions);
    }

    public static CharSequence buildActivityTitleRatingAccessibility(final Context context, String displayName, final int numberOfStars) {
        // The stars token is replaced first with spoken words, for example the quantity string for
        // 3, and the actor token after that. No spans are built, and displayName is used as given,
        // without stripping.
        final String accessibilityTitle = RatingUtils.getStarredAccessibilityString(context, context.getString(ActivityType.BOOK_RATING.getTitleId()), numberOfStars);

        final Map<String, String> textSubstitutions = new HashMap<>();
        textSubstitutions.put("<actor>", displayName);

        return UiUtils.replaceTokensWithValues(accessibilityTitle, textSubstitutions);
    }
}
