package com.selvivo.kindle.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvivo.android.log.Log;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin wrappers over LocalBroadcastManager, so these broadcasts stay inside the app process. Also
 * holds the update logic for activity and review counts.
 */
public class BroadcastUtils {

    /**
     * A null params map sends the action with no extras.
     */
    public static void sendBroadcast(Context context, String action, Map<String, Serializable> params) {
        Intent intent = new Intent(action);
        if (params != null) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A repeated key keeps only its last value, because the pairs go through a HashMap.
     */
    @SafeVarargs
    public static void sendBroadcast(Context context, String action, Pair<String, Serializable>... params) {
        Map<String, Serializable> paramMap = new HashMap<>();
        for (Pair<String, Serializable> param : params) {
            paramMap.put(param.first, param.second);
        }
        BroadcastUtils.sendBroadcast(context, action, paramMap);
    }

    public static void sendBroadcast(Context context, String action) {
        // The cast picks the Map overload; a bare null would be ambiguous between this and the
        // varargs version.
        BroadcastUtils.sendBroadcast(context, action, (Map<String, Serializable>) null);
    }

    public static void registerBroadcastReceiver(
            Context context,
            String action,
            BroadcastReceiver receiver) {

        IntentFilter intentFilter = new IntentFilter(action);
        registerBroadcastReceiver(context, intentFilter, receiver);
    }

    public static void registerBroadcastReceiver(
            Context context,
            IntentFilter filter,
            BroadcastReceiver receiver) {
        // A null context is ignored, so the receiver is simply not registered.
        if (context == null) {
            return;
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        // A null receiver or context is ignored instead of throwing.
        if (receiver == null || context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Utility method to extract the relevant data from an activity stats broadcast.
     *
     * @param intent The intent holding the broadcast parameters
     * @param activities The activities to be updated
     * @return whether any activity was updated
     */
    public static boolean onReceivedActivityStatsBroadcast(Intent intent, List<ActivityStateContainer> activities) {
        if (activities == null) {
            return false;
        }

        // Only search for valid activities if we know the slug
        String activityUri = intent.getStringExtra(KEY_ACTIVITY_URI);
        if (activityUri == null) {
            return false;
        }

        // A null hasLiked means the broadcast carried no like data, so likes are left untouched.
        // The like count is read only together with the liked flag.
        Boolean hasLiked = null;
        int likesCount = 0;

        if (intent.hasExtra(KEY_LIKED)) {
            hasLiked = intent.getBooleanExtra(KEY_LIKED, false);
            likesCount = intent.getIntExtra(KEY_LIKE_COUNT, 0);
        }

        // A null count means the broadcast had no comment count; this keeps "absent" apart from a
        // real zero.
        Integer commentCount = null;
        if (intent.hasExtra(KEY_COMMENT_COUNT)) {
            commentCount = intent.getIntExtra(KEY_COMMENT_COUNT, 0);
        }

        // Both updates always run, and the method reports true if either one touched an item.
        int nComments = updateComments(commentCount, activityUri, activities);
        int nLikes = updateLikes(hasLiked, likesCount, activityUri, activities);

        return nComments > 0 || nLikes > 0;
    }

    /**
     * Propagates updated reaction data for each activity item that has been acted upon. It is also used to
     * propagate reaction data to individual reviews.
     */
    public static boolean onReceivedMixedStateActivityStatsBroadcast(Intent intent, List<GoodContainer> mixedStateList) {
        if (mixedStateList == null) {
            return false;
        }

        // Only search for valid activities if we know the slug
        String activityUri = intent.getStringExtra(KEY_ACTIVITY_URI);
        if (activityUri == null) {
            return false;
        }

        Boolean hasLiked = null;
        int likesCount = 0;

        if (intent.hasExtra(KEY_LIKED)) {
            hasLiked = intent.getBooleanExtra(KEY_LIKED, false);
            likesCount = intent.getIntExtra(KEY_LIKE_COUNT, 0);
        }

        Integer commentCount = null;
        if (intent.hasExtra(KEY_COMMENT_COUNT)) {
            commentCount = intent.getIntExtra(KEY_COMMENT_COUNT, 0);
        }

        int nComments = updateMixedStateComments(commentCount, activityUri, mixedStateList);
        int nLikes = updateMixedStateLikes(hasLiked, likesCount, activityUri, mixedStateList);

        return nComments > 0 || nLikes > 0;
    }

    /**
     * Updates all activities, which directly refer to {@code activityUri}, with the new comment count
     * {@code likesCount}
     * @return The number of activities updated
     */
    private static int updateComments(
            @Nullable Integer likesCount, @NonNull String activityUri, @NonNull List<ActivityStateContainer> activityList) {

        if (likesCount == null) {
            return 0;
        }
        int changed = 0;
        for (ActivityStateContainer activity : activityList) {
            // Update all activity items linked to object being directly acted upon.
            if (activityUri.equals(activity.getActivityUri())
                    || (activity.getObject() != null && activityUri.equals(activity.getObject().getURI()))) {
                changed++;
                activity.setCommentsCount(likesCount);
            }
        }
        return changed;
    }

    /**
     * Updates all activities and reviews, which directly refer to {@code activityUri}, with the new comment count
     * {@code likesCount}
     * @return The number of items updated
     */
    private static int updateMixedStateComments(
            @Nullable Integer likesCount, @NonNull String activityUri, @NonNull List<GoodContainer> activityList) {
        if (likesCount == null) {
            return 0;
        }
        int changed = 0;
        for (GoodContainer item : activityList) {
            // Account for individual review containers (not linked as activity items).
            if (item instanceof ReviewStateContainer) {
                ReviewStateContainer reviewContainer = (ReviewStateContainer) item;
                if(!reviewContainer.getId().equals(activityUri)) {
                    continue;
                }
                changed++;
                reviewContainer.setCommentCount(likesCount);
            } else {
                // Any item that is not a review is cast to ActivityStateContainer; a GoodContainer
                // of some other kind throws ClassCastException here.
                ActivityStateContainer activity = (ActivityStateContainer) item;
                // Update all activity items linked to object being directly acted upon.
                if (activityUri.equals(activity.getActivityUri())
                        || (activity.getObject() != null && activityUri.equals(activity.getObject().getURI()))) {
                    changed++;
                    activity.setCommentsCount(likesCount);
                }
            }
        }
        return changed;
    }
    
    /**
     * Updates all activities, which directly refer to {@code activityUri}, with the new {@code hasLiked},
     * {@code likesCount} values
     * @return The number of activities updated
     */
    private static int updateLikes(
            @Nullable Boolean hasLiked, int likesCount, @NonNull String activityUri, @NonNull List<ActivityStateContainer> activityList) {
        if (hasLiked == null) {
            return 0;
        }
        int changed = 0;
        for (ActivityStateContainer activity : activityList) {
            // Update all activity items linked to object being directly acted upon.
            if (activityUri.equals(activity.getActivityUri())
                    || (activity.getObject() != null && activityUri.equals(activity.getObject().getURI()))) {
                changed++;
                activity.setLiked(hasLiked);
                activity.setLikesCount(likesCount);
            }
        }
        return changed;
    }

    /**
     * Updates all activities and reviews, which directly refer to {@code activityUri}, with the new
     * {@code hasLiked}, {@code likesCount} values
     * @return The number of items updated
     */
    private static int updateMixedStateLikes(
            @Nullable Boolean hasLiked, int likesCount, @NonNull String activityUri, @NonNull List<GoodContainer> activityList) {
        if (hasLiked == null) {
            return 0;
        }
        int changed = 0;
        for (GoodContainer item : activityList) {
            // Account for individual review containers (not linked as activity items).
            if (item instanceof ReviewStateContainer) {
                ReviewStateContainer reviewContainer = (ReviewStateContainer) item;
                if(!reviewContainer.getId().equals(activityUri)) {
                    continue;
                }
                changed++;
                reviewContainer.setViewerHasLiked(hasLiked);
                reviewContainer.setLikeCount(likesCount);
            } else {
                ActivityStateContainer activity = (ActivityStateContainer) item;
                // Update all activity items linked to object being directly acted upon.
                if (activityUri.equals(activity.getActivityUri())
                        || (activity.getObject() != null && activityUri.equals(activity.getObject().getURI()))) {
                    changed++;
                    activity.setLiked(hasLiked);
                    activity.setLikesCount(likesCount);
                }
            }
        }
        return changed;
    }

    /**
     * Action names for the local broadcasts. Most carry PREFIX; those without it are matched
     * exactly as written, so keep them unchanged.
     */
    public class Messages {
        private static final String PREFIX = "com.selvivo.kindle.";

        public static final String ACTION_PROFILE_CHANGED_ON_WEB = "action_updating_profile";

        // Broadcasts when a book is shelved as read.
        public static final String BOOK_SHELVED_AS_READ = PREFIX + "book_shelved_as_read";

        // Broadcast when a page requests updated profile stats
        public static final String REQUEST_UPDATED_PROFILE_STATS = PREFIX + "request_updated_profile_stats";

        // Broadcast when stats on profile have been updated.
        public static final String UPDATED_PROFILE_STATS = PREFIX + "updated_profile_stats";

        public static final String UPDATED_PROFILE = PREFIX + "updated_profile";

        // Broadcast when profile info has been updated.
        public static final String UPDATED_PROFILE_INFO = PREFIX + "updated_profile_info";

        // Broadcast when a page requests updated library stats
        public static final String REQUEST_UPDATED_LIBRARY_STATS = PREFIX + "request_updated_library_stats";

        // Broadcast when stats on library have been updated.
        public static final String UPDATED_LIBRARY_STATS = PREFIX + "updated_library_stats";

        // Broadcast when Activity item stats have changed.
        public static final String UPDATE_ACTIVITY_STATS = PREFIX + "update_activity_stats";

        // Broadcast when a book reading date is updated.
        public static final String UPDATE_BOOK_READ_DATE = PREFIX + "update_read_date";

        // Broadcast when a book's reading progress is updated.
        public static final String UPDATE_READING_PROGRESS = PREFIX + "update_reading_progress";

        // Broadcast when a book's want-to-read shelf is updated
        public static final String UPDATE_WTR_SHELF = PREFIX + "update_wtr_shelf";

        // Broadcast when the social state has changed
        public static final String SOCIAL_STATE_CHANGED = PREFIX + "social_state_changed";

        // Broadcast when there is a new thread created
        public static final String NEW_MESSAGE_SENT = PREFIX + "new_thread_created";

        // Broadcast when there is a new topic created
        public static final String NEW_TOPIC_CREATED = PREFIX + "new_topic_created";

        // Broadcast when the group count needs to be updated
        public static final String GROUP_COUNT_UPDATED = PREFIX + "group_count_updated";

        // Broadcast when a challenge has been updated
        public static final String CHALLENGE_UPDATED = PREFIX + "challenge_updated";

        // Broadcast when a challenge has been deleted
        public static final String CHALLENGE_DELETED = PREFIX + "challenge_deleted";

        // Broadcast when the user has connected with Facebook
        public static final String FB_CONNECTED = PREFIX + "fb_connected";

        // Broadcast when the progress fragment needs to be refreshed
        public static final String NOTIFY_PROGRESS_FRAGMENT = PREFIX + "notify_progress_fragment";

        // Broadcast when user blocked/blocker status has changed
        public static final String UPDATE_USER_BLOCK_STATUS = "update_user_block_status";

        // Broadcast when the user targeting needs to be refreshed
        public static final String REQUEST_REFRESH_USER_TARGETING = PREFIX + "refresh_user_targeting";

        // Broadcast to update the self review.
        public static final String UPDATE_SELF_REVIEW = PREFIX + "update_self_review";

        // Broadcast when the Choice Awards identifiers have been updated.
        public static final String UPDATE_CHOICE_AWARDS_ID = PREFIX + "update_choice_awards_id";

        // Broadcast when "My Books" and stats need to be updated.
        public static final String UPDATE_MY_BOOKS_AND_STATS = PREFIX + "update_my_books_and_stats";

        public static final String LINKED_PROFILE = "linked_profile";
    }

    /**
     * Log is named with the "GR.BroadcastUtils" tag.
     */
    private static final boolean USE_LOCAL_BROADCAST_MANAGER = true;
    private static final Log LOG = new Log("GR.BroadcastUtils");
    public static final String KEY_CURRENT_USER_RATING = "currUserRating";
    public static final String KEY_SHELF_NAME = "shelfName";
    public static final String KEY_OLD_SHELF_NAME_ID = "oldShelfNameId";
    public static final String KEY_OLD_SHELF_NAME = "oldShelfName";
    public static final String KEY_REVIEW_DELETED = "review_deleted";
    public static final String KEY_BOOK_URI = "book_uri";

    // Constants used as dictionary keys.
    public static final String KEY_ACTIVITY_URI = "activityUri"; // Used for broadcasts.
    public static final String KEY_LIKED = "liked";
    public static final String KEY_LIKE_COUNT = "likeCount";
    public static final String KEY_COMMENT_COUNT = "commentCount";
}
