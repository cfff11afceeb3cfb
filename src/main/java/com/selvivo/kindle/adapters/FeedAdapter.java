/*
 * Renders each row of an activity feed, supplying both the full row and the error row that the
 * GoodAdapter base asks for. Full rows reuse a tagged ActivityItemViewHolder and are filled by a
 * builder from ActivityViewBuilderFactory. Only the current user's own updates get a delete link,
 * and review activities also request their social stats through the ReviewViewModel. Error rows
 * offer a retry that fetches the activity, then runs its supporting requests as one batch, then
 * swaps a rebuilt container into the row's current position. Deleting asks for confirmation, sends
 * an unpublishing PutActivityRequest through the ActionTaskService and removes the row on success.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PutActivityRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.feed.ActivityItemErrorViewHolder;
import com.selvivo.kindle.feed.ActivityItemViewHolder;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.feed.ActivityViewBuilderFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.utils.FeedUtils;
import app.reviews.ReviewViewModel;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Adapter for an activity feed.
 */
public class FeedAdapter extends GoodAdapter<ActivityStateContainer> {

    /**
     * Created once in the constructor and asked for a builder on each bind, using the parent
     * view's context.
     */
    private final ActivityViewBuilderFactory.Manager avbfManager;
    /**
     * Layout resource inflated for new full rows; error rows always use generic_update_error
     * instead.
     */
    private int feedLayout;
    AnalyticsReporter analyticsReporter;
    private final ActionTaskService actionService;
    final ICurrentProfileProvider currentProfileProvider;
    /**
     * Handed to the row builder on every bind and used to load social stats for review rows.
     */
    private ReviewViewModel bookViewModel;

    /**
     * Only kcaService and auiPageName go to the base class. The image downloader and the component
     * names are used only to build the factory manager. The reporter, action service, profile
     * provider and view model are also kept for the adapter's own use.
     */
    public FeedAdapter(ActionTaskService actionService, ImageDownloader imageDownloader,
        ICurrentProfileProvider currentProfileProvider, AnalyticsReporter reporter, int feedLayout,
        String componentName, KcaService kcaService, String analyticsComponentName,
        String auiPageName, ReviewViewModel bookViewModel) {
        super(kcaService, auiPageName);
        this.avbfManager = new ActivityViewBuilderFactory.Manager(actionService, imageDownloader, currentProfileProvider,
            reporter, componentName, analyticsComponentName, auiPageName, false);
        this.feedLayout = feedLayout;
        this.analyticsReporter = reporter;
        this.actionService = actionService;
        this.currentProfileProvider = currentProfileProvider;
        this.bookViewModel = bookViewModel;
    }

    @Override
    protected View getGoodView(int position, View updateFeedListItem, ViewGroup parent) {
        // The container for this position; it is shared with the callbacks below, so their updates
        // land on the list item itself.
        ActivityStateContainer activityStateContainer = getItem(position);
        ActivityItemViewHolder holder;
        // A new view is inflated only when nothing is recycled. The holder is stored as the view's
        // tag, and the three read-more clickers get their context once. A recycled view gets its
        // holder back from the tag, so every view passed in must be one built here.
        if (updateFeedListItem == null) {
            updateFeedListItem = LayoutInflater.from(parent.getContext()).inflate(feedLayout, parent, false);
            holder = new ActivityItemViewHolder(updateFeedListItem);
            updateFeedListItem.setTag(holder);
            holder.getReadMoreListener().setResourceClicker(parent.getContext());
            holder.getAltReadMoreListener().setResourceClicker(parent.getContext());
            holder.getSocialReadMoreListener().setResourceClicker(parent.getContext());
        } else {
            holder = (ActivityItemViewHolder)updateFeedListItem.getTag();
        }
        // Runs on every bind because a recycled holder may still show the previous row's delete
        // link and listener.
        setDeleteUpdateLink(activityStateContainer, holder);

        //if it's a review activity, fetch its social stats to update the likes and comments.
        if (activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
            // Copies the liked flag and the like and comment counts into the container; a null
            // result leaves the container's current values untouched.
            Consumer<ReviewStateContainer> onReviewSocialStatsComplete = (reviewStateContainer) -> {
                if (reviewStateContainer != null) {
                    //update the activity
                    activityStateContainer.setLiked(reviewStateContainer.getViewerHasLiked());
                    activityStateContainer.setLikesCount(reviewStateContainer.getLikeCount());
                    activityStateContainer.setCommentsCount(reviewStateContainer.getCommentCount());
                }
            };
            // The stats are looked up by the URI of the activity's object, not by the activity
            // URI.
            bookViewModel.loadReviewState(activityStateContainer.getObject().getURI(), onReviewSocialStatsComplete);
        }

        avbfManager.getActivityViewBuilderFactory(parent.getContext()).buildView(activityStateContainer, holder, false, bookViewModel);

        // Done after buildView so the builder cannot leave the edit button visible on review rows.
        if(activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
            holder.getEditButton().setVisibility(View.GONE);
        }

        return updateFeedListItem;
    }

