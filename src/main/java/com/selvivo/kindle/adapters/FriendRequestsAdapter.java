/*
 * Shows pending friend requests in a RecyclerView and lets the user accept or ignore each one.
 * bindRequest fills a row from the FriendRequestContainer at its position and wires profile
 * navigation and the two buttons; ignore first asks for confirmation in a dialog. Both actions
 * post a social request through the ActionService, with a ProgressViewStateManager driving the
 * pressed button. On success they remove the container from the shared list, show a snackbar and
 * broadcast the new count. When the list empties, the EmptyStateListener is told.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.restricted.webservices.grok.PostSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.SocialActionInput;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.sections.EmptyStateListener;
import com.selvivo.kindle.ui.statecontainers.FriendRequestContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.util.Date;
import java.util.List;

import dialogs.AlertDialogFactory;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import ads.DateTextBinder;
import app.common2.NotificationBroadcaster;

public class FriendRequestsAdapter extends RecyclerView.Adapter {

    com.selvivo.kindle.analytics.AnalyticsReporter analyticsReporter;
    private final com.selvivo.kindle.platform.ActionService actionService;
    private com.selvivo.kindle.imagehandler.ImageDownloader imageLoader;

    /**
     * The caller's list is kept, not copied, and removeRequest edits it in place, so the caller
     * sees removals; elements are cast to FriendRequestContainer.
     */
    private final List items;
    /**
     * Sent as the acting profile in every accept or reject request; the requester's URI is the
     * other party.
     */
    private String profileUri;
    private EmptyStateListener emptyStateListener;
    private SnackbarDisplayer snackbarDisplayer;
    private PageMetric analytics;

    public interface SnackbarDisplayer {
        void displaySnackbar(boolean accepted);
    }

    public FriendRequestsAdapter(List data, EmptyStateListener emptyStateListener, String profileUri, com.selvivo.kindle.imagehandler.ImageDownloader imageLoader, com.selvivo.kindle.platform.ActionService actionService, SnackbarDisplayer snackbarDisplayer, PageMetric analytics, RecyclerView.AdapterDataObserver dataObserver) {
        MyApplication.getInstance().getComponent().inject(this);
        this.items = data;
        this.actionService = actionService;
        this.emptyStateListener = emptyStateListener;
        this.profileUri = profileUri;
        this.imageLoader = imageLoader;
        this.snackbarDisplayer = snackbarDisplayer;
        this.analytics = analytics;
        // This observer receives the notifyItemRemoved calls made by removeRequest.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Runs on every bind and recreates all listeners to capture this position's container, so a
     * recycled holder never acts on a stale request.
     */
    public void bindRequest(final FriendRequestViewHolder friendRequestViewHolder, final int position) {
        final FriendRequestContainer container = ((FriendRequestContainer) items.get(position));
        // The row's context must implement ResourceUriOnClickListener; the cast throws otherwise.
        final View.OnClickListener navToProfileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResourceUriOnClickListener) view.getContext())
                        .onResourceUriClicked(Uri.parse(container.getRequesterProfileUri()));
            }
        };
        friendRequestViewHolder.profileImage.setOnClickListener(navToProfileClickListener);
        friendRequestViewHolder.nameView.setOnClickListener(navToProfileClickListener);
        final String profileImageUrl = container.getProfileImageUrl();
        friendRequestViewHolder.profileImage.loadImage(
                friendRequestViewHolder.itemView.getContext(),
                profileImageUrl,
                imageLoader,
                com.selvivo.kindle.imagehandler.ImageConfigFactory.PROFILE.imageConfig);
        friendRequestViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a fresh ProgressViewStateManager around the clicked button and
                // three label strings for the action's progress states.
                ProgressViewStateManager progressViewStateManager = new ProgressViewStateManager(
                        new ProgressViewStateManager.ButtonDisablingProgressCallback(
                                (Button) v,
                                resources.ResourceStrings.getString(2132082917),
                                resources.ResourceStrings.getString(2132082916),
                                resources.ResourceStrings.getString(2132082916)
                        )
                );
                acceptFriendRequest(getProfileUri(FriendRequestsAdapter.this), container, progressViewStateManager);
            }
        });

        // Ignore does not send anything at once; it opens a confirmation dialog, and only that
        // dialog's positive button calls rejectFriendRequest.
        friendRequestViewHolder.ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressViewStateManager progressViewStateManager = new ProgressViewStateManager(
                        new ProgressViewStateManager.ButtonDisablingProgressCallback(
                                (Button) v,
                                resources.ResourceStrings.getString(2132083406),
                                resources.ResourceStrings.getString(2132083405),
                                resources.ResourceStrings.getString(2132083405)
                        )
                );
                showRejectConfirm(v.getContext(), getProfileUri(FriendRequestsAdapter.this), container, progressViewStateManager);
            }
        });

        friendRequestViewHolder.nameView.setText(container.getName());
        // The time must be non-null because it is unboxed for the Date constructor.
        final Long timeSinceRequest = container.getTimeSinceRequest();
        DateTextBinder.bind(friendRequestViewHolder.timeView, new Date(timeSinceRequest));
    }

    @Override
    public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View friendRequestView = inflater.inflate(2131624092, parent, false);
        return new FriendRequestViewHolder(friendRequestView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRequest((FriendRequestViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Posts accept_friend with the current profile and the requester, tagged with the approve
     * analytics value; on success the row is removed, the snackbar shows the accepted variant and
     * the remaining count is broadcast.
     */
    private void acceptFriendRequest(String currentProfileUri, final FriendRequestContainer container, ProgressViewStateManager progressViewStateManager) {
        PostSocialRequest acceptFriend = new PostSocialRequest(
                "accept_friend",
                new SocialActionInput(
                        currentProfileUri,
                        container.getRequesterProfileUri()));

        actionService.execute(
                new BookRequestTask(acceptFriend) {
                    @Override
                    public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                        // Removal comes before reportItemCount so the broadcast count already
                        // excludes this request; e.g. three pending requests broadcast 2.
                        removeRequest(container);
                        snackbarDisplayer.displaySnackbar(true);
                        reportItemCount();
                        return null;
                    }
                },
                progressViewStateManager,
                ActionType.FRIENDSHIP_APPROVE.getAnalyticsValue()
        );
    }

    /**
     * Same flow as acceptFriendRequest, but with reject_request, the ignore analytics value and a
     * false snackbar flag.
     */
    private void rejectFriendRequest(String currentProfileUri, final FriendRequestContainer container, ProgressViewStateManager progressViewStateManager) {
        PostSocialRequest reject = new PostSocialRequest(
                "reject_request",
                new SocialActionInput(
                        currentProfileUri,
                        container.getRequesterProfileUri()));

        actionService.execute(
                new BookRequestTask(reject) {
                    @Override
                    public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                        removeRequest(container);
                        snackbarDisplayer.displaySnackbar(false);
                        reportItemCount();
                        return null;
                    }
                },
                progressViewStateManager,
                ActionType.FRIENDSHIP_IGNORE.getAnalyticsValue()
        );
    }

    /**
     * Finds the container by equality, removes that index and notifies the observer of just that
     * position; the empty-state callback comes after the removal notice, once no items remain.
     */
    private void removeRequest(FriendRequestContainer container) {
        int itemIndex = items.indexOf(container);
        items.remove(itemIndex);
        notifyItemRemoved(itemIndex);
        if (items.isEmpty()) {
            emptyStateListener.onAdapterEmpty();
        }
    }

    /**
     * Shows a title and a message naming the requester. Both buttons share one listener and only
     * BUTTON_POSITIVE acts, so the negative button just dismisses the dialog.
     */
    private void showRejectConfirm(final Context context, final String profileUri,
                                   final FriendRequestContainer container, final ProgressViewStateManager progressViewStateManager) {
        AlertDialog.Builder builder =
                AlertDialogFactory.createBuilder(context);
        builder.setTitle(resources.ResourceStrings.getString(2132083177));
        builder.setMessage(
                resources.ResourceStrings.getString(2132083171, container.getName())
        );
        DialogInterface.OnClickListener onClick =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case AlertDialog.BUTTON_POSITIVE:
                                rejectFriendRequest(profileUri, container, progressViewStateManager);
                                break;
                        }
                    }
                };
        builder.setPositiveButton(2132083170, onClick);
        builder.setNegativeButton(2132083166, onClick);
        builder.create().show();
    }

    /**
     * Static accessor that the anonymous listeners call at click time, so they read the field's
     * current value.
     */
    static String getProfileUri(FriendRequestsAdapter friendRequestsAdapter) {
        return friendRequestsAdapter.profileUri;
    }

    /**
     * Caches the five row views once per inflated row.
     */
    static class FriendRequestViewHolder extends RecyclerView.ViewHolder {

        private CircularProfileProgressView profileImage;
        private TextView nameView;
        private TextView timeView;
        private Button acceptButton;
        private Button ignoreButton;

        private FriendRequestViewHolder(View rowView) {
            super(rowView);
            profileImage = ads.ViewFinder.find(rowView, R.id.friend_request_profile_image);
            nameView = ads.ViewFinder.find(rowView, R.id.friend_request_name);
            timeView = ads.ViewFinder.find(rowView, R.id.friend_request_time);
            acceptButton = ads.ViewFinder.find(rowView, R.id.friend_request_accept);
            ignoreButton = ads.ViewFinder.find(rowView, R.id.friend_request_ignore);
        }
    }

    /**
     * Broadcasts the list size, read after the removal.
     */
    private void reportItemCount() {
        NotificationBroadcaster.broadcastFriendRequestCount(getItemCount());
    }
}
