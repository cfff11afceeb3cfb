/*
 * Shows a discussion topic's posts as a bottom-stacked section list with a reply box, and lets a
 * group member post replies. Arguments from newInstance carry the topic and group URIs, the topic
 * name and the folder name. onAttach reads the character limit and builds the loading task
 * service. doAddSections then adds the post list, asks for group membership and, for members,
 * marks the topic read. The membership result sets isGroupMember, which gates sending, while a
 * text watcher keeps the send button and length messages in step with the reply text.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupMembership;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.amazon.kindle.restricted.grok.TopicImpl;
import com.amazon.kindle.restricted.webservices.grok.GetGroupMembershipRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest;
import com.amazon.kindle.restricted.webservices.grok.PostTopicPostRequest;
import com.amazon.kindle.restricted.webservices.grok.PutTopicReadRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.sections.TopicPostsListSection;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.google.android.material.snackbar.Snackbar;

import resources.ResourceStrings;

import ads.StringUtils;
import ads.ViewFinder;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

public class TopicPostsFragment extends SectionListFragment implements UnsavedChangesListener {
    private static final String KEY_TOPIC_URI = "topic_uri";
    private static final String KEY_TOPIC_NAME = "topic_name";
    private static final String KEY_GROUP_URI = "group_uri";
    private static final String KEY_GROUP_FOLDER_NAME = "group_folder_name";
    /**
     * Read only when doAddSections builds the list section; the sort control flips it and then
     * calls onRefresh.
     */
    private boolean reverseOrder = false;
    private String topicUri;
    /**
     * Loaded from resources in onAttach; until then it is 0, under which any non-empty text counts
     * as too long.
     */
    private int maxMessageLength;
    private EditText replyField;
    private ImageButton sendButton;
    private ActionService actionTaskService;
    private LoadingTaskService taskService;
    /**
     * False until the membership response in markTopicAsRead reports MEMBER. When the group URI
     * argument is blank that request never runs, so pressing send always shows the join dialog.
     */
    private boolean isGroupMember;
    /**
     * Number of characters below the limit at which the warning starts, read from resources when
     * the instance is created.
     */
    final int warningThreshold =
            ResourceStrings.getInteger(R.integer.app_discussions_message_warning_threshold);
    AnalyticsReporter analyticsReporter;
    /**
     * Set by callers through setUnsavedChangesConfirm and only reported back by
     * isUnsavedChangesConfirmed; this class does not act on it.
     */
    private boolean loseDataConfirmed = false;

    /**
     * Uses its own layout, which holds the title, profile image, sort control and reply views
     * looked up in onViewCreated.
     */
    public TopicPostsFragment() {
        super(new Builder()
                .withLayout(R.layout.fragment_topic_posts_list)
                .stackItemsFromBottom(true));
    }

    /**
     * All four values go into the arguments bundle that later lifecycle methods read. A blank
     * group URI skips the membership lookup and read marking, and a blank topic name makes
     * onViewCreated fetch the name.
     */
    public static TopicPostsFragment newInstance(String groupFolderName, String topicUri,
            String topicName, String groupUri) {
        TopicPostsFragment fragment = new TopicPostsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_FOLDER_NAME, groupFolderName);
        args.putString(KEY_TOPIC_URI, topicUri);
        args.putString(KEY_TOPIC_NAME, topicName);
        args.putString(KEY_GROUP_URI, groupUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this fragment's fields, such as analyticsReporter, after the base onCreate has
        // run.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void doAddSections(LoadingTaskService taskService) {
        // The send listener posts replies through this service, so sections must have been added
        // before a reply is sent.
        this.actionTaskService = ActionService.create(getBaseKcaService(), getActivity(), this,
                getAnalyticsPageName());
        // Reads the topic URI from the arguments, not from the restored topicUri field, and passes
        // the current sort flag with it.
        final TopicPostsListSection section = TopicPostsListSection.newInstance(
                getArguments().getString(KEY_TOPIC_URI), reverseOrder);
        addSection(section, true);
        onSectionAddingFinished();
        // Membership and read status are queried only when a group URI was given.
        if (!StringUtils.isBlank(getArguments().getString(KEY_GROUP_URI))) {
            markTopicAsRead();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        maxMessageLength = activity.getResources().getInteger(R.integer.app_discussions_message_char_limit);
        // markTopicAsRead runs its requests through this service, so onAttach must come before
        // doAddSections.
        this.taskService = makeLoadingTaskService(new LoadingViewStateManager(activity));
        if (getArguments() != null) {
            // Seeds topicUri from the arguments; onViewCreated may replace it with a saved value.
            topicUri = getArguments().getString(KEY_TOPIC_URI);
        }
    }

    /**
     * Clears the toolbar title that onResume set. The host activity must implement
     * ToolbarController, or the cast throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when a folder name was passed; otherwise the toolbar keeps its
        // current title.
        if (!StringUtils.isBlank(getArguments().getString(KEY_GROUP_FOLDER_NAME))) {
            ((ToolbarController) getActivity()).setToolbarTitle(
                    getArguments().getString(KEY_GROUP_FOLDER_NAME));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps topicUri across recreation so that onViewCreated can read it back.
        outState.putString(KEY_TOPIC_URI, topicUri);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored value wins over the one onAttach took from the arguments.
        if (savedInstanceState != null) {
            topicUri = savedInstanceState.getString(KEY_TOPIC_URI);
        }
        if (view == null) {
            return;
        }
        // A missing name triggers a network fetch. The fetched name is written into the arguments,
        // so a later view creation shows it without fetching again.
        if (StringUtils.isBlank(getArguments().getString(KEY_TOPIC_NAME))) {
            fetchTopicName(getArguments().getString(KEY_TOPIC_URI), view);
        } else {
            ViewFinder.setText(view, R.id.topic_title, getArguments().getString(KEY_TOPIC_NAME));
        }
        CircularProfileProgressView profileProgressView = (CircularProfileProgressView)
                ViewFinder.findView(view, R.id.profile_image);
        // Passes a null URL to loadImage when there is no profile provider or no profile.
        String imageUrl = (currentProfileProvider == null
                || currentProfileProvider.getProfile() == null)
                ? null
                : currentProfileProvider.getProfile().getImageUrl();
        profileProgressView.loadImage(view.getContext(), imageUrl,
                imageDownloader, ImageConfigFactory.STANDARD.imageConfig);

        // Toggles the sort direction and refreshes; the new order takes effect where the list
        // section is built with reverseOrder.
        ViewFinder.findView(view, R.id.sort_wrapper).setOnClickListener(v -> {
            reverseOrder = !reverseOrder;
            onRefresh();
        });

        // Assigned before setupCommentBox, which reads this field's text to set the button's first
        // state.
        replyField = (EditText) ViewFinder.findView(view, R.id.reply_box);
        setupCommentBox(view);
    }

    /**
     * Non-members get an explanatory dialog and no request is sent. For members, the button is
     * disabled while the post is in flight and re-enabled on either outcome. Success clears the
     * field and refreshes the list, while failure keeps the text and shows a snackbar.
     */
    private View.OnClickListener sendReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isGroupMember) {
                AlertDialogFactory.newBuilder(TopicPostsFragment.this.getActivity())
                        .setMessage(R.string.app_discussion_join_to_send_correct_message)
                        .setPositiveButton(R.string.ok_button, null)
                        .show();
                return;
            }
            sendButton.setEnabled(false);
            final String message = getTrimmedMessage();
            // The topic URI goes through getCompoundUri before posting, the same conversion
            // markTopicAsRead uses.
            actionTaskService.executeAction(new BookRequestTask(new PostTopicPostRequest(
                    GrokResourceUtils.getCompoundUri(
                            getArguments().getString(KEY_TOPIC_URI)),
                    message)) {
                @Override
                public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                    sendButton.setEnabled(true);
                    // Clearing the text fires afterTextChanged, which disables the send button
                    // again because the field is now blank.
                    replyField.setText("");
                    onRefresh();
                    return null;
                }

                @Override
                public boolean handleException(Exception e) {
                    sendButton.setEnabled(true);
                    Snackbar.make(v, R.string.app_discussions_post_message_error,
                            Snackbar.LENGTH_LONG).show();
                    return true;
                }
            }, null, getAnalyticsPageName());
        }
    };

    /**
     * The button starts enabled only if the field already holds non-blank text.
     */
    private void setupCommentBox(View view) {
        sendButton = (ImageButton) ViewFinder.findView(view, R.id.send_button);
        sendButton.setOnClickListener(sendReplyListener);
        sendButton.setEnabled(!StringUtils.isBlank(replyField.getText().toString()));

        final TextView validationWarning = (TextView) ViewFinder.findView(view, R.id.warning_message);
        final TextView validationError = (TextView) ViewFinder.findView(view, R.id.error_message);
        replyField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Make sure send button enabled/disabled properly
                sendButton.setEnabled(!StringUtils.isBlank(s.toString()));

                // Length checks use the trimmed text, so leading and trailing spaces never count
                // toward the limit.
                String trimmedMessage = getTrimmedMessage();

                // Too long is tested first because every too-long message also passes the
                // approaching test. With a limit of 500 and a threshold of 50, 449 characters show
                // nothing, 450 warn of 50 remaining, 500 warn of 0 remaining, and 501 show a
                // 1-over error and disable sending.
                if (messageTooLong(trimmedMessage)) {
                    final int charsOverLimit = trimmedMessage.length() - maxMessageLength;
                    final String errorString = ResourceStrings.getQuantityString(
                            R.plurals.app_discussions_message_character_limit_reached,
                            charsOverLimit, new Object[] {charsOverLimit});
                    ViewFinder.showText(validationError, errorString);
                    // Overrides the blank-text enable done above, so the error state blocks
                    // sending even for non-blank text.
                    sendButton.setEnabled(false);
                    validationWarning.setVisibility(View.GONE);

                } else if (messageApproachingLimit(trimmedMessage)) {
                    final int charsRemaining = maxMessageLength - trimmedMessage.length();
                    final String warningString = ResourceStrings.getQuantityString(
                            R.plurals.app_discussions_message_warining_limit_approaching,
                            charsRemaining, new Object[] {charsRemaining});
                    ViewFinder.showText(validationWarning, warningString);
                    validationError.setVisibility(View.GONE);

                } else {
                    validationWarning.setVisibility(View.GONE);
                    validationError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * True for any length from maxMessageLength minus warningThreshold upward, that bound
     * included.
     */
    private boolean messageApproachingLimit(String currentMessage) {
        return currentMessage.length() >= maxMessageLength - warningThreshold;
    }

    private boolean messageTooLong(String currentMessage) {
        return currentMessage.length() > maxMessageLength;
    }

    /**
     * Returns an empty string before the view has set up the reply field, so hasUnsavedChanges is
     * false at that point.
     */
    private String getTrimmedMessage() {
        if (replyField != null) {
            return replyField.getText().toString().trim();
        }
        return "";
    }

    /**
     * Runs on the inherited background service. The callback writes the fetched title into the
     * arguments bundle and shows it in the view passed in.
     */
    private void fetchTopicName(String topicUri, View view) {
        final GetTopicRequest getTopicRequest =
                new GetTopicRequest(topicUri);
        backgroundKcaService.execute(new KcaRequestTask(getTopicRequest) {
            @Override
            public void onSuccess(GrokResponse result) {
                Topic response = (Topic) result.getResource();
                String topicName = response.getTitle();
                getArguments().putString(KEY_TOPIC_NAME, topicName);
                ViewFinder.setText(view, R.id.topic_title,
                        getArguments().getString(KEY_TOPIC_NAME));
            }
        });
    }

    /**
     * Built fresh on each call with topicUri as the page type id, so it follows any restored
     * value; before onAttach that id is null.
     */
    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.GROUP)
                .setSubPage(AnalyticsSubPage.TOPIC)
                .setPageTypeId(topicUri)
                .build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.GROUP.getPageName();
    }

    /**
     * Whitespace-only text counts as no change because the message is trimmed first.
     */
    @Override
    public boolean hasUnsavedChanges() {
        return !TextUtils.isEmpty(getTrimmedMessage());
    }

    @Override
    public void setUnsavedChangesConfirm(boolean confirmed) {
        this.loseDataConfirmed = confirmed;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return loseDataConfirmed;
    }

    /**
     * Chains two requests: the membership lookup sets isGroupMember, and a read-status update is
     * sent only for a member. The cached topic is looked up before the update and marked READ
     * locally only after the update succeeds.
     */
    private void markTopicAsRead() {
        final GetGroupMembershipRequest membershipRequest = new GetGroupMembershipRequest(
                GrokResourceUtils.getCompoundUri(getArguments().getString(KEY_GROUP_URI)),
                currentProfileProvider.getProfileUri());
        taskService.execute(new BookRequestTask(membershipRequest) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                GroupMembership membership = (GroupMembership) result.getResource();
                isGroupMember = membership.getMembershipStatus() == GroupMembership.MembershipStatus.MEMBER;
                if (!isGroupMember) {
                    return null;
                }
                String compoundTopicUri = GrokResourceUtils.getCompoundUri(getArguments().getString(KEY_TOPIC_URI));
                final PutTopicReadRequest topicReadRequest = new PutTopicReadRequest(compoundTopicUri);
                final TopicImpl cachedTopic = (TopicImpl) GrokCacheManager.getCached(
                        GrokResourceUtils.getResourceKey(compoundTopicUri));
                BookRequestTask topicReadTask = new BookRequestTask(topicReadRequest) {
                    @Override
                    public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                        if (cachedTopic != null) {
                            cachedTopic.setReadStatus(ReadStatus.READ);
                        }
                        return null;
                    }
                };
                // A 403 response also counts as success, so the cached topic is marked read in
                // that case too.
                topicReadTask.setAdditionalSuccessfulCodes(403);
                taskService.execute(topicReadTask);
                return null;
            }
        });
    }

}
