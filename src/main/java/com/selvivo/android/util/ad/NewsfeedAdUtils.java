/*
 * Builds the context lines shown under a newsfeed ad. The shelving line names a similar book and
 * one of the user's shelves, and falls back to a line naming one or two genres. The social line
 * names a featured friend, an optional count of other reviewers, and like or want-to-read wording.
 * Each clickable fragment goes through appendClickableString, which appends the text and covers
 * exactly that text with a bold, non-underlined span. A click runs the caller's optional listener
 * first, then opens a book, shelf, user or friend-shelvers screen. Builders return null when the
 * ad lacks the data for their line.
 */
package com.selvivo.android.util.ad;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.FriendShelversActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.ShelfShowActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.schema.NewsfeedAdReview;
import com.selvivo.android.schema.Review;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Genre;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.List;

public class NewsfeedAdUtils {

    /**
     * Ratings at or above this value pick the "like" wording and anything lower picks
     * want-to-read, so a rating of 3 reads as liked and 2 does not.
     */
    private static final int MIM_RATING_FOR_LIKER = 3;
    
    /**
     * The similar-book line wins; genres are tried only when it returns null, and null comes back
     * if neither applies. newsfeedAd must be non-null here, since both builders read from it
     * directly.
     */
    public static CharSequence getShelvingContextString(
            final GoodActivity context,
            final NewsfeedAd newsfeedAd,
            final OnClickListener customOnClickListener) {
        CharSequence charSequence = getSimilarBookString(context, newsfeedAd, customOnClickListener);
        if (charSequence == null) {
            charSequence = getGenreString(context, newsfeedAd);
        }
        
        return charSequence;
    }
    
    private static CharSequence getSimilarBookString(
            final GoodActivity context,
            final NewsfeedAd newsfeedAd,
            final OnClickListener customOnClickListener) {
        SpannableStringBuilder str = null;
        final Book similarBook = newsfeedAd.getSimilarBook();
        // Each level must be present and non-empty: a similar book with an id, the user's own
        // review of it with an id, and at least one shelf. Failing any of these returns null so
        // the caller falls back to genres.
        if (similarBook != null && !StringUtils.isNullOrEmpty(similarBook.getId())) {
            final Review userReviewOfSimilarBook = similarBook.getMyReview();
            if (userReviewOfSimilarBook != null && !StringUtils.isNullOrEmpty(userReviewOfSimilarBook.get_Id())) {
                final List<String> userShelvesOfSimilarBook = userReviewOfSimilarBook.get_Shelves();
                if (userShelvesOfSimilarBook != null && !userShelvesOfSimilarBook.isEmpty()) {
                    // The fragments are appended in a fixed order: text_1, clickable title,
                    // text_2, clickable first shelf, then text_3. Only the first shelf in the
                    // review's list is ever named.
                    str = new SpannableStringBuilder(context.getString(R.string.shelving_similar_context_text_1));

                    // Append similar book title.
                    NewsfeedAdUtils.appendClickableBookTitle(context, similarBook, customOnClickListener, str);

                    // Append string in between book titles and shelf names.
                    str.append(context.getString(R.string.shelving_similar_context_text_2));

                    // Append that book shelf.
                    NewsfeedAdUtils.appendClickableShelfName(
                            context, 
                            userShelvesOfSimilarBook.get(0),
                            customOnClickListener,
                            str);

                    // Append at the very end.
                    str.append(context.getString(R.string.shelving_similar_context_text_3));
                }
            }
        }
        
        return str;
    }
    
