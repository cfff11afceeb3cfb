package comments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.Comments;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullCollection;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.platform.CommentUtils;
import com.amazon.kindle.restricted.grok.MutableCommentImpl;
import com.amazon.kindle.restricted.webservices.grok.DeleteCommentRequest;
import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetCommentRequest;
import com.amazon.kindle.restricted.webservices.grok.GetCommentsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostCommentRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.adapters.CommentListAdapter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.utils.FeedUtils;
import com.selvivo.kindle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Handles common requests for posting and updating comments, for the activity page's comment list
 * (CommentListAdapter rows).
 */
public class CommentRequestHelper {
    private static final Log LOG = new Log("GR.CommentsRequest");

    private String actorUri;
    private String activityId;
    protected ICurrentProfileProvider currentProfileProvider;

    public interface ActivityFetchCallback {
        void onActivityFetchSuccess(Profile profile, Activity activity);
        void onActivityFetchFailure();
    }

    public interface CommentListCallback {
        void onCommentListFetchSuccess(List<CommentListAdapter.CommentListItem> comments, String paginationToken);
        void onCommentListFetchFailure();
        void onCommentListEmpty();
    }

    public interface CommentPostCallback {
        void onCommentPostSuccess(CommentListAdapter.CommentItem newComment);
        void onCommentFetchFailure();
        void onCommentPostFailure(Exception exception);
    }

    private interface GetCommentActorsListener {
        void onActorsFetchSuccess(List<CommentListAdapter.CommentItem> comments);
        void onActorsFetchFailure();
    }

    private interface GetActivityStatsListener {
        void onActivityStatsFetchSuccess(ActivityStats activityStats);
        void onActivityStatsFetchFailure();
    }

    public interface CommentRemovalCallback {
        void onCommentRemovalSuccess(CommentListAdapter.CommentItem removedComment);
        void onCommentRemovalFailure();
    }

    /**
     * Only the id is kept from activityUri. actorUri is kept whole and goes into every post and
     * delete request.
     */
    public CommentRequestHelper(ICurrentProfileProvider currentProfileProvider, @NonNull String activityUri, @NonNull String actorUri) {
        this.currentProfileProvider = currentProfileProvider;
        this.activityId = GrokResourceUtils.parseIdFromURI(activityUri);
        this.actorUri = actorUri;
    }

