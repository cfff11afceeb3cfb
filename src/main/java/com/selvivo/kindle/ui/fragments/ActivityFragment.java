/*
 * Shows one feed activity as a list header with its comment thread beneath it, and lets the viewer
 * post or remove comments. startDataLoad fetches the activity first and builds
 * activityStateContainer from it. Only after that does it hand off to the superclass load, while
 * loadPage fetches comment pages of NUM_COMMENTS_LIMIT. doDisplayData merges each page into the
 * adapter and re-renders the activity and comments-title headers. Posting runs through
 * addCommentWithBody, which is guarded by blockingActions and followed by a stats refetch and a
 * broadcast. A page-load latency timer is shared across these paths and settles on whichever end
 * or abort comes first.
 */
package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.CommentListAdapter;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.analytics.AnalyticsEvent;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;
import com.selvivo.kindle.ui.widgets.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import ads.ActivityHelper;
import ads.BroadcastHelper;
import ads.StringUtils;
import ads.TouchAreaKt;
import ads.ViewFinder;

import app.reviews.ReviewViewModel;

import com.selvivo.kindle.factories.CommentsViewFactory;
import dialogs.AlertDialogFactory;
import com.selvivo.kindle.factories.CommentsRequestHelper;

import com.selvivo.kindle.feed.ActivityType;

/**
 * Acts as the adapter's remove-comment listener. It also reports unsaved changes whenever the
 * comment box holds text.
 */
public class ActivityFragment extends GoodListFragment<CommentListAdapter.CommentListItem> implements CommentListAdapter.RemoveCommentListener, UnsavedChangesListener {
    /**
     * Chooses whether the keyboard opens and whether the list scrolls to the comments. It falls
     * back to DEFAULT when the arguments carry no state.
     */
    private CommentingInitialState initialState;
    /**
     * A request object kept apart from the page-load request and used only for stats refetches
     * after a post or removal. stopTasks cancels it.
     */
    private DataRequest refetchKcaService;
    private CommentsRequestHelper requestHelper;
    private Profile currentProfile;
    /**
     * Names of actions in progress. ADDING_COMMENT is its only entry, and it stops a second post
     * from starting while one is pending.
     */
    private HashSet<String> blockingActions;
    private String activityUri;
    private String actorUri;
    private CommentListAdapter commentsAdapter;
    private ActivityStateContainer activityStateContainer;
    /**
     * Forces renderHeader to rebuild the activity header view. It is set by onCreateView,
     * fetchActivityAndStats and resetDataState, and cleared once the header is added.
     */
    private boolean shouldRenderActivity;
    /**
     * Forces renderHeader to rebuild the comments-title header. It stays set until the list has
     * rows to place it above.
     */
    private boolean shouldRenderTitle;
    private View commentsContainer;
    /**
     * Assigned in initCommentSubmissionFooter. It is checked for null in hasUnsavedChanges.
     */
    @Nullable
    private EditText editText;
    private ProgressBar submitSpinner;
    private ImageButton submitButton;
    private View activityView;
    private View titleView;
    private ContentFlaggingMoreButtonWidget moreButton;
    private AnalyticsEvent latencyMetric;
    private String activityType;
    private boolean unsavedConfirmed;
    /**
     * Boxed, so reading it in a condition unboxes it.
     */
    private Boolean commentsDisabled;
    /**
     * Together with timerFinished, ensures each timer run is either stopped or discarded once,
     * never both. resetTimerVariablesAndStartTimer clears both flags.
     */
    private AtomicBoolean timerAborted;
    private AtomicBoolean timerFinished;
    private CommentsViewFactory viewFactory;
    private BroadcastReceiver reviewChangesListener;
    /**
     * The next-page token from the last successful comment fetch. A newly posted comment is
     * delivered with it so paging state stays unchanged.
     */
    private String currentPageToken;
    /**
     * Created once per fragment through ViewModelProvider. It is reused across re-attachments
     * because of the null check.
     */
    private ReviewViewModel bookViewModel;

    /**
     * Page size passed to each comment-list request.
     */
    public static final int NUM_COMMENTS_LIMIT = 10;
    private static final String ADDING_COMMENT = "adding_comment";