    private static void appendClickableBookTitle(
            final GoodActivity context,
            final Book similarBook,
            final OnClickListener customOnClickListener,
            SpannableStringBuilder str) {
        NewsfeedAdUtils.appendClickableString(
                similarBook.getTitle(),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The caller's listener runs before navigation, so it sees the click even
                        // though a new screen is started right after.
                        if (customOnClickListener != null) {
                            customOnClickListener.onClick(view);
                        }
                        GR.startActivityForBook(context, similarBook.getId(), BookShowActivity.class);
                    }
                },
                str);
    }
    
    private static void appendClickableShelfName(
            final GoodActivity context,
            final String shelfName,
            final OnClickListener customOnClickListener,
            SpannableStringBuilder str) {
        NewsfeedAdUtils.appendClickableString(
                shelfName,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customOnClickListener != null) {
                            customOnClickListener.onClick(view);
                        }
                        // Opens the shelf under the signed-in user's id, because the shelf name
                        // came from that user's own review.
                        ShelfShowActivity.startActivity(context, GoodreadsApi.getAuthenticatedUserId(), shelfName);
                    }
                },
                str);
    }
    
    private static CharSequence getGenreString(
            GoodActivity context,
            NewsfeedAd newsfeedAd) {
        CharSequence str = null;
        final List<Genre> genres = newsfeedAd.getGenres();
        if (genres != null && !genres.isEmpty()) {
            final Resources resources = context.getResources();
            // Exactly one genre uses the one-name template. Two or more use the two-name template
            // with only the first two names, so a third genre is never shown.
            if (genres.size() == 1) {
                str = UiUtils.getAndFormatHtmlString(
                        resources,
                        R.string.shelving_genre_context_text_1,
                        genres.get(0).getName());
            } else {
                str = UiUtils.getAndFormatHtmlString(
                        resources,
                        R.string.shelving_genre_context_text_2,
                        genres.get(0).getName(),
                        genres.get(1).getName());
            }
        }
        
        return str;
    }
    
    public static CharSequence getSocialContextString(
            final GoodActivity context,
            final NewsfeedAd newsfeedAd,
            final OnClickListener customOnClickListener) {
        SpannableStringBuilder str = null;
        if (newsfeedAd != null) {
            final NewsfeedAdReview adReview = newsfeedAd.getFeaturedFriendReview();
            // The count feeds two places: the clickable "others" fragment and the argument to the
            // closing like/want-to-read text.
            final int NUM_OTHER_REVIEWS = newsfeedAd.getOtherReviewsCount();
            if (adReview != null) {
                str = new SpannableStringBuilder();
                
                // Append user name.
                appendClickableUserName(context, adReview.getUser(), customOnClickListener, str);
                
                // Append other number of reviewers.
                if (NUM_OTHER_REVIEWS >= 1) {
                    // Append string in between friend name and other reviewers.
                    str.append(context.getString(R.string.social_context_text_1));
                    
                    // Append other reviewers.
                    appendClickableReviewersCount(context, NUM_OTHER_REVIEWS, newsfeedAd.getBook().getId(), customOnClickListener, str);
                }
                
                // Append like/want-to-read string.
                String likeString = null;
                if (adReview.getRating() >= MIM_RATING_FOR_LIKER) {
                    likeString = context.getString(R.string.social_context_text_3_like);
                } else {
                    likeString = context.getString(R.string.social_context_text_3_wtr);
                }
                // MessageFormat substitutes the count for any {0} in the chosen string and groups
                // digits by locale, so 1234 may render as "1,234".
                str.append(MessageFormat.format(likeString, NUM_OTHER_REVIEWS));
            }
        }
        
        return str;
    }
    
    /**
     * Returns the same user whose name leads the social line, or null when the ad or its featured
     * review is missing.
     */
    public static Actor getFeaturedUser(NewsfeedAd newsfeedAd) {
        Actor user = null;
        if (newsfeedAd != null) {
            final NewsfeedAdReview adReview = newsfeedAd.getFeaturedFriendReview();
            if (adReview != null) {
                user = adReview.getUser();
            }
        }
        
        return user;
    }
    
    private static void appendClickableUserName(
            final GoodActivity context,
            final Actor user,
            final OnClickListener customOnClickListener,
            SpannableStringBuilder str) {
        NewsfeedAdUtils.appendClickableString(
                user.get_Name(),
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customOnClickListener != null) {
                            customOnClickListener.onClick(view);
                        }
                        GR.startActivityForUser(context, user.get_Id(), UserShowActivity.class);
                    }
                },
                str);
    }
    
    private static void appendClickableReviewersCount(
            final GoodActivity context,
            final int otherReviewCount,
            final String bookId,
            final OnClickListener customOnClickListener,
            SpannableStringBuilder str) {
        String formattedOtherReviewString = context.getString(R.string.social_context_text_2);
        // The count is formatted into the text before appending, so the clickable span covers the
        // finished wording rather than the raw template.
        formattedOtherReviewString = MessageFormat.format(formattedOtherReviewString, otherReviewCount);
        NewsfeedAdUtils.appendClickableString(
                formattedOtherReviewString,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customOnClickListener != null) {
                            customOnClickListener.onClick(view);
                        }
                        // Lists the friends who shelved this ad's book, which matches the reviewer
                        // count the fragment shows.
                        GR.startActivityForBook(context, bookId, FriendShelversActivity.class);
                    }
                },
                str);
    }
    
    /**
     * Each call appends str and makes only that newly appended text clickable.
     */
    private static void appendClickableString(
            String str,
            final OnClickListener onClickListener,
            SpannableStringBuilder spannableStringBuilder) {
        // Append spannable next to existing spannable string.
        spannableStringBuilder.append(str);
        
        // Make the appended text clickable.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener leaves the span in place but makes clicking it do nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }
            
            @Override
            public void updateDrawState(TextPaint drawState) {
                // The base class applies the link colour and underline. The override then makes
                // the text bold and removes the underline.
                super.updateDrawState(drawState);
                drawState.setTypeface(Typeface.create(drawState.getTypeface(), Typeface.BOLD));
                drawState.setUnderlineText(false);
                
            }
        };
        
        // The span runs from the builder's old length to its new length, covering exactly the
        // appended text. For example, with 10 characters present, appending "Dune" gives length 14
        // and a span over 10 to 14. Exclusive bounds keep text appended later from joining this
        // span.
        spannableStringBuilder.setSpan(
                clickableSpan,
                spannableStringBuilder.length() - str.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
