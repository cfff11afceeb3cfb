/*
 * Binds one newsfeed row to its view holder from an ActivityStateContainer, for either a social
 * update (a post by a profile, with an optional like or comment on top of it) or a native ad of
 * book or flex type. buildView stores the container and holder in fields and then runs a fixed
 * sequence of setters that read those fields, so the builder can be reused across recycled rows
 * but only one row is bound at a time. Titles are built from string templates whose angle-bracket
 * tokens are swapped for names carrying text styles and clickable spans. Taps go to listeners that
 * the hosting Context may implement, and taps on ad rows also record ad metrics. Callbacks that
 * fire after binding, such as the ad menu and the ad image download, capture the row they were
 * bound with instead of reading the shared fields.
 */
package com.selvivo.kindle.feed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.reviews.ReviewViewModel;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.grok.Profile;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.GoodResourceCallback;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.NotInterestedListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener.ReadMoreState;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.AdUtilsKt;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.RatingUtils;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.kindle.utils.ad.NewsfeedAdMetricsUtils;
import com.selvivo.kindle.utils.ad.NewsfeedAdMetricsUtils.ClickType;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for building activity item views.
 * Sets all the different views, listeners are responsible for providing the resources.
 */
public class ActivityViewBuilder {
    /**
     * Placeholders that appear inside title templates from string resources;
     * UiUtils.replaceTokensWithSpans swaps each one for a display value and applies that token's
     * list of styles, and TOKEN_FOLLOWEE is not used inside this class itself.
     */
    public static final String TOKEN_ACTOR = "<actor>";
    public static final String TOKEN_WORK = "<work>";
    public static final String TOKEN_FRIEND = "<friend>";
    public static final String TOKEN_FOLLOWEE = "<followee>";
    public static final String TOKEN_UPDATE_NAME = "<update_name>";

    private static final Log LOG = new Log("ActivityViewBuilder");

    /**
     * Page name passed to the want-to-read widget so its analytics are tagged with the screen that
     * owns this builder.
     */
    private final String analyticsPageName;
    /**
     * Container of the row currently being bound; buildView overwrites it on every call, so code
     * that runs after binding must capture its own copy.
     */
    protected ActivityStateContainer sc;
    /**
     * Views of the row currently being bound, replaced together with sc on each buildView call.
     */
    protected ActivityItemViewHolder vh;
    /**
     * Required listener; the constructor fails if the Context does not implement it.
     */
    private final NotInterestedListener notInterestedListener;

    protected final Context ctx;
    protected final Resources res;
    protected final ImageDownloader imageDownloader;

    protected ResourceOnClickListener resourceOnClickListener;
    protected ResourceUriOnClickListener resourceUriOnClickListener;
    protected NavigationListener navigationListener;
    protected ActionTaskService actionService;
    protected ICurrentProfileProvider currentProfileProvider;
    protected AnalyticsReporter analyticsReporter;
    /**
     * URI of the profile whose page is on screen; a name or thumbnail matching it gets no link, so
     * the user is not sent to the page they are already viewing.
     */
    protected String vieweeUri;
    /**
     * Like or comment activity layered on the update, taken from sc on each bind; null when the
     * row has no such social action.
     */
    protected ActivityStateContainer socialActivityContainer;
    /**
     * Referrer placed in the bundle of every resource click so a later purchase flow can read it.
     */
    protected String bookPurchaseReferrer;
    /**
     * When true the update name in the title is plain text with no link, as the row is shown on a
     * commenting screen.
     */
    protected boolean buildForCommenting;
    /**
     * Set only by the five-argument buildView; the four-argument form does not reset it, so a
     * later call still passes the last value to the social footer.
     */
    protected ReviewViewModel reviewViewModel;

    /**
     * Takes the resources from the Context once and picks up optional listeners from it, so the
     * hosting activity supplies the click handling.
     */
    protected ActivityViewBuilder(Context ctx,
                                  ImageDownloader imageDownloader,
                                  ActionTaskService actionTaskService,
                                  ICurrentProfileProvider currentProfileProvider,
                                  AnalyticsReporter analyticsReporter,
                                  String viewee,
                                  String analyticsPageName) {
        this.ctx = ctx;
        res = ctx.getResources();

        this.imageDownloader = imageDownloader;
        this.actionService = actionTaskService;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.vieweeUri = viewee;
        this.analyticsPageName = analyticsPageName;

        // Each optional listener stays null when the Context lacks that interface;
        // onResourceClicked and the comment listeners check for null before use.
        if (ctx instanceof ResourceOnClickListener) {
            resourceOnClickListener = (ResourceOnClickListener) ctx;
        }
        if (ctx instanceof ResourceUriOnClickListener) {
            resourceUriOnClickListener = (ResourceUriOnClickListener) ctx;
        }
        if (ctx instanceof NavigationListener) {
            navigationListener = (NavigationListener) ctx;
        }
        // The cast throws at construction if the Context lacks NotInterestedListener, and the
        // message names the missing interface instead of a bare cast error.
        try {
            notInterestedListener = (NotInterestedListener) ctx;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity must implement NotInterestedListener");
        }
    }

    /**
     * Binds a row in a fixed order in which later steps may override visibility set by earlier
     * ones; for example initSocialFooter hides the footer again for ads, and setNotInterestedUi
     * runs last so it can hide views shown before it.
     */
    public void buildView(
            ActivityStateContainer sc,
            ActivityItemViewHolder vh,
            boolean buildForCommenting,
            String bookPurchaseReferrer) {
        this.sc = sc;
        this.vh = vh;
        this.socialActivityContainer = sc.getSocialActivityContainer();
        this.buildForCommenting = buildForCommenting;
        this.bookPurchaseReferrer = bookPurchaseReferrer;

        // The loading step sets the spinner and the ad-specific sponsor, footer and dropdown
        // visibility before any content is bound.
        if (this.sc.getLoadingState() == LoadingState.LOADING) {
            handleLoadingView();
        } else {
            handleLoadingCompleted();
        }

        // Text and thumbnail setters use the fields stored above; setThumbnail and setSocialAction
        // take the row view's own Context rather than the builder's.
        setUpdateTitle();
        setAdTitle();
        setTimestamp();
        setThumbnail(vh.activityView.getContext());
        setBookAndStatusContainer(sc.shouldDisableAuthorLink());
        setReadMoreText();
        setUpdateText();
        setAltText();
        setReadingProgress();
        setLikeUnlikeText();
        initSocialFooter();
        setSocialAction(vh.activityView.getContext());
        setReadMoreListenerResource();
        hideSpoilersButton();
        setAccessibility();
        setFlexAdViews(vh.activityView.getContext());
        // Must come after the book and update views are set because it hides them again for a book
        // ad already marked as not interested.
        setNotInterestedUi();
    }


