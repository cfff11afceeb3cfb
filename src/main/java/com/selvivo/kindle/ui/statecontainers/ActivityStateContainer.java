/*
 * Holds the display state of one feed activity item: its source objects, derived display text,
 * counters, and UI flags such as spoiler and read-more expansion. setObject converts the item's
 * object into displayable fullText and resets the spoiler flag. build derives a quoted alt text
 * for quote activities and wraps it in its own truncation container. Getters combine local state
 * with the attached LibraryBook, so a rating or shelf set on this container takes precedence over
 * the book's values. Type, object and render objects need to be set before build, since build
 * reads all three.
 */
package com.selvivo.kindle.ui.statecontainers;

import logging.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokTextResource;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Quote;
import com.amazon.kindle.grok.Review;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.UrlDrawable;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.selvivo.kindle.feed.ActivityType;

import com.selvivo.kindle.utils.AdUtils;
import ads.ShelfUtils;
import ads.ViewFinder;

public class ActivityStateContainer extends GoodContainer implements WtrContainer, ImageSupportingTruncatedTextContainer {

    /**
     * Used only to warn when the not-interested flag is read or set on something other than a book
     * ad.
     */
    private static final Logger LOG = new Logger("GR.ActivityStateContainer");

    private Activity activity;
    @Nullable
    private LibraryBook libraryBook;
    /**
     * Boxed so null can mean no local rating yet, letting getUserRating fall back to the library
     * book.
     */
    private Integer currentUserRating;
    private String activityUri;
    private boolean liked;
    private int likesCount;
    private int commentsCount;
    /**
     * When null, getShelfName derives a name from libraryBook instead.
     */
    private String shelfName;
    private Profile actor;
    private GrokResource product;
    private ActivityType type;
    private GrokResource object;
    private GrokResource socialOnClickResource;
    private boolean isSocialUpdate;
    private ActivityStateContainer socialActivityContainer;
    /**
     * Derived from the object in setObject, or set directly with setFullText.
     */
    private CharSequence fullText;
    private boolean isSpoilerExpanded;
    private boolean isReadMoreExpanded;
    private boolean truncated;
    private CharSequence truncatedText;
    private List<UrlDrawable> urlDrawables;
    private boolean showSpoilers;
    private Map<String, GrokResource> renderObjects;
    private NewsfeedAdPlacement adPlacement;
    /**
     * Created by build only for quote types; null otherwise.
     */
    private TruncatedTextContainer altTextContainer;
    private CharSequence fullAltText;
    /**
     * Client-side only, and read back only for book ads.
     */
    private boolean isMarkedAsNotInterested;
    private boolean disableAuthorLink;
    private boolean hideLikesAndComments;
    private String refToken;

    @Override
    public List<UrlDrawable> getUrlDrawables() {
        return urlDrawables;
    }

    @Deprecated
    public ActivityStateContainer() {
        // Starts with no object, empty text, spoilers shown and nothing expanded; urlDrawables
        // gets a fresh list so addUrlDrawable can append at once.
        activityUri = null;
        activity = null;
        actor = null;
        product = null;
        type = null;
        object = null;
        fullText = "";
        urlDrawables = new ArrayList<>();
        showSpoilers = true;
        isReadMoreExpanded = false;
        isSpoilerExpanded = false;
        truncatedText = null;
        isMarkedAsNotInterested = false;
        hideLikesAndComments = false;
    }

    /**
     * Uses the ad's own text when it is neither null nor empty, otherwise the product's
     * description. For example, an empty ad text with a book product gives the book description,
     * and an empty ad text with no product gives null.
     */
    private LString getBookAdText(@NonNull NativeAd.BookAd bookAd) {
        // Prefer ad text, default to book description if ad text is empty
        Book book = (Book) getProduct();
        LString text = book != null ? book.getDescription() : null;

        if (!ViewFinder.isNullOrEmpty(bookAd.getAdText())) {
            text = new LString(bookAd.getAdText());
        }

        return text;
    }

    private boolean hasAltText() {
        // Only the two quote types get an alt text container; every other type leaves
        // altTextContainer and fullAltText untouched in build.
        return type == ActivityType.QUOTE ||
                type == ActivityType.QUOTE_WITH_NOTE;
    }

    @Override
    public void addUrlDrawable(UrlDrawable drawable) {
        urlDrawables.add(drawable);
    }

