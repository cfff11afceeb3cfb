package com.selvivo.kindle.utils;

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
import com.selvivo.android.log.Log;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedUtils {
    private static final Log LOG = new Log("GR.FeedUtils");

    public static final int AVERAGE_FEED_DEPENDENCIES = 6;

    /**
     * The result always carries the requested URI, even when the activity was not cached and the
     * container is an error placeholder.
     */
    public static ActivityStateContainer buildContainerFromActivityUri(final String activityUri,
                                                                       final String self) {
        final Activity activity = (Activity) GrokCacheManager.getResource(activityUri);
        final ActivityStateContainer stateContainer = buildContainerFromActivity(activity, self);
        // this is needed in case an activity was not present in the cache
        stateContainer.setActivityUri(activityUri);
        return stateContainer;
    }

    /**
     * Given an Activity, will return an ActivityStateContainer representing its display
     * state. This method is responsible for setting missing data to the ActivityStateContainer
     * if it is missing stats, objects or products.
     *
     * @param activity The activity at hand.
     * @param self     The user's URI. Needs to be passed down
     *                 to find nested activities (a like on a review, for example.
     * @return An ActivityStateContainer representing the displayed Activity.
     */
    public static ActivityStateContainer buildContainerFromActivity(final Activity activity, final String self) {
        // Starts as missing data in ERROR state. Every early return leaves it that way; only the
        // two success paths below switch to CONTENT.
        final ActivityStateContainer container = new ActivityStateContainer();
        container.setMissingData(true);
        container.setLoadingState(LoadingState.ERROR);

        if (null == activity) {
            LOG.w(DataClassification.NONE, false, "Activity missing");
            return container;
        }

        container.setActivity(activity);
        container.setActivityUri(activity.getURI());

        final Profile actor = (Profile) GrokCacheManager.getResource(activity.getActorURI());
        if (null != actor) {
            container.setActor(actor);
        } else {
            LOG.w(DataClassification.CONFIDENTIAL, true, "missing actor for activity: %s", activity.getURI());
            return container;
        }

        // we don't care about likes and comments counts for nested activities
        if (!ActivityType.isNested(activity.getType())) {
            // Stats URI is inside the activity ID
            final String activityId = GrokResourceUtils.parseIdFromURI(activity.getURI());
            // Missing stats are not fatal: counts fall back to 0 and liked to false.
            final ActivityStats stats =
                    (ActivityStats) GrokCacheManager.getResource(GrokResourceUtils.getActivityStatsURI(activityId));


            if (null != stats) {
                container.setCommentsCount(stats.getCommentCount());
                container.setLikesCount(stats.getLikeCount());
                container.setLiked(stats.isLiked());
            } else {
                LOG.w(DataClassification.CONFIDENTIAL, true, "missing stats for activity: %s", activity.getURI());
                container.setCommentsCount(0);
                container.setLikesCount(0);
                container.setLiked(false);
            }
        }

        final GrokResource product = GrokCacheManager.getResource(activity.getProductURI());
        // A missing product fails only when the type needs one and the activity is not nested;
        // otherwise a null product is stored.
        if (null == product && isProductRequired(activity.getType()) && !ActivityType.isNested(activity.getType())) {
            LOG.w(DataClassification.CONFIDENTIAL, true, "missing product for activity: %s", activity.getURI());
            return container;
        }
        container.setProduct(product);

        if (isObjectRequired(activity)) {
            // Expired cache entries are accepted here. A NullResource placeholder counts as
            // missing.
            GrokResource object = GrokCacheManager.getResource(activity.getObjectURI(),
                    /* ignoreCacheExpiration */true, /* allowNullResult */false);
            if (null != object && !(object instanceof NullResource)) {
                container.setObject(object);
            } else {
                LOG.w(DataClassification.CONFIDENTIAL, true, "missing object for activity: %s", activity.getURI());
                return container;
            }
        }

        // Skipped when the product is null. The library book may itself be null. The hide flag is
        // only ever set to true here, never cleared.
        if (product instanceof Book) {
            // local library book cover
            final String id = GrokResourceUtils.parseIdFromURI(product.getURI());
            final GetLibraryBookRequest request = new GetLibraryBookRequest(self, id);

            final LibraryBook libraryBook = (LibraryBook) GrokCacheManager.getResource(GrokResourceUtils.getKey(request));
            container.setLibraryBook(libraryBook);
            if (((Book) product).hideLikesAndComments())
                container.setHideLikesAndComments(true);
            container.setDisableAuthorLink(((Book) product).disableAuthorLink());
        }
        // ignore unknown activity types instead of crashing
        container.setType(ActivityType.fromSchemaValue(activity.getType()));
        // fromSchemaValue gives null for unknown types.
        if (null == container.getType()) {
            LOG.w(DataClassification.CONFIDENTIAL, true, "unsupported activity type for activity: %s",
                    activity.getURI());
            return container;
        }

        Map<String, String> renderObjects = activity.getRenderObjects();
        // One uncached render object fails the whole activity: with 3 render objects and 2 cached,
        // nothing is set and the container stays in ERROR.
        if (null != renderObjects && renderObjects.size() > 0) {
            Map<String, GrokResource> resourceMap = new HashMap<>(renderObjects.size());
            for (Map.Entry<String, String> entry : renderObjects.entrySet()) {
                GrokResource resource = GrokCacheManager.getResource(entry.getValue());
                if (null != resource) {
                    resourceMap.put(entry.getKey(), resource);
                }
            }
            // all-or-nothing required render objects
            if (resourceMap.size() == renderObjects.size()) {
                container.setRenderObjects(resourceMap);
            } else {
                LOG.w(DataClassification.CONFIDENTIAL, true, "Not all render objects available for: %s",
                        activity.getURI());
                return container;
            }
        }

        // FRIEND and FOLLOW depend on the render objects set above holding a Profile under their
        // key.
        if (container.getType() == ActivityType.FRIEND &&
                !hasProfileRenderObject(container, "friend_uri")) {
            LOG.w(DataClassification.CONFIDENTIAL, true, "Friend render object not available for: %s",
                    activity.getURI());
            return container;
        }

        if (container.getType() == ActivityType.FOLLOW &&
                !hasProfileRenderObject(container, "followee_uri")) {
            LOG.w(DataClassification.CONFIDENTIAL, true, "Followee render object not available for: %s",
                    activity.getURI());
            return container;
        }

        /** If we have this, we want to get the reference activity and use it for the rest
         *  of the container */
        if (ActivityType.isNested(activity.getType())) {
            // refActivity elements will be nested
            if (null == activity.getReferenceActivity()) {
                LOG.w(DataClassification.CONFIDENTIAL, true, "Like or Comment without refActivity: %s",
                        activity.getURI());
                return container;
            }

            // The originating activity is built recursively, and if it is nested too, recursion
            // continues.
            final Activity referenceActivity = activity.getReferenceActivity()
                    .getOriginatingActivity();

            final ActivityStateContainer socialActivityContainer =
                    buildContainerFromActivity(referenceActivity, self);
            socialActivityContainer.setSocialUpdate(true);
            // The outer container is returned still marked missing, so the caller sees an ERROR
            // entry.
            if (socialActivityContainer.isMissingData()) {
                LOG.i(DataClassification.NONE, false, "Could not find all elements needed for refActivity");
                return container;
            }

            // getType() is non-null here, because a container only loses missing data after its
            // type check passed.
            if (socialActivityContainer.getType().equals(ActivityType.QUESTION)) {
                container.setSocialOnClickResource(socialActivityContainer.getObject());
            } else if (socialActivityContainer.getType().equals(ActivityType.ANSWER)) {
                // For an ANSWER, the click target is the "question" render object, which is null
                // if that key or the render objects are absent.
                container.setSocialOnClickResource(socialActivityContainer.getRenderObjects() == null ? null
                        : socialActivityContainer.getRenderObjects().get("question"));
            } else {
                container.setSocialOnClickResource(socialActivityContainer.getActivity());
            }

            // The referenced container is returned with the outer container attached; the outer
            // one is only reachable through it.
            socialActivityContainer.setSocialActivityContainer(container);
            // return the social activity so the main one won't show up, only the reference
            socialActivityContainer.build();
            socialActivityContainer.setMissingData(false);
            socialActivityContainer.setLoadingState(LoadingState.CONTENT);
            return socialActivityContainer;
        }

        //if we made it all the way here, success!
        container.build();
        container.setMissingData(false);
        container.setLoadingState(LoadingState.CONTENT);
        return container;
    }

    /**
     * False when there are no render objects or the value under key is not a Profile.
     */
    private static boolean hasProfileRenderObject(ActivityStateContainer container, String key) {
        return container.getRenderObjects() != null &&
                container.getRenderObjects().get(key) instanceof Profile;
    }

    /**
     * Returns the list of supporting GrokServiceRequests that should be executed on a feed.
     * This method applies the current user's data to the requests.
     *
     * @param activity            the Activity to process (the feed's child)
     * @param profileUri          the profile URI of the current user
     * @param restrictedDataFlag  whether to also request the user's library book for each book
     * @param isDescriptionNeeded whether book requests should ask for descriptions
     * @return The list of supporting requests.
     */
    public static List<GrokServiceRequest> getActivitySupportingUrisRequests(final Activity activity,
                                                                             final String profileUri,
                                                                             final boolean restrictedDataFlag, final boolean isDescriptionNeeded) {

        final String[] supportingUris = activity.getSupportingURIs();
        if (supportingUris == null) {
            // Returns null rather than an empty list, so callers must check for it.
            LOG.w(DataClassification.CONFIDENTIAL, true, "Activity without supporting URIs: %s", activity.getURI());
            return null;
        }

        final List<GrokServiceRequest> requestList = new ArrayList<GrokServiceRequest>();
        for (final String uri : supportingUris) {
            final GrokServiceRequest grokRequest =
                    GrokResourceUtils.getRequest(uri, null);

            if (grokRequest instanceof GetProfileRequest) {
                ((GetProfileRequest) grokRequest).setViewerURI(profileUri);
            } else if (grokRequest instanceof GetActivityStatsRequest) {
                ((GetActivityStatsRequest) grokRequest).setProfileURI(profileUri);
            } else if (grokRequest instanceof GetBookRequest) {
                if (restrictedDataFlag) {
                    final GetLibraryBookRequest request;
                    final String viewerId = GrokResourceUtils.parseIdFromURI(profileUri);
                    final String bookId = ((GetBookRequest) grokRequest).getBookId();
                    request = new GetLibraryBookRequest(viewerId, bookId);
                    // The library book request is added just before its book request, and only
                    // when restrictedDataFlag is set.
                    requestList.add(request);

                }
                ((GetBookRequest) grokRequest).setDescriptionNeeded(isDescriptionNeeded);
            }
            if (grokRequest != null) {
                requestList.add(grokRequest);
            }
        }
        return requestList;
    }

    public static List<ActivityStateContainer> createContainersFromFeed(final Feed feed, final String profileUri) {
        List<ActivityStateContainer> activityStateContainers = new ArrayList<>();
        for (int i = 0; i < feed.getSize(); i++) {
            ActivityStateContainer container = buildContainerFromActivityUri(feed.getURIAt(i), profileUri);
            // buildContainerFromActivityUri never returns null. Containers without an activity or
            // type are kept as placeholders, not dropped.
            if (container == null || container.getActivity() == null || container.getActivity().getType() == null) {
                activityStateContainers.add(container);
                continue;
            }

            // skip reviews with no text
            if (container.getActivity().getType().equals("GoodreadsReview")
                    && container.getFullText() != null &&
                    TextUtils.isEmpty(container.getFullText().toString().trim()))
                continue;

            activityStateContainers.add(container);
        }
        return activityStateContainers;
    }

    /**
     * No object is needed for read-status, FRIEND or FOLLOW activities, nor for a LIKE whose
     * originating activity is one of those.
     */
    private static boolean isObjectRequired(final Activity activity) {
        final String type = activity.getType();
        return !(ActivityType.isReadStatusUpdate(type)
                || ActivityType.FRIEND.toString().equals(type)
                || ActivityType.FOLLOW.toString().equals(type))
                && (!ActivityType.LIKE.equals(ActivityType.fromSchemaValue(type)) ||
                    !isObjectForLikeRequired(activity));
    }

    /**
     * Reached only for LIKE activities. Without a reference activity no object is required here;
     * the caller reports the missing reference activity later.
     */
    private static boolean isObjectForLikeRequired(Activity activity) {
        if (null == activity.getReferenceActivity()) {
            return true;
        }
        final String type = activity.getReferenceActivity().getOriginatingActivity().getType();
      return ActivityType.isReadStatusUpdate(type)
              || ActivityType.FRIEND.toString().equals(type)
              || ActivityType.FOLLOW.toString().equals(type);
    }

    /**
     * Takes the raw schema type string. FRIEND, FOLLOW and QUOTE need no product.
     */
    public static boolean isProductRequired(String type) {
        return !ActivityType.FRIEND.toString().equals(type) && !ActivityType.FOLLOW.toString().equals(type) && !ActivityType.QUOTE.toString().equals(type);
    }

    /**
     * userId is compared with the ID parsed from the actor URI, not with the URI itself. True only
     * for GOODREADS_REVIEW activities.
     */
    public static boolean isSelfReview(Activity activity,
                                       String userId) {
        ActivityType activityType =
                    ActivityType.fromSchemaValue(
                            activity.getType());
                return activityType == ActivityType.GOODREADS_REVIEW &&
                        GrokResourceUtils.parseIdFromURI(
                                activity.getActorURI()).equals(
                                        userId);
    }

    /**
     * A review activity (its object is the review) can be reported; other activity types have no
     * review to report.
     */
    public static boolean isFlaggableActivity(Activity activity) {
        return activity != null
                && ActivityType.fromSchemaValue(activity.getType()) == ActivityType.GOODREADS_REVIEW
                && !TextUtils.isEmpty(activity.getObjectURI());
    }
}