    /**
     * For a NativeAd, shows sponsor info and the ad menu, hides the social footer and records the
     * impression; any other object gets the regular social layout with the ad views hidden.
     */
    private void handleLoadingCompleted() {
        vh.loadingSpinner.setVisibility(View.GONE);

        if (sc.getObject() instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) sc.getObject();

            vh.sponsorLayout.setVisibility(View.VISIBLE);
            // valueOf needs the ad type string to match an AdType constant exactly; any other
            // string throws IllegalArgumentException here.
            NativeAd.AdType adType = NativeAd.AdType.valueOf(nativeAd.getAdType());
            vh.actorThumbnail.setVisibility(adType == NativeAd.AdType.book ? View.GONE : View.VISIBLE);
            vh.socialFooterWidget.setVisibility(View.GONE);
            setupAdDropdown(adType);
            setupSponsorLayout(nativeAd, adType);
            reportAdImpressions();

        } else {
            vh.sponsorLayout.setVisibility(View.GONE);
            vh.socialFooterWidget.setVisibility(View.VISIBLE);
            vh.adDropdown.setVisibility(View.GONE);
            vh.actorThumbnail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label reads "sponsored by" with the sponsor name as a link when a sponsor with a name
     * exists; otherwise it falls back to the plain sponsored text and hides the link.
     */
    private void setupSponsorLayout(NativeAd nativeAd, NativeAd.AdType adType) {
        vh.sponsorLayout.setVisibility(View.VISIBLE);
        NativeAd.Sponsor sponsor = getAdSponsor(nativeAd, adType);
        // A missing sponsor or an empty name both take the plain branch, so getSponsorName() is
        // only dereferenced after this check.
        if (sponsor != null
                && !UiUtils.isNullOrEmpty(sponsor.getSponsorName())) {
            vh.sponsoredText.setText(R.string.sponsored_by_text);
            vh.sponsorLink.setVisibility(View.VISIBLE);
            vh.sponsorLink.setText(sponsor.getSponsorName().getDisplay());
            setSponsorLink(sponsor);
        } else {
            vh.sponsoredText.setText(R.string.sponsored_text);
            vh.sponsorLink.setVisibility(View.GONE);
        }
    }

    /**
     * While loading only the spinner is shown; the footer, sponsor line and ad menu stay hidden
     * until a later bind with a completed state.
     */
    private void handleLoadingView() {
        vh.loadingSpinner.setVisibility(View.VISIBLE);
        vh.socialFooterWidget.setVisibility(View.GONE);
        vh.sponsorLayout.setVisibility(View.GONE);
        vh.adDropdown.setVisibility(View.GONE);
    }

    /**
     * Opens a themed popup whose menu depends on the ad type: book ads get the menu with the
     * not-interested item, flex ads get their own menu.
     */
    private void setupAdDropdown(NativeAd.AdType adType) {
        // The click can come long after binding, when the shared sc and vh already point at
        // another row, so the row bound here is captured now.
        final ActivityStateContainer boundSc = sc;
        final ActivityItemViewHolder boundVh = vh;
        vh.adDropdown.setVisibility(View.VISIBLE);
        vh.adDropdown.setOnClickListener(view -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(ctx, R.style.popupMenuStyle);

            PopupMenu popup = new PopupMenu(ctw, view);

            final int menuRes = adType == NativeAd.AdType.book ? R.menu.menu_book_ad : R.menu.menu_flex_ad;
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()){
                    case R.id.explain_ad:
                        showAdExplanation();
                        NewsfeedAdMetricsUtils.recordClick(
                                this.sc.getAdPlacement(), ClickType.WHY, this.analyticsReporter);
                        return true;
                    case R.id.not_interested:
                        // handleNotInterested reads the sc and vh fields, so they are swapped to
                        // the captured row for the call and restored in finally, even when it
                        // throws, leaving the builder's current row unchanged.
                        final ActivityStateContainer latestSc = this.sc;
                        final ActivityItemViewHolder latestVh = this.vh;
                        this.sc = boundSc;
                        this.vh = boundVh;
                        try {
                            handleNotInterested();
                        } finally {
                            this.sc = latestSc;
                            this.vh = latestVh;
                        }
                        // The metric uses the captured placement, so the not-interested click is
                        // attributed to the ad that was tapped rather than to the row bound last.
                        NewsfeedAdMetricsUtils.recordClick(
                                boundSc.getAdPlacement(), ClickType.NOT_INTERESTED,
                                this.analyticsReporter);

                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        });
    }

    /**
     * Opens a signed-in web view at a fixed help path; it relies on navigationListener, which is
     * set only when the Context implements NavigationListener.
     */
    private void showAdExplanation() {
        navigationListener.navigateToSignedInGoodreadsWebView(
                "/help/show/435-what-are-sponsored-posts-on-goodreads",
                getString(R.string.explain_ad));
    }

    /**
     * Marks the ad's book work as not interested, remembers that on the container, and swaps the
     * row for the not-interested message at once.
     */
    private void handleNotInterested() {
        // Only a Book product has a work id, so any other product throws IllegalStateException.
        if (!isBookProduct())
        {
            throw new IllegalStateException("Not interested may not be called for a non-book product");
        }
        // The listener receives a work URI built from the book's work id, tagged with the feed
        // sub-page for analytics.
        final Book book = (Book) this.sc.getProduct();
        notInterestedListener.markWorkAsNotInterested(
                GrokResourceUtils.workUriFromId(book.getWorkId()),
                AnalyticsSubPage.FEED.getSubPageName());
        // Storing the flag on the container lets setNotInterestedUi restore the message when the
        // row is bound again.
        sc.markBookAdAsNotInterested();
        showNotInterestedUi(book);

    }

    /**
     * Fills the not-interested result template with the book title under TOKEN_WORK, styled as a
     * link with a clickable span to the book.
     */
    private CharSequence getNotInterestedText(Book book){
        final Map<String, String> textTokenValues = new HashMap<>();
        textTokenValues.put(TOKEN_WORK, LString.getStrippedSafeDisplay(book.getTitle()));

        final List<CharacterStyle> textTokenStyles = Arrays.asList(
                new CustomTextAppearanceSpan(ctx, R.style.subheader_link, TypefaceManager.getLinkedUsernameFont()),
                RatingUtils.getUpdateClickableSpan(ctx, book));
        final Map<String, List<CharacterStyle>> linkTokenStyles = new HashMap<>();
        linkTokenStyles.put(TOKEN_WORK, textTokenStyles);

        return UiUtils.replaceTokensWithSpans(
                getString(R.string.not_interested_result),
                textTokenValues,
                linkTokenStyles);
    }

