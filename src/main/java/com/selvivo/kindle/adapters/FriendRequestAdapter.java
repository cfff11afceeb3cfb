/*
 * Shows pending friend requests as cards in a RecyclerView, each with the requester's picture,
 * name and request time, plus accept and ignore buttons. Accepting posts an accept_friend social
 * request at once, while ignoring first asks for confirmation in a dialog and then posts
 * reject_request. Both requests run through ActionTaskService with a ProgressViewStateManager
 * built around the tapped button. On success the request is removed from the shared list and the
 * removal is animated. The host SnackbarShower is told which action happened, the notification
 * count is refreshed from the new size, and EmptyStateListener fires when no requests remain.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.restricted.webservices.grok.PostSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.SocialActionInput;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsComponent;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.sections.EmptyStateListener;
import com.selvivo.kindle.ui.statecontainers.FriendRequestContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.FriendRequestUtilsKt;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.FriendRequestViewHolder>  {
    private final ActionTaskService actionTaskService;
    private EmptyStateListener emptyStateListener;

    private String userUri;
    private ImageDownloader imageDownloader;
    private FriendRequestAdapter.SnackbarShower friendRequestsSection;
    private PageMetric pageMetric;
    /**
     * The caller's list is stored by reference and items are removed from it on success, so the
     * caller's list shrinks along with the adapter.
     */
    private final List<FriendRequestContainer> data;

    @Inject
    AnalyticsReporter analyticsReporter;

    public FriendRequestAdapter(List<FriendRequestContainer> data,
                                EmptyStateListener emptyStateListener, String userUri,
                                ImageDownloader imageDownloader, ActionTaskService actionTaskService,
                                SnackbarShower friendRequestsSection, PageMetric pageMetric,
                                RecyclerView.AdapterDataObserver adapterDataObserver)  {

        // Fills the @Inject field analyticsReporter from the application component before the
        // other fields are assigned.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        this.data = data;
        this.actionTaskService = actionTaskService;
        this.emptyStateListener = emptyStateListener;
        this.userUri = userUri;
        this.imageDownloader = imageDownloader;
        this.friendRequestsSection = friendRequestsSection;
        this.pageMetric = pageMetric;
        // Registering the observer here means it receives the notifyItemRemoved events raised
        // later by removeFriendRequestFromList.
        this.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onBindViewHolder(final FriendRequestViewHolder holder, int position) {
        // Captured as final so the click listeners below act on the request bound now, even if
        // positions shift after another card is removed.
        final FriendRequestContainer friendRequest = data.get(position);

        View.OnClickListener profileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context is cast to ResourceUriOnClickListener, so the hosting context
                // must implement that interface or the click throws ClassCastException.
                ResourceUriOnClickListener listener = (ResourceUriOnClickListener) v.getContext();
                listener.onResourceUriClicked(Uri.parse(friendRequest.getRequesterProfileUri()));
            }
        };
        holder.profileImage.setOnClickListener(profileClickListener);
        holder.tvName.setOnClickListener(profileClickListener);

        final String imageUrl = data.get(position).getProfileImageUrl();
        holder.profileImage.loadImage(holder.itemView.getContext(), imageUrl, imageDownloader,
                ImageConfigFactory.PROFILE.imageConfig);

        holder.btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                // A fresh state manager is built per click around the tapped button, given the
                // approving text and the approve text twice.
                ProgressViewStateManager approveButtonViewStateManager = new ProgressViewStateManager(new ProgressViewStateManager.ButtonDisablingProgressCallback(
                        button, ResUtils.getStringByResId(R.string.approving),
                        ResUtils.getStringByResId(R.string.approve),
                        ResUtils.getStringByResId(R.string.approve)));
                approveFriend(userUri, friendRequest, approveButtonViewStateManager);

            }
        });

        holder.btDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                ProgressViewStateManager ignoreButtonViewStateManager = new ProgressViewStateManager(new ProgressViewStateManager.ButtonDisablingProgressCallback(
                        button, ResUtils.getStringByResId(R.string.ignoring),
                        ResUtils.getStringByResId(R.string.ignore),
                        ResUtils.getStringByResId(R.string.ignore)));
                // Unlike accept, decline sends nothing yet; it opens a confirmation dialog, and
                // the reject call starts only from that dialog's positive button.
                showIgnoreRequestDialog(v.getContext(), userUri, friendRequest, ignoreButtonViewStateManager);
            }
        });

        holder.tvName.setText(friendRequest.getName());
        // getTimeSinceRequest is passed to Date(long), so it is read as epoch milliseconds;
        // DateUtils then formats it into tvTime.
        Date requestDate = new Date(friendRequest.getTimeSinceRequest());
        DateUtils.setTimestamp(holder.tvTime, requestDate);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public FriendRequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.friend_request_card_layout, viewGroup, false);
        return new FriendRequestViewHolder(view);
    }

    /**
     * Builds a single-step task that posts accept_friend with the current profile URI and the
     * requester's URI; its onSuccess updates the list, shows the accept snackbar and returns null
     * as its chain result.
     */
    private void approveFriend(final String currentProfileUri, final FriendRequestContainer friendRequest, ProgressViewStateManager viewStateManager) {
        final BaseTask isFriendTask = new SingleTask<Void, Void>(new PostSocialRequest("accept_friend", new SocialActionInput(currentProfileUri, friendRequest.getRequesterProfileUri()))) {
            @Override
            public TaskChainResult onSuccess(KcaResponse resultObject) {
                removeFriendRequestFromList(friendRequest);
                friendRequestsSection.displaySnackbar(true);
                updateNotificationNumber();
                return null;
            }
        };
        // The service is given the task, the button's view state manager and the approve analytics
        // value.
        actionTaskService.execute(isFriendTask, viewStateManager, AnalyticsComponent.FRIENDSHIP_APPROVE.getAnalyticsValue());
    }

    private void showIgnoreRequestDialog(Context context, final String currentProfileUri, final FriendRequestContainer friendRequest, final ProgressViewStateManager ignoreButtonViewStateManager) {
        AlertDialog.Builder db = new AlertDialog.Builder(context);
        db.setTitle(ResUtils.getStringByResId(R.string.dialog_title_confirm));
        String message = ResUtils.getStringByResId(R.string.dialog_ignore_text, friendRequest.getName());
        db.setMessage(message);
        DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both dialog buttons share this listener; only the positive button starts the
                // reject call, and the negative button lets the dialog close with nothing sent.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ignoreFriendRequest(currentProfileUri, friendRequest, ignoreButtonViewStateManager);
                }
            }
        };
        db.setPositiveButton(R.string.dialog_ignore, dialogListener);
        db.setNegativeButton(R.string.dialog_cancel, dialogListener);
        AlertDialog dialog = db.create();
        dialog.show();
    }

    private void ignoreFriendRequest(final String currentProfileUri, final FriendRequestContainer friendRequest, final ProgressViewStateManager ignoreButtonViewStateManager) {
        // Same flow as approveFriend but posts reject_request and passes false to the snackbar to
        // mark an ignore rather than an accept.
        final BaseTask isFriendTask = new SingleTask<Void, Void>(new PostSocialRequest("reject_request", new SocialActionInput(currentProfileUri, friendRequest.getRequesterProfileUri()))) {
            @Override
            public TaskChainResult onSuccess(KcaResponse resultObject) {
                removeFriendRequestFromList(friendRequest);
                friendRequestsSection.displaySnackbar(false);
                updateNotificationNumber();
                return null;
            }
        };
        actionTaskService.execute(isFriendTask, ignoreButtonViewStateManager, AnalyticsComponent.FRIENDSHIP_IGNORE.getAnalyticsValue());
    }

    private void updateNotificationNumber() {
        // Runs after the removal, so the count passed is the number of requests left; removing one
        // of three passes 2.
        FriendRequestUtilsKt.updateFriendRequestNotificationNumber(getItemCount());
    }

    private void removeFriendRequestFromList(FriendRequestContainer friendRequest) {
        // Finds the request by equals instead of using the bound position, since positions may
        // have changed after earlier removals.
        int friendRequestIndex = data.indexOf(friendRequest);
        data.remove(friendRequestIndex);
        // notifyItemRemoved rather than a full refresh lets RecyclerView animate just this card
        // and informs the observer registered in the constructor.
        notifyItemRemoved(friendRequestIndex);
        // When the last card goes, the listener is told so the host can switch to its empty state.
        if (getItemCount() == 0) {
            emptyStateListener.onAdapterEmpty();
        }
    }

    /**
     * Implemented by the host; isAccept is true after an accepted request and false after an
     * ignored one.
     */
    public interface SnackbarShower {
        void displaySnackbar(boolean isAccept);
    }

    /**
     * Looks up the card's five views once per inflated layout, so binding does not search the view
     * tree again.
     */
    static class FriendRequestViewHolder extends RecyclerView.ViewHolder {
        private CircularProfileProgressView profileImage;
        private TextView tvName;
        private TextView tvTime;
        private Button btAccept;
        private Button btDecline;

        private FriendRequestViewHolder(View v) {
            super(v);
            profileImage = (CircularProfileProgressView) UiUtils.findViewById(v, R.id.cardview_profile_pic);
            tvName = (TextView) UiUtils.findViewById(v, R.id.name);
            tvTime = (TextView) UiUtils.findViewById(v, R.id.timestamp_text);
            btAccept = (Button) UiUtils.findViewById(v, R.id.friend_request_accept_button);
            btDecline = (Button) UiUtils.findViewById(v, R.id.friend_request_decline_button);
        }
    }
}
