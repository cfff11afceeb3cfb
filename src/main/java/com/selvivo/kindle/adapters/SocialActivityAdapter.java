/*
 * Turns social activity containers into list rows of two kinds: placeholders that load their
 * activity on tap, and full rows drawn by the UpdateRenderers builder. Rows whose actor is the
 * current profile get a delete control, which goes through the confirm dialog to
 * sendActivityUpdate. That sends a PUT request, and on success, with 404 also counted as success,
 * the row is removed from the adapter. Review activities also fetch the full review from the
 * ReviewViewModel to copy the liked state and counts into the container.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.PutActivityRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.widgets.Toast;

import activityview.LoadingViewHolder;
import activityview.UpdateRenderers;
import activityview.UpdateType;
import activityview.UpdateViewHolder;
import com.selvivo.kindle.application.CurrentProfileProvider;
import app.reviews.ReviewViewModel;
import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;
import grok.tasks.TaskExecutor;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.function.Consumer;

/**
 * Feed adapter for displaying SocialActivity objects. Handles loading-state of
 * placeholder containers
 */
public class SocialActivityAdapter extends GoodViewTypeAdapter {
    private final ActionTaskService platform;
    private int layoutResId;
    /**
     * Package-private, like currentUser, because ResolveActivityCallback reads this field and the
     * load callbacks read currentUser.
     */
    AnalyticsReporter analytics;
    private final UpdateRenderers.Builder rowBinder;
    CurrentProfileProvider currentUser;
    private final ReviewViewModel dataSource;
    
    /**
     * Constructor
     *
     * @param service
     *            platform service instance
     * @param imageDownloader
     *            image download instance
     * @param sourceRef
     *            source ref to tack on to all outgoing analytics calls
     */
    public SocialActivityAdapter(ActionTaskService service,
                                 ImageDownloader imageDownloader,
            CurrentProfileProvider currentUser,
            AnalyticsReporter analyticsReporter, int layoutResId,
            String sourceRef,
                                 TaskExecutor loader,
                                 String pageTye,
                                 String referringPageType,
                                 ReviewViewModel dataSource) {
        // The loader and referring page type go to the base class, while sourceRef, page type and
        // referring page type all go to the row builder.
        super(loader, referringPageType);
        this.rowBinder = new UpdateRenderers.Builder(service, imageDownloader, currentUser,
                analyticsReporter, sourceRef, pageTye, referringPageType, false);
        this.layoutResId = layoutResId;
        this.analytics = analyticsReporter;
        this.platform = service;
        this.currentUser = currentUser;
        this.dataSource = dataSource;
    }

    /**
     * Only the current profile's own activities get a delete control. When isSocialUpdate is false
     * it sits in the bottom container, when true in the spoiler container, and the other container
     * is hidden. For anyone else, or with no known actor, both are hidden, so a recycled row never
     * keeps the control visible.
     */
    private void bindDeleteButton(ActivityStateContainer activity,
            UpdateViewHolder holder) {
        String actorId = this.getActorId(activity);

        // A null actor id fails the first check and goes straight to hiding both containers.
        if (actorId != null && actorId.equals(this.currentUser.getCurrentProfileId())) {
            DeleteClickListener clickListener = new DeleteClickListener(this, activity);
            if (!activity.isSocialUpdate()) {
                holder.getBottomContainer().setVisibility(View.VISIBLE);
                holder.getBottomContainer().setOnClickListener(clickListener);
                holder.getSpoilerContainer().setVisibility(View.GONE);
            } else {
                holder.getSpoilerContainer().setVisibility(View.VISIBLE);
                holder.getSpoilerContainer().setOnClickListener(clickListener);
                holder.getBottomContainer().setVisibility(View.GONE);
            }
        } else {
            holder.getSpoilerContainer().setVisibility(View.GONE);
            holder.getBottomContainer().setVisibility(View.GONE);
        }
    }

    /**
     * PUT a social activity update and dismiss the feed item on success
     *
     * @param activity
     *            social activity to update
     */
    void sendActivityUpdate(ActivityStateContainer activity, Context context) {
        // if a social activity exists, it is updated instead of the parent activity
        ActivityStateContainer socialContainer = activity.getSocialActivityContainer();
        String activityId;
        String moniker;
        if (socialContainer != null) {
            activityId = socialContainer.getActivity().getURI();
            moniker = socialContainer.getActivity().w1();
        } else {
            activityId = activity.getActivity().getURI();
            moniker = activity.getActivity().w1();
        }

        // The id is parsed from the chosen URI, and the w1() value is attached with I(). The
        // callback keeps the original container, so the row removed on success is the one on
        // screen even when its social child was the one updated.
        PutActivityRequest request = new PutActivityRequest(GrokResourceUtils.parseIdFromURI(activityId), true);
        request.I(moniker);
        PutActivityCallback callback = new PutActivityCallback(request, activity, context);
        this.platform.executeSingle(callback, null, null);
    }

