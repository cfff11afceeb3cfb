/*
 * Fills a recycled activity-row view holder from an ActivityStateContainer, including native ads
 * shown in the feed. bindState or bindWithSocialData stores the container, holder, compact flag
 * and referrer in fields, then bind runs a fixed sequence of binders that each read those fields
 * and set text, images, visibility and click listeners. A row is either a loading placeholder or
 * the standard layout. Native ads get a sponsor header, an overflow menu and flex-ad widgets in
 * place of the social footer. Click handlers forward to listeners taken from the Context and
 * record ad clicks. Callbacks that may fire after the builder is rebound for another row capture
 * the container and holder they were created for.
 */
package activityview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvivo.kindle.application.CurrentProfileProvider;
import app.reviews.ReviewViewModel;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.grok.Profile;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.NotInterestedListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;
import com.selvivo.kindle.utils.ad.NewsfeedAdItem;
import com.selvivo.kindle.utils.ad.NewsfeedAdMetrics;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageTarget;

import logging.Logger;

import app.common2.AccessibilitySpanUtils;
import app.common2.AdUtils;
import app.common2.BundleUtils;
import app.common2.DateFormatter;
import util.ResourceLinkSpans;
import app.common2.StringUtils2;
import app.common2.UrlUtils;
import app.common2.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds activity stream updates, including native ads, to an {@link UpdateViewHolder}.
 */
public class ActivityViewBuilder {
    /**
     * Shared by all builders; used by the flex-ad image callbacks and by comment click listeners
     * that find no resource listener.
     */
    private static final Logger logger = new Logger("ActivityViewBuilder");
    protected final Resources resources;
    protected final Context context;
    protected final ImageDownloader imageLoader;
    /**
     * Replaced on every bind because one builder is rebound for many rows. Handlers that read this
     * field at click time see whichever row was bound last unless they captured their own copy.
     */
    protected ActivityStateContainer stateContainer;
    protected ActionTaskService platform;
    protected CurrentProfileProvider viewer;
    /**
     * Sent with resource clicks under the "book_purchase_referrer" key in the bundle built by
     * onResourceClicked.
     */
    protected String referrer;
    private final String sourcePage;
    protected AnalyticsReporter analyticsTracker;
    /**
     * Compared with profile ids to decide whether a name renders as plain bold text or as a link,
     * and whether an avatar tap navigates.
     */
    protected String currentUserId;
    /**
     * Null when the Context does not implement the interface; onResourceClicked and the comment
     * listeners check for that before use.
     */
    protected ResourceOnClickListener resourceClickListener;
    protected ResourceUriOnClickListener resourceUriClickListener;
    protected NavigationListener navigationListener;
    private final NotInterestedListener notInterestedListener;
    protected UpdateViewHolder viewHolder;
    /**
     * Nested like/comment container taken from stateContainer on each bind; null means the row has
     * no social action, and the quote and comment areas are hidden.
     */
    protected ActivityStateContainer socialContainer;
    /**
     * Set only by bindWithSocialData and never reset by bindState, so a later bindState still sees
     * the value from the most recent bindWithSocialData call.
     */
    protected ReviewViewModel socialData;
    /**
     * When true, buildTitleText styles the update name without a link span.
     */
    protected boolean isCompact;