    /**
     * Posts a new comment to service, then fetches the newly added comment and
     * returns the CommentData for the created comment.
     */
    public void postComment(@NonNull ActionTaskService kcaService,
                            @NonNull final Profile actorProfile,
                            @NonNull final String comment,
                            @NonNull final CommentPostCallback postCommentCallback,
                            @Nullable final ProgressViewStateManager progressViewStateManager) {
        final PostCommentRequest request = new PostCommentRequest(
                activityId, actorUri, currentProfileProvider.getGoodreadsUserUri());
        final LString commentBody = new LString(comment);
        request.setCommentText(commentBody);
        // The new comment's URI comes back in the Location header. Without the headers, every post
        // would be reported as a failure even when the comment was created.
        request.setReturnHeaders(true);
        kcaService.execute(new SingleTask<Void, Void>(request) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(final KcaResponse response) {
                String newCommentUri = response.getHeader("Location");

                // Without a URI the new comment can't be fetched. This counts as a post failure
                // with a null exception, so callbacks must accept null.
                if(StringUtils.isBlank(newCommentUri)) {
                    postCommentCallback.onCommentPostFailure(null);
                    return null;
                }

                // fetches the newly created comment
                GetCommentRequest commentRequest = new GetCommentRequest(activityId, newCommentUri);
                // Chains a second request that fetches the comment just created, using the URI
                // from the Location header.
                return new BaseTask.TaskChainResult<>(new SingleTask<Void, Void>(commentRequest) {
                    @Override
                    public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse newCommentResponse) {
                        Comment newComment = (Comment)newCommentResponse.getGrokResource();
                        // Falls back to a comment built locally from the posted text, stamped with
                        // the device clock.
                        if (newComment == null) {
                            // couldn't fetch the new comment from server for some reason
                            // try building the comment locally
                            newComment = CommentRequestHelper.buildComment(activityId, actorProfile,
                                    newCommentUri, false, commentBody);

                            if (newComment == null) {
                                // something's really off - treat the request as a failure
                                postCommentCallback.onCommentFetchFailure();
                                return null;
                            }
                        }

                        CommentListAdapter.CommentItem commentData = new CommentListAdapter.CommentItem(newComment);
                        commentData.setProfile(actorProfile);
                        postCommentCallback.onCommentPostSuccess(commentData);
                        return null;
                    }

                    // The post has already succeeded at this point. A failed follow-up fetch still
                    // reports success, using a locally built comment, and only reports a fetch
                    // failure if that can't be built.
                    @Override
                    public boolean handleException(Exception e) {
                        Comment newComment = CommentRequestHelper.buildComment(activityId, actorProfile,
                                newCommentUri, false, commentBody);

                        if (newComment == null) {
                            // something's really off - treat the request as a failure
                            postCommentCallback.onCommentFetchFailure();
                        } else {
                            CommentListAdapter.CommentItem commentData = new CommentListAdapter.CommentItem(newComment);
                            commentData.setProfile(actorProfile);
                            postCommentCallback.onCommentPostSuccess(commentData);
                        }

                        return true;
                    }
                });
            }

            @Override
            public boolean handleException(Exception e) {
                // Unlike the missing-header case, the exception passed here is non-null.
                postCommentCallback.onCommentPostFailure(e);
                return true;
            }
        }, progressViewStateManager, null);
    }

    /**
     * A null stats resource is reported the same way as an exception: through
     * onActivityStatsFetchFailure.
     */
    private void fetchActivityStats(@NonNull LoadingKcaService kcaService,
                                    @NonNull final GetActivityStatsListener activityStatsListener) {

        // Fetch the ActivityStats object
        GetActivityStatsRequest activityStatsRequest = new GetActivityStatsRequest(activityId);
        activityStatsRequest.setProfileURI(currentProfileProvider.getGoodreadsUserUri());

        kcaService.execute(new KcaSingleTask(activityStatsRequest) {
            @Override
            public void onSuccess(KcaResponse response) {
                ActivityStats stats = (ActivityStats) response.getGrokResource();
                if (stats != null) {
                    activityStatsListener.onActivityStatsFetchSuccess(stats);
                } else {
                    activityStatsListener.onActivityStatsFetchFailure();
                }
            }

            @Override
            public boolean handleException(Exception e) {
                activityStatsListener.onActivityStatsFetchFailure();
                return true;
            }
        });
    }

    /**
     * Fetch Activity object for this comments view.
     * @param silentFailuresIfCacheMissed if true, failures skip the default exception handling
     */
    public void fetchActivity(@NonNull final LoadingKcaService kcaService,
                              final boolean silentFailuresIfCacheMissed,
                              @NonNull final ActivityFetchCallback getActivityListener) {
        // Fetch the profile and feed activity associated with the provided ids.
        // Then, in the callback, fetch supporting urls with a follow-up request.
        final GetProfileRequest currentProfileReq =
                new GetProfileRequest("goodreads", currentProfileProvider.getGoodreadsUserId());
        currentProfileReq.setViewerURI(currentProfileProvider.getGoodreadsUserUri());
        final GetActivityRequest activityReq = new GetActivityRequest(activityId);
        // The profile and the activity are fetched in one batch. Both results are read together in
        // onResponse.
        List<GrokServiceRequest> activityFetchTaskRequests = new ArrayList<>();
        activityFetchTaskRequests.add(currentProfileReq);
        activityFetchTaskRequests.add(activityReq);
        final KcaBatchTask taskThatFetchesActivity = new KcaBatchTask(activityFetchTaskRequests) {
            @Override
            public void onResponse(@NonNull Map<GrokServiceRequest, KcaResponse> batchResponseMap, boolean complete) {
                KcaResponse profileResponse = batchResponseMap.get(currentProfileReq);
                final Profile profile = (Profile) profileResponse.getGrokResource();
                KcaResponse activityResponse = batchResponseMap.get(activityReq);
                final Activity activity = (Activity) activityResponse.getGrokResource();

                // The current profile is needed for the supporting-URI requests and the
                // self-review check. Without it the whole fetch fails, even if the activity
                // loaded.
                if(profile == null){
                    LOG.e(DataClassification.CONFIDENTIAL, true, "Missing current profile from cache: %s",
                            currentProfileProvider.getGoodreadsUserUri());
                    getActivityListener.onActivityFetchFailure();
                    return;
                }

                // The order is activity, then stats, then supporting URIs, then success. The stats
                // value itself is not used, but a stats failure fails the whole fetch.
                if(activity != null) {
                    // kicks off getting support urls for the activity
                    // after fetching activityStats

                    GetActivityStatsListener getActivityStatsListener = new GetActivityStatsListener() {
                        @Override
                        public void onActivityStatsFetchSuccess(ActivityStats activityStats) {
                            List<GrokServiceRequest> supportingUriRequests = FeedUtils.getActivitySupportingUrisRequests(
                                    activity, profile.getURI(), true, true);

                            if (supportingUriRequests != null) {
                                // skip the cache for object requests when the activity is the viewer's own review
                                if (FeedUtils.isSelfReview(activity, profile.getId())) {
                                    for (GrokServiceRequest req : supportingUriRequests) {
                                        if (req instanceof GetObjectRequest) {
                                            req.skipCache(true);
                                        }
                                    }
                                }
                            }

                            KcaBatchTask supportingUrisTask = new KcaBatchTask(supportingUriRequests) {
                                @Override
                                public void onResponse(@NonNull Map<GrokServiceRequest, KcaResponse> batchResponseMap, boolean complete) {
                                    // The batch results and the complete flag are not read. This
                                    // call only signals that the supporting requests answered.
                                    final ActivityFetchCallback success = getActivityListener;
                                    success.onActivityFetchSuccess(profile, activity);
                                }

                                @Override
                                public boolean handleException(Exception exception) {
                                    // A cancellation returns true without calling the listener, so
                                    // the listener gets neither success nor failure.
                                    boolean hasHandledException = true;
                                    // cancellations are treated as handled
                                    if (!(exception instanceof CancellationException)) {
                                        getActivityListener.onActivityFetchFailure();

                                        // The listener always hears about the failure first. When
                                        // silentFailuresIfCacheMissed is true, the base handler is
                                        // skipped and the exception counts as handled. Otherwise
                                        // the base handler's result decides.
                                        if (!silentFailuresIfCacheMissed && !super.handleException(exception)) {
                                            hasHandledException = false;
                                        }
                                    }

                                    return hasHandledException;
                                }
                            };
                            kcaService.execute(supportingUrisTask);
                        }

                        @Override
                        public void onActivityStatsFetchFailure() {
                            getActivityListener.onActivityFetchFailure();
                        }
                    };

                    fetchActivityStats(kcaService, getActivityStatsListener);
                } else {
                    getActivityListener.onActivityFetchFailure();
                }
            }

            @Override
            public boolean handleException(Exception exception) {
                boolean hasHandledException = true;
                // cancellations are treated as handled
                if(!(exception instanceof CancellationException)) {
                    getActivityListener.onActivityFetchFailure();

                    if (!silentFailuresIfCacheMissed && !super.handleException(exception)) {
                        hasHandledException = false;
                    }
                }

                return hasHandledException;
            }
        };

        kcaService.execute(taskThatFetchesActivity);
    }

    /**
     * requestLimit caps the page size. startAfter is passed through as the request's start point,
     * and the next page token goes to onCommentListFetchSuccess.
     */
    public void fetchComments(@NonNull final LoadingKcaService kcaService,
                                 final String startAfter, int requestLimit,
                                 @NonNull final CommentListCallback getCommentsListener) {
        final GetCommentsRequest commentsRequest = new GetCommentsRequest(activityId, false);
        commentsRequest.setLimit(requestLimit);
        commentsRequest.setStartAfter(startAfter);

        kcaService.execute(new KcaSingleTask(commentsRequest) {
            @Override
            public void onSuccess(KcaResponse response) {
                // Both a null resource and a NullCollection are treated as an empty list.
                if(response.getGrokResource() != null &&
                        !(response.getGrokResource() instanceof NullCollection)) {
                    final Comments commentsResult = (Comments)response.getGrokResource();
                    final List<Comment> comments = CommentUtils.getComments(commentsResult);

                    final List<CommentListAdapter.CommentListItem> commentDataList = new ArrayList<>(comments.size());
                    final String commentsPaginationToken = commentsResult.getNextPageToken();

                    // Deleted comments stay in the list that is shown, but no profile is fetched
                    // for them, so their commentator stays unset.
                    final List<CommentListAdapter.CommentItem> nonDeletedComments = new ArrayList<>();
                    for(Comment comment : comments) {
                        CommentListAdapter.CommentItem commentData = new CommentListAdapter.CommentItem(comment);
                        // prevent fetching actor data for deleted comment
                        if(!commentData.isDeleted()) {
                            nonDeletedComments.add(commentData);
                        }
                        commentDataList.add(commentData);
                    }

                    fetchCommentActors(kcaService, nonDeletedComments, new GetCommentActorsListener() {
                        @Override
                        public void onActorsFetchSuccess(List<CommentListAdapter.CommentItem> comments) {
                            // Emptiness is checked on the full list, so a page of only deleted
                            // comments still counts as non-empty. The actor fetch fills in the
                            // same CommentData objects that are held in commentDataList.
                            if(commentDataList.isEmpty()) {
                               getCommentsListener.onCommentListEmpty();
                            } else {
                                getCommentsListener.onCommentListFetchSuccess(commentDataList, commentsPaginationToken);
                            }

                        }

                        @Override
                        public void onActorsFetchFailure() {
                            getCommentsListener.onCommentListFetchFailure();
                        }
                    });
                } else {
                    getCommentsListener.onCommentListEmpty();
                }
            }

            @Override
            public boolean handleException(Exception e) {
                getCommentsListener.onCommentListFetchFailure();
                // The listener is told first. The base handler's result is then returned as the
                // handled flag.
                return super.handleException(e);
            }
        });
    }

    private void fetchCommentActors(@NonNull final LoadingKcaService kcaService,
                                    @NonNull final List<CommentListAdapter.CommentItem> commentDataList,
                                    @NonNull final GetCommentActorsListener getCommentActorsListener) {
        // create profile request for each comment data item and associate it with the comment data
        // in a map
        final Map<GrokServiceRequest, CommentListAdapter.CommentItem> requestToData = new LinkedHashMap<>(commentDataList.size());
        for(CommentListAdapter.CommentItem commentData : commentDataList) {
            // Actor URIs are expected to resolve to a GetProfileRequest; any other request type
            // makes this cast throw.
            GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.getRequest(commentData.getComment().getActorURI(), null);
            // A comment whose actor URI gives no request is left without a commentator, but it is
            // still reported with the rest.
            if(profileRequest != null) {
                profileRequest.setViewerURI(currentProfileProvider.getGoodreadsUserUri());
                requestToData.put(profileRequest, commentData);
            }
        }

        // fetch each commentator's profile in a batch request and store in the associated commentdata
        // item
        if(requestToData.size() > 0) {
            kcaService.execute(new KcaBatchTask(requestToData.keySet()) {
                @Override
                public void onResponse(@NonNull Map<GrokServiceRequest, KcaResponse> batchResponseMap,
                                       boolean isFreshData) {
                    for (GrokServiceRequest request : batchResponseMap.keySet()) {
                        KcaResponse response = batchResponseMap.get(request);
                        Profile profile = (Profile) response.getGrokResource();
                        // A missing profile leaves that comment's commentator unset. The batch
                        // still reports success.
                        if (profile != null) {
                            CommentListAdapter.CommentItem commentData = requestToData.get(request);
                            commentData.setProfile(profile);
                        }
                    }

                    // all items within the comment data are ready; mark the request as a success
                    getCommentActorsListener.onActorsFetchSuccess(commentDataList);
                }

                @Override
                public boolean handleException(Exception exception) {
                    getCommentActorsListener.onActorsFetchFailure();
                    return super.handleException(exception);
                }
            });
        } else {
            // With nothing to fetch, including an empty list, success is reported at once.
            getCommentActorsListener.onActorsFetchSuccess(commentDataList);
        }
    }

    public void removeComment(@NonNull ActionTaskService kcaService,
                              @NonNull final CommentListAdapter.CommentItem commentData,
                              @NonNull final CommentRemovalCallback removeCommentCallback,
                              @Nullable ProgressViewStateManager viewStateManager) {
        final String commentId = commentData.getComment().getId();
        final Profile commentatorProfile = commentData.getProfile();

        final DeleteCommentRequest request = new DeleteCommentRequest(activityId, commentId,
                actorUri, currentProfileProvider.getGoodreadsUserUri());

        kcaService.execute(new SingleTask<Void, Void>(request) {
            @Override
            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
                // builds a local comment instance marked as deleted
                Comment deletedComment = CommentRequestHelper.buildComment(
                        activityId, commentatorProfile,
                        commentId, true, null);

                removeCommentCallback.onCommentRemovalSuccess(
                        new CommentListAdapter.CommentItem(deletedComment));
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                removeCommentCallback.onCommentRemovalFailure();
                return true;
            }
        }, viewStateManager, null);

    }

    /**
     * Returns null only when MutableCommentImpl throws GrokResourceException. actorProfile must be
     * non-null, since getURI is called on it and nothing else is caught. Times come from the
     * device clock.
     */
    private static Comment buildComment(String activityUri, final Profile actorProfile,
                                        final String newCommentUri, boolean isMarkedAsDeleted,
                                        final LString commentBody) {
        // manually building comment instance
        MutableCommentImpl newComment;
        try {
            newComment = new MutableCommentImpl(newCommentUri, activityUri, actorProfile.getURI(),
                    commentBody, new Date(), isMarkedAsDeleted);
        } catch (GrokResourceException grokException) {
            LOG.e(DataClassification.NONE, false, grokException,
                    "Exception creating comment instance");
            return null;
        }

        // A deleted copy records the current time and "comment_creator" as the deleter.
        if (isMarkedAsDeleted) {
            newComment.setDeletedAt(new Date());
            newComment.setDeletedBy("comment_creator");
        }

        return newComment;
    }

    /** The messages shown when a comment request fails. */
    public static class ErrorMessages {
        /** The message for a failed post: the reason a refused request names, else the general text. */
        public static String getPostErrorMessage(Exception exception, Context context, String postCreatorName) {
            return util.CommentRequestHelper.getErrorMessage(exception, context, postCreatorName).toString();
        }
    }
}