    /**
     * Prefers the social child's actor, which must then be non-null. Returns null only when there
     * is no social child and the container has no actor.
     */
    private String getActorId(ActivityStateContainer activity) {
        ActivityStateContainer socialActivity = activity.getSocialActivityContainer();
        if (socialActivity != null) {
            return socialActivity.getActor().getURI();
        } else if (activity.getActor() != null) {
            return activity.getActor().getURI();
        } else {
            return null;
        }
    }
    
    /**
     * Inner, non-static class: onSuccess removes the row through the enclosing adapter.
     */
    private class PutActivityCallback extends RequestTask {
        private final ActivityStateContainer container;
        private final Context context;

        /**
         * Constructor
         *
         * @param request
         *            PutActivityRequest to perform
         */
        public PutActivityCallback(PutActivityRequest request, ActivityStateContainer activity, Context context) {
            super(request);
            this.container = activity;
            this.context = context;

            // A 404 counts as success, so an activity that no longer exists on the server is still
            // removed from the list.
            super.setAdditionalSuccessfulCodes(404);
        }

        @Override
        public boolean handleException(Exception e) {
            // Every exception shows the same edit-failure message and returns true.
            Toast.show(this.context, R.string.something_went_wrong_edit, 1);
            return true;
        }

        @Override
        public CancelableTask.TaskResult onSuccess(GrokResponse response) {
            // Removal and its toast happen in removeActivity; the task then returns null.
            SocialActivityAdapter.this.removeActivity(this.container, this.context);
            return null;
        }
    }

    /**
     * Same copy as in FeedItemAdapter. It is the consumer for the review fetch in getGoodDataView,
     * and a null review leaves the container unchanged.
     */
    private static void copyReviewState(ActivityStateContainer target, ReviewStateContainer source) {
        // update counts and liked state from the canonical parent review object
        if (source != null) {
            target.setLiked(source.getViewerHasLiked());
            target.setLikesCount(source.getLikeCount());
            target.setCommentsCount(source.getCommentCount());
        }
    }

    /**
     * Drops the container from the adapter's list, then shows a short confirmation toast.
     */
    private void removeActivity(ActivityStateContainer activityContainer, Context context) {
        this.remove(activityContainer);
        Toast.show(context, 2132083847, 0);
    }

    @Override
    protected int getGoodViewTypeCount() {
        // Data rows use a single view type, numbered 0 by getGoodViewType; placeholders are routed
        // by the base class.
        return 1;
    }

    @Override
    protected int getGoodViewType() {
        return 0;
    }

    @Override
    protected View getPlaceholderView(int position, View convertView, ViewGroup parent) {
        // A new click listener is set on every bind, so it always targets the container at this
        // position. The holder shows the container's saved state, so a row left LOADING or ERROR
        // keeps that state after scrolling back.
        ActivityStateContainer activityContainer = (ActivityStateContainer) this.getItem(position);
        LoadingViewHolder loadingHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_activity_placeholder, parent, false);
            loadingHolder = new LoadingViewHolder(convertView);
            convertView.setTag(loadingHolder);
        } else {
            loadingHolder = (LoadingViewHolder) convertView.getTag();
        }
        loadingHolder.setLoadingState(activityContainer.getLoadingState());
        loadingHolder.setClickListener(new LoadActivityClickListener(this, activityContainer, loadingHolder, position));
        return convertView;
    }

    @Override
    protected View getGoodDataView(int position, View convertView, ViewGroup parent) {
        ActivityStateContainer activityContainer = (ActivityStateContainer) this.getItem(position);
        UpdateViewHolder holder;

        if (convertView == null) {            
            convertView = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
            holder = new UpdateViewHolder(convertView);
            convertView.setTag(holder);
            // The three read-more click handlers are set only on first inflation; reused views
            // keep them.
            holder.getReviewReadMore().setResourceClicker(parent.getContext());
            holder.getQuoteReadMore().setResourceClicker(parent.getContext());
            holder.getNoteReadMore().setResourceClicker(parent.getContext());
        } else {
            holder = (UpdateViewHolder) convertView.getTag();
        }

        this.bindDeleteButton(activityContainer, holder);
        // The review fetch is started before the row is rendered, with a consumer that copies
        // counts into this container.
        if (activityContainer.getType() == UpdateType.GOODREADS_REVIEW) {
            Consumer<ReviewStateContainer> reviewConsumer =
                    (ReviewStateContainer reviewStateContainer) ->
                            SocialActivityAdapter.copyReviewState(activityContainer, reviewStateContainer);
            this.dataSource.fetchReviewById(activityContainer.getObject().getURI(),
                    reviewConsumer);
        }
        this.rowBinder.build(parent.getContext()).bind(activityContainer, holder, false, this.dataSource);

        // For reviews the secondary button is hidden after rendering, overriding whatever the
        // renderer set.
        if (activityContainer.getType() == UpdateType.GOODREADS_REVIEW) {
            holder.getSecondaryButton().setVisibility(View.GONE);
        }

        return convertView;
    }
}