    protected ActivityViewBuilder(Context context,
                                  ImageDownloader imageLoader,
                                  ActionTaskService platform,
                                  CurrentProfileProvider viewer,
                                  AnalyticsReporter analyticsTracker,
                                  String currentUserId,
                                  String sourcePage) {
        this.context = context;
        this.resources = context.getResources();
        this.imageLoader = imageLoader;
        this.platform = platform;
        this.viewer = viewer;
        this.analyticsTracker = analyticsTracker;
        this.currentUserId = currentUserId;
        this.sourcePage = sourcePage;
        // The three optional listeners are kept only when the Context implements them. Otherwise
        // the fields stay null and the click paths that use them return early or log.
        if (context instanceof ResourceOnClickListener) {
            this.resourceClickListener = (ResourceOnClickListener) context;
        }
        if (context instanceof ResourceUriOnClickListener) {
            this.resourceUriClickListener = (ResourceUriOnClickListener) context;
        }
        if (context instanceof NavigationListener) {
            this.navigationListener = (NavigationListener) context;
        }

        // This listener is mandatory. A Context without it fails construction with a clearer
        // ClassCastException, so markNotInterested can call the listener without a null check.
        try {
            notInterestedListener = (NotInterestedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Parent activity must implement NotInterestedListener");
        }
    }

    /**
     * Order matters: layout visibility is set first, setupSocialFooter may then hide the footer
     * that showStandardLayout made visible, bindFlexAd resets read-more state that bindReadMore
     * configured, and bindNotInterestedState runs last so a collapsed book ad hides views that
     * earlier binders showed.
     */
    private void bind(ActivityStateContainer stateContainer,
                      UpdateViewHolder updateViewHolder,
                      boolean isCompact,
                      String referrer) {
        this.stateContainer = stateContainer;
        this.viewHolder = updateViewHolder;
        // Re-read on every bind so a previous row's social action never carries over into this
        // one.
        this.socialContainer = stateContainer.getSocialActivityContainer();
        this.isCompact = isCompact;
        this.referrer = referrer;
        // Loading rows show only the progress bar, but every binder below still runs for them.
        if (this.stateContainer.getLoadingState() == LoadingState.LOADING) {
            showLoadingLayout();
        } else {
            showStandardLayout();
        }
        bindTitle();
        bindAdLabel();
        // bindDate is static so other code can format a date into any TextView; here it receives
        // the activity timestamp.
        bindDate(this.stateContainer.getActivity().getTimestamp(),
                viewHolder.subtitleText,
                context);
        // The holder's own view context is used for image loads so downloads are tied to the view
        // being bound.
        bindActorImage(updateViewHolder.rootView.getContext());
        bindBookRow(stateContainer.shouldDisableAuthorLink());
        bindReadMoreStrings();
        bindHtml();
        bindAltText();
        hideLabel();
        bindLikeText();
        setupSocialFooter();
        bindSocialUpdate(updateViewHolder.rootView.getContext());
        bindReadMore();
        hideAuxViews();
        bindTexts();
        bindFlexAd(updateViewHolder.rootView.getContext());
        bindNotInterestedState();
    }

    /**
     * Ad rows show the sponsor header and the menu button and hide the social footer. Book ads
     * also hide the avatar, while other ad types keep it visible for clearActorImage to fill.
     * Non-ad rows hide the header and menu button and show the footer and avatar.
     */
    private void showStandardLayout() {
        viewHolder.progressBar.setVisibility(View.GONE);
        if (stateContainer.getObject() instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) stateContainer.getObject();
            viewHolder.layout.setVisibility(View.VISIBLE);
            // Enum valueOf throws IllegalArgumentException for any ad type string that is not an
            // AdType constant name.
            final NativeAd.AdType adType = NativeAd.AdType.valueOf(nativeAd.getAdType());
            viewHolder.profileView.setVisibility(adType == NativeAd.AdType.book ? View.GONE : View.VISIBLE);
            viewHolder.socialFooter.setVisibility(View.GONE);
            showAdMenuButton(adType);
            bindSponsorText(nativeAd, adType);
            // Reached on every standard-layout bind of an ad row; recordAdFilled limits this to
            // one impression per placement.
            recordAdFilled();
        } else {
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.socialFooter.setVisibility(View.VISIBLE);
            viewHolder.shareButton.setVisibility(View.GONE);
            viewHolder.profileView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every content area so only the spinner remains; the avatar's visibility is left to
     * bindActorImage.
     */
    private void showLoadingLayout() {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.socialFooter.setVisibility(View.GONE);
        viewHolder.layout.setVisibility(View.GONE);
        viewHolder.shareButton.setVisibility(View.GONE);
    }

    /**
     * Precondition: the product must be a Book, otherwise this throws before any listener call or
     * state change.
     */
    private void markNotInterested() {
        if (!isBookProduct()) {
            throw new IllegalStateException("Not interested may not be called for a non-book product");
        }
        Book book = (Book) stateContainer.getProduct();
        // The listener receives the work id parsed from the book's work URI, plus the feed
        // sub-page name for analytics.
        notInterestedListener.markWorkAsNotInterested(GrokResourceUtils.getIdFromUri(book.getWorkUri()),
                AnalyticsSubPage.FEED.getSubPageName());
        // Storing the flag on the container lets bindNotInterestedState restore the collapsed look
        // when this row is rebound after scrolling.
        stateContainer.markBookAdAsNotInterested();
        showNotInterestedBook(book);
    }

    /**
     * Social actions are hidden if any one holds: the row is still loading, the object is an ad,
     * or the container asks for likes and comments to be hidden.
     */
    private boolean shouldHideSocial() {
        return stateContainer.getLoadingState() == LoadingState.LOADING ||
                stateContainer.getObject() instanceof NativeAd ||
                stateContainer.getHideLikesAndComments();
    }


    /**
     * Chooses between the review overload of activateSocialFooter, which takes socialData, and the
     * general one; comment actions are rebound only while the footer is visible.
     */
    private void setupSocialFooter() {
        if (shouldHideSocial()) {
            viewHolder.socialFooter.setVisibility(View.GONE);
        } else {
            viewHolder.socialFooter.setVisibility(View.VISIBLE);
            // The review overload is used only when socialData was supplied and the update type is
            // a review; every other type uses the general overload.
            if (socialData != null && stateContainer != null && stateContainer.getType() == UpdateType.GOODREADS_REVIEW) {
                viewHolder.socialFooter.activateSocialFooter(platform, stateContainer, viewer, analyticsTracker, null, socialData);
                // Liking is disabled when the review's actor has the same URI as the current
                // profile. Both URIs are null-checked before the comparison.
                if (stateContainer.getActor().getUri() != null && viewer.getCurrentProfile() != null &&
                        UrlUtils.isSameUri(stateContainer.getActor().getUri(), viewer.getCurrentProfile().getUri())) {
                    viewHolder.socialFooter.disableLikingFunctionality();
                }
            } else {
                viewHolder.socialFooter.activateSocialFooter(platform, stateContainer, viewer, analyticsTracker, null);
            }
            bindCommentActions();
        }
    }

    /**
     * When a resource listener exists, onResourceClicked has already recorded a READ_MORE click
     * for ads, so an ad cover tap records that event and then BOOK_IMAGE.
     */
    private void onBookImageClicked(Book book, View view) {
        onResourceClicked(book);
        if (stateContainer.getObject() instanceof NativeAd) {
            NewsfeedAdMetrics.recordClickForAd(
                    stateContainer.getAdPlacement(),
                    NewsfeedAdMetrics.ClickTarget.BOOK_IMAGE,
                    analyticsTracker);
        }
    }

    /**
     * Same pattern as the cover: the resource click, then a BOOK_TITLE ad click when the row is an
     * ad.
     */
    private void onBookTitleClicked(Book book, View view) {
        onResourceClicked(book);
        if (stateContainer.getObject() instanceof NativeAd) {
            NewsfeedAdMetrics.recordClickForAd(
                    stateContainer.getAdPlacement(),
                    NewsfeedAdMetrics.ClickTarget.BOOK_TITLE,
                    analyticsTracker);
        }
    }

    /**
     * Records the click before the link starts an activity, so the event is logged even if the new
     * activity covers this screen.
     */
    private void onFlexAdButtonClicked(NativeAd.FlexAd flexAd, View view) {
        NewsfeedAdMetrics.recordClickForAd(
                stateContainer.getAdPlacement(),
                NewsfeedAdMetrics.ClickTarget.FLEX_AD_BUTTON,
                analyticsTracker);
        launchFlexAdLink(flexAd);
    }

    /**
     * The flex-ad title shares the button's target link and differs only in the recorded click
     * target.
     */
    private void onFlexAdTitleClicked(NativeAd.FlexAd flexAd, View view) {
        NewsfeedAdMetrics.recordClickForAd(
                stateContainer.getAdPlacement(),
                NewsfeedAdMetrics.ClickTarget.FLEX_AD_TITLE,
                analyticsTracker);
        launchFlexAdLink(flexAd);
    }

    /**
     * Opens the sponsor URL in whatever app handles ACTION_VIEW for it; bindSponsor attaches this
     * only when the URL is non-empty.
     */
    private void onSponsorClicked(NativeAd.Sponsor sponsor, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.getUrl()));
        NewsfeedAdMetrics.recordClickForAd(
                stateContainer.getAdPlacement(),
                NewsfeedAdMetrics.ClickTarget.SPONSOR,
                analyticsTracker);
        context.startActivity(intent);
    }

    /**
     * Only attached for other users' profiles; bindActorImage clears the listener for the current
     * user.
     */
    private void onActorClicked(Profile actor, View view) {
        onResourceClicked(actor);
    }

    /**
     * Records the ad click only; the rating widget performs the shelving itself.
     */
    private void onShelverClicked() {
        NewsfeedAdMetrics.recordClickForAd(
                stateContainer.getAdPlacement(),
                NewsfeedAdMetrics.ClickTarget.SHELVER,
                analyticsTracker);
    }

