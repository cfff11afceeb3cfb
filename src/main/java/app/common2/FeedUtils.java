/*
 * Builds view state for feed activities from resources already in the cache, and builds the
 * service requests for an activity's supporting URIs. buildActivityContainer checks in turn for
 * the actor, stats, product, object, library book, type and render objects, and for likes and
 * comments it also checks the referenced activity. A missing required piece stops it early,
 * leaving the container marked as missing data in an error state. Success and failure are both
 * reported through the analytics reporter. buildFeedContainers runs this for every activity URI in
 * a feed, and buildRequests maps supporting URIs to requests with viewer and library options.
 */
package app.common2;

import activityview.UpdateType;
import logging.Logger;

import android.text.TextUtils;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FeedUtils {
    private static final Logger LOG = new Logger("GR.FeedUtils");

    public static ActivityStateContainer buildActivityContainer(Activity activity, String profileId, AnalyticsReporter analyticsReporter) {
        ActivityStateContainer activityStateContainer = new ActivityStateContainer();
        // The container starts marked as missing data in the ERROR state. Only the success path at
        // the end switches it to CONTENT, so every early return hands back an error container.
        activityStateContainer.setMissingData(true);
        activityStateContainer.setLoadingState(LoadingState.ERROR);
        // The raw type string is kept for analytics. Each early return logs it as Unavailable plus
        // a load error name, and success logs it as Available.
        String type = activity.getType();
        activityStateContainer.setActivity(activity);
        activityStateContainer.setActivityUri(activity.getUri());
        Profile profile = (Profile) GrokCacheManager.getCachedResource(activity.getActorUri());
        if (profile == null) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "missing actor for activity: %s", activity.getUri());
            recordFeedItemAvailability(analyticsReporter, type, 0);
            recordFeedLoadError(analyticsReporter, type, "MissingActor");
            return activityStateContainer;
        }
        activityStateContainer.setActor(profile);
        // Nested types get no stats here; the container returned for them is the referenced
        // activity's, which loads its own stats.
        if (!UpdateType.isNested(activity.getType())) {
            String statsUri = GrokResourceUtils.getActivityStatsUri(GrokResourceUtils.getIdFromUri(activity.getUri()));
            ActivityStats activityStats = (ActivityStats) GrokCacheManager.getCachedResource(statsUri);
            if (activityStats != null) {
                activityStateContainer.setCommentsCount(activityStats.getCommentCount());
                activityStateContainer.setLikesCount(activityStats.getLikeCount());
                activityStateContainer.setLiked(activityStats.isLiked());
            } else {
                LOG.warn(DataClassification.CONFIDENTIAL, true, "missing stats for activity: %s", activity.getUri());
                activityStateContainer.setCommentsCount(0);
                activityStateContainer.setLikesCount(0);
                activityStateContainer.setLiked(false);
            }
        }
        GrokResource product = GrokCacheManager.getCachedResource(activity.getProductUri());
        // The product is required only for types that have one and are not nested; otherwise a
        // null product is stored as is.
        if (product == null && hasProductType(activity.getType()) && !UpdateType.isNested(activity.getType())) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "missing product for activity: %s", activity.getUri());
            recordFeedItemAvailability(analyticsReporter, type, 0);
            recordFeedLoadError(analyticsReporter, type, "MissingProduct");
            return activityStateContainer;
        }
        activityStateContainer.setProduct(product);
        if (needsObject(activity)) {
            // Only a NullResource result is treated as missing here.
            GrokResource objectResource = GrokCacheManager.getResource(activity.getObjectUri(), true, false);
            if (objectResource instanceof NullResource) {
                LOG.warn(DataClassification.CONFIDENTIAL, true, "missing object for activity: %s", activity.getUri());
                recordFeedItemAvailability(analyticsReporter, type, 0);
                recordFeedLoadError(analyticsReporter, type, "MissingObject");
                return activityStateContainer;
            }
            activityStateContainer.setObject(objectResource);
        }
        if (product instanceof Book) {
            // The library book entry is keyed by the id in the second argument and the book id; it
            // may be null and is stored as is. A 404 (NullResource) means the book is on no shelf.
            GrokResource libraryBook = GrokCacheManager.getCachedResource(GrokResourceUtils.getKey(new GetLibraryBookRequest(profileId, GrokResourceUtils.getIdFromUri(product.getUri()))));
            activityStateContainer.setLibraryBook(libraryBook instanceof LibraryBook ? (LibraryBook) libraryBook : null);
            // Audiobooks hide likes and comments, and the author link is disabled whenever a
            // sample is available.
            if (((Book) product).isAudiobook()) {
                activityStateContainer.setHideLikesAndComments(true);
            }
            activityStateContainer.setDisableAuthorLink(((Book) product).isSampleAvailable());
        }
        // A type string that ActivityType does not map yields null, and the build fails.
        activityStateContainer.setType(ActivityType.fromSchemaValue(activity.getType()));
        if (activityStateContainer.getType() == null) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "unsupported activity type for activity: %s", activity.getUri());
            recordFeedItemAvailability(analyticsReporter, type, 0);
            recordFeedLoadError(analyticsReporter, type, "UnsupportedActivityType");
            return activityStateContainer;
        }
        Map renderObjectUris = activity.getRenderObjectUris();
        // Every render object URI must resolve in the cache. Example: three entries with one not
        // cached give two resolved against three expected, so the build fails as
        // AllRenderObjUnavailable.
        if (renderObjectUris != null && renderObjectUris.size() > 0) {
            HashMap renderObjects = new HashMap(renderObjectUris.size());
            for (Map.Entry entry : (Set<Map.Entry>) renderObjectUris.entrySet()) {
                GrokResource renderObject = GrokCacheManager.getCachedResource((String) entry.getValue());
                if (renderObject != null) {
                    renderObjects.put((String) entry.getKey(), renderObject);
                }
            }
            if (renderObjects.size() != renderObjectUris.size()) {
                LOG.warn(DataClassification.CONFIDENTIAL, true, "Not all render objects available for: %s", activity.getUri());
                recordFeedItemAvailability(analyticsReporter, type, 0);
                recordFeedLoadError(analyticsReporter, type, "AllRenderObjUnavailable");
                return activityStateContainer;
            }
            activityStateContainer.setRenderObjects(renderObjects);
        }
        // FRIEND and FOLLOW also need their specific render object to be a Profile.
        if (activityStateContainer.getType() == ActivityType.FRIEND && !hasRenderObject(activityStateContainer, "friend_uri")) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "Friend render object not available for: %s", activity.getUri());
            recordFeedItemAvailability(analyticsReporter, type, 0);
            recordFeedLoadError(analyticsReporter, type, "FriendRenderObjUnavailable");
            return activityStateContainer;
        }
        if (activityStateContainer.getType() == ActivityType.FOLLOW && !hasRenderObject(activityStateContainer, "followee_uri")) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "Followee render object not available for: %s", activity.getUri());
            recordFeedItemAvailability(analyticsReporter, type, 0);
            recordFeedLoadError(analyticsReporter, type, "FolloweeRenderObjUnavailable");
            return activityStateContainer;
        }
        if (UpdateType.isNested(activity.getType())) {
            if (activity.getReferenceActivity() == null) {
                LOG.warn(DataClassification.CONFIDENTIAL, true, "Like or Comment without refActivity: %s", activity.getUri());
                recordFeedItemAvailability(analyticsReporter, type, 0);
                recordFeedLoadError(analyticsReporter, type, "LikeCommentNoRefActivity");
                return activityStateContainer;
            }
            // A like or comment is shown through the container of the activity it refers to
            ActivityStateContainer refContainer = buildActivityContainer(activity.getReferenceActivity(), profileId, analyticsReporter);
            refContainer.setSocialUpdate(true);
            // The referenced build has already logged its own analytics, so a failure here is
            // reported for both the referenced type and this one.
            if (refContainer.isMissingData()) {
                LOG.info(DataClassification.NONE, false, "Could not find all elements needed for refActivity");
                recordFeedItemAvailability(analyticsReporter, type, 0);
                recordFeedLoadError(analyticsReporter, type, "RefActivityElementsNotFound");
                return activityStateContainer;
            }
            // The two containers are linked both ways. The outer container points at the
            // referenced activity for clicks, and the referenced container, which is the one
            // returned, holds the outer one.
            activityStateContainer.setSocialOnClickResource(refContainer.getActivity());
            refContainer.setSocialActivityContainer(activityStateContainer);
            activityStateContainer = refContainer;
        }
        // Runs on whichever container is returned, which is the referenced one for likes and
        // comments.
        activityStateContainer.build();
        activityStateContainer.setMissingData(false);
        activityStateContainer.setLoadingState(LoadingState.CONTENT);
        recordFeedItemAvailability(analyticsReporter, type, 1);
        return activityStateContainer;
    }

    public static ActivityStateContainer buildActivityContainerForUri(String activityUri, String profileId, AnalyticsReporter analyticsReporter) {
        ActivityStateContainer container = buildActivityContainer((Activity) GrokCacheManager.getCachedResource(activityUri), profileId, analyticsReporter);
        // Overwrites the URI after building, so for a like or comment the returned referenced
        // container carries the requested URI, not its own.
        container.setActivityUri(activityUri);
        return container;
    }

    public static List buildFeedContainers(Feed feed, String profileId, AnalyticsReporter analyticsReporter) {
        ArrayList containers = new ArrayList();
        // Builds one container per feed index, in feed order, minus the filtered reviews.
        for (int i = 0; i < feed.getSize(); i++) {
            ActivityStateContainer container = buildActivityContainerForUri(feed.getActivityUri(i), profileId, analyticsReporter);
            // Reviews without any text are left out of the feed
            if (container == null || container.getActivity() == null || container.getActivity().getType() == null
                    || !container.getActivity().getType().equals("GoodreadsReview") || container.getFullText() == null
                    || !TextUtils.isEmpty(container.getFullText().toString().trim())) {
                // A review is dropped only when its full text is present but blank after trimming;
                // a null full text keeps it. Example: a review whose text is three spaces is left
                // out.
                containers.add(container);
            }
        }
        return containers;
    }

    public static List buildRequests(Activity activity, String viewerProfileUri, boolean withLibraryBooks, boolean descriptionNeeded) {
        String[] supportingUris = activity.getSupportingUris();
        // A null array gives null rather than an empty list, so callers must handle both.
        if (supportingUris == null) {
            LOG.warn(DataClassification.CONFIDENTIAL, true, "Activity without supporting URIs: %s", activity.getUri());
            return null;
        }
        ArrayList requests = new ArrayList();
        for (String supportingUri : supportingUris) {
            // URIs that createRequestFromUri cannot map yield null. They pass the instanceof
            // checks untouched and are skipped at the end of the loop.
            GrokServiceRequest grokServiceRequest = GrokResourceUtils.createRequestFromUri(supportingUri, null);
            if (grokServiceRequest instanceof GetProfileRequest) {
                ((GetProfileRequest) grokServiceRequest).setViewerProfileUri(viewerProfileUri);
            } else if (grokServiceRequest instanceof GetActivityStatsRequest) {
                ((GetActivityStatsRequest) grokServiceRequest).setViewerProfileUri(viewerProfileUri);
            } else if (grokServiceRequest instanceof GetBookRequest) {
                if (withLibraryBooks) {
                    // The library book request comes before its book request in the list and is
                    // added only when withLibraryBooks is set.
                    requests.add(new GetLibraryBookRequest(GrokResourceUtils.getIdFromUri(viewerProfileUri), ((GetBookRequest) grokServiceRequest).getBookId()));
                }
                ((GetBookRequest) grokServiceRequest).setDescriptionNeeded(descriptionNeeded);
            }
            if (grokServiceRequest != null) {
                requests.add(grokServiceRequest);
            }
        }
        return requests;
    }

    private static boolean hasRenderObject(ActivityStateContainer activityStateContainer, String key) {
        // True only when render objects exist and the value under key is a Profile; a missing key
        // or another resource type gives false.
        return activityStateContainer.getRenderObjects() != null && activityStateContainer.getRenderObjects().get(key) instanceof Profile;
    }

    public static boolean isSocialActivity(Activity activity) {
        UpdateType updateType = UpdateType.fromSchemaValue(activity.getType());
        // Only reviews and comments count as social; every other type returns false.
        switch (updateType) {
            case GOODREADS_REVIEW:
            case COMMENT:
                return true;
            default:
                return false;
        }
    }

    private static boolean needsObject(Activity activity) {
        String type = activity.getType();
        // Read status updates, friends and follows never need an object.
        if (UpdateType.isReadStatusUpdate(type) || UpdateType.FRIEND.toString().equals(type) || UpdateType.FOLLOW.toString().equals(type)) {
            return false;
        }
        // A like needs an object unless the liked activity is of a kind that has none
        if (UpdateType.LIKE.equals(UpdateType.fromSchemaValue(type))) {
            // Without a refActivity no object is required; the missing refActivity is reported later.
            if (activity.getReferenceActivity() == null) {
                return false;
            }
            String referenceType = activity.getReferenceActivity().getType();
            return !UpdateType.isReadStatusUpdate(referenceType) && !UpdateType.FRIEND.toString().equals(referenceType) && !UpdateType.FOLLOW.toString().equals(referenceType);
        }
        return true;
    }

    public static boolean hasProductType(String type) {
        // Every type except FRIEND, FOLLOW and QUOTE is treated as having a product, including a
        // null or unknown one.
        return (UpdateType.FRIEND.toString().equals(type) || UpdateType.FOLLOW.toString().equals(type) || UpdateType.QUOTE.toString().equals(type)) ? false : true;
    }

    public static boolean isReviewOfBook(Activity activity, String profileId) {
        // Compares the id from the actor URI, not the product URI, with profileId.
        return UpdateType.fromSchemaValue(activity.getType()) == UpdateType.GOODREADS_REVIEW && GrokResourceUtils.getIdFromUri(activity.getActorUri()).equals(profileId);
    }

    private static void recordFeedItemAvailability(AnalyticsReporter analyticsReporter, String type, int availability) {
        // Builds a message such as FeedItem:Unavailable:UpdateType:<type>, sent with an empty
        // second argument. Any nonzero availability counts as Available.
        StringBuilder sb = new StringBuilder();
        sb.append("FeedItem");
        sb.append(":");
        sb.append(availability == 0 ? "Unavailable" : "Available");
        sb.append(":");
        sb.append("UpdateType");
        sb.append(":");
        sb.append(type);
        analyticsReporter.logMessage(sb.toString(), "");
    }

    private static void recordFeedLoadError(AnalyticsReporter analyticsReporter, String type, String error) {
        // Example: a missing actor logs the warning FeedLoadError:MissingActor with the detail
        // UpdateType: followed by the raw type string.
        analyticsReporter.logWarning("FeedLoadError:" + error, "UpdateType:" + type);
    }
}
