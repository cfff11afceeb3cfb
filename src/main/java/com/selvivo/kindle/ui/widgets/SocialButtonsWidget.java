/*
 * Shows a row of social action buttons (friend, follow and an overflow "more" button) for one
 * profile and turns clicks into posted social requests. Callers hand over a SocialStateContainer,
 * an action service and an analytics reporter before any click arrives. setSocialStateContainer
 * draws the buttons from the container's state, and setButtonStates picks each button's label,
 * icon, color and click handler. A click builds a PostSocialRequest wrapped in a SocialTask and
 * runs it through the action service with a progress manager that disables the widget while
 * loading. On success the task stores the new state in the container, redraws and sends
 * state-change and stats-refresh broadcasts.
 */
package com.selvivo.kindle.ui.widgets;

import app.common.AppResources;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.CanMessage;
import com.amazon.kindle.restricted.webservices.grok.PostSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.SocialActionInput;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.EventPage;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import dialogs.AlertDialogFactory;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import app.common2.BroadcastUtils;
import app.common2.ViewUtils2Kt;


import org.apmem.tools.layouts.FlowLayout;

/**
 * Widget that displays the profile control buttons: "Add Friend" button and "Follow" button, and "More" button.
 */
public class SocialButtonsWidget extends FlowLayout {

    private Button friendButton;
    private Button followButton;
    private Button moreButton;

    /**
     * Shared source of the current social state and the viewed profile. Every click handler reads
     * it and the progress callback and SocialTask write it, so it must be set before the first
     * click.
     */
    private SocialStateContainer container;
    private NavigationListener navigationListener;
    private ActionTaskService actionService;
    private AnalyticsReporter analyticsReporter;
    private String analyticsComponentName;
    /**
     * Optional caller hook that receives each progress event after the widget's own handling; null
     * means nobody else is notified.
     */
    private ProgressViewStateManager.ProgressCallback clientCallback;
    /**
     * Sent as the first argument of SocialActionInput and as the profile_uri extra of the
     * stats-refresh broadcast.
     */
    private String currentProfileUri;
    private String actorName;
    private String actorUri;
    private boolean isMoreButtonVisible;
    /**
     * Passed unchanged to the overflow menu; stays null until one of the setMessagingAllowed
     * overloads is called.
     */
    private CanMessage.MessageAvailability canMessage;
    /**
     * Read once in the constructor; it selects the small layout and also suppresses every button
     * icon in setButtonStates.
     */
    private boolean isQuietStyle;

    /**
     * When false, setButtonStates hides the friend button whatever the state says; the follow flag
     * below works the same way.
     */
    private boolean friendingAllowed = true;
    private boolean followingAllowed = true;
    /**
     * Applied to the follow button only when greater than zero, so the default 0 keeps the
     * layout's own width.
     */
    private int followButtonMinWidth = 0;
    private boolean userIsBlocked = false;
    private boolean isAuthor;

    public void setMessagingAllowed(CanMessage.MessageAvailability availability) {
        canMessage = availability;
    }

    /**
     * Maps the boolean onto the same availability values the other overload takes: true becomes
     * YES and false becomes NO.
     */
    public void setMessagingAllowed(boolean canMessage) {
        this.canMessage = canMessage ? CanMessage.MessageAvailability.YES : CanMessage.MessageAvailability.NO;
    }

    public SocialButtonsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        isMoreButtonVisible = false;