    public void build() {
        if (hasAltText()) {
            altTextContainer = new TruncatedTextContainer() {
                // Truncation state for the alt text lives in the anonymous class, so it stays
                // separate from the truncation state of fullText.
                private CharSequence truncatedAltText;
                private boolean isAltTextTruncated;

                @Override
                public CharSequence getFullText() {
                    // Reads the outer field, so it returns the value build assigns further down
                    // even though the container is created first.
                    return fullAltText;
                }

                @Override
                public CharSequence getTruncatedText() {
                    return truncatedAltText;
                }

                @Override
                public boolean isTruncated() {
                    return isAltTextTruncated;
                }

                @Override
                public void setTruncated(boolean isTruncated) {
                    isAltTextTruncated = isTruncated;
                }

                @Override
                public void setTruncatedText(CharSequence truncatedText) {
                    truncatedAltText = truncatedText;
                }
            };

            if (type == ActivityType.QUOTE
                    || type == ActivityType.QUOTE_WITH_NOTE) {

                String quoteText;
                // A quote with a note takes its text from the "quote" entry of the render objects,
                // so setRenderObjects must have been called with that key; a plain quote takes it
                // from the object itself.
                if (type == ActivityType.QUOTE_WITH_NOTE) {
                    quoteText = LString.getSafeDisplay(
                            ((Quote)getRenderObjects().get("quote")).getText());
                } else {
                    quoteText = LString.getSafeDisplay(((Quote) getObject()).getText());
                }

                // Wraps the quote in double quotes, e.g. Call me Ishmael. becomes "Call me
                // Ishmael.".
                fullAltText = '"' + quoteText + '"';
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public String getActivityUri() {
        return activityUri;
    }

    public Profile getActor() {
        return actor;
    }

    @Nullable
    public NewsfeedAdPlacement getAdPlacement() {
        return adPlacement;
    }

    public TruncatedTextContainer getAltTextContainer() {
        return altTextContainer;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public CharSequence getFullText() {
        return fullText;
    }

    public boolean getHideLikesAndComments() {
        return hideLikesAndComments;
    }

    @Nullable
    public LibraryBook getLibraryBook() {
        return libraryBook;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public GrokResource getObject() {
        return object;
    }

    public GrokResource getProduct() {
        return product;
    }

    @Nullable
    @Override
    public String getRefToken() {
        return refToken;
    }

    public Map<String, GrokResource> getRenderObjects() {
        return renderObjects;
    }

    @Nullable
    @Override
    public String getShelfName() {
        // A locally set shelf name wins; otherwise the name comes from the library book through
        // ShelfUtils.
        return shelfName == null ? ShelfUtils.getShelfName2(libraryBook) : shelfName;
    }

    @Override
    public int getShelfNameId() {
        // Reads the stored shelfName directly, without the library book fallback that getShelfName
        // uses.
        return ShelfUtils.getShelfIdForName(shelfName);
    }

    public ActivityStateContainer getSocialActivityContainer() {
        return socialActivityContainer;
    }

    @Nullable
    public GrokResource getSocialOnClickResource() {
        return socialOnClickResource;
    }

    @Override
    public CharSequence getTruncatedText() {
        return truncatedText;
    }

    public ActivityType getType() {
        return type;
    }

    @Override
    public int getUserRating() {
        // A rating set through setUserRating wins, e.g. 4 is returned even if the library book
        // holds 3; with neither a local rating nor a book the result is 0.
        if (currentUserRating != null) {
            return currentUserRating;
        }

        return libraryBook != null ? libraryBook.getStarRating() : 0;
    }

    /**
     * This does not update the server state, it just tracks that the client has marked the book ad as not
     * interested.
     */
    public boolean isBookAdMarkedAsNotInterested() {

        // Logs a warning for non-book-ad objects, and the conjunction below then returns false for
        // them regardless of the flag.
        if (!AdUtils.isBookAd(object)) {
            LOG.warn(DataClassification.NONE, false, "Not interested flag is always false for items other than book ads.");
        }
        return AdUtils.isBookAd(object) && isMarkedAsNotInterested;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isReadMoreExpanded() {
        return isReadMoreExpanded;
    }

    public boolean isShowSpoilers() {
        return showSpoilers;
    }

    public boolean isSocialUpdate() {
        return isSocialUpdate;
    }

    /**
     * Returns true if the spoiler for this {@link ActivityStateContainer} has been set to expanded.
     */
    public boolean isSpoilerExpanded() {
        return isSpoilerExpanded;
    }

    @Override
    public boolean isTruncated() {
        return truncated;
    }

    /**
     * This does not update the server state, it just records that the book shown in this {@link ActivityStateContainer}
     * was in a book ad the user specified they are not interested in.
     */
    public void markBookAdAsNotInterested() {
        // For anything other than a book ad only a warning is logged and the flag stays unchanged.
        if (!AdUtils.isBookAd(object)) {
            LOG.warn(DataClassification.NONE, false, "Not interested flag may not be set for items other than book ads.");
        } else {
            isMarkedAsNotInterested = true;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityUri(String activityUri) {
        this.activityUri = activityUri;
    }

    public void setActor(Profile actor) {
        this.actor = actor;
    }

    public void setAdPlacement(NewsfeedAdPlacement adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setDisableAuthorLink(boolean disableAuthorLink) {
        this.disableAuthorLink = disableAuthorLink;
    }

    public void setFullText(CharSequence fullText) {
        this.fullText = fullText;
    }

    public void setHideLikesAndComments(boolean hideLikesAndComments) {
        this.hideLikesAndComments = hideLikesAndComments;
    }

    public void setLibraryBook(LibraryBook libraryBook) {
        this.libraryBook = libraryBook;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setObject(GrokResource object) {
        this.object = object;
        // showSpoilers is reset on every call, so a value from setShowSpoilers lasts only if it is
        // set after setObject. A null object, or one of none of the handled types, leaves fullText
        // as it was.
        this.showSpoilers = true;
        if(this.object != null) {
            if (object instanceof GrokTextResource) {
                // Text resources are converted with an image getter that receives this container,
                // whereas comments and ads use the null image getter.
                String htmlWithUrlImageGetters = LString.getSafeDisplay(
                        ((GrokTextResource) object).getText());
                this.fullText = Html.fromHtmlWithUrlImageGetter(
                        htmlWithUrlImageGetters, this);
            } else if (object instanceof Comment) {
                this.fullText = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(((Comment) object).getText()));
            } else if (object instanceof NativeAd) {
                LString adText;
                LString adTextTemp = null;
                NativeAd nativeAd = (NativeAd) object;

                if (AdUtils.isBookAd(nativeAd)) {
                    adText = getBookAdText(nativeAd.getBookAd());
                } else {
                    // Non-book ads use the text of their ad content; a null result from
                    // getBookAdText ends up as an empty string below.
                    adText = new LString(nativeAd.getAdContent().getText());
                }

                if (adText != null) {
                   adTextTemp = adText;
                }

                // Convert text that might contain HTML to a CharSequence that can be displayed
                this.fullText = Html.fromHtmlWithNullImageGetter(adTextTemp != null ? adTextTemp.getDisplay() : "");
            }

            if (object instanceof Review) {
                Review review = (Review) object;
                // Spoilers are hidden when the review flags spoilers or its text is blank; e.g. a
                // spoiler-free review reading Great keeps showSpoilers true.
                this.showSpoilers = !review.hasSpoilers() && !ViewFinder.isBlank(review.getText().toString());
            }
        }
    }

    public void setProduct(@Nullable GrokResource product) {
        this.product = product;
    }

    public void setReadMoreExpanded(boolean isReadMoreExpanded) {
        this.isReadMoreExpanded = isReadMoreExpanded;
    }

    @Override
    public void setRefToken(final String refToken) {
        this.refToken = refToken;
    }

    public void setRenderObjects(Map<String, GrokResource> renderObjects) {
        this.renderObjects = renderObjects;
    }

    @Override
    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public void setShowSpoilers(boolean showSpoilers) {
        this.showSpoilers = showSpoilers;
    }

    public void setSocialActivityContainer(ActivityStateContainer socialActivityContainer) {
        this.socialActivityContainer = socialActivityContainer;
    }

    public void setSocialOnClickResource(GrokResource socialOnClickResource) {
        this.socialOnClickResource = socialOnClickResource;
    }

    public void setSocialUpdate(boolean socialUpdate) {
        isSocialUpdate = socialUpdate;
    }

    public void setSpoilerExpanded(boolean isSpoilerExpanded) {
        this.isSpoilerExpanded = isSpoilerExpanded;
    }

    @Override
    public void setTruncated(boolean isTruncated) {
        this.truncated = isTruncated;
    }

    @Override
    public void setTruncatedText(CharSequence truncatedText) {
        this.truncatedText = truncatedText;
    }

    public void setType(ActivityType type) {
        this.type = type;
    }

    @Override
    public void setUserRating(int userRating) {
        this.currentUserRating = userRating;
    }

    public boolean shouldDisableAuthorLink() {
        return disableAuthorLink;
    }
}