    /**
     * Returns true when the item was handled so the popup treats the click as consumed, and false
     * for any other item id.
     */
    private boolean onMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.not_interested) {
            // This runs before the click is recorded, so if the product is not a book the
            // exception leaves no NOT_INTERESTED event.
            markNotInterested();
            NewsfeedAdMetrics.recordClickForAd(
                    stateContainer.getAdPlacement(),
                    NewsfeedAdMetrics.ClickTarget.NOT_INTERESTED,
                    analyticsTracker);
            return true;
        } else if (item.getItemId() == R.id.why) {
            openSponsoredPostsHelp();
            NewsfeedAdMetrics.recordClickForAd(
                    stateContainer.getAdPlacement(),
                    NewsfeedAdMetrics.ClickTarget.WHY,
                    analyticsTracker);
            return true;
        }
        return false;
    }

    /**
     * Book ads inflate a different menu resource than other ad types, inside a themed context
     * wrapper. The captured container and holder come from showAdMenuButton at bind time.
     */
    private void showAdMenu(NativeAd.AdType adType, View view, ActivityStateContainer boundContainer,
                            UpdateViewHolder boundHolder) {
        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, 2132149446);
        PopupMenu popupMenu = new PopupMenu(contextWrapper, view);
        int menuRes = 2131755016;
        if (adType == NativeAd.AdType.book) {
            menuRes = 2131755009;
        }
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        // The item acts on the row the menu was opened from, not on the row bound last.
        popupMenu.setOnMenuItemClickListener(item -> {
            // The fields are swapped to the captured row because onMenuItemClicked and
            // markNotInterested read them. The finally block restores the latest row even when
            // markNotInterested throws.
            ActivityStateContainer latestContainer = stateContainer;
            UpdateViewHolder latestHolder = viewHolder;
            stateContainer = boundContainer;
            viewHolder = boundHolder;
            try {
                return onMenuItemClicked(item);
            } finally {
                stateContainer = latestContainer;
                viewHolder = latestHolder;
            }
        });
        popupMenu.show();
    }

    /**
     * Launches the flex ad's link URL as an ACTION_VIEW intent; shared by the button, the title
     * and the image.
     */
    private void launchFlexAdLink(NativeAd.FlexAd flexAd) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(flexAd.getLinkUrl()));
        context.startActivity(intent);
    }

    /**
     * Returns silently without a resource listener, which also skips the READ_MORE ad event.
     * Otherwise it sends the referrer and, for books, a web_book_id parsed from the series name.
     */
    private void onResourceClicked(GrokResource grokResource) {
        if (resourceClickListener == null) {
            return;
        }
        Bundle bundle = BundleUtils.createStringBundle("book_purchase_referrer", referrer);
        if (grokResource instanceof Book) {
            bundle.putString("web_book_id", StringUtils2.parseBookId(((Book) grokResource).getSeriesName()));
        }
        resourceClickListener.onResourceClicked(grokResource, bundle);
        // Every resource click routed through here on an ad row is recorded as READ_MORE, whatever
        // was tapped.
        if (stateContainer.getObject() instanceof NativeAd) {
            NewsfeedAdMetrics.recordClickForAd(
                    stateContainer.getAdPlacement(),
                    NewsfeedAdMetrics.ClickTarget.READ_MORE,
                    analyticsTracker);
        }
    }

    /**
     * The consumed flag makes this count one AD_FILLED impression per placement however often the
     * row is rebound. For example, binding the same ad three times while scrolling records once.
     * Synchronized keeps the check and the mark together.
     */
    private synchronized void recordAdFilled() {
        NewsfeedAdItem adPlacement = stateContainer.getAdPlacement();
        if (adPlacement == null) {
            return;
        }
        if (!adPlacement.isConsumed()) {
            NewsfeedAdMetrics.recordImpression(
                    adPlacement.getFetchResult(),
                    NewsfeedAdMetrics.ImpressionCode.AD_FILLED,
                    analyticsTracker);
            adPlacement.markConsumed();
        }
    }

    /**
     * Used for ad rows: cancels any avatar download started for a previous row, shows a fixed
     * drawable and removes the tap action.
     */
    private void clearActorImage(Context context) {
        viewHolder.profileView.setVisibility(View.VISIBLE);
        viewHolder.profileView.clearDownload(context, imageLoader);
        viewHolder.profileView.setImageResource(2131820545);
        viewHolder.profileView.setOnClickListener(null);
    }

    /**
     * Flex ads show their own label text, book ads show a fixed string resource, and all other
     * rows hide the status line.
     */
    private void bindAdLabel() {
        if (AdUtils.isFlexNativeResource(stateContainer.getObject())) {
            NativeAd nativeAd = (NativeAd) stateContainer.getObject();
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setText(nativeAd.getFlexAd().getLabel().getText());
        } else if (AdUtils.isBookNativeResource(stateContainer.getObject())) {
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setText(getString(2132082961));
        } else {
            viewHolder.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the linked "by authors" text. The wrapper listener forwards taps to the Context
     * listener when one exists and records an AUTHOR_NAME click on ad rows. With links disabled,
     * BookUtils receives a null listener instead.
     */
    private void bindAuthors(boolean disableAuthorLinks) {
        if (!isBookProduct()) {
            return;
        }
        final ResourceUriOnClickListener authorsClickListener = disableAuthorLinks ?
                null :
                new ResourceUriOnClickListener() {
                    @Override
                    public void onResourceUriClicked(Uri uri) {
                        if (resourceUriClickListener != null) {
                            resourceUriClickListener.onResourceUriClicked(uri);
                        }
                        if (stateContainer.getObject() instanceof NativeAd) {
                            NewsfeedAdMetrics.recordClickForAd(
                                    stateContainer.getAdPlacement(),
                                    NewsfeedAdMetrics.ClickTarget.AUTHOR_NAME,
                                    analyticsTracker);
                        }
                    }

                    @Override
                    public void onResourceUriClicked(Uri uri, Bundle bundle) {
                        if (resourceUriClickListener != null) {
                            resourceUriClickListener.onResourceUriClicked(uri, bundle);
                        }
                        if (stateContainer.getObject() instanceof NativeAd) {
                            NewsfeedAdMetrics.recordClickForAd(
                                    stateContainer.getAdPlacement(),
                                    NewsfeedAdMetrics.ClickTarget.AUTHOR_NAME,
                                    analyticsTracker);
                        }
                    }
                };
        final Book book = (Book) stateContainer.getProduct();
        CharSequence text = BookUtils.getByAuthorsLinked(context, book.getCredits(), authorsClickListener);
        viewHolder.coverLabel.setText(text);
        // Clickable-span counting and accessible-link setup run only when author links are live.
        if (!disableAuthorLinks) {
            TextView coverLabel = viewHolder.coverLabel;
            AccessibilitySpanUtils.setCountDescription(coverLabel, text, AccessibilitySpanUtils.countClickableSpans(coverLabel));
            AccessibilitySpanUtils.setupAccessibleLinks(viewHolder.coverLabel, getString(2132084022));
        }
    }

    /**
     * The previous download is cleared first so a recycled view does not keep the last row's cover
     * when this product is not a book.
     */
    private void bindBookCover(Context context) {
        viewHolder.coverImage.clearDownload(context, imageLoader);
        if (!isBookProduct()) {
            viewHolder.coverImage.setOnClickListener(null);
            return;
        }
        final Book book = (Book) stateContainer.getProduct();
        viewHolder.coverImage.loadImage(
                context,
                book.getImageUrl(),
                imageLoader,
                ImageConfigFactory.STANDARD.imageConfig);
        // The lambda captures this book rather than reading the field, so a later rebind does not
        // change what the tap opens.
        viewHolder.coverImage.setOnClickListener(v -> onBookImageClicked(book, v));
    }

    private void bindBookTitle() {
        if (!isBookProduct()) {
            return;
        }
        final Book book = (Book) stateContainer.getProduct();
        viewHolder.coverCaption.setText(LString.getSafeDisplay(book.getTitle()));
        viewHolder.coverCaption.setOnClickListener(v -> onBookTitleClicked(book, v));
    }

    /**
     * The image callbacks run asynchronously and may finish after the builder is rebound to
     * another row, so they capture the holder and container from this bind instead of reading the
     * fields.
     */
    private void bindFlexAd(Context context) {
        if (AdUtils.isFlexNativeResource(stateContainer.getObject())) {
            NativeAd nativeAd = (NativeAd) stateContainer.getObject();
            final NativeAd.FlexAd flexAd = nativeAd.getFlexAd();
            viewHolder.actionButton.setVisibility(View.VISIBLE);
            viewHolder.actionButton.setText(flexAd.getButtonText().getText());
            viewHolder.actionButton.setOnClickListener(v -> onFlexAdButtonClicked(flexAd, v));
            // Flex ads carry no review text, so the review read-more control is hidden.
            viewHolder.getReviewReadMore().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            viewHolder.badgeText.setText(flexAd.getTitle().getText());
            viewHolder.badgeText.setVisibility(View.VISIBLE);
            viewHolder.badgeText.setOnClickListener(v -> onFlexAdTitleClicked(flexAd, v));
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            final UpdateViewHolder boundHolder = viewHolder;
            final ActivityStateContainer boundContainer = stateContainer;
            imageLoader.loadImage(
                    this.context,
                    flexAd.getImageUrl(),
                    viewHolder.iconImage,
                    new ImageTarget() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            // The image becomes tappable only once it has loaded; the tap records
                            // FLEX_AD_IMAGE against the captured placement and opens the ad link.
                            boundHolder.iconImage.setImageDrawable(resource);

                            boundHolder.iconImage.setOnClickListener(v -> {
                                onImageClicked(flexAd, v);
                            });
                        }

                        @Override
                        public void onLoadStarted() {

                        }

                        private void onImageClicked(NativeAd.FlexAd flexAd, View view) {
                            NewsfeedAdMetrics.recordClickForAd(
                                    boundContainer.getAdPlacement(),
                                    NewsfeedAdMetrics.ClickTarget.FLEX_AD_IMAGE,
                                    analyticsTracker);
                            launchFlexAdLink(flexAd);
                        }

                        // When the load is cleared, the icon is emptied, hidden and made inert so
                        // a recycled holder shows no stale ad image.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            boundHolder.iconImage.setOnClickListener(null);
                            boundHolder.iconImage.setImageDrawable(null);
                            boundHolder.iconImage.setVisibility(View.GONE);
                            logger.info(DataClassification.NONE, false, "Cancelled loading newsfeed image.");

                        }

                        @Override
                        public void onError() {
                            // On failure the icon is hidden; only the log line marks the error.
                            boundHolder.iconImage.setVisibility(View.GONE);
                            logger.error(DataClassification.NONE, false, "Error loading newsfeed image.");
                        }
                    },
                    993, 300);
        } else {
            // Rows that are not flex ads hide all three flex widgets and clear the icon through
            // the downloader, so a holder that earlier showed a flex ad loses its image.
            viewHolder.actionButton.setVisibility(View.GONE);
            viewHolder.badgeText.setVisibility(View.GONE);
            viewHolder.iconImage.setVisibility(View.GONE);
            imageLoader.clearImage(context, viewHolder.iconImage);
        }
    }

    /**
     * Only book ads that were marked earlier stay collapsed; every other row hides the
     * not-interested line, which a recycled holder may still show.
     */
    private void bindNotInterestedState() {
        if (AdUtils.isBookNativeResource(stateContainer.getObject()) && stateContainer.isBookAdMarkedAsNotInterested()) {
            showNotInterestedBook((Book) stateContainer.getProduct());
        } else {
            viewHolder.notInterestedText.setVisibility(View.GONE);
        }
    }

    /**
     * Book ads take the sponsor from the book ad; every other type takes it from the flex ad.
     */
    private NativeAd.Sponsor getSponsor(NativeAd nativeAd, NativeAd.AdType adType) {
        if (adType == NativeAd.AdType.book) {
            return nativeAd.getBookAd().getSponsor();
        } else {
            return nativeAd.getFlexAd().getSponsor();
        }
    }

    /**
     * An empty title hides the view entirely. Accessible-link setup runs only when there is text
     * to scan.
     */
    private void bindTitle() {
        CharSequence titleText = getTitleText();
        viewHolder.titleText.setText(titleText);
        if (TextUtils.isEmpty(titleText)) {
            viewHolder.titleText.setVisibility(View.GONE);
        } else {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            AccessibilitySpanUtils.setupAccessibleLinks(viewHolder.titleText, getString(2132084022));
        }
    }

    /**
     * Passes the book, library entry and viewer identity to the rating widget, then shows the
     * current shelf and rating. Ad rows add a listener that records shelver clicks, and other rows
     * remove it because the widget is recycled.
     */
    private void bindShelfWidget() {
        if (!isBookProduct()) {
            return;
        }
        viewHolder.ratingWidget.setFieldsForApi(platform,
                analyticsTracker,
                viewer.getCurrentProfileUri(),
                viewer.getCurrentProfileId(),
                (Book) stateContainer.getProduct(),
                stateContainer.getLibraryBook(),
                stateContainer,
                sourcePage);
        viewHolder.ratingWidget.updateWidget(stateContainer.getShelfName(), stateContainer.getUserRating());
        if (stateContainer.getObject() instanceof NativeAd) {
            viewHolder.ratingWidget.setInteractionListener(this::onShelverClicked);
        } else {
            viewHolder.ratingWidget.removeInteractionListener();
        }
    }

    /**
     * The share button doubles as the ad's menu trigger. The container and holder are captured so
     * the menu acts on this row even after rebinding.
     */
    private void showAdMenuButton(NativeAd.AdType adType) {
        final ActivityStateContainer boundContainer = stateContainer;
        final UpdateViewHolder boundHolder = viewHolder;
        viewHolder.shareButton.setVisibility(View.VISIBLE);
        viewHolder.shareButton.setOnClickListener(v -> {
            showAdMenu(adType, v, boundContainer, boundHolder);
        });
    }

    /**
     * Prefers the activity object when it is itself a Book, then a Book product, and returns null
     * otherwise; bindTexts skips the cover descriptions on null.
     */
    private Book getBook() {
        if (stateContainer.getObject() instanceof Book) {
            return (Book) stateContainer.getObject();
        } else if (isBookProduct()) {
            return (Book) stateContainer.getProduct();
        } else {
            return null;
        }
    }

    /**
     * Without a sponsor or a sponsor name, the generic header resource is shown with no subtitle.
     * With a name, the named header resource is shown with the name as a subtitle styled by
     * bindSponsor.
     */
    private void bindSponsorText(NativeAd nativeAd, NativeAd.AdType adType) {
        viewHolder.layout.setVisibility(View.VISIBLE);
        NativeAd.Sponsor sponsor = getSponsor(nativeAd, adType);
        if (sponsor == null || ViewUtils.isEmpty(sponsor.getName())) {
            viewHolder.headerTitle.setText(2132084113);
            viewHolder.headerSubtitle.setVisibility(View.GONE);
        } else {
            viewHolder.headerTitle.setText(2132084112);
            viewHolder.headerSubtitle.setVisibility(View.VISIBLE);
            viewHolder.headerSubtitle.setText(sponsor.getName().getText());
            bindSponsor(sponsor);
        }
    }

    /**
     * An empty sponsor URL leaves the subtitle unclickable in one color resource. A URL makes it
     * open the sponsor page and switches it to another color resource.
     */
    private void bindSponsor(NativeAd.Sponsor sponsor) {
        if (TextUtils.isEmpty(sponsor.getUrl())) {
            viewHolder.headerSubtitle.setOnClickListener(null);
            viewHolder.headerSubtitle.setTextColor(ContextCompat.getColor(context, 2131099701));
        } else {
            viewHolder.headerSubtitle.setOnClickListener(v -> {
                onSponsorClicked(sponsor, v);
            });
            viewHolder.headerSubtitle.setText(sponsor.getName().getText());
            viewHolder.headerSubtitle.setTextColor(ContextCompat.getColor(context, 2131099965));
        }
    }

    /**
     * There are three cases: ad rows get the placeholder from clearActorImage, rows without an
     * actor hide the avatar and cancel its download, and other rows load the actor thumbnail.
     */
    private void bindActorImage(Context context) {
        final Profile profile = stateContainer.getActor();
        if (stateContainer.getObject() instanceof NativeAd) {
            clearActorImage(context);
        } else if (stateContainer.getActor() == null) {
            viewHolder.profileView.setVisibility(View.GONE);
            viewHolder.profileView.clearDownload(context, imageLoader);
        } else {
            viewHolder.profileView.setVisibility(View.VISIBLE);
            viewHolder.profileView.loadImage(
                    context,
                    profile.getImageUrl(),
                    imageLoader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
            // The current user's own avatar gets no tap action; every other actor opens their
            // profile through onResourceClicked.
            if (!profile.getId().
                    equals(currentUserId)) {
                viewHolder.profileView.setOnClickListener(v -> {
                    onActorClicked(profile, v);
                });
            } else {
                viewHolder.profileView.setOnClickListener(null);
            }
        }
    }

    /**
     * A null date, or a null formatting result, hides the subtitle. Otherwise the primary form is
     * shown and the secondary form becomes the content description for screen readers.
     */
    public static void bindDate(Date date, TextView subtitleText, Context context) {
        DateFormatter.FormattedDate formattedDate = null;
        if (date != null) {
            formattedDate = DateFormatter.formatDate(context, date, true);
        }
        if (formattedDate != null) {
            subtitleText.setText(formattedDate.getPrimary());
            subtitleText.setContentDescription(formattedDate.getSecondary());
            subtitleText.setVisibility(View.VISIBLE);
        } else {
            subtitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Static and given its own arguments, so the listener keeps the container it was built with
     * even after the builder is rebound. Taps open the activity with the initial comments state in
     * the bundle, or log an error when no listener exists.
     */
    private static View.OnClickListener createCommentClickListener(final ActivityStateContainer stateContainer,
                                                                   final CommentingInitialState initialState,
                                                                   final ResourceOnClickListener resourceOnClickListener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resourceOnClickListener != null) {
                    Bundle data = BundleUtils.createSerializableBundle("comments_initial_state", initialState);
                    resourceOnClickListener.onResourceClicked(stateContainer.getActivity(), data);
                } else {
                    logger.error(DataClassification.NONE, false, "resourceOnClickListener is null");
                }
            }
        };
    }

    /**
     * A no-op when the Context is not a NavigationListener; otherwise it opens the fixed help path
     * in a signed-in web view titled with a string resource.
     */
    private void openSponsoredPostsHelp() {
        if (navigationListener == null) {
            return;
        }
        navigationListener.navigateToSignedInGoodreadsWebView(
                "/help/show/435-what-are-sponsored-posts-on-goodreads",
                getString(2132083244));
    }

    /**
     * The string resource is a template with a "<work>" placeholder. If the book's title is
     * "Dune", the placeholder becomes "Dune" carrying both the link-styled appearance span and a
     * resource link span to the book.
     */
    private CharSequence buildBookTitleText(Book book) {
        Map<String, String> textMap = new HashMap<>();
        textMap.put("<work>", LString.getStrippedSafeDisplay(book.getTitle()));

        List<?> workSpans = Arrays.asList(
                new CustomTextAppearanceSpan(
                        context,
                        2132149475,
                        TypefaceManager.getLinkedUsernameFont()),
                ResourceLinkSpans.createResourceLink(context, book));
        Map<String, List<?>> styledTextMap = new HashMap<>();
        styledTextMap.put("<work>", workSpans);

        return ViewUtils.buildStyledText(
                getString(2132083654),
                textMap,
                styledTextMap);
    }

    /**
     * Collapses the row into one linked line naming the book and hides the header, avatar, book
     * row, menu button, read-more control and body text.
     */
    private void showNotInterestedBook(Book book) {
        CharSequence notInterestedText = buildBookTitleText(book);
        viewHolder.statusText.setVisibility(View.GONE);
        viewHolder.profileView.setVisibility(View.GONE);
        viewHolder.notInterestedText.setText(notInterestedText);
        // A TextView needs LinkMovementMethod before the resource link span in this text reacts to
        // taps.
        viewHolder.notInterestedText.setMovementMethod(LinkMovementMethod.getInstance());
        TextView notInterestedTextView = viewHolder.notInterestedText;
        AccessibilitySpanUtils.setCountDescription(notInterestedTextView, notInterestedText,
                AccessibilitySpanUtils.countClickableSpans(notInterestedTextView));
        viewHolder.notInterestedText.setVisibility(View.VISIBLE);
        viewHolder.actionContainer.setVisibility(View.GONE);
        viewHolder.layout.setVisibility(View.GONE);
        viewHolder.shareButton.setVisibility(View.GONE);
        viewHolder.reviewReadMore.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        viewHolder.secondaryText.setVisibility(View.GONE);
    }

    /**
     * A plain, unstyled title used as the title view's accessibility description; subclasses may
     * override it.
     */
    protected CharSequence getFallbackText() {
        return buildDefaultText();
    }

    /**
     * Subclasses may override this to change the row heading; bindTitle hides the view when the
     * result is empty.
     */
    protected CharSequence getTitleText() {
        return buildTitleText(stateContainer.getActivity());
    }

    /**
     * Hides the spoiler text and primary button on every bind; showAuxViews is the public inverse.
     */
    protected void hideAuxViews() {
        viewHolder.spoilerText.setVisibility(View.GONE);
        viewHolder.primaryButton.setVisibility(View.GONE);
    }

    /**
     * Also false when the product is null, because instanceof fails for null.
     */
    protected boolean isBookProduct() {
        return stateContainer.getProduct() instanceof Book;
    }

    /**
     * Runs after bindBookRow so the cover caption's description uses the title just set. Avatar
     * and quote-avatar descriptions are set only when the matching actor is present.
     */
    protected void bindTexts() {
        AccessibilitySpanUtils.setTitleDescription(viewHolder.titleText, getFallbackText());
        if (stateContainer.getActor() != null && stateContainer.getActor().getDisplayName() != null) {
            AccessibilitySpanUtils.setTitleDescription(viewHolder.profileView,
                    LString.getStrippedSafeDisplay(stateContainer.getActor().getDisplayName()));
        }
        if (socialContainer != null && socialContainer.getActor() != null) {
            final String profileImageName = LString.getStrippedSafeDisplay(socialContainer.getActor().getDisplayName());
            AccessibilitySpanUtils.setTitleDescription(viewHolder.quoteProfileView, profileImageName);
        }
        final Book book = getBook();
        if (book != null) {
            AccessibilitySpanUtils.setTitleDescription(viewHolder.coverImage, BookUtils.getTitleByAuthors(book));
            AccessibilitySpanUtils.setTitleDescription(viewHolder.coverCaption, viewHolder.coverCaption.getText());
        }
    }

    /**
     * Alt text is shown in a fixed serif typeface at 14, which TextView interprets as scaled
     * pixels. Without alt text, both the primary text and the quote body are hidden.
     */
    protected void bindAltText() {
        if (stateContainer.getAltTextContainer() != null) {
            viewHolder.primaryText.setText(stateContainer.getAltTextContainer());
            viewHolder.primaryText.setTypeface(TypefaceManager.get(context, "Merriweather-Regular.ttf"));
            viewHolder.primaryText.setTextSize(14);
            viewHolder.primaryText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.primaryText.setVisibility(View.GONE);
            viewHolder.quoteBody.setVisibility(View.GONE);
        }
    }

    /**
     * Non-book products hide the whole book row and skip the cover, authors, title and shelf
     * binders, which each also check isBookProduct.
     */
    protected void bindBookRow(boolean disableAuthorLinks) {
        if (!isBookProduct()) {
            viewHolder.actionContainer.setVisibility(View.GONE);
            return;
        }
        viewHolder.actionContainer.setVisibility(View.VISIBLE);
        bindBookCover(viewHolder.rootView.getContext());
        bindAuthors(disableAuthorLinks);
        bindBookTitle();
        bindShelfWidget();
    }

    /**
     * The comment label opens comments with the keyboard raised, while the count icon and count
     * view only open the comment list.
     */
    protected void bindCommentActions() {
        SocialFooterWidget socialFooter = viewHolder.socialFooter;
        ViewUtils.setOptionalTextRes(socialFooter.commentTextView, 2132083045);
        AccessibilitySpanUtils.setTitleDescription(socialFooter.commentTextView, socialFooter.commentTextView.getText());
        socialFooter.commentTextView.setOnClickListener(
                createCommentClickListener(
                        stateContainer,
                        CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD,
                        resourceClickListener));
        socialFooter.commentCountIcon.setOnClickListener(
                createCommentClickListener(
                        stateContainer,
                        CommentingInitialState.VIEW_COMMENTS,
                        resourceClickListener));
        socialFooter.commentCountView.setOnClickListener(
                createCommentClickListener(
                        stateContainer,
                        CommentingInitialState.VIEW_COMMENTS,
                        resourceClickListener));
    }

    /**
     * Supplies the like and unlike string resources to the footer.
     */
    protected void bindLikeText() {
        viewHolder.socialFooter.setLikeUnlikeText(2132083419, 2132084213);
    }

    /**
     * Book ads point the review read-more at the product; all other rows point it at the activity.
     * The quote and note read-more controls always use the activity.
     */
    protected void bindReadMore() {
        if (AdUtils.isBookNativeResource(stateContainer.getObject())) {
            viewHolder.reviewReadMore.setResource(stateContainer.getProduct());
        } else {
            viewHolder.reviewReadMore.setResource(stateContainer.getActivity());
        }
        viewHolder.quoteReadMore.setResource(stateContainer.getActivity());
        viewHolder.noteReadMore.setResource(stateContainer.getActivity());
    }

    /**
     * All three read-more controls share the same pair of string resources.
     */
    protected void bindReadMoreStrings() {
        viewHolder.reviewReadMore.setReadMoreStrings(2132083796, 2132083797);
        viewHolder.quoteReadMore.setReadMoreStrings(2132083796, 2132083797);
        viewHolder.noteReadMore.setReadMoreStrings(2132083796, 2132083797);
    }

    /**
     * The footer label is hidden on every bind here; subclasses may override this to show it.
     */
    protected void hideLabel() {
        viewHolder.footerView.setVisibility(View.GONE);
    }

    /**
     * Without a social container the quote, comment and quote-text areas are hidden and nothing
     * else is bound.
     */
    protected void bindSocialUpdate(Context context) {
        if (socialContainer == null) {
            viewHolder.quoteContainer.setVisibility(View.GONE);
            viewHolder.commentContainer.setVisibility(View.GONE);
            viewHolder.quoteText.setVisibility(View.GONE);
            return;
        }

        CharSequence comment = null;
        final GrokResource object = socialContainer.getObject();
        // Comment text is shown only for a COMMENT update whose object really is a Comment; likes
        // and other types show the action line alone.
        if (socialContainer.getType().equals(UpdateType.COMMENT) && object != null && object instanceof Comment) {
            comment = socialContainer.getFullText();
        }
        final CharSequence socialActionText = buildSocialText();

        if (socialActionText != null) {
            viewHolder.quoteContainer.setVisibility(View.VISIBLE);
            viewHolder.commentContainer.setVisibility(View.VISIBLE);
            viewHolder.quoteTitle.setText(socialActionText);
            TextView quoteTitle = viewHolder.quoteTitle;
            AccessibilitySpanUtils.setCountDescription(quoteTitle, socialActionText,
                    AccessibilitySpanUtils.countClickableSpans(quoteTitle));
            // The social action uses relative time, whereas the main subtitle uses bindDate's
            // absolute format.
            Date socialDate = socialContainer.getActivity().getTimestamp();
            DateFormatter.FormattedDate relativeTime = DateFormatter.formatRelativeTime(this.context, socialDate);
            this.viewHolder.quoteSubtitle.setText(relativeTime.getPrimary());
            this.viewHolder.quoteSubtitle.setContentDescription(relativeTime.getSecondary());
            final Profile socialActor = socialContainer.getActor();
            // Tapping the social actor's avatar navigates only for other users. For the current
            // user, the listener is cleared.
            if (!socialActor.getId().equals(this.currentUserId)) {
                viewHolder.quoteProfileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResourceClicked(socialActor);
                    }
                });
            } else {
                viewHolder.quoteProfileView.setOnClickListener(null);
            }

            final String imageUrl = socialActor.getImageUrl();
            viewHolder.quoteProfileView.loadImage(
                    context,
                    imageUrl,
                    imageLoader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
            // A comment body is wrapped in an expanding container; without one, the quote text is
            // hidden and its read-more is reset so a recycled view does not keep the control.
            if (comment != null) {
                viewHolder.quoteText.setVisibility(View.VISIBLE);
                viewHolder.quoteText.setText(new GenericExpandingTextContainer(comment));
            } else {
                viewHolder.quoteText.setVisibility(View.GONE);
                viewHolder.quoteText.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            }
            AccessibilitySpanUtils.setupAccessibleLinks(viewHolder.quoteTitle, getString(2132084022));
        } else {
            // Hides the social area and cancels any quote avatar download left from an earlier
            // row.
            viewHolder.quoteContainer.setVisibility(View.GONE);
            viewHolder.commentContainer.setVisibility(View.GONE);
            viewHolder.quoteProfileView.clearDownload(context, imageLoader);
        }
    }

    /**
     * Formats a string resource with positional arguments through the cached Resources.
     */
    protected String getFormattedString(int stringId, Object... formatArgs) {
        return resources.getString(stringId, formatArgs);
    }

    protected String getUpdateName(ActivityStateContainer stateContainer) {
        return getString(stateContainer.getType().getNameId());
    }

    protected String getString(int stringId) {
        return resources.getString(stringId);
    }

    /**
     * Null when the activity has no object, which makes bindHtml hide the body.
     */
    protected CharSequence getFullText() {
        return stateContainer.getObject() != null ? stateContainer.getFullText() : null;
    }

    /**
     * mapKey selects the friend profile from the render objects, and friendId is the placeholder
     * token it fills. For example, with mapKey "to_uri" and friendId "<friend>", the template's
     * "<friend>" becomes that profile's linked name.
     */
    protected CharSequence buildActorText(String mapKey, String friendId) {
        final Profile actor = stateContainer.getActor();
        final Profile friend = (Profile) stateContainer.getRenderObjects().get(mapKey);

        String titleText = getString(stateContainer.getType().getTitleId());

        Map<String, String> textMap = new HashMap<String, String>();
        textMap.put("<actor>", LString.getStrippedSafeDisplay(actor.getDisplayName()));
        textMap.put(friendId, LString.getStrippedSafeDisplay(friend.getDisplayName()));

        Map<String, List<?>> styledTextMap = new HashMap<String, List<?>>();

        List<?> profileSpans;

        boolean isCurrentUser = actor.getId().equals(this.currentUserId);

        // The current user's name is bold but not linked; other actors get a linked name that
        // opens their profile.
        if (isCurrentUser) {
            profileSpans = Collections.singletonList(
                    new CustomTextAppearanceSpan(context, 2132149472, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            profileSpans = Arrays.asList(
                    new CustomTextAppearanceSpan(context, 2132149476, TypefaceManager.getLinkedUsernameFont()),
                    ResourceLinkSpans.createResourceLink(this.context, actor));
        }
        styledTextMap.put("<actor>", profileSpans);

        List<?> friendSpans = Arrays.asList(
                new TextAppearanceSpan(context, 2132149475),
                ResourceLinkSpans.createResourceLink(this.context, friend));
        styledTextMap.put(friendId, friendSpans);

        return ViewUtils.buildStyledText(titleText, textMap, styledTextMap);
    }

    /**
     * Public entry for rows without review social data; any socialData set earlier stays in place.
     */
    public void bindState(final ActivityStateContainer stateContainer,
                          UpdateViewHolder updateViewHolder,
                          boolean isCompact,
                          String referrer) {
        bind(stateContainer, updateViewHolder, isCompact, referrer);
    }

    /**
     * Stores the social data before binding because setupSocialFooter reads it during bind.
     */
    public void bindWithSocialData(final ActivityStateContainer stateContainer,
                                   UpdateViewHolder updateViewHolder,
                                   boolean isCompact,
                                   String referrer,
                                   ReviewViewModel socialData) {
        this.socialData = socialData;
        bind(stateContainer, updateViewHolder, isCompact, referrer);
    }

    /**
     * HTML body is bound only when there is text; otherwise the body and its read-more control are
     * hidden so recycled views do not keep the last row's body.
     */
    protected void bindHtml() {
        CharSequence fullText = getFullText();
        if (!TextUtils.isEmpty(fullText)) {
            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            viewHolder.secondaryText.setHtml(stateContainer, imageLoader);
        } else {
            viewHolder.secondaryText.setVisibility(View.GONE);
            viewHolder.secondaryText.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        }
    }

    /**
     * Fills the type's title template. "<actor>" becomes the actor's name, plain bold for the
     * current user and linked otherwise. "<update_name>" becomes the type's name, linked to the
     * resource except in compact rows, where it gets only a text appearance.
     */
    protected CharSequence buildTitleText(GrokResource resource) {
        final Profile actor = stateContainer.getActor();
        Map<String, String> textMap = new HashMap<String, String>();
        textMap.put("<actor>", LString.getStrippedSafeDisplay(actor.getDisplayName()));

        Map<String, List<?>> styledTextMap = new HashMap<String, List<?>>();

        List<?> profileSpans;

        final boolean isCurrentUser = actor.getId().equals(currentUserId);
        if (isCurrentUser) {
            profileSpans = Collections.singletonList(
                    new CustomTextAppearanceSpan(context, 2132149473, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            profileSpans = Arrays.asList(
                    new CustomTextAppearanceSpan(context, 2132149476, TypefaceManager.getLinkedUsernameFont()),
                    ResourceLinkSpans.createResourceLink(this.context, actor));
        }
        styledTextMap.put("<actor>", profileSpans);

        List<?> resourceSpans;
        if (isCompact) {
            resourceSpans = Collections.singletonList(
                    new TextAppearanceSpan(context, 2132149472));
        } else {
            resourceSpans = Arrays.asList(
                    new TextAppearanceSpan(context, 2132149476),
                    ResourceLinkSpans.createResourceLink(context, resource));
        }

        textMap.put("<update_name>", getUpdateName(this.stateContainer));
        styledTextMap.put("<update_name>", resourceSpans);

        return ViewUtils.buildStyledText(getString(stateContainer.getType().getTitleId()), textMap, styledTextMap);
    }

    /**
     * Builds the same title as unstyled text for accessibility. RECOMMEND updates also fill
     * "<friend>" from the "to_uri" render object.
     */
    public CharSequence buildDefaultText() {
        int titleId = this.stateContainer.getType().getTitleId();
        String titleFormat = getString(titleId);
        final Profile actor = stateContainer.getActor();
        HashMap<String, String> titleKeys = new HashMap<String, String>();
        titleKeys.put("<actor>", LString.getStrippedSafeDisplay(actor.getDisplayName()));
        titleKeys.put("<update_name>", getString(stateContainer.getType().getNameId()));
        if (stateContainer.getType().equals(UpdateType.RECOMMEND)) {
            final Profile receiver = (Profile) stateContainer.getRenderObjects().get("to_uri");
            titleKeys.put("<friend>", LString.getStrippedSafeDisplay(receiver.getDisplayName()));
        }
        return ViewUtils.replaceAll(titleFormat, titleKeys);
    }

    /**
     * Returns null only when there is no social container. The template is chosen in three ways:
     * reviews use fixed like or comment templates; posts liked or commented on by their own actor
     * use fixed own-post templates; all others use the social type's title template.
     */
    protected CharSequence buildSocialText() {
        if (socialContainer == null) {
            return null;
        }
        final Profile actor = stateContainer.getActor();
        final Profile userWhoCommentedOrLikedThis = socialContainer.getActor();

        String titleText;
        // Are we dealing with a Review, Status, or Other? Set the title text accordingly.
        boolean isGoodreadsReview = GrokResourceUtils.isGoodreadsReview(stateContainer.getObject());
        if (isGoodreadsReview) {
            if (socialContainer.getType().equals(UpdateType.LIKE)) {
                titleText = getString(2132084255);
            } else {
                titleText = getString(2132084248);
            }
        } else {
            if (actor.equals(userWhoCommentedOrLikedThis)) {
                if (socialContainer.getType().equals(UpdateType.LIKE)) {
                    titleText = getString(2132084253);
                } else {

                    titleText = getString(2132084249);
                }
            } else {
                titleText = getString(socialContainer.getType().getTitleId());
            }

        }

        Map<String, String> textMap = new HashMap<String, String>();
        Map<String, List<?>> styledTextMap = new HashMap<String, List<?>>();

        List<?> profileSpans;

        // The liker or commenter's name is plain bold for the current user and linked otherwise,
        // mirroring buildTitleText.
        boolean isCurrentUser = userWhoCommentedOrLikedThis.getId().equals(currentUserId);
        if (isCurrentUser) {
            profileSpans = Collections.singletonList(
                    new CustomTextAppearanceSpan(context, 2132149473, TypefaceManager.getPlainBoldUsernameFont()));
        } else {
            profileSpans = Arrays.asList(
                    new CustomTextAppearanceSpan(context, 2132149476, TypefaceManager.getLinkedUsernameFont()),
                    ResourceLinkSpans.createResourceLink(this.context, userWhoCommentedOrLikedThis));
        }
        textMap.put("<actor>", LString.getStrippedSafeDisplay(userWhoCommentedOrLikedThis.getDisplayName()));
        styledTextMap.put("<actor>", profileSpans);

        List<?> likeeSpans;
        // When the original actor is the current user, "<friend>" still gets the name text but an
        // empty span list, so it renders without styling or link.
        if (actor.getId().equals(this.currentUserId)) {
            likeeSpans = Collections.emptyList();
        } else {
            likeeSpans = Arrays.asList(
                    new TextAppearanceSpan(context, 2132149475),
                    ResourceLinkSpans.createResourceLink(this.context, actor));
        }
        textMap.put("<friend>", LString.getSafeDisplay(actor.getDisplayName()));
        styledTextMap.put("<friend>", likeeSpans);

        textMap.put("<update_name>", getString(stateContainer.getType().getNameId()));
        // The update name links to the social container's click resource rather than to the main
        // activity.
        GrokResource resource = socialContainer.getSocialOnClickResource();
        List<?> activitySpans = Arrays.asList(new TextAppearanceSpan(context, 2132149476),
                ResourceLinkSpans.createResourceLink(this.context, resource));
        styledTextMap.put("<update_name>", activitySpans);

        return ViewUtils.buildStyledText(titleText, textMap, styledTextMap);
    }


    /**
     * Shows the spoiler text and primary button that hideAuxViews hides on every bind; calls must
     * follow bind because the views come from the bound holder.
     */
    public void showAuxViews() {
        viewHolder.spoilerText.setVisibility(View.VISIBLE);
        viewHolder.primaryButton.setVisibility(View.VISIBLE);
    }
}