        // Index 0 of the styleable is read as the quiet-style flag, defaulting to false when the
        // attribute is absent, and the array is recycled as soon as that value is read.
        final TypedArray styledAttributes =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.SocialButtonsWidget, 0, 0);
        isQuietStyle = styledAttributes.getBoolean(0, false);
        styledAttributes.recycle();
        int layoutId = isQuietStyle ? R.layout.social_buttons_widget_small : R.layout.social_buttons_widget;

        // Inflating with this widget as the root attaches the layout's buttons directly to this
        // FlowLayout, which is why findViewById below can locate them.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        friendButton = (Button) findViewById(R.id.friend_button);
        followButton = (Button) findViewById(R.id.follow_button);
        moreButton = (Button) findViewById(R.id.one_off_button);
        // Enlarges the more button's touch target by 5 through the shared view helper.
        ViewUtils2Kt.extendTouchableArea(moreButton, 5);
    }

    /**
     * The callback keeps a snapshot of the container taken when the request starts, so a later
     * setSocialStateContainer does not redirect this request's writes. onLoading saves the state
     * before the request so that cancel and error can redraw it, and onSuccess commits the state
     * the action should lead to.
     */
    private ProgressViewStateManager createProgressViewStateManager(final Button button, SocialState onSuccessState) {
        return new ProgressViewStateManager(new ProgressViewStateManager.DisablingProgressCallback(button) {
            private SocialStateContainer container = SocialButtonsWidget.this.container;
            private SocialState previousState;

            @Override
            public void onCancel() {
                super.onCancel();
                // Cancel redraws the state saved in onLoading and re-enables the widget, but does
                // not write that state back into the container.
                updateButtonState(previousState);
                SocialButtonsWidget.this.setEnabled(true);
                if (clientCallback != null) {
                    clientCallback.onCancel();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Error puts both the container and the buttons back to the state saved before the
                // request.
                container.setSocialState(previousState);
                updateButtonState(previousState);
                SocialButtonsWidget.this.setEnabled(true);
                if (clientCallback != null) {
                    clientCallback.onError();
                }
            }

            @Override
            public void onLoading() {
                super.onLoading();
                // Disabling first blocks a second click while this request runs. previousState
                // must be captured here, because if cancel or error ran without it,
                // updateButtonState would get null and skip the redraw.
                SocialButtonsWidget.this.setEnabled(false);
                previousState = container.getSocialState();
                if (clientCallback != null) {
                    clientCallback.onLoading();
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                // Only the container changes here; SocialTask.onSuccess does the redraw.
                container.setSocialState(onSuccessState);
                SocialButtonsWidget.this.setEnabled(true);
                if (clientCallback != null) {
                    clientCallback.onSuccess();
                }
            }
        });
    }

    /**
     * The actor is the container's profile and the target is currentProfileUri. Status codes 409
     * and 304 are registered as successful, so SocialTask.onSuccess receives them instead of
     * handleException, and it gives 409 its own branch.
     */
    private void createSocialRequest(Button button, String actionType, SocialState onSuccessState) {
        String actorProfileProfileUri = container.getProfile().getUri();
        SocialActionInput socialActionInput = new SocialActionInput(currentProfileUri, actorProfileProfileUri);
        PostSocialRequest request = new PostSocialRequest(actionType, socialActionInput);
        RequestTask task = new SocialTask(request, container, onSuccessState, getSuccessToastText(actionType));
        task.setAdditionalSuccessfulCodes(409, 304);
        actionService.executeSingle(task, createProgressViewStateManager(button, onSuccessState), analyticsComponentName);
    }

    /**
     * Maps the four known action strings to toast resources filled with the profile's display
     * name. Any other action string returns null, and SocialTask then shows no toast.
     */
    private String getSuccessToastText(String actionType) {
        int stringResourceId;

        switch (actionType) {
            case "follow":
                stringResourceId = R.string.toast_follow_success;
                break;
            case "request_friend":
                stringResourceId = R.string.toast_request_friend_success;
                break;
            case "unfollow":
                stringResourceId = R.string.toast_unfollow_success;
                break;
            case "unfriend":
                stringResourceId = R.string.toast_unfriend_success;
                break;
            default:
                return null;
        }

        return AppResources.getString2(stringResourceId, LString.getSafeDisplay(container.getProfile().getDisplayName()));
    }

    /**
     * Clears minimum heights and padding so the button can shrink to its text. Layout params are
     * replaced only when the parent is a LinearLayout; the new params also reset width and height
     * to WRAP_CONTENT and drop any weight or gravity the old ones had.
     */
    public void compactFriendButton() {
        final Button button = friendButton;
        // setMinHeight is the TextView limit and setMinimumHeight the View limit; both must be
        // zero for the button to shrink below its default height.
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setGravity(Gravity.END);
        button.setPadding(0, 0, 0, 0);

        if (friendButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            friendButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns null until a container has been set.
     */
    public SocialState getSocialState() {
        return (container != null) ? container.getSocialState() : null;
    }

    public void setActionService(ActionTaskService actionService) {
        this.actionService = actionService;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorUri(String actorUri) {
        this.actorUri = actorUri;
    }

    public void setAnalyticsComponentName(String analyticsInterface) {
        this.analyticsComponentName = analyticsInterface;
    }

    public void setAnalyticsReporter(AnalyticsReporter analyticsReporter) {
        this.analyticsReporter = analyticsReporter;
    }

    public void setBlockStatus(boolean userIsBlocked) {
        this.userIsBlocked = userIsBlocked;
    }

    /**
     * A text id of 0 from the state hides that button. For example, a state whose follow text id
     * is 0 leaves only the friend button and possibly the more button. Each visible button gets
     * its label, optional icon, content description and click listener.
     */
    public void setButtonStates(SocialState state) {
        int friendStringId = state.getFriendButtonText();
        if (friendingAllowed && friendStringId != 0) {
            String friendString = getContext().getString(friendStringId);
            friendButton.setText(friendString);
            friendButton.setVisibility(VISIBLE);

            int friendButtonImage = state.getFriendButtonDrawable();
            // A drawable id of zero or less means no icon, and quiet style always drops icons. The
            // content description is cleared with the icon, so accessibility tools read the button
            // text instead.
            if (friendButtonImage <= 0 || isQuietStyle) {
                friendButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friendButton.setContentDescription(null);
            } else {
                friendButton.setCompoundDrawablesWithIntrinsicBounds(AppResources.getDrawable2(friendButtonImage), null, null, null);
                friendButton.setContentDescription(AppResources.getString2(R.string.button_image_cd, friendString));
            }

            // A pending request is drawn in a fixed gray instead of the pressed-state color list.
            if (SocialState.isRequestSent(state)) {
                friendButton.setTextColor(AppResources.getColor2(R.color.color_gray_font));
            } else {
                friendButton.setTextColor(getResources().getColorStateList(R.color.friend_grokbutton_color));
            }

            // Removing a friend or withdrawing a sent request first asks for a yes/no
            // confirmation; every other friend state posts right away.
            if (SocialState.isFriend(state) || SocialState.isRequestSent(state)) {
                friendButton.setOnClickListener(dialogClick);
            } else {
                friendButton.setOnClickListener(friendClick);
            }
        } else {
            friendButton.setVisibility(GONE);
        }

        int followStringId = state.getFollowButtonText();
        if (followingAllowed && followStringId != 0) {
            String followUnfollowString = getContext().getString(followStringId);
            followButton.setText(followUnfollowString);
            if (followButtonMinWidth > 0) {
                followButton.setMinimumWidth(followButtonMinWidth);
            }
            followButton.setVisibility(VISIBLE);

            int followButtonImage = state.getFollowButtonDrawable();
            if (followButtonImage <= 0 || isQuietStyle) {
                followButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                followButton.setContentDescription(null);
            } else {
                followButton.setCompoundDrawablesWithIntrinsicBounds(AppResources.getDrawable2(followButtonImage), null, null, null);
                followButton.setContentDescription(AppResources.getString2(R.string.button_image_cd, followUnfollowString));
            }


            followButton.setOnClickListener(followClick);
        } else {
            followButton.setVisibility(GONE);
        }

        // The more button is re-evaluated on every redraw so it follows the isMoreButtonVisible
        // flag.
        updateMoreButtonVisibility();
    }

    /**
     * Builds the overflow menu at click time, so values set after the last redraw still take
     * effect. The report type is AUTHOR or USER from setUserType, and the bundle carries the actor
     * name and URI for reporting together with block status, container, navigation listener and
     * messaging availability.
     */
    private View.OnClickListener moreClick = new View.OnClickListener() {
        @Override
        public void onClick(View button) {
            final ReportingDataType reportType = isAuthor ? ReportingDataType.AUTHOR : ReportingDataType.USER;
            final Bundle sourceData = new Bundle();
            sourceData.putString("actor_name", actorName);
            sourceData.putString("content_uri", actorUri);
            final SocialButtonsWidgetOverflowPopupMenu mPopupMenu =
                    new SocialButtonsWidgetOverflowPopupMenu(button.getContext(), button, reportType, sourceData,
                            userIsBlocked, container, navigationListener, canMessage);
            mPopupMenu.showMenu(button);
        }
    };

    /**
     * The action and its resulting state are read from the container at click time. The add_friend
     * metric is logged as soon as the request is queued, whatever its later outcome.
     */
    private View.OnClickListener friendClick = new View.OnClickListener() {
        @Override
        public void onClick(View button) {
            SocialState currentState = container.getSocialState();
            createSocialRequest((Button) button, currentState.getFriendAction(), currentState.getAfterFriendState());
            analyticsReporter.logDefaultAsync(new PageMetricBuilder(AnalyticsPage.FRIEND).build(), "add_friend");
        }
    };

    /**
     * Same flow as the friend click, but it logs a follow event carrying the follow action string,
     * the value "none" and a count of 1.
     */
    private View.OnClickListener followClick = new View.OnClickListener() {
        @Override
        public void onClick(View button) {
            SocialState currentState = container.getSocialState();
            createSocialRequest((Button) button, currentState.getFollowAction(), currentState.getAfterFollowState());
            analyticsReporter.logEventDetailsAsync(new PageMetricBuilder(EventPage.FOLLOW).build(),
                    "follow",
                    container.getSocialState().getFollowAction(),
                    "none",
                    1);
        }
    };

    /**
     * The confirmation names the profile, and No dismisses without any request. Yes reads the
     * container when the dialog is confirmed, not when it opened, so a state change while the
     * dialog is showing is taken into account.
     */
    private View.OnClickListener dialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View button) {
            String name = LString.getSafeDisplay(container.getProfile().getDisplayName());
            AlertDialogFactory.createBuilder(getContext())
                    .setTitle(R.string.dialog_friend_confirm_title)
                    .setMessage(getContext().getString(R.string.dialog_friend_confirm_message, name))
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SocialState currentState = container.getSocialState();
                            createSocialRequest((Button) button, currentState.getFriendAction(), currentState.getAfterFriendState());
                        }
                    }).show();
        }
    };

    public void setCurrentProfileUri(String currentProfileUri) {
        this.currentProfileUri = currentProfileUri;
    }

    /**
     * Only the friend and follow buttons follow the widget's enabled flag; the more button keeps
     * its own state, so the overflow menu stays reachable during a request.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        friendButton.setEnabled(enabled);
        followButton.setEnabled(enabled);
    }

    public void setFollowButtonMinWidth(int minWidth) {
        followButtonMinWidth = minWidth;
    }

    public void setFollowingAllowed(boolean isAllowed) {
        followingAllowed = isAllowed;
    }

    public void setFriendingAllowed(boolean isAllowed) {
        friendingAllowed = isAllowed;
    }

    public void setMoreButtonVisiblity(boolean visibility) {
        isMoreButtonVisible = visibility;
        updateMoreButtonVisibility();
    }

    /**
     * The click listener is attached only when the button is shown; hiding it only changes
     * visibility.
     */
    private void updateMoreButtonVisibility() {
        if (isMoreButtonVisible) {
            moreButton.setVisibility(VISIBLE);
            moreButton.setOnClickListener(moreClick);
        } else {
            moreButton.setVisibility(GONE);
        }
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * The activity must implement NavigationListener, and a failed cast is rethrown as
     * IllegalArgumentException. A null activity is logged and the previous listener is kept.
     */
    public void setNavigationListenerFromActivity(Activity activity) {
        if (null != activity) {
            try {
                this.navigationListener = (NavigationListener) activity;
            } catch (ClassCastException cc) {
                throw new IllegalArgumentException(
                        "SocialButtonsWidget requires a parent activity that implements NavigationListener");
            }
        } else {
            // A null activity is logged instead of crashing
            Log.e("SocialButtonsWidget", "Navigation listener not set - activity is null.");
        }
    }

    public void setProgressCallback(ProgressViewStateManager.ProgressCallback progressCallback) {
        this.clientCallback = progressCallback;
    }

    /**
     * The container must be non-null because its state is read at once. A null state leaves the
     * buttons as they are until setButtonStates is called later.
     */
    public void setSocialStateContainer(SocialStateContainer container) {
        this.container = container;
        if (container.getSocialState() != null) {
            setButtonStates(container.getSocialState());
        }
    }

    public void setUserType(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    /**
     * Redraws only when the widget's tag is null or is this exact container object. If a caller
     * has tagged the widget with a different object, results from an older request are dropped
     * instead of being drawn over it. A null state is also skipped.
     */
    private void updateButtonState(SocialState state) {
        Object tag = getTag();
        if (state != null && (tag == null || tag == container)) {
            setButtonStates(state);
        }
    }

    /**
     * Task that handles social action requests (e.g. friend requests and follows).
     */
    private class SocialTask extends RequestTask {
        /**
         * This null-or-text value is fixed when the task is built; the container and success-state
         * fields below are fixed the same way, and this container shadows the widget's field.
         */
        private final String toastSuccessText;
        private final SocialStateContainer container;
        private final SocialState onSuccessState;

        private SocialTask(PostSocialRequest request, SocialStateContainer container,
                SocialState onSuccessState, String toastSuccessText) {
            super(request);
            this.container = container;
            this.onSuccessState = onSuccessState;
            this.toastSuccessText = toastSuccessText;
        }

        /**
         * Every exception shows the same generic error toast and returns true.
         */
        @Override
        public boolean handleException(Exception exception) {
            Toast.show(SocialButtonsWidget.this.getContext(), R.string.api_error, Toast.LENGTH_LONG);
            return true;
        }

        @Override
        public CancelableTask.TaskResult onSuccess(GrokResponse response) {
            // A 409 reaches this method because it was registered as successful. Only when the
            // container now holds the no-relationship or blocked state are the buttons redrawn
            // from it and an error toast shown; otherwise the container is left untouched.
            if (response.getHttpStatusCode() == 409) {
                if (container.getSocialState().equals(SocialState.NO_RELATIONSHIP_STATE) ||
                        container.getSocialState().equals(SocialState.BLOCKED_STATE)) {
                    // 409: refresh the buttons from the container's current state
                    updateButtonState(container.getSocialState());
                    Toast.show(SocialButtonsWidget.this.getContext(), R.string.api_error, Toast.LENGTH_LONG);
                }
            } else {
                // 304 and every other successful code land here: optional toast, then container
                // and buttons move to the new state, then two broadcasts. The first carries the
                // container profile's URI and the second carries currentProfileUri.
                if (toastSuccessText != null) {
                    Toast.show(SocialButtonsWidget.this.getContext(), toastSuccessText, Toast.LENGTH_LONG);
                }
                container.setSocialState(onSuccessState);
                updateButtonState(onSuccessState);
                BroadcastUtils.sendBroadcastWithPairs(SocialButtonsWidget.this.getContext(),
                        "com.selvivo.kindle.social_state_changed",
                        Pair.create("profile_uri", container.getProfile().getUri()));
                BroadcastUtils.sendBroadcastWithPairs(SocialButtonsWidget.this.getContext(),
                        "com.selvivo.kindle.request_updated_profile_stats",
                        Pair.create("profile_uri", currentProfileUri));
            }
            return null;
        }
    }
}
