/*
 * Copies like and comment counts carried by a broadcast intent into in-memory state containers,
 * and wraps LocalBroadcastManager so broadcasts stay inside the app process. The apply methods
 * read the activityUri, liked, likeCount and commentCount extras once, then hand them to a pair of
 * private updaters that scan the container list and write into every container whose URI or id
 * matches. An absent extra becomes null, which makes the matching updater return 0 without
 * touching any container. The send helpers all funnel into sendBroadcastWithExtras, whose local
 * broadcasts reach receivers registered through registerReceiver2.
 */
package app.common2;

import logging.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BroadcastUtils {
    private static final Logger log = new Logger("GR.BroadcastUtils");

    /**
     * Updates list of ActivityStateContainers using new values from broadcast intent
     *
     * @param intent - broadcast message
     * @param containers - list of objects to be updated with new values
     * @return whether any container was updated
     */
    public static boolean applyActivityBroadcast(final Intent intent, final List containers) {
        // Counts container writes across both updaters, so a container matched for both comments
        // and likes adds 2.
        int updates = 0;
        if (containers == null) {
            return false;
        }
        final String activityUri = intent.getStringExtra("activityUri");
        if (activityUri == null) {
            return false;
        }

        // A null liked marks the like extras as absent; likeCount is only read when liked is
        // present, so a broadcast carrying likeCount without liked changes no likes.
        Boolean liked = null;
        int likeCount = 0;
        if (intent.hasExtra("liked")) {
            liked = intent.getBooleanExtra("liked", false);
            likeCount = intent.getIntExtra("likeCount", 0);
        }
        // commentCount stays null unless the extra exists, which tells updateActivityComments to
        // skip the list entirely.
        Integer commentCount = null;
        if (intent.hasExtra("commentCount")) {
            commentCount = intent.getIntExtra("commentCount", 0);
        }

        // Example: activityUri "a", liked true, likeCount 5, no commentCount and two matching
        // containers: comments add 0, likes add 2, so the method returns true.
        updates += updateActivityComments(commentCount, activityUri, containers);
        updates += updateActivityLikes(liked, likeCount, activityUri, containers);
        return updates > 0;
    }

    /**
     * Like applyActivityBroadcast, but also matches ReviewStateContainers by their id
     */
    public static boolean applyReviewBroadcast(final Intent intent, final List containers) {
        int updates = 0;
        if (containers == null) {
            return false;
        }
        final String activityUri = intent.getStringExtra("activityUri");
        if (activityUri == null) {
            return false;
        }

        Boolean liked = null;
        int likeCount = 0;
        if (intent.hasExtra("liked")) {
            liked = intent.getBooleanExtra("liked", false);
            likeCount = intent.getIntExtra("likeCount", 0);
        }
        Integer commentCount = null;
        if (intent.hasExtra("commentCount")) {
            commentCount = intent.getIntExtra("commentCount", 0);
        }

        // The activityUri extra is passed in as the review id, so review containers are compared
        // by getId() against that same string.
        updates += updateCommentsForContainers(commentCount, activityUri, containers);
        updates += updateLikesForContainers(liked, likeCount, activityUri, containers);
        return updates > 0;
    }

    /**
     * A null context is ignored and the receiver stays unregistered; a receiver registered here
     * only gets broadcasts sent through LocalBroadcastManager, not system-wide ones.
     */
    public static void registerReceiver2(Context context, IntentFilter filter, BroadcastReceiver receiver) {
        if (context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void registerReceiverForAction(Context context, String action, BroadcastReceiver receiver) {
        registerReceiver2(context, new IntentFilter(action), receiver);
    }

    public static void sendBroadcast2(Context context, String action) {
        sendBroadcastWithExtras(context, action, null);
    }

    /**
     * Every key must be a String and every value Serializable or the casts below throw
     * ClassCastException; a null map sends the bare action. The context must be non-null, since it
     * goes straight to LocalBroadcastManager.getInstance.
     */
    public static void sendBroadcastWithExtras(Context context, String action, Map extras) {
        Intent broadcast = new Intent(action);
        if (extras != null) {
            for (Object key : extras.keySet()) {
                broadcast.putExtra((String) key, (Serializable) extras.get(key));
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    public static void sendBroadcastWithPairs(Context context, String action,
            Pair... pairs) {
        // Pairs are copied into a HashMap, so a repeated first value keeps only the last pair's
        // second value.
        Map extras = new HashMap();
        for (Pair pair : pairs) {
            extras.put(pair.first, pair.second);
        }
        sendBroadcastWithExtras(context, action, extras);
    }

    /**
     * Either argument being null makes this a no-op.
     */
    public static void unregisterReceiver2(Context context, BroadcastReceiver receiver) {
        if (receiver == null || context == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Returns how many containers got the new comment count. Every list element is cast to
     * ActivityStateContainer, so the list must hold only that type; a container matches on its own
     * activity URI or, when it has an object, on that object's URI.
     */
    private static int updateActivityComments(Integer commentCount, String activityUri, List containers) {
        int updates = 0;
        if (commentCount == null) {
            return 0;
        }
        for (Object o : containers) {
            ActivityStateContainer container = (ActivityStateContainer)o;
            if (activityUri.equals(container.getActivityUri()) ||
                    container.getObject() != null && activityUri.equals(container.getObject().getUri())) {
                container.setCommentsCount(commentCount);
                updates++;
            }
        }
        return updates;
    }

    /**
     * Same matching as updateActivityComments; liked and likeCount are always written together.
     */
    private static int updateActivityLikes(Boolean liked, int likeCount, String activityUri, List containers) {
        int updates = 0;
        if (liked == null) {
            return 0;
        }
        for (Object viewStateContainer : containers) {
            ActivityStateContainer container = (ActivityStateContainer)viewStateContainer;
            if (activityUri.equals(container.getActivityUri()) ||
                    container.getObject() != null && activityUri.equals(container.getObject().getUri())) {
                container.setLiked(liked);
                container.setLikesCount(likeCount);
                updates++;
            }
        }
        return updates;
    }

    private static int updateCommentsForContainers(Integer commentCount, String reviewId, List containers) {
        int updates = 0;
        if (commentCount == null) {
            return 0;
        }
        // Each element is checked with instanceof: review containers match by id, anything else is
        // cast to ActivityStateContainer and matched as in updateActivityComments. The continue
        // statements skip the shared updates++ below, so only written containers are counted.
        for (Object container : containers) {
            if (container instanceof ReviewStateContainer) {
                ReviewStateContainer reviewContainer = (ReviewStateContainer) container;
                if (!reviewContainer.getId().equals(reviewId)) {
                    continue;
                }
                reviewContainer.setCommentCount(commentCount);
            } else {
                ActivityStateContainer activityContainer = (ActivityStateContainer) container;
                if (!reviewId.equals(activityContainer.getActivityUri()) &&
                        (activityContainer.getObject() == null || !reviewId.equals(activityContainer.getObject().getUri()))) {
                    continue;
                }
                activityContainer.setCommentsCount(commentCount);
            }
            updates++;
        }
        return updates;
    }

    private static int updateLikesForContainers(Boolean liked, int likeCount, String reviewId, List containers) {
        int updates = 0;
        if (liked == null) {
            return 0;
        }
        // Mirrors updateCommentsForContainers, writing liked and likeCount instead of the comment
        // count.
        for (Object container : containers) {
            if (container instanceof ReviewStateContainer) {
                ReviewStateContainer reviewContainer = (ReviewStateContainer) container;
                if (!reviewContainer.getId().equals(reviewId)) {
                    continue;
                }
                reviewContainer.setViewerHasLiked(liked);
                reviewContainer.setLikeCount(likeCount);
            } else {
                ActivityStateContainer activityContainer = (ActivityStateContainer) container;
                if (!reviewId.equals(activityContainer.getActivityUri()) &&
                        (activityContainer.getObject() == null || !reviewId.equals(activityContainer.getObject().getUri()))) {
                    continue;
                }
                activityContainer.setLiked(liked);
                activityContainer.setLikesCount(likeCount);
            }
            updates++;
        }
        return updates;
    }
}