    /**
     * Runs on every bind; a book ad flagged as not interested shows the message, and every other
     * row hides it so a recycled view does not keep it.
     */
    private void setNotInterestedUi() {
        if (AdUtilsKt.isBookAd( sc.getObject() ) && sc.isBookAdMarkedAsNotInterested()){
            showNotInterestedUi((Book) sc.getProduct());
        } else {
            vh.notInterestedText.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the ad content with the message: hides the title, thumbnail, book block, sponsor
     * line, menu and body text, and shows the linked message.
     */
    private void showNotInterestedUi(Book book) {
        CharSequence notInterestedText = getNotInterestedText(book);
        vh.adTitle.setVisibility(View.GONE);
        vh.actorThumbnail.setVisibility(View.GONE);
        vh.notInterestedText.setText(notInterestedText);
        // LinkMovementMethod makes the clickable span in the message respond to taps; the content
        // description uses the span count to announce it as a link.
        vh.notInterestedText.setMovementMethod(LinkMovementMethod.getInstance());
        AccessibilityUtils.setContentDescriptionAsLink(
                vh.notInterestedText,
                notInterestedText,
                AccessibilityUtils.getClickableSpanCount(vh.notInterestedText));
        vh.notInterestedText.setVisibility(View.VISIBLE);
        vh.bookAndStatusContainer.setVisibility(View.GONE);
        vh.sponsorLayout.setVisibility(View.GONE);
        vh.adDropdown.setVisibility(View.GONE);
        // Hiding the read-more control keeps it from showing under the now hidden update text.
        vh.readMoreListener.setReadMoreState(ReadMoreState.HIDDEN);
        vh.updateText.setVisibility(View.GONE);
    }

    /**
     * Without a sponsor URL the name is shown greyed and not clickable; with one, a tap records a
     * SPONSOR click and opens the URL with ACTION_VIEW.
     */
    private void setSponsorLink(NativeAd.Sponsor sponsor) {
        // The listener is cleared in this branch because a recycled view may still hold the
        // previous ad's click handler.
        if (TextUtils.isEmpty(sponsor.getSponsorUrl())) {
            vh.sponsorLink.setOnClickListener(null);
            vh.sponsorLink.setTextColor(ContextCompat.getColor(ctx, R.color.black_disabled));
        } else {
            vh.sponsorLink.setOnClickListener(view -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getSponsorUrl()));
                NewsfeedAdMetricsUtils.recordClick(
                        this.sc.getAdPlacement(),
                        ClickType.SPONSOR, this.analyticsReporter);
                ctx.startActivity(i);
            });
            vh.sponsorLink.setText(sponsor.getSponsorName().getDisplay());
            vh.sponsorLink.setTextColor(
                    ContextCompat.getColor(ctx, R.color.gr_link));
        }
    }

    /**
     * Book ads and flex ads carry their sponsor in different sub-objects; the result may be null,
     * which setupSponsorLayout handles.
     */
    @Nullable
    private NativeAd.Sponsor getAdSponsor(NativeAd nativeAd, NativeAd.AdType adType) {
        if (adType == NativeAd.AdType.book) {
            return nativeAd.getBookAd().getSponsor();
        }
        return nativeAd.getFlexAd().getSponsor();
    }

    /**
     * Shows the book block with cover, authors, title and shelf widget only when the product is a
     * Book, and hides it otherwise.
     */
    protected void setBookAndStatusContainer(boolean disableAuthorLink) {
        if (!isBookProduct()) {
            vh.bookAndStatusContainer.setVisibility(View.GONE);
            return;
        }

        vh.bookAndStatusContainer.setVisibility(View.VISIBLE);
        setBookThumbnail(vh.activityView.getContext());
        setBookAuthors(disableAuthorLink);
        setBookTitle();

        setWantToReadAndRatingWidget();
    }

    /**
     * The same visible and spoken read-more strings go to all three expandable texts of the row;
     * subclasses may override to change them.
     */
    protected void setReadMoreText() {
        vh.readMoreListener.setReadMoreStrings(R.string.read_more, R.string.read_more_accessibility);
        vh.altReadMoreListener.setReadMoreStrings(R.string.read_more, R.string.read_more_accessibility);
        vh.socialReadMoreListener.setReadMoreStrings(R.string.read_more, R.string.read_more_accessibility);
    }

    /**
     * For a book ad, read-more on the main text opens the advertised book; for everything else it
     * opens the activity itself.
     */
    protected void setReadMoreListenerResource() {
        if( AdUtilsKt.isBookAd( sc.getObject() ) ){
            vh.readMoreListener.setResource(sc.getProduct());
        } else {
            vh.readMoreListener.setResource(sc.getActivity());
        }
        // The alternative and social texts always expand to the activity, whatever the row type.
        vh.altReadMoreListener.setResource(sc.getActivity());

        vh.socialReadMoreListener.setResource(sc.getActivity());
    }

    /**
     * Spoiler controls are hidden by default on every bind; subclasses can call showSpoilersButton
     * for rows that need them.
     */
    protected void hideSpoilersButton(){
        vh.spoilersText.setVisibility(View.GONE);
        vh.spoilersButton.setVisibility(View.GONE);
    }

    protected void showSpoilersButton() {
        vh.spoilersText.setVisibility(View.VISIBLE);
        vh.spoilersButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden in this base builder; subclasses override it to show reading progress.
     */
    protected void setReadingProgress() {
        vh.readingProgress.setVisibility(View.GONE);
    }

    /**
     * Passes the like and unlike labels that the footer toggles between.
     */
    protected void setLikeUnlikeText() {
        vh.socialFooterWidget.setLikeUnlikeText(R.string.like, R.string.unlike);
    }

    /**
     * The footer is hidden while loading, for any ad, and when the container asks to hide likes
     * and comments.
     */
    private boolean socialFooterShouldNotBeShown() {
        return sc.getLoadingState() == LoadingState.LOADING ||
                sc.getObject() instanceof NativeAd ||
                sc.getHideLikesAndComments();
    }

    /**
     * Activates the footer with the action service, container, profile provider and review view
     * model, then wires the comment links.
     */
    private void initSocialFooter() {
        if (socialFooterShouldNotBeShown()){
            vh.socialFooterWidget.setVisibility(View.GONE);
        }
        else {
            vh.socialFooterWidget.setVisibility(View.VISIBLE);
            // The profile provider is cast to CurrentProfileProvider, so another
            // ICurrentProfileProvider implementation throws ClassCastException here.
            vh.socialFooterWidget.activateSocialFooter(
                    actionService, sc,
                    (com.selvivo.kindle.application.CurrentProfileProvider) currentProfileProvider,
                    analyticsReporter,
                    null,
                    reviewViewModel);
            setCommentViews();
        }
    }

    /**
     * The comment link opens comments with the keyboard raised, while the comment count icon and
     * number open them without it; each listener captures the current container.
     */
    protected void setCommentViews() {
        final SocialFooterWidget socialFooterWidget = vh.socialFooterWidget;
        UiUtils.setTextAndVisibility(socialFooterWidget.commentTextView, R.string.comment);
        AccessibilityUtils.setContentDescriptionAsLink(
                socialFooterWidget.commentTextView,
                socialFooterWidget.commentTextView.getText());
        // A null resourceOnClickListener is captured as is, and the listener then logs an error on
        // tap instead of navigating.
        socialFooterWidget.commentTextView.setOnClickListener(getCommentOnClickListenerForView(sc, CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD, resourceOnClickListener));

        socialFooterWidget.commentCountIcon.setOnClickListener(
                getCommentOnClickListenerForView(sc, CommentingInitialState.VIEW_COMMENTS, resourceOnClickListener));
        socialFooterWidget.commentCountView.setOnClickListener(
                getCommentOnClickListenerForView(sc, CommentingInitialState.VIEW_COMMENTS, resourceOnClickListener));
    }

    /**
     * Binds the want-to-read and rating widget to the book, the library copy, both user ids and
     * the current shelf and rating; non-book products return early.
     */
    private void setWantToReadAndRatingWidget() {
        if (!this.isBookProduct()) {
            return;
        }

        vh.wtrWidget.setFieldsForApi(actionService, analyticsReporter,
                currentProfileProvider.getAmazonUserId(),
                currentProfileProvider.getGoodreadsUserId(),
                (Book) sc.getProduct(),
                sc.getLibraryBook(),
                sc, analyticsPageName);
        vh.wtrWidget.updateWidget(sc.getShelfName(), sc.getUserRating());

        // On ad rows any widget interaction records a SHELVER click; other rows remove the
        // listener so a recycled widget does not report for an ad it no longer shows.
        if (this.sc.getObject() instanceof NativeAd) {
            vh.wtrWidget.setInteractionListener(() -> NewsfeedAdMetricsUtils.recordClick(
                    this.sc.getAdPlacement(),
                    ClickType.SHELVER, this.analyticsReporter));
        }
        else {
            vh.wtrWidget.removeInteractionListener();
        }
    }

    /**
     * Hides the title view when the built title is empty, otherwise shows it and lets
     * accessibility services select its clickable spans.
     */
    private void setUpdateTitle() {
        CharSequence updateTitleText = getUpdateTitle();
        vh.updateTitle.setText(updateTitleText);
        // TextUtils.isEmpty treats both null and an empty sequence as empty, so a subclass
        // returning null from getUpdateTitle also hides the view.
        if (TextUtils.isEmpty(updateTitleText)) {
            vh.updateTitle.setVisibility(View.GONE);
        }
        else {
            vh.updateTitle.setVisibility(View.VISIBLE);
            AccessibilityUtils.handleViewClickSpansAccessibility(vh.updateTitle, getString(R.string.select_spans_link_accessibility));
        }
    }

    /**
     * Binds a review row (see buildView): the review view model goes to the social footer, whose
     * likes of a review go through it.
     */
    public void buildView(
            ActivityStateContainer sc,
            ActivityItemViewHolder vh,
            boolean buildForCommenting,
            String bookPurchaseReferrer,
            ReviewViewModel reviewViewModel) {
        this.reviewViewModel = reviewViewModel;
        buildView(sc, vh, buildForCommenting, bookPurchaseReferrer);
    }

    /** Shows the date relative to now, with its spoken form; a null date hides the view. */
    public static void setTimestampForTextView(Date date, android.widget.TextView textView, Context context) {
        GoodDateFormat.FormattedDate formattedDate = date == null ? null : GoodDateFormat.format(context, date, true);
        if (formattedDate != null) {
            textView.setText(formattedDate.getDate());
            textView.setContentDescription(formattedDate.getDateForAccessibility());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same logic as setTimestampForTextView, but it formats with the builder's Context and writes
     * to the row's timestamp view.
     */
    private void setTimestamp() {
        Date date = sc.getActivity().getTimestamp();
        GoodDateFormat.FormattedDate formattedDate = null;

        // A null timestamp leaves formattedDate null and so hides the view instead of calling the
        // formatter.
        if (date != null) {
            formattedDate = GoodDateFormat.format(ctx, date, true);
        }

        if (formattedDate != null) {
            vh.timestamp.setText(formattedDate.getDate());
            vh.timestamp.setContentDescription(formattedDate.getDateForAccessibility());
            vh.timestamp.setVisibility(View.VISIBLE);
        }
        else {
            vh.timestamp.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the update body as HTML through the image downloader when there is text, otherwise
     * hides it and its read-more control.
     */
    protected void setUpdateText() {
        if (!TextUtils.isEmpty(getUpdateText())) {
            vh.updateText.setVisibility(View.VISIBLE);
            // setHtml reads the text from the container itself, not from getUpdateText, which only
            // decides visibility.
            vh.updateText.setHtml(sc, imageDownloader);
        }
        else {
            vh.updateText.setVisibility(View.GONE);
            vh.updateText.getReadMoreListener().setReadMoreState(ReadMoreState.HIDDEN);
        }
    }

    /**
     * Shows the alternate text in a fixed serif typeface at 14sp when the container has one;
     * otherwise it also hides the alternate read-more link.
     */
    protected void setAltText() {
        if (sc.getAltTextContainer() != null) {
            vh.altText.setText(sc.getAltTextContainer());
            vh.altText.setTypeface(TypefaceManager.get(ctx, "Merriweather-Regular.ttf"));
            vh.altText.setTextSize(14f);
            vh.altText.setVisibility(View.VISIBLE);
        }
        else {
            vh.altText.setVisibility(View.GONE);
            vh.altTextReadMoreLink.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the linked author line from the book's credits; with disableAuthorLink the authors
     * are shown without click handling or link accessibility.
     */
    private void setBookAuthors(boolean disableAuthorLink) {
        if (!isBookProduct()) {
            return;
        }

        // The wrapper forwards both overloads to the builder's own URI listener and adds an
        // AUTHOR_NAME click for ads; it reads sc at tap time, not at bind time.
        ResourceUriOnClickListener resourceUriOnClickListener = disableAuthorLink ? null : new ResourceUriOnClickListener() {
            @Override
            public void onResourceUriClicked(Uri uri) {
                ActivityViewBuilder.this.resourceUriOnClickListener.onResourceUriClicked(uri);
                if (sc.getObject() instanceof NativeAd) {
                    NewsfeedAdMetricsUtils.recordClick(
                            ActivityViewBuilder.this.sc.getAdPlacement(),
                            ClickType.AUTHOR_NAME, ActivityViewBuilder.this.analyticsReporter);
                }
            }

            @Override
            public void onResourceUriClicked(Uri uri, Bundle extras) {
                ActivityViewBuilder.this.resourceUriOnClickListener.onResourceUriClicked(uri, extras);
                if (sc.getObject() instanceof NativeAd) {
                    NewsfeedAdMetricsUtils.recordClick(
                            ActivityViewBuilder.this.sc.getAdPlacement(),
                            ClickType.AUTHOR_NAME, ActivityViewBuilder.this.analyticsReporter);
                }
            }
        };
        // BookUtils receives null when links are disabled, which it uses to build the author text
        // without clickable behaviour.
        CharSequence byAuthors = BookUtils.getByAuthorsLinked(
                ctx,
                ((Book) sc.getProduct()).getCredits(),
                resourceUriOnClickListener);

        vh.bookAuthor.setText(byAuthors);

        // Link descriptions are only added when the authors are actually clickable, so plain text
        // is not announced as a link.
        if (!disableAuthorLink) {
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.bookAuthor,
                    byAuthors,
                    AccessibilityUtils.getClickableSpanCount(vh.bookAuthor));
            AccessibilityUtils.handleViewClickSpansAccessibility(vh.bookAuthor, getString(R.string.select_spans_link_accessibility));
        }
    }

    /**
     * Shows the book title and opens the book on tap; for an ad, onResourceClicked already records
     * a READ_MORE click, so a tap records that and BOOK_TITLE.
     */
    private void setBookTitle() {
        if (!isBookProduct()) {
            return;
        }
        Book book = (Book) sc.getProduct();
        vh.bookTitle.setText(LString.getSafeDisplay(book.getTitle()));
        vh.bookTitle.setOnClickListener(v -> {
            onResourceClicked(book);
            if (sc.getObject() instanceof NativeAd) {
                NewsfeedAdMetricsUtils.recordClick(
                        sc.getAdPlacement(),
                        ClickType.BOOK_TITLE, analyticsReporter);
            }
        });
    }

    /**
     * Clears any earlier download first so a recycled view does not show the cover of a previous
     * row while the new one loads.
     */
    private void setBookThumbnail(Context ctx) {
        // Runs before the product check, so rows without a book also drop a pending cover load.
        vh.bookThumbnail.clearDownload(ctx, imageDownloader);
        if (!isBookProduct()) {
            vh.bookThumbnail.setOnClickListener(null);
            return;
        }
        Book book = (Book) sc.getProduct();

        vh.bookThumbnail.loadImage(ctx, book.getThumbnailURL(), imageDownloader,
                ImageConfigFactory.STANDARD.imageConfig);
        vh.bookThumbnail.setOnClickListener(v -> {
            onResourceClicked(book);
            if (sc.getObject() instanceof NativeAd) {
                NewsfeedAdMetricsUtils.recordClick(
                        sc.getAdPlacement(),
                        ClickType.BOOK_IMAGE, analyticsReporter);
            }
        });
    }

    /**
     * Ads show the app icon instead of a profile photo, and the click listener is removed since
     * there is no profile to open.
     */
    private void setAdThumbnail(Context ctx) {
        vh.actorThumbnail.setVisibility(View.VISIBLE);
        vh.actorThumbnail.clearDownload(ctx, imageDownloader);
        vh.actorThumbnail.setImageResource(R.mipmap.ic_launcher_round);
        vh.actorThumbnail.setOnClickListener(null);
    }

    /**
     * Picks one of three cases: ad rows get the app icon, rows with no actor hide the thumbnail
     * and cancel its download, and rows with an actor load the actor's photo.
     */
    private void setThumbnail(Context ctx) {
        Profile actor = sc.getActor();
        if (sc.getObject() instanceof NativeAd) {
            setAdThumbnail(ctx);
        } else if (sc.getActor() == null){
            vh.actorThumbnail.setVisibility(View.GONE);
            vh.actorThumbnail.clearDownload(ctx, imageDownloader);
        } else {
            vh.actorThumbnail.setVisibility(View.VISIBLE);
            vh.actorThumbnail.loadImage(ctx, actor.getImageURL(), imageDownloader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
            // The photo opens the actor's profile except when the actor is the profile already
            // being viewed, in which case the listener is cleared.
            if (!actor.getURI().equals(vieweeUri)) {
                vh.actorThumbnail.setOnClickListener(v -> onResourceClicked(actor));
            } else {
                vh.actorThumbnail.setOnClickListener(null);
            }
        }

    }

    /**
     * Fills the header that describes a like or comment on the update: title, timestamp, social
     * actor photo and, for comments, the comment text.
     */
    protected void setSocialAction(Context context) {
        if (socialActivityContainer == null) {
            vh.updateSocialActionHeader.setVisibility(View.GONE);
            vh.updateSocialActionDivider.setVisibility(View.GONE);
            vh.socialActionText.setVisibility(View.GONE);
            return;
        }

        // Check if the comment object content is null and if it is remove the update text view from the social action.
        CharSequence socialComment = null;

        // Comment text is only taken when the social action is a COMMENT whose object really is a
        // Comment; any other case leaves socialComment null and hides the text view.
        if (socialActivityContainer.getType().equals(ActivityType.COMMENT)) {
            GrokResource resource = socialActivityContainer.getObject();
            if (resource != null && resource instanceof Comment) {
                socialComment = socialActivityContainer.getFullText();
            }
        }

        CharSequence socialActionTitle = getSocialActionTitle();

        // getSocialActionTitle is protected, so a subclass returning null reaches the else branch,
        // which hides the header and cancels the social photo download.
        if (socialActionTitle != null) {
            vh.updateSocialActionHeader.setVisibility(View.VISIBLE);
            vh.updateSocialActionDivider.setVisibility(View.VISIBLE);

            vh.socialActionTitle.setText(socialActionTitle);
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.socialActionTitle,
                    socialActionTitle,
                    AccessibilityUtils.getClickableSpanCount(vh.socialActionTitle));

            Date date = socialActivityContainer.getActivity().getTimestamp();
            GoodDateFormat.FormattedDate formattedDate = GoodDateFormat.format(ctx, date);
            vh.socialActionTimestamp.setText(formattedDate.getDate());
            vh.socialActionTimestamp.setContentDescription(formattedDate.getDateForAccessibility());

            final Profile socialActionActor = socialActivityContainer.getActor();
            // As with the main actor, no link is attached when the social actor is the profile
            // being viewed.
            if (!socialActionActor.getURI().equals(vieweeUri)) {
                vh.socialActorThumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResourceClicked(socialActionActor);
                    }
                });
            } else {
                vh.socialActorThumbnail.setOnClickListener(null);
            }
            String url = socialActionActor.getImageURL();
            vh.socialActorThumbnail.loadImage( context, url, imageDownloader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);


            // A recycled row may still show an earlier comment, so the text is hidden and its
            // read-more state reset whenever this row has none.
            if (socialComment != null) {
                vh.socialActionText.setVisibility(View.VISIBLE);
                vh.socialActionText.setText(new GenericExpandingTextContainer(socialComment));
            } else {
                vh.socialActionText.setVisibility(View.GONE);
                vh.socialActionText.getReadMoreListener().setReadMoreState(ReadMoreState.HIDDEN);
            }

            AccessibilityUtils.handleViewClickSpansAccessibility(vh.socialActionTitle, getString(R.string.select_spans_link_accessibility));

        } else {
            // Clearing the download stops a pending image from a previous row landing in this
            // recycled thumbnail.
            vh.updateSocialActionHeader.setVisibility(View.GONE);
            vh.updateSocialActionDivider.setVisibility(View.GONE);
            vh.socialActorThumbnail.clearDownload(context, imageDownloader);
        }
    }

    /**
     * Builds the standard title from the template for the activity type, filling the actor name
     * and the update name; the resource argument becomes the target of the update-name link.
     */
    protected CharSequence getBasicTitle(GrokResource resource) {
        final Profile actor = sc.getActor();

        final Map<String, String> textTokenValues = new HashMap<>();

        textTokenValues.put(TOKEN_ACTOR, LString.getStrippedSafeDisplay(actor.getDisplayName()));

        // Style update titles from actor with a link unless for the viewed profile
        final List<CharacterStyle> actorTextStyles;
        // The viewed profile's own name is bold but plain, while any other actor gets the linked
        // font and a clickable span to their profile.
        if (actor.getURI().equals(vieweeUri)) {
            actorTextStyles = Collections.singletonList(
                    new CustomTextAppearanceSpan(ctx, R.style.subheader_bold, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            actorTextStyles = Arrays.asList(
                    new CustomTextAppearanceSpan(ctx, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont()),
                    RatingUtils.getUpdateClickableSpan(ctx, actor));
        }
        final Map<String, List<CharacterStyle>> linkTokenStyles = new HashMap<>();
        linkTokenStyles.put(TOKEN_ACTOR, actorTextStyles);

        // Style item title from resource unless commenting
        final List<CharacterStyle> resourceStyles;
        // While commenting, the update name is plain subheader text; otherwise it is bold and
        // links to the resource passed in.
        if (buildForCommenting) {
            resourceStyles = Collections.singletonList(new TextAppearanceSpan(ctx, R.style.subheader));
        } else {
            resourceStyles = Arrays.asList(
                    new TextAppearanceSpan(ctx, R.style.subheader_link_bold),
                    RatingUtils.getUpdateClickableSpan(ctx, resource));
        }
        // getUpdateName is protected, so subclasses can change the word shown for the update
        // without rebuilding the title.
        textTokenValues.put(TOKEN_UPDATE_NAME, getUpdateName(sc));
        linkTokenStyles.put(TOKEN_UPDATE_NAME, resourceStyles);

        // Tokens missing from the template are simply not filled; e.g. a template holding only
        // <actor> ignores the update-name value.
        return UiUtils.replaceTokensWithSpans(
                getString(sc.getType().getTitleId()),
                textTokenValues,
                linkTokenStyles);
    }

    /**
     * Builds a title naming the actor and a second profile read from the container's render
     * objects under key, placed at profileToken in the template.
     */
    protected CharSequence buildTitleContainingActorAndProfile(String key, String profileToken) {
        Profile actor = sc.getActor();
        // The render object under key is cast to Profile, so it must exist and be a Profile for
        // this call to work.
        Profile profile = (Profile) sc.getRenderObjects().get(key);

        String updateTitle = getString(sc.getType().getTitleId());

        final Map<String, String> textTokenValues = new HashMap<>();
        textTokenValues.put(TOKEN_ACTOR, LString.getStrippedSafeDisplay(actor.getDisplayName()));
        textTokenValues.put(profileToken, LString.getStrippedSafeDisplay(profile.getDisplayName()));

        final Map<String, List<CharacterStyle>> linkTokenStyles = new HashMap<>();
        List<CharacterStyle> actorTextStyle;
        CharacterStyle actorLinkStyle;

        // The viewed profile's name is plain, matching getBasicTitle; the second profile is always
        // linked.
        if (actor.getURI().equals(vieweeUri)) {
            actorLinkStyle = new CustomTextAppearanceSpan(ctx, R.style.subheader, TypefaceManager.getPlainBoldUsernameFont());
            actorTextStyle = Collections.singletonList(actorLinkStyle);
        } else {
            actorLinkStyle = new CustomTextAppearanceSpan(ctx, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont());
            actorTextStyle = Arrays.asList(
                    actorLinkStyle,
                    RatingUtils.getUpdateClickableSpan(ctx, actor));
        }
        linkTokenStyles.put(TOKEN_ACTOR, actorTextStyle);

        List<CharacterStyle> profileTextStyles = Arrays.asList(
                new TextAppearanceSpan(ctx, R.style.subheader_link),
                RatingUtils.getUpdateClickableSpan(ctx, profile));
        linkTokenStyles.put(profileToken, profileTextStyles);
        return UiUtils.replaceTokensWithSpans(updateTitle, textTokenValues, linkTokenStyles);
    }

    /**
     * Builds the spoken title as plain text with the same template but no spans, using the type's
     * name string for the update name.
     */
    public CharSequence getBasicTitleAccessibility() {
        String updateTitle = getString(sc.getType().getTitleId());

        final Profile actor = sc.getActor();

        final Map<String, String> textAccessibilityValues = new HashMap<>();
        textAccessibilityValues.put(TOKEN_ACTOR, LString.getStrippedSafeDisplay(actor.getDisplayName()));
        textAccessibilityValues.put(TOKEN_UPDATE_NAME, getString(sc.getType().getNameId()));
        
        // Recommendation templates also hold a friend token, filled from the Profile stored under
        // "to_uri" in the render objects.
        if (sc.getType().equals(ActivityType.RECOMMEND)) {
            textAccessibilityValues.put(TOKEN_FRIEND, LString.getStrippedSafeDisplay(((Profile)sc.getRenderObjects().get("to_uri")).getDisplayName()));
        }

        return UiUtils.replaceTokensWithValues(updateTitle, textAccessibilityValues);
    }

    /**
     * Default update name is the resource string tied to the container's activity type.
     */
    protected String getUpdateName(ActivityStateContainer sc) {
        return getString(sc.getType().getNameId());
    }

    protected Activity getActivity() {
        return sc.getActivity();
    }

    /**
     * Default title is the basic title with the activity as the link target; subclasses override
     * to build other title shapes.
     */
    protected CharSequence getUpdateTitle() {
        return getBasicTitle(sc.getActivity());
    }

    protected CharSequence getUpdateTitleAccessibility() {
        return getBasicTitleAccessibility();
    }

    /**
     * Returns null when the container has no object, which makes setUpdateText hide the body.
     */
    protected CharSequence getUpdateText() {
        return sc.getObject() != null ? sc.getFullText() : null;
    }

    /**
     * Chooses a template, then fills the social actor, the update's author and the update name,
     * each with its own link style.
     */
    protected CharSequence getSocialActionTitle() {
        if (socialActivityContainer == null) {
            return null;
        }

        Profile updateActor = sc.getActor();
        Profile socialActor = socialActivityContainer.getActor();

        String updateTitle;

        final GrokResource likedOrCommentedOn = sc.getObject();

        // An anonymous liked or commented resource gets anonymous templates, checked first so no
        // author is named even if the actor matches.
        if (GrokResourceUtils.isResourceAnonymous(likedOrCommentedOn)) {
            if (socialActivityContainer.getType().equals(ActivityType.LIKE)) {
                updateTitle = getString(R.string.update_title_like_update_anonymous);
            } else {
                updateTitle = getString(R.string.update_title_comment_other_update_anonymous);
            }
        }
        else if (updateActor.equals(socialActor)) {
            // When the person who liked or commented also wrote the update, own-update wording is
            // used; otherwise the social type's own title template applies.
            if (socialActivityContainer.getType().equals(ActivityType.LIKE)) {
                updateTitle = getString(R.string.update_title_like_own_update);
            } else {
                updateTitle = getString(R.string.update_title_comment_own_update);
            }
        }
        else {
            updateTitle = getString(socialActivityContainer.getType().getTitleId());
        }

        final Map<String, String> textTokenValues = new HashMap<>();
        final Map<String, List<CharacterStyle>> linkTokenStyles = new HashMap<>();

        // Style for social actor with a link unless it is for the viewed profile
        final List<CharacterStyle> actorTextStyles;
        if (socialActor.getURI().equals(vieweeUri)) {
            actorTextStyles = Collections.singletonList(
                    new CustomTextAppearanceSpan(ctx, R.style.subheader_bold, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            actorTextStyles = Arrays.asList(
                    new CustomTextAppearanceSpan(ctx, R.style.subheader_link_bold, TypefaceManager.getLinkedUsernameFont()),
                    RatingUtils.getUpdateClickableSpan(ctx, socialActor));
        }
        textTokenValues.put(TOKEN_ACTOR, LString.getStrippedSafeDisplay(socialActor.getDisplayName()));
        linkTokenStyles.put(TOKEN_ACTOR, actorTextStyles);

        // Link friend style unless it is for the viewed profile
        final List<CharacterStyle> friendTextStyles = updateActor.getURI().equals(vieweeUri)
                ? Collections.emptyList()
                : Arrays.asList(
                new TextAppearanceSpan(ctx, R.style.subheader_link),
                RatingUtils.getUpdateClickableSpan(ctx, updateActor));
        // The author uses getSafeDisplay while other names use getStrippedSafeDisplay; the friend
        // gets no styles at all when the author is the viewed profile.
        textTokenValues.put(TOKEN_FRIEND, LString.getSafeDisplay(updateActor.getDisplayName()));
        linkTokenStyles.put(TOKEN_FRIEND, friendTextStyles);

        // Style for object update title
        textTokenValues.put(TOKEN_UPDATE_NAME, getString(sc.getType().getNameId()));
        // The update-name link goes to the social container's click resource rather than to the
        // update object.
        GrokResource socialOnClickResource = socialActivityContainer.getSocialOnClickResource();
        List<CharacterStyle> resourceStyles = Arrays.asList(
                new TextAppearanceSpan(ctx, R.style.subheader_link_bold),
                RatingUtils.getUpdateClickableSpan(ctx, socialOnClickResource));
        linkTokenStyles.put(TOKEN_UPDATE_NAME, resourceStyles);

        return UiUtils.replaceTokensWithSpans(updateTitle, textTokenValues, linkTokenStyles);
    }


    /**
     * Sets spoken descriptions for the title, actor and social actor photos and, when a book is
     * present, its cover and title.
     */
    protected void setAccessibility() {
        AccessibilityUtils.setContentDescriptionAsLink(vh.updateTitle, getUpdateTitleAccessibility());

        if (sc.getActor() != null && sc.getActor().getDisplayName() != null) {
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.actorThumbnail,
                    LString.getStrippedSafeDisplay(sc.getActor().getDisplayName()));
        }

        if (socialActivityContainer != null && socialActivityContainer.getActor() != null) {
            String socialActorName = LString.getStrippedSafeDisplay(socialActivityContainer.getActor().getDisplayName());
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.socialActorThumbnail,
                    socialActorName);
        }

        Book book = getBookFromContainer();
        if (book != null) {
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.bookThumbnail, BookUtils.getTitleByAuthors(book));
            AccessibilityUtils.setContentDescriptionAsLink(
                    vh.bookTitle, vh.bookTitle.getText());
        }
    }

    /**
     * Takes the object itself when it is a Book, otherwise the product when that is a Book, and
     * returns null when neither is.
     */
    @Nullable
    private Book getBookFromContainer(){
        if( sc.getObject() instanceof Book ){
            return (Book) sc.getObject();
        }
        else if( isBookProduct() ){
            return (Book) sc.getProduct();
        }
        return null;
    }

    /**
     * Does nothing without a listener; otherwise passes the resource with a bundle holding the
     * purchase referrer and, for a book, the id parsed from its web URL.
     */
    private void onResourceClicked(GrokResource resource) {
        if (resourceOnClickListener == null) {
            return;
        }

        Bundle args = BundleUtils.singletonBundle("book_purchase_referrer", this.bookPurchaseReferrer);
        if (resource instanceof Book) {
            args.putString("web_book_id", StringUtils.getBookId(((Book) resource).getWebURL()));
        }

        resourceOnClickListener.onResourceClicked(resource, args);
        // Every resource click on an ad row also counts as a READ_MORE ad click, whatever was
        // tapped.
        if (sc.getObject() instanceof NativeAd){
            NewsfeedAdMetricsUtils.recordClick(
                    this.sc.getAdPlacement(),
                    ClickType.READ_MORE, this.analyticsReporter);
        }
    }

    /**
     * Static so the listener holds only the container it was given, not the builder, and keeps
     * opening that row's activity after the builder moves on.
     */
    private static View.OnClickListener getCommentOnClickListenerForView(
            ActivityStateContainer activityStateContainer,
            CommentingInitialState initialState,
            ResourceOnClickListener resourceOnClickListener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The initial state tells the comments screen whether to open the keyboard.
                if (resourceOnClickListener != null) {
                    Bundle args = BundleUtils.singletonBundle("comments_initial_state", initialState);
                    resourceOnClickListener.onResourceClicked(activityStateContainer.getActivity(), args);
                } else {
                    LOG.e(DataClassification.NONE, false, "resourceOnClickListener is null");
                }
            }
        };
    }

    /**
     * Both helpers read from the Resources taken once in the constructor.
     */
    protected String getString(@StringRes int id){
        return res.getString(id);
    }

    protected String getString(@StringRes int resId, Object... formatArgs){
        return res.getString(resId, formatArgs);
    }

    /**
     * Most book-specific setters check this before casting the product to Book.
     */
    protected boolean isBookProduct() {
        return sc.getProduct() instanceof Book;
    }

    /**
     * Opens the flex ad's body URL through ACTION_VIEW with the builder's Context.
     */
    private void navigateToFlexAdLink(NativeAd.FlexAd flexAd) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(flexAd.getBodyUrl()));
        ctx.startActivity(i);
    }

    /**
     * For flex ads, shows the call-to-action button, body header and background image, each
     * opening the body URL and recording its own click type; other rows hide these and cancel any
     * image load.
     */
    private void setFlexAdViews(Context context) {
        if (AdUtilsKt.isFlexAd(sc.getObject())) {
            NativeAd nativeAd = (NativeAd) sc.getObject();
            NativeAd.FlexAd flexAd = nativeAd.getFlexAd();
            vh.callToActionButton.setVisibility(View.VISIBLE);
            vh.callToActionButton.setText(flexAd.getCtaText().getDisplay());
            vh.callToActionButton.setOnClickListener(view -> {
                NewsfeedAdMetricsUtils.recordClick(
                        this.sc.getAdPlacement(),
                        ClickType.FLEX_AD_BUTTON, this.analyticsReporter);
                navigateToFlexAdLink(flexAd);
            });
            // The flex ad body replaces the expandable text, so the holder's read-more control is
            // hidden.
            vh.getReadMoreListener().setReadMoreState(ReadMoreState.HIDDEN);

            vh.bodyTextHeader.setText(flexAd.getBodyTitle().getDisplay());
            vh.bodyTextHeader.setVisibility(View.VISIBLE);
            vh.bodyTextHeader.setOnClickListener(view -> {
                NewsfeedAdMetricsUtils.recordClick(
                        this.sc.getAdPlacement(),
                        ClickType.FLEX_AD_TITLE, this.analyticsReporter);

                navigateToFlexAdLink(flexAd);
            });

            vh.flexAdBackground.setVisibility(View.VISIBLE);
            // The download callback runs later, when the fields may point at another row, so the
            // holder and container are captured here.
            final ActivityItemViewHolder boundVh = vh;
            final ActivityStateContainer boundSc = sc;
            // The callback shows the image and makes it clickable only once it is ready; on error
            // or clear it hides the view so no broken or stale picture remains.
            imageDownloader.download(
                    ctx,
                    flexAd.getBodyImageUrl(),
                    vh.flexAdBackground, new GoodResourceCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            boundVh.flexAdBackground.setImageDrawable(resource);
                            boundVh.flexAdBackground.setOnClickListener(view -> {
                                NewsfeedAdMetricsUtils.recordClick(
                                        boundSc.getAdPlacement(),
                                        ClickType.FLEX_AD_IMAGE, analyticsReporter);
                                navigateToFlexAdLink(flexAd);
                            });
                        }
                        // A failed download hides the background and logs without any ad data.
                        @Override
                        public void onError() {
                            boundVh.flexAdBackground.setVisibility(View.GONE);
                            LOG.e(DataClassification.NONE, false, "Error loading newsfeed image.");
                        }

                        // When the load is cleared, the listener and drawable are both removed so
                        // the cleared view cannot open this ad's link.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            boundVh.flexAdBackground.setOnClickListener(null);
                            boundVh.flexAdBackground.setImageDrawable(null);
                            boundVh.flexAdBackground.setVisibility(View.GONE);
                            LOG.i(DataClassification.NONE, false, "Cancelled loading newsfeed image.");

                        }

                        @Override
                        public void onLoadStarted() {}
                    },
                    993,
                    300);
        } else {
            // Non-flex rows clear the download on this view so an image still loading for an
            // earlier flex ad cannot appear.
            vh.callToActionButton.setVisibility(View.GONE);
            vh.bodyTextHeader.setVisibility(View.GONE);
            vh.flexAdBackground.setVisibility(View.GONE);
            imageDownloader.clear(context, vh.flexAdBackground);
        }
    }

    /**
     * Flex ads show their own header text, book ads a fixed book-ad title, and other rows hide the
     * ad title.
     */
    private void setAdTitle() {
        if (AdUtilsKt.isFlexAd(sc.getObject())) {
            NativeAd nativeAd = (NativeAd) this.sc.getObject();
            vh.adTitle.setVisibility(View.VISIBLE);
            vh.adTitle.setText(nativeAd.getFlexAd().getCustomerHeaderText().getDisplay());
        } else if ( AdUtilsKt.isBookAd( this.sc.getObject() ) ) {
            vh.adTitle.setVisibility(View.VISIBLE);
            vh.adTitle.setText(getString(R.string.book_ad_title));
        } else {
            vh.adTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Records the impression once per placement; the flag on the placement stops repeats when the
     * same ad row is bound again.
     */
    private synchronized void reportAdImpressions() {
        NewsfeedAdPlacement adPlacement = sc.getAdPlacement();
        if (adPlacement == null){
            return;
        }
        // Checking and marking in the same synchronized call keeps two calls on this builder from
        // both recording before the flag is set.
        if (!adPlacement.isImpressionRecorded()) {
            NewsfeedAdMetricsUtils.recordImpression(
                    adPlacement.getDfpAd(), NewsfeedAdMetricsUtils.ImpressionOutput.AD_FILLED, analyticsReporter);
            adPlacement.markImpressionRecorded();
        }
    }
}