    /**
     * Error rows reuse their view the same way full rows do. The holder shows the container's
     * current loading state, so a row still retrying shows LOADING again after being recycled.
     */
    @Override
    protected View getGoodMissingDataView(int position, View updateFeedListItem, ViewGroup parent) {
        final ActivityStateContainer activityStateContainer = getItem(position);
        ActivityItemErrorViewHolder holder;
        if (updateFeedListItem == null) {
            updateFeedListItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.generic_update_error, parent, false);
            holder = new ActivityItemErrorViewHolder(updateFeedListItem);
            updateFeedListItem.setTag(holder);
        } else {
            holder = (ActivityItemErrorViewHolder)updateFeedListItem.getTag();
        }
        holder.setLoadingState(activityStateContainer.getLoadingState());
        // Retry reloads this one item; the row is found again when the reload arrives, so later
        // inserts or removals before it do not shift which row is replaced.
        final ActivityItemErrorViewHolder errorHolder = holder;
        // The listener is replaced on each bind, so it always acts on the container now bound at
        // this position.
        holder.setRetryOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is set to LOADING before any request, so the row shows progress at
                // once, both on the container and on the view.
                activityStateContainer.setLoadingState(LoadingState.LOADING);
                errorHolder.setLoadingState(activityStateContainer.getLoadingState());
                // The single request is keyed by the numeric id parsed out of the activity URI.
                GetActivityRequest request = new GetActivityRequest(GrokResourceUtils.parseIdFromURI(activityStateContainer.getActivityUri()));
                getBaseKcaService().execute(new KcaSingleTask(request) {
                    @Override
                    public void onSuccess(KcaResponse kcaResponse) {
                        final Activity activity = (Activity) kcaResponse.getGrokResource();
                        // A response with no activity ends in ERROR and leaves the retry button
                        // usable.
                        if (activity == null) {
                            activityStateContainer.setLoadingState(LoadingState.ERROR);
                            errorHolder.setLoadingState(activityStateContainer.getLoadingState());
                            return;
                        }
                        // The supporting requests are built for the current user's URI. A null
                        // list is treated like a missing activity and ends in ERROR.
                        List<GrokServiceRequest> supportingRequests = FeedUtils.getActivitySupportingUrisRequests(activity, currentProfileProvider.getGoodreadsUserUri(), true, false);
                        if (supportingRequests == null) {
                            activityStateContainer.setLoadingState(LoadingState.ERROR);
                            errorHolder.setLoadingState(activityStateContainer.getLoadingState());
                            return;
                        }
                        // Last stage: after the supporting requests finish, rebuild the row
                        // container from the fetched activity.
                        getBaseKcaService().execute(new KcaBatchTask(supportingRequests) {
                            @Override
                            public void onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isAllSuccessful) {
                                // isAllSuccessful is not consulted; whether the rebuild counts is
                                // decided only by isMissingData on the newly built container.
                                GoodContainer goodContainer = FeedUtils.buildContainerFromActivity(activity, currentProfileProvider.getGoodreadsUserId());
                                if (goodContainer.isMissingData()) {
                                    // Still incomplete: the row stays put and shows the error
                                    // state so it can be retried again.
                                    activityStateContainer.setLoadingState(LoadingState.ERROR);
                                    errorHolder.setLoadingState(activityStateContainer.getLoadingState());
                                } else {
                                    // The container is properly filled so replace the current one.
                                    goodContainer.setLoadingState(LoadingState.CONTENT);
                                    // Replaces the failed row wherever it sits now; a row
                                    // already removed stays gone.
                                    int currentPosition = indexOf(activityStateContainer);
                                    // The position is looked up again at this point. For example,
                                    // a failed row bound at 5 with two rows above it removed since
                                    // is found at 3, and the new container goes in at 3. An index
                                    // of -1 skips the swap.
                                    if (currentPosition >= 0) {
                                        remove(activityStateContainer);
                                        // The cast requires that the container built from an
                                        // activity is an ActivityStateContainer; any other
                                        // GoodContainer type throws ClassCastException here.
                                        insert((ActivityStateContainer) goodContainer, currentPosition);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
        return updateFeedListItem;
    }

    /**
     * All full rows share one layout, so one type is enough; it matches the single value 0
     * returned below.
     */
    @Override
    protected int getGoodViewTypeCount() {
        return 1;
    }

    @Override
    protected int getGoodViewType() {
        return 0;
    }


    /**
     * When the row's actor URI equals the current user's URI, exactly one delete link is shown:
     * the non-social one for ordinary updates, the social one otherwise. A null actor URI or a
     * different user hides both links.
     */
    private void setDeleteUpdateLink(final ActivityStateContainer activityStateContainer,
                                    final ActivityItemViewHolder holder) {
        final String actorUri = getActorUri(activityStateContainer);

        if (actorUri != null && actorUri.equals(currentProfileProvider.getGoodreadsUserUri())) {
            // add onclick listener to delete
            View.OnClickListener deleteOnClickedListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Cancel has no listener and only closes the dialog. Confirming unpublishes,
                    // using the clicked view's context for the later toast.
                    GoodDialogBuilderFactory.makeDialogBuilder(view.getContext())
                        .setTitle(R.string.remove_update_ask)
                        .setMessage(R.string.remove_update_alert_body)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.remove_update, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                unpublishActivity(activityStateContainer, view.getContext());
                            }
                        })
                        .show();
                }
            };

            // show it
            if (!activityStateContainer.isSocialUpdate()) {
                holder.getNonSocialDeleteLink().setVisibility(View.VISIBLE);
                holder.getNonSocialDeleteLink().setOnClickListener(deleteOnClickedListener);
                holder.getSocialDeleteUpdateLink().setVisibility(View.GONE);
            } else {
                holder.getSocialDeleteUpdateLink().setVisibility(View.VISIBLE);
                holder.getSocialDeleteUpdateLink().setOnClickListener(deleteOnClickedListener);
                holder.getNonSocialDeleteLink().setVisibility(View.GONE);
            }
        } else {
            // hide it
            holder.getSocialDeleteUpdateLink().setVisibility(View.GONE);
            holder.getNonSocialDeleteLink().setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same order as unpublishActivity: the social container's actor first, then the row's
     * own actor, and otherwise null.
     */
    @Nullable
    private String getActorUri(ActivityStateContainer activityStateContainer) {
        final ActivityStateContainer socialContainer = activityStateContainer.getSocialActivityContainer();
        if (socialContainer != null) {
            //grab social actor uri from social container
            return socialContainer.getActor().getURI();
        } else if (activityStateContainer.getActor() != null) {
            //grab actor from latest non-social update
            return activityStateContainer.getActor().getURI();
        } else {
            return null;
        }
    }

    /**
     * Removes the row from the adapter's list and confirms with a short toast.
     */
    private void removeUpdateFromList(ActivityStateContainer activityStateContainer, Context context) {
        this.remove(activityStateContainer);
        Toast.show(context, R.string.remove_update_done, Toast.LENGTH_SHORT);
    }

    /**
     * Picks the social activity when present, matching getActorUri. That way the activity
     * unpublished is the one whose actor passed the ownership check. The activity's own JSON is
     * sent as the request body.
     */
    private void unpublishActivity(final ActivityStateContainer activityStateContainer, final Context context) {
        final ActivityStateContainer socialContainer = activityStateContainer.getSocialActivityContainer();
        String activityUri;
        String activityJson;
        if (socialContainer != null) {
            //grab social activity
            activityUri = socialContainer.getActivity().getURI();
            activityJson = socialContainer.getActivity().getJSON();
        } else {
            //grab most recent activity
            activityUri = activityStateContainer.getActivity().getURI();
            activityJson = activityStateContainer.getActivity().getJSON();
        }

        // Keyed by the id parsed from the chosen activity URI, like the retry fetch.
        PutActivityRequest putActivity = new PutActivityRequest(GrokResourceUtils.parseIdFromURI(activityUri), true);
        putActivity.setJsonRequestBody(activityJson);

        final UnpublishActivityTask unpublishActivityTask = new UnpublishActivityTask(putActivity, activityStateContainer, context);
        // Runs on the action service; the outcome is reported only through the task's onSuccess or
        // handleException.
        actionService.execute(unpublishActivityTask, null, null);
    }

    /**
     * Carries the row and context from the click through to the result, so the right row is
     * removed or the failure is shown in the right context.
     */
    private class UnpublishActivityTask extends SingleTask<Void, Void> {
        private final ActivityStateContainer activityStateContainer;
        private final Context context;

        public UnpublishActivityTask(PutActivityRequest clientRequest, ActivityStateContainer activityStateContainer, Context context) {
            super(clientRequest);
            this.activityStateContainer = activityStateContainer;
            this.context = context;
            // an already removed activity counts as success
            setAdditionalSuccessfulCodes(404);
        }

        @Override
        public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaResponse) {
            // Removes the row and returns null as its chain result.
            removeUpdateFromList(activityStateContainer, context);
            return null;
        }

        /**
         * A failure shows a long toast, returns true and leaves the row in the list.
         */
        @Override
        public boolean handleException(Exception e) {
            Toast.show(context, R.string.remove_update_failed, Toast.LENGTH_LONG);
            return true;
        }
    }

}