    /**
     * Defaults leave comments enabled and both timer flags unset before onCreate starts the first
     * timer.
     */
    public ActivityFragment() {
        super(R.layout.layout_activity, R.layout.comment_list);
        commentsDisabled = false;
        blockingActions = new HashSet<>();
        timerAborted = new AtomicBoolean(false);
        timerFinished = new AtomicBoolean(false);
        // Listens for self-review updates, but only acts when the broadcast's book_uri equals the
        // current product's URI. A deleted review sends the user back a screen, and any other
        // change reloads the page.
        reviewChangesListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                GrokResource product = activityStateContainer.getProduct();
                if (product != null && product.getURI().equals(intent.getStringExtra("book_uri"))) {
                    if (intent.getBooleanExtra("review_deleted", false)) {
                        if (getActivity() instanceof NavigationListener) {
                            ((NavigationListener)getActivity()).navigateToPreviousFragment();
                        }
                    } else {
                        onRefresh();
                    }
                }
            }
        };
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Built here rather than in the constructor because it needs the hosting activity.
        refetchKcaService = new DataRequest(getBaseKcaService(), getActivity(), new LoadingViewStateManager(getActivity()), getAnalyticsPageName());
        // Registered on attach and unregistered in onDetach.
        BroadcastHelper.registerReceiver(getActivity(), "com.selvivo.kindle.update_self_review", reviewChangesListener);
        if(bookViewModel == null) {
            ReviewViewModel.ReviewViewModelFactory factory = new ReviewViewModel.ReviewViewModelFactory(siriusApolloClient, analyticsReporter);
            bookViewModel = new ViewModelProvider(this, factory).get(ReviewViewModel.class);
        }
    }

    @Override
    public String getTopic() {
        return "book";
    }

    @Override
    protected ItemAdapter<CommentListAdapter.CommentListItem> getAdapter() {
        // Built lazily with the current user's id. onDestroyView nulls it, so the next call after
        // a view rebuild creates a fresh adapter.
        if (commentsAdapter == null) {
            commentsAdapter = new CommentListAdapter(imageDownloader, currentProfileProvider.getCurrentProfile().getUserId(), this);
        }

        return commentsAdapter;
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.COMMENT.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All argument keys are optional. A missing boolean reads as false, and a missing initial
        // state is replaced by DEFAULT below.
        Bundle data = getArguments();
        if (data != null) {
            activityUri = data.getString("feed_update_activity");
            actorUri = data.getString("feed_update_activity_actor");
            activityType = data.getString("feed_update_activity_type");
            commentsDisabled = data.getBoolean("hide_likes_and_comments");
            initialState = (CommentingInitialState) data.getSerializable("comments_initial_state");
        }
        if (initialState == null) {
            initialState = CommentingInitialState.DEFAULT;
        }
        // The timer is started here so it measures from creation until the first comment page
        // settles.
        latencyMetric = AnalyticsEvent.create(AnalyticsPage.ACTIVITY.getPageName(), AnalyticsEvent.Priority.NORMAL, AnalyticsEvent.EventType.PAGE_LOAD);
        resetTimerVariablesAndStartTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewFactory = new CommentsViewFactory(getActivity(), currentProfileProvider,
                analyticsReporter, getAnalyticsPageName(), getAnalyticsPageName());
        // Depends on activityUri and actorUri, which onCreate has already read from the arguments.
        requestHelper = new CommentsRequestHelper(currentProfileProvider, activityUri, actorUri);
        loadingViewStateManager.setMainContent(ViewFinder.findView(view, R.id.content));
        shouldRenderActivity = true;
        shouldRenderTitle = true;
        // The current commentsDisabled flag is passed in. When it is true the footer is hidden and
        // no listeners are wired.
        initCommentSubmissionFooter(view, commentsDisabled);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden only when the fragment is leaving, not on a view rebuild such as
        // a configuration change.
        if (isRemoving()) {
            ViewFinder.hideKeyboard(editText);
        }
        // Dropping the adapter and header views makes the next view rebuild them instead of
        // reusing views tied to the destroyed list.
        commentsAdapter = null;
        titleView = null;
        activityView = null;
        // Undoes the addLimitingView call in onViewCreated.
        swipeToRefreshListener.limitingViewDestroyed(editText);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The restored flag changes later visibility checks only. The footer was already
        // configured in onCreateView with the argument value.
        if (savedInstanceState != null) {
            commentsDisabled = savedInstanceState.getBoolean("hide_likes_and_comments");
        }
        swipeToRefreshListener.addLimitingView(editText);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterReceiver(getActivity(), reviewChangesListener);
    }

    @Override
    protected void startDataLoad(DataRequest kcaService) {
        // Two stages: the activity must load before comments, because headers and footer rely on
        // activityStateContainer and currentProfile.
        CommentsRequestHelper.GetActivityListener callback = new CommentsRequestHelper.GetActivityListener() {
            @Override
            public void onActivityFetchFailure() {
                // Leaves the footer visible but locks it while the page shows an error.
                disableSubmit(false);
                abortTimerForPage();
                // Retry shows the loading state, repeats this whole two-stage load with the same
                // request, and restarts the latency timer. The timer was aborted when the failure
                // occurred.
                View.OnClickListener onRetryListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingViewStateManager.onPageLoading();
                        startDataLoad(kcaService);
                        resetTimerVariablesAndStartTimer();
                    }
                };
                loadingViewStateManager.setOnPageError(0, null, getString(R.string.spoiler_loading_error_title), onRetryListener);
                loadingViewStateManager.onPageError();
                analyticsReporter.reportUseCaseFailure("ActivityPage:Unavailable", "UpdateType:" + activityType);
            }

            @Override
            public void onActivityFetchSuccess(Profile profile, Activity activity) {
                analyticsReporter.reportUseCaseSuccess("ActivityPage:Available", "UpdateType:" + activityType);
                currentProfile = profile;
                setUpActivityStateContainer(activity, profile);
                // An empty page with a null token gives the list its adapter contents before any
                // comments arrive.
                List<CommentListAdapter.CommentListItem> list = new ArrayList<>(0);
                onLoadedData(new PageData<>(list, null));
                if (!commentsDisabled) {
                    activateCommentSubmissionFooter();
                }
                // Qualified super call, because inside the callback an unqualified call would
                // resolve to the listener, not the fragment.
                ActivityFragment.super.startDataLoad(kcaService);
            }
        };
        requestHelper.fetchActivity(kcaService, false, callback);
    }

    @Override
    protected void loadPage(DataRequest kcaService, String pageToken) {
        // A new page load releases any pending ADDING_COMMENT guard, so posting is unlocked again.
        blockingActions.clear();
        CommentsRequestHelper.GetCommentsListener callback = new CommentsRequestHelper.GetCommentsListener() {

            @Override
            public void onCommentListEmpty() {
                // A single EmptyItem placeholder row stands in for the thread. Its null token
                // marks the end of paging.
                List<CommentListAdapter.CommentListItem> list = new ArrayList<>(0);
                list.add(new CommentListAdapter.EmptyItem());
                onLoadedData(new PageData<>(list, null));
                endTimerForPage();
            }

            @Override
            public void onCommentListFetchFailure() {
                List<CommentListAdapter.CommentListItem> list = new ArrayList<>(0);
                // Passes back the same token that was requested, so paging can retry from that
                // point instead of ending.
                onLoadedData(new PageData<>(list, pageToken));
                abortTimerForPage();
            }

            @Override
            public void onCommentListFetchSuccess(List<CommentListAdapter.CommentListItem> list, String nextPageToken) {
                // Saved before delivery so a post made right after this page reuses the newest
                // token.
                currentPageToken = nextPageToken;
                endTimerForPage();
                onLoadedData(new PageData<>(list, nextPageToken));
            }
        };
        requestHelper.fetchCommentList(kcaService, pageToken, NUM_COMMENTS_LIMIT, callback);
    }

    @Override
    protected void doDisplayData(PageData commentsPage) {
        // Clears old rows before a page is appended. This happens when the adapter has a leading
        // header, or when the incoming page starts with a non-comment row such as EmptyItem. It
        // stops a placeholder from sitting beside real comments.
        if (commentsAdapter != null) {
            if (commentsAdapter.hasLeadingHeader()) {
                commentsAdapter.clear();
            } else if (commentsPage.getItems() != null && commentsPage.getItems().size() > 0 && !(commentsPage.getItems().get(0) instanceof CommentListAdapter.CommentItem)) {
                commentsAdapter.clear();
            }
        }
        if (!commentsDisabled) {
            commentsContainer.setVisibility(View.VISIBLE);
        }
        // Whatever the page holds, the title header is rebuilt afterwards so it reflects the new
        // comment state.
        doDisplayData(commentsPage, true);
        shouldRenderTitle = true;
        renderHeader(activityStateContainer.getActivity());
    }

    @Override
    protected void stopTasks() {
        super.stopTasks();
        // Also cancels any stats refetch still running after a post or removal.
        refetchKcaService.cancelAll(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hide_likes_and_comments", commentsDisabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewFinder.hideKeyboard(getView());
    }

    @Override
    public boolean hasUnsavedChanges() {
        // A non-empty comment box counts as unsaved work. Whitespace alone also counts here,
        // because only length is checked.
        return editText != null && editText.getText().length() > 0;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return unsavedConfirmed;
    }

    @Override
    public void setUnsavedChangesConfirm(boolean confirmed) {
        unsavedConfirmed = confirmed;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Hides the footer during refresh. doDisplayData shows it again when comments are enabled.
        if (commentsContainer != null) {
            commentsContainer.setVisibility(View.GONE);
        }
        resetTimerVariablesAndStartTimer();
    }

    private void resetTimerVariablesAndStartTimer() {
        timerFinished.set(false);
        timerAborted.set(false);
        // Clears both flags before starting, so the next end or abort is allowed to report.
        analyticsReporter.startTimer(latencyMetric);
    }

    private void endTimerForPage() {
        // Only the first end or abort after a start reaches the reporter. For example, an empty
        // list ends the timer, and a later failure on the same run is ignored.
        if (isAllowedToReportMetrics()) {
            analyticsReporter.stopPageLoadTimer(latencyMetric);
            timerFinished.set(true);
        }
    }

    private void abortTimerForPage() {
        if (isAllowedToReportMetrics()) {
            analyticsReporter.discardTimer(latencyMetric);
            timerAborted.set(true);
        }
    }

    private boolean isAllowedToReportMetrics() {
        return !timerAborted.get() && !timerFinished.get();
    }

    /**
     * Wires the comment box and submit button, with each touch area extended by 5. When the
     * boolean passed in is true, the whole footer is hidden and stays unwired.
     */
    private void initCommentSubmissionFooter(View parent, Boolean addComments) {
        commentsContainer = ViewFinder.findView(parent, R.id.comment_input);
        editText = (EditText) ViewFinder.findView(commentsContainer, R.id.edit_text);
        TouchAreaKt.extendTouchableArea(editText, 5);
        submitSpinner = (ProgressBar) ViewFinder.findView(commentsContainer, R.id.post_spinner);
        submitButton = (ImageButton) ViewFinder.findView(commentsContainer, R.id.submit_button);
        TouchAreaKt.extendTouchableArea(submitButton, 5);
        if (addComments) {
            commentsContainer.setVisibility(View.GONE);
        } else {
            // Starts disabled. The text watcher below then enables submit only while the box holds
            // at least one character.
            submitButton.setEnabled(false);
            // Reads the text and currentProfile at click time, so the profile must already be set
            // by a successful activity fetch.
            submitButton.setOnClickListener(v -> addCommentWithBody(editText.getText().toString(), currentProfile));
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((ViewGroup) submitButton.getParent()).invalidate();
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().length() > 0) {
                        submitButton.setEnabled(true);
                    } else {
                        submitButton.setEnabled(false);
                    }
                }
            });
            editText.setFocusable(true);
        }
    }

    private void activateCommentSubmissionFooter() {
        // Without the open-keyboard state and with a blank box, editing is enabled but submit
        // stays off. Otherwise the keyboard opens, and submit is enabled only when the box already
        // holds non-blank text.
        if (CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD != initialState && editText.getText().toString().isBlank()) {
            enableSubmit(false);
        } else {
            // Downgrading the state means a later reactivation with a blank box takes the first
            // branch and does not reopen the keyboard. scrollToTitleView still scrolls for this
            // state.
            initialState = CommentingInitialState.VIEW_COMMENTS;
            ViewFinder.showKeyboard(editText);
            enableSubmit(!editText.getText().toString().isBlank());
        }
    }

    private void addCommentWithBody(String body, Profile profile) {
        // Drops taps that arrive while a post is in flight. The guard is released by each callback
        // except a failure after the fragment has lost its context.
        if (blockingActions.contains(ADDING_COMMENT)) {
            return;
        }

        blockingActions.add(ADDING_COMMENT);
        // Drives the footer from request progress: a spinner while loading, cleared on success,
        // and re-enabled submit on error or cancel.
        PostCommentViewStateManager postStateManager = new PostCommentViewStateManager();

        ProgressViewStateManager progressViewStateManager = new ProgressViewStateManager(postStateManager);
        CommentsRequestHelper.PostCommentCallback callback = new CommentsRequestHelper.PostCommentCallback() {
            @Override
            public void onCommentPostSuccess(CommentListAdapter.CommentItem newComment) {
                // Removes the leading row before the first real comment is added, so a placeholder
                // does not remain above it.
                if (commentsAdapter.hasLeadingHeader()) {
                    removeItem(commentsAdapter.getItem(0));
                }
                // The new comment is appended only when the last page is loaded. Otherwise it
                // would appear ahead of comments not yet fetched, and it will arrive with later
                // pages instead.
                if (isLastPage()) {
                    List<CommentListAdapter.CommentListItem> commentData = new ArrayList<>(1);
                    commentData.add(newComment);
                    onLoadedData(new PageData<>(commentData, currentPageToken));
                }

                updateUIAfterPostingComment();
                // Refetches the activity so the header counts include the new comment. It also
                // broadcasts the new count.
                fetchActivityAndStats();
                reportCommentAnalytics();
                blockingActions.remove(ADDING_COMMENT);
            }

            @Override
            public void onCommentPostFailure(Exception e) {
                Context context = getContext();
                // Skips the dialog once the fragment is detached, since it needs a context.
                if (context == null) {
                    return;
                }
                // The actor's display name is passed in for building the failure message.
                String msg = CommentsRequestHelper.Companion.getPostCommentFailureMessage(e, context, activityStateContainer.getActor().getDisplayName().toString());
                AlertDialogFactory.create(getActivity())
                        .setMessage(msg)
                        .setPositiveButton(getActivity().getString(android.R.string.ok), null)
                        .show();
                blockingActions.remove(ADDING_COMMENT);
            }

            @Override
            public void onCommentFetchFailure() {
                // Re-enables submit and still refreshes stats.
                enableSubmit(true);
                fetchActivityAndStats();
                blockingActions.remove(ADDING_COMMENT);
            }
        };
        requestHelper.postComment(actionService, profile, body, callback, progressViewStateManager);
    }

    private void updateUIAfterPostingComment() {
        commentsAdapter.notifyDataSetChanged();
        // Clearing the text also fires afterTextChanged, which disables submit again.
        editText.setText("");
        ViewFinder.hideKeyboard(editText);
        ListView listView = getListView();
        // Scrolls to the last row, where an appended comment lands.
        listView.smoothScrollToPosition(listView.getCount());
        listView.requestFocus();
    }

    private void disableSubmit(boolean showSpinner) {
        editText.setEnabled(false);
        // The spinner shows while a post is loading. It is hidden when loading fails before a post
        // is made.
        submitSpinner.setVisibility(showSpinner ? View.VISIBLE : View.GONE);
        // Submit stays off whether or not the spinner shows.
        submitButton.setEnabled(false);
    }

    /**
     * Always hides the spinner and re-enables typing. Only the submit button depends on the
     * argument.
     */
    private void enableSubmit(boolean submitEnabled) {
        editText.setEnabled(true);
        submitSpinner.setVisibility(View.GONE);
        submitButton.setEnabled(submitEnabled);
    }

    /**
     * Uses refetchKcaService rather than the page request, so stopTasks can cancel it separately.
     * Failure only shows a toast and keeps the current header.
     */
    private void fetchActivityAndStats() {
        CommentsRequestHelper.GetActivityListener callback = new CommentsRequestHelper.GetActivityListener() {

            @Override
            public void onActivityFetchSuccess(Profile profile, Activity activity) {
                analyticsReporter.reportUseCaseSuccess("ActivityPage:Available", "UpdateType:" + activityType);

                // refreshing the header activity
                setUpActivityStateContainer(activity, profile);
                // Both headers are marked for rebuild so counts and likes shown in them come from
                // the fresh activity.
                shouldRenderActivity = true;
                shouldRenderTitle = true;
                renderHeader(activity);
                sendUpdateCommentBroadcast();
            }

            @Override
            public void onActivityFetchFailure() {
                Toast.show(getActivity(), R.string.spoiler_loading_error_title, Toast.LENGTH_LONG);
                analyticsReporter.reportUseCaseFailure("ActivityPage:Unavailable", "UpdateType:" + activityType);
            }
        };
        requestHelper.fetchActivity(refetchKcaService, true, callback);
    }

    private void sendUpdateCommentBroadcast() {
        // Other screens listening for update_activity_stats receive this activity's URI and its
        // new comment count.
        Map<String, Object> sendBack = new HashMap<>();
        sendBack.put("activityUri", activityStateContainer.getActivity().getURI());
        sendBack.put("commentCount", activityStateContainer.getCommentsCount());
        BroadcastHelper.sendBroadcast(getActivity(), "com.selvivo.kindle.update_activity_stats", sendBack);
    }

    @Override
    public void onRemoveComment(CommentListAdapter.CommentItem data) {
        // On success the removed comment is swapped in place for the replacement item returned by
        // the request, rather than deleted. A stats refetch follows.
        CommentsRequestHelper.RemoveCommentCallback callback = new CommentsRequestHelper.RemoveCommentCallback() {


            @Override
            public void onCommentRemovalFailure() {
                Toast.show(getActivity(), R.string.delete_comment_error, Toast.LENGTH_LONG);
            }

            @Override
            public void onCommentRemovalSuccess(CommentListAdapter.CommentItem replacement) {
                // getAdapter recreates the adapter if it was nulled, so this assumes the view is
                // still alive when the callback runs.
                int position = getAdapter().getPosition(data);
                replaceItem(position, replacement);
                getAdapter().notifyDataSetChanged();
                Toast.show(getActivity(), R.string.delete_comment_success, Toast.LENGTH_LONG);
                fetchActivityAndStats();
            }
        };
        // Removal shows a modal spinner dialog instead of using the footer spinner used for
        // posting.
        ProgressViewStateManager.ProgressCallback progressCallback = new ProgressViewStateManager.ProgressDialogProgressCallback(getActivity(),
                ProgressDialog.STYLE_SPINNER, R.string.delete_comment_in_progress);
        ProgressViewStateManager progressViewStateManager = new ProgressViewStateManager(progressCallback);
        requestHelper.removeComment(actionService, data, callback, progressViewStateManager);
    }

    @Override
    protected void resetDataState() {
        super.resetDataState();
        // Both headers are rebuilt, and the old header references are dropped so renderHeader does
        // not try to remove views from a list that no longer holds them.
        shouldRenderActivity = true;
        shouldRenderTitle = true;
        titleView = null;
        activityView = null;
    }

    private void setUpActivityStateContainer(Activity activity, Profile profile) {
        // To determine if the user had previously requested to show spoilers
        boolean showSpoilers = false;
        // A refetch keeps the viewer's spoiler choice from the old container. On the first load,
        // only the VIEW_SPOILERS initial state turns spoilers on.
        if (activityStateContainer != null) {
            showSpoilers = activityStateContainer.isShowSpoilers();
        } else {
            if (CommentingInitialState.VIEW_SPOILERS == initialState) {
                showSpoilers = true;
            }
        }

        // A new container replaces the old one on every fetch, so state held on it must be copied
        // across, as showSpoilers is here.
        activityStateContainer = ActivityHelper.createStateContainer(activity, profile.getId(), analyticsReporter);
        // The self-review listener is kept only when the activity is the viewer's own review. In
        // every other case it is unregistered and dropped.
        if (!ActivityHelper.isOwnReview(activity, profile.getId())) {
            BroadcastHelper.unregisterReceiver(getActivity(), reviewChangesListener);
            reviewChangesListener = null;
        }
        if (showSpoilers) {
            activityStateContainer.setShowSpoilers(showSpoilers);
        }
        if(activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW){
            // The lambda reads the field when it runs, so it updates whichever container is
            // current at that moment. A null state leaves the counts from the activity in place.
            Consumer<ReviewStateContainer> listener = state -> {
                if(state != null) {
                    activityStateContainer.setLiked(state.getViewerHasLiked());
                    activityStateContainer.setLikesCount(state.getLikeCount());
                    activityStateContainer.setCommentsCount(state.getCommentCount());
                }
            };
            bookViewModel.loadReviewState(activityStateContainer.getObject().getURI(), listener);
        }
    }

    private void renderHeader(Activity activity) {
        if (shouldRenderActivity) {
            // The old header is removed first so repeated renders do not stack duplicate activity
            // headers.
            if (activityView != null) {
                getListView().removeHeaderView(activityView);
            }

            // Review activities get the view-model-backed header. Other types use the plain
            // builder.
            if (activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
                activityView = viewFactory.buildActivity(getView(), actionService, imageDownloader,
                        activityStateContainer, currentProfile.getImageUrl(), bookViewModel);
            } else {
                activityView = viewFactory.buildActivity(getView(), actionService, imageDownloader,
                        activityStateContainer, currentProfile.getImageUrl());
            }
            // The spoiler container and warning are always hidden here, whatever showSpoilers
            // holds.
            hideSpoilersWidget();
            setupContentFlagging(activity);
            getListView().addHeaderView(activityView);
            shouldRenderActivity = false;
        }
        if (shouldRenderTitle) {
            ListView list = getListView();
            // The title is added only once the list reports at least one row. Otherwise the flag
            // stays set and a later render retries.
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                if (titleView != null) {
                    getListView().removeHeaderView(titleView);
                }

                // hasComments is false when there is no adapter, or when the adapter still has a
                // leading header.
                boolean hasComments = (commentsAdapter != null && !commentsAdapter.hasLeadingHeader());
                titleView = this.viewFactory.buildCommentsHeader(activityStateContainer, hasComments);
                getListView().addHeaderView(titleView);
                shouldRenderTitle = false;
            }
        }
        // Runs on every render, so each refetch may scroll again when the initial state asks for
        // the comments.
        scrollToTitleView();
    }

    private void hideSpoilersWidget() {
        activityView.findViewById(R.id.spoiler_container).setVisibility(View.GONE);
        activityView.findViewById(R.id.spoiler_warning).setVisibility(View.GONE);
    }

    private void scrollToTitleView() {
        // Scrolls by the activity header's bottom edge within 100 ms. For example, a header at y 0
        // and 600 pixels tall scrolls down 600 pixels, bringing the title into view.
        if (initialState == CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD || initialState == CommentingInitialState.VIEW_COMMENTS) {
            // scroll down to the titleView section
            float y = activityView.getY() + activityView.getHeight();
            getListView().smoothScrollBy((int) y, 100);
        }
    }

    private void setupContentFlagging(Activity activity) {
        // The more button stays at its layout default unless the activity can be reported. In that
        // case it is shown and tied to the activity's id.
        if (ActivityHelper.canReportActivity(activity)) {
            moreButton = (ContentFlaggingMoreButtonWidget) activityView.findViewById(R.id.cf_more_button);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setReportingData(ReportingDataType.REVIEW_DETAIL_PAGE,
                    activityStateContainer.getActivity().getId());
        }
    }

    private void reportCommentAnalytics() {
        // The id stays "none" unless the product, or failing that the object, is a Book. The
        // product is checked first.
        String entityId = "none";
        if (activityStateContainer != null) {
            if (activityStateContainer.getProduct() instanceof Book) {
                entityId = StringUtils.extractBookId(((Book) activityStateContainer.getProduct()).getWebUrl());
            } else if (activityStateContainer.getObject() instanceof Book) {
                entityId = StringUtils.extractBookId(((Book) activityStateContainer.getObject()).getWebUrl());
            }
        }
        this.analyticsReporter.reportUserAction(getAnalyticsPageMetric(), "create_comment", entityId);
    }

    /**
     * Maps request progress to footer state. onLoading locks the box and shows the spinner, and
     * onSuccess toasts and leaves submit off for the now-empty box. onError and onCancel re-enable
     * submit so the unsent text can be retried.
     */
    private class PostCommentViewStateManager implements ProgressViewStateManager.ProgressCallback {

        @Override
        public void onLoading() {
            disableSubmit(true);
        }

        @Override
        public void onSuccess() {
            Toast.show(getActivity(), R.string.post_comment_success, Toast.LENGTH_LONG);
            enableSubmit(false);
        }

        @Override
        public void onError() {
            enableSubmit(true);
        }

        @Override
        public void onCancel() {
            enableSubmit(true);
        }
    }
}
