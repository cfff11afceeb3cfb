/*
 * Extends PlaceholderAwareAdapter with two kinds of row: content rows and missing-data rows.
 * Content rows are inflated from the layout passed in and show delete links only for the current
 * user's own updates. A builder from ActivityViewBuilderFactory fills the rest of each content
 * row, and review rows also pull their like and comment counts from the ReviewViewModel. Deleting
 * sends a PutActivityRequest through the ActionService and removes the row on success. Retrying a
 * missing-data row fetches the activity, then its related data in a batch through the adapter's
 * KcaService, and swaps the rebuilt container into the row's place.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.reviews.ReviewViewModel;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest;
import com.amazon.kindle.restricted.webservices.grok.PutActivityRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.widgets.Toast;

import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaService;
import grok.tasks.ChainResponse;

import java.util.List;
import java.util.Map;

import ads.ActivityHelper;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.feed.ActivityItemErrorViewHolder;
import com.selvivo.kindle.feed.ActivityViewBuilderFactory;
import com.selvivo.kindle.feed.ActivityItemViewHolder;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Activity Feed adapter manages the loading and displaying of the Activity Feed list. Rows with
 * missing data offer a retry that reloads the activity and its related data before the row is
 * replaced.
 **/
public class ActivityFeedAdapter extends PlaceholderAwareAdapter {

	/**
	 * Layout inflated for every content row; missing-data rows use their own fixed layout instead.
	 */
	private int layoutResId;
	/**
	 * Runs the delete requests built in sendActivityUpdate.
	 */
	private final ActionService platform;
	private AnalyticsReporter analyticsRecorder;

	/**
	 * Supplies, per context, the builder that fills a content row's views from its
	 * ActivityStateContainer.
	 */
	private final ActivityViewBuilderFactory.Manager rowBinderFactory;

	/**
	 * Gives the current user id. It is compared with an activity's actor to decide whether delete
	 * links show, and it is passed to ActivityHelper when a row is rebuilt.
	 */
	private final CurrentProfileProvider accountManager;
	/**
	 * Loads like and comment state for review rows; it is also handed to the row builder.
	 */
	private ReviewViewModel reviewLoader;

	public ActivityFeedAdapter(final ActionService platform, final ImageDownloader imageLoader, final CurrentProfileProvider
			accountProvider, final AnalyticsReporter analyticsRecorder, final int layoutResId, final
							   String action, final KcaService loader, final String reviewerUrl, final String emptyMessage,
							   ReviewViewModel reviewLoader) {
		// The KcaService becomes the data source that the retry path later reaches through
		// getDataSource().
		super(loader, emptyMessage);
		rowBinderFactory = new ActivityViewBuilderFactory.Manager(platform, imageLoader, accountProvider, analyticsRecorder,
				action, reviewerUrl, emptyMessage, false);
		this.layoutResId = layoutResId;
		this.analyticsRecorder = analyticsRecorder;

		this.platform = platform;
		this.accountManager = accountProvider;

		this.reviewLoader = reviewLoader;
	}

	/**
	 * Shows a delete link only when the activity, or its wrapped social activity, was posted by
	 * the current user. Social updates use the social delete link and other updates use the
	 * non-social one; the unused link is hidden. Both links are hidden for other actors, which
	 * also clears links left visible on a recycled row. A click asks for confirmation before
	 * anything is sent.
	 */
	private void bindSocialControls(final ActivityStateContainer activityStateContainer, final ActivityItemViewHolder holder) {
		final String actorId = getActorId(activityStateContainer);
		if (actorId != null && actorId.equals(accountManager.getCurrentUserId())) {
			final View.OnClickListener socialActionListener = new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					AlertDialogFactory.create(v.getContext())
						.setTitle(R.string.delete_update_title)
						.setMessage(R.string.delete_update_message)
						.setNegativeButton(R.string.cancel, null)
						.setPositiveButton(R.string.delete_update_action, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Runs only on the dialog's positive button; cancel has no
								// listener, so nothing is sent.
								sendActivityUpdate(activityStateContainer, v.getContext());
							}
						})
						.show();
				}
			};
			if (!activityStateContainer.isSocialUpdate()) {
				holder.getNonSocialDeleteLink().setVisibility(View.VISIBLE);
				holder.getNonSocialDeleteLink().setOnClickListener(socialActionListener);
				holder.getSocialDeleteUpdateLink().setVisibility(View.GONE);
			} else {
				holder.getSocialDeleteUpdateLink().setVisibility(View.VISIBLE);
				holder.getSocialDeleteUpdateLink().setOnClickListener(socialActionListener);
				holder.getNonSocialDeleteLink().setVisibility(View.GONE);
			}
		} else {
			holder.getSocialDeleteUpdateLink().setVisibility(View.GONE);
			holder.getNonSocialDeleteLink().setVisibility(View.GONE);
		}
	}

	/**
	 * Targets the wrapped social activity when there is one, otherwise the row's own activity, and
	 * takes both its id (parsed as a URI) and its user activity id. The row removed on success is
	 * always the outer container passed in, not the social one.
	 */
	private void sendActivityUpdate(final ActivityStateContainer activityStateContainer, final Context context) {
		ActivityStateContainer socialActivity = activityStateContainer.getSocialActivityContainer();
		String userActivityId;
		String socialActivityId;
		if (socialActivity != null) {
			socialActivityId = socialActivity.getActivity().getId();
			userActivityId = socialActivity.getActivity().getUserActivityId();
		} else {
			socialActivityId = activityStateContainer.getActivity().getId();
			userActivityId = activityStateContainer.getActivity().getUserActivityId();
		}
		PutActivityRequest request = new PutActivityRequest(GrokResourceUtils.parseUri(socialActivityId), true);
		request.setUserActivityId(userActivityId);
		PutActivityCallback putActivityCallback = new PutActivityCallback(request, activityStateContainer, context);
		// Both extra arguments are null; the callback alone handles the result.
		platform.execute(putActivityCallback, null, null);
	}

	/**
	 * Prefers the actor of the wrapped social activity. Returns null when the row has no social
	 * activity and no actor, and a null id hides both delete links.
	 */
	private String getActorId(final ActivityStateContainer activityStateContainer) {
		ActivityStateContainer socialActivity = activityStateContainer.getSocialActivityContainer();
		String actorId;
		if (socialActivity != null) {
			actorId = socialActivity.getActor().getId();
		} else if (activityStateContainer.getActor() != null) {
			actorId = activityStateContainer.getActor().getId();
		} else {
			actorId = null;
		}
		return actorId;
	}

	/**
	 * Copies the viewer's like flag and the like and comment counts from the loaded review; a null
	 * result leaves the row's values as they were.
	 */
	private static void copyLikeState(ActivityStateContainer activityContainer, ReviewStateContainer resultReviewState) {
		if(resultReviewState != null) {
			activityContainer.setLiked(resultReviewState.getViewerHasLiked());
			activityContainer.setLikesCount(resultReviewState.getLikeCount());
			activityContainer.setCommentsCount(resultReviewState.getCommentCount());
		}
	}

	/**
	 * Called from the delete task's success path: the row leaves the list, then a short
	 * confirmation toast shows.
	 */
	private void removeWithToast(final ActivityStateContainer activityStateContainer, final Context context) {
		remove(activityStateContainer);
		Toast.show(context, R.string.delete_update_confirmation, Toast.LENGTH_SHORT);
	}

	/**
	 * Every content row uses view type 0 with a count of one, so any recycled content view carries
	 * an ActivityItemViewHolder tag.
	 */
	@Override
	protected int getGoodViewType() {
		return 0;
	}

	@Override
	protected int getGoodViewTypeCount() {
		return 1;
	}

	@Override
	protected View createMissingDataView(int rowPosition, View convertView, ViewGroup parent) {
		// Captured by the retry listener, so a retry reloads this row's activity URI and updates
		// this container's loading state.
		final ActivityStateContainer missingDataState = (ActivityStateContainer) getItem(rowPosition);
		ActivityItemErrorViewHolder holder;
		// A fresh view stores its holder as the tag; a recycled view reuses that holder.
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.feed_list_item_missing_data, parent, false);
			holder = new ActivityItemErrorViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ActivityItemErrorViewHolder) convertView.getTag();
		}
		// Shows the stored state, so a row left LOADING or ERROR by an earlier retry shows that
		// state when it is bound again.
		holder.setLoadingState(missingDataState.getLoadingState());
		// The listener is replaced on every bind, so a recycled view retries the row it now shows.
		holder.setRetryOnClick(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The row shows as loading at once, before the request goes out.
				missingDataState.setLoadingState(LoadingState.LOADING);
				holder.setLoadingState(missingDataState.getLoadingState());
				GetActivityRequest request = new GetActivityRequest(GrokResourceUtils.parseUri(missingDataState.getActivityUri()));
				KcaSingleTask requestTask = new KcaSingleTask(request) {
						@Override
						public void onSuccess(KcaResponse result) {
							// A response with no activity ends the retry in ERROR and leaves the
							// row in place, so it can be retried again.
							Activity activity = (Activity) result.getGrokResource();
							if(activity == null) {
								missingDataState.setLoadingState(LoadingState.ERROR);
								holder.setLoadingState(missingDataState.getLoadingState());
								return;
							}
							// Builds the follow-up requests for the activity's related data; a
							// null list means nothing can be loaded, and the row goes to ERROR.
							List requests = ActivityHelper.buildRequests(activity, accountManager.getCurrentUserId(), true, false);
							if (requests != null) {
								KcaBatchTask task = new KcaBatchTask(requests) {
									@Override
									public void onResponse(Map result, boolean isNew) {
										// Rebuilds the container from the fetched activity; if it
										// still lacks data, the old row stays and shows ERROR.
										final GoodContainer state = ActivityHelper.createContainer(activity, accountManager.getCurrentUserId(), analyticsRecorder);
										if (state.isMissingData()) {
											missingDataState.setLoadingState(LoadingState.ERROR);
											holder.setLoadingState(missingDataState.getLoadingState());
										} else {
											state.setLoadingState(LoadingState.CONTENT);
											// Replaces the failed row wherever it sits when the
											// response arrives; a row already removed stays gone.
											final int currentPosition = ActivityFeedAdapter.this.indexOf(missingDataState);
											if (currentPosition >= 0) {
												ActivityFeedAdapter.this.remove(missingDataState);
												ActivityFeedAdapter.this.insert(state, currentPosition);
												// Remove and insert both happen before a single
												// refresh of the list.
												ActivityFeedAdapter.this.notifyDataSetChanged();
											}
										}
									}
								};
								ActivityFeedAdapter.this.getDataSource().execute(task);
							} else {
								missingDataState.setLoadingState(LoadingState.ERROR);
								holder.setLoadingState(missingDataState.getLoadingState());
							}
						}

				};
				// The activity fetch goes through the same data source as the feed; the batch
				// follows only from its success.
				ActivityFeedAdapter.this.getDataSource().execute(requestTask);
			}
		});
		return convertView;
	}

	@Override
	protected View createGoodView(int rowPosition, View convertView, ViewGroup parent) {
		final ActivityStateContainer activityStateContainer = (ActivityStateContainer) getItem(rowPosition);
		ActivityItemViewHolder holder;
		// New views are inflated from layoutResId, and their three read-more listeners get their
		// click context once, at creation; recycled views reuse the tagged holder.
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(layoutResId, parent, false);
			holder = new ActivityItemViewHolder(convertView);
			convertView.setTag(holder);
			holder.getReadMoreListener().setResourceClicker(parent.getContext());
			holder.getAltReadMoreListener().setResourceClicker(parent.getContext());
			holder.getSocialReadMoreListener().setResourceClicker(parent.getContext());
		} else {
			holder = (ActivityItemViewHolder) convertView.getTag();
		}
		bindSocialControls(activityStateContainer, holder);

		// For review rows, the review's like and comment state is requested by the object's id,
		// and the callback copies it into the container.
		if(activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
			reviewLoader.loadReviewState(activityStateContainer.getObject().getId(),
					reviewContainer -> copyLikeState(activityStateContainer, reviewContainer));
		}

		rowBinderFactory.getActivityViewBuilderFactory(parent.getContext())
				.buildView(activityStateContainer, holder, false, reviewLoader);

		// Runs after buildView, so the edit button stays hidden on review rows whatever the
		// builder set.
		if (activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
			holder.getEditButton().setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Delete request task bound to one row: failure shows a long toast and keeps the row, success
	 * removes it with a confirmation toast.
	 */
	private class PutActivityCallback extends BookRequestTask {

		private final ActivityStateContainer container;
		private final Context context;

		public PutActivityCallback(final PutActivityRequest request, final ActivityStateContainer container,
								   final Context context) {
			super(request);
			this.container = container;
			this.context = context;
			// With 404 registered as an additional success code, deleting an update the server no
			// longer has can still end in onSuccess, which removes the row.
			setAdditionalSuccessfulCodes(404);
		}

		@Override
		public boolean handleException(Exception e) {
			// The row stays in the list, since only onSuccess removes it.
			Toast.show(context, R.string.delete_update_failure_message, Toast.LENGTH_LONG);
			return true;
		}

		@Override
		public ChainResponse.ChainResult onSuccess(GrokResponse result) {
			removeWithToast(container, context);
			return null;
		}
	}

}
