/*
 * Lets the user write a new topic in one folder of a group and post it. The group, folder URI and
 * folder label come from the arguments read in onAttach; the page-loading task fetches the group,
 * and doDisplayData shows it and records whether it is public and non-adult. The Save menu item
 * checks the trimmed title and comment, builds a create-topic request and runs it through
 * actionService. A SaveProgressCallback then drives the item's enabled state and the
 * unsaveConfirmed flag. On success the fragment broadcasts, shows a snackbar and navigates back;
 * hasUnsavedChanges and the confirm flag tell the host whether leaving loses typed text.
 */
package com.selvivo.kindle.ui.fragments;

import com.android.volley.AuthFailureError;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;
import com.amazon.kindle.restricted.grok.NotificationPreference;
import com.amazon.kindle.restricted.webservices.grok.GetGroupRequest;
import com.amazon.kindle.restricted.webservices.grok.PostCreateTopicRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.ProgressImageView;

import ads.BroadcastHelper;
import ads.ViewFinder;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

public class NewTopicFragment extends GoodFragment<Group> implements UnsavedChangesListener {

    private EditText commentBox;

    private CheckBox addToUpdates;

    /**
     * Label shown under the group title, copied from the arguments in onAttach.
     */
    private String folderDisplayName;

    private String folderUri;

    private CheckBox getNotified;

    private EditText topicTitleBox;

    /**
     * Parsed in getPageLoadingTask, so onAttach must have run before the page loads.
     */
    private String groupUri;

    /**
     * Stays false until doDisplayData runs, so a save made before the group loads never asks to
     * add the topic to updates.
     */
    private boolean isPublicGroup;

    private boolean isAdultGroup;

    /**
     * True from the moment a valid save is sent, reset to false by a cancelled or failed save, and
     * also settable by the host through setUnsavedChangesConfirm.
     */
    private boolean unsaveConfirmed;
    /**
     * Package-private so NewTopicFragment_MembersInjector can assign it directly.
     */
    AnalyticsReporter analyticsReporter;

    /**
     * Keeps the Save item disabled while the request runs and clears the confirm flag when the
     * save does not go through.
     */
    class SaveProgressCallback implements ProgressViewStateManager.ProgressCallback {
        final MenuItem item;

        SaveProgressCallback(final MenuItem item) {
            this.item = item;
        }

        @Override
        public void onCancel() {
            // Re-enabling and clearing the flag lets the user retry, and leaving now counts as
            // unsaved again.
            this.item.setEnabled(true);
            NewTopicFragment.this.unsaveConfirmed = false;
        }

        @Override
        public void onError() {
            this.item.setEnabled(true);
            NewTopicFragment.this.unsaveConfirmed = false;
        }

        @Override
        public void onLoading() {
            this.item.setEnabled(false);
        }

        @Override
        public void onSuccess() {
            // The flag is left true here, so navigating back after success is not held up by the
            // unsaved-changes check.
            this.item.setEnabled(true);
        }
    }

    public NewTopicFragment() {
        super(true, false);
    }

    /**
     * Both validation and hasUnsavedChanges go through this, so whitespace-only input counts as
     * empty.
     */
    private String getTrimmedText(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * The bundle keys must match the ones onAttach reads back.
     */
    public static NewTopicFragment newInstance(@NonNull String groupUri, @NonNull String folderName, @NonNull String folderUri) {
        Bundle bundle = new Bundle();
        bundle.putString("group_uri", groupUri);
        bundle.putString("group_folder_name", folderName);
        bundle.putString("folder_uri", folderUri);
        NewTopicFragment fragment = new NewTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before any save or hasUnsavedChanges call, since both read these fields.
     */
    private void setupInputFields(View view) {
        this.topicTitleBox = (EditText) ViewFinder.findView(view, R.id.topic_title_box);
        this.commentBox = (EditText) ViewFinder.findView(view, R.id.comment_box);
        this.addToUpdates = (CheckBox) ViewFinder.findView(view, R.id.addToUpdates);
        this.getNotified = (CheckBox) ViewFinder.findView(view, R.id.getNotified);
    }

    @Override
    protected void doDisplayData(Group group) {
        ProgressImageView groupImage = (ProgressImageView) ViewFinder.findView(getView(), R.id.group_image);
        groupImage.loadImage(groupImage.getContext(), group.getImageUrl(), this.imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
        ((TextView) ViewFinder.findView(getView(), R.id.title)).setText(group.getTitle());
        ((TextView) ViewFinder.findView(getView(), R.id.folder_name)).setText(this.folderDisplayName);
        boolean offerAddToUpdates = false;
        // Kept in fields because the save handler checks them again when it builds the request.
        this.isPublicGroup = group.getPrivacyAccessType() == GroupPrivacyAccessType.PUBLIC;
        this.isAdultGroup = group.isAdult();
        // Only public, non-adult groups offer sharing the topic to updates
        if (this.isPublicGroup) {
            if (!this.isAdultGroup) {
                offerAddToUpdates = true;
            }
        }
        // The checkbox takes no space unless it is
        // offered.
        ViewFinder.findView(getView(), R.id.addToUpdates).setVisibility(offerAddToUpdates ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar(final View v) {
        Toolbar toolbar = (Toolbar) ViewFinder.findView(v, R.id.topOfPageToolbar);
        toolbar.setTitle(getString(R.string.lbl_new_topic));
        toolbar.inflateMenu(R.menu.menu_empty_with_just_save);
        toolbar.setNavigationIcon(R.drawable.ic_action_close);
        toolbar.setNavigationContentDescription(R.string.lbl_close);
        // The host activity must implement NavigationListener, or this cast fails while the
        // toolbar is being set up.
        final NavigationListener navigationListener = (NavigationListener) getActivity();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewFinder.hideKeyboard(NewTopicFragment.this.commentBox);
                navigationListener.navigateToPreviousFragment();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Only the save item is handled; any other item is left to other handlers.
                if (itemId != R.id.save) {
                    return false;
                }
                final String topicTitle = NewTopicFragment.this.getTrimmedText(NewTopicFragment.this.topicTitleBox);
                final String topicComment = NewTopicFragment.this.getTrimmedText(NewTopicFragment.this.commentBox);
                // The length limits come from integer resources, so each configuration can set its
                // own.
                int maxTopicTitleLength = NewTopicFragment.this.getResources().getInteger(R.integer.max_topic_title_length);
                int maxTopicCommentLength = NewTopicFragment.this.getResources().getInteger(R.integer.max_topic_comment_length);
                String errorMessage;
                // The first failing check wins. For example, with title "  " and comment "hi", the
                // title trims to empty and the empty-title message is shown. A title over the
                // limit is reported even if the comment is also empty.
                if (topicTitle.isEmpty() && topicComment.isEmpty()) {
                    errorMessage = NewTopicFragment.this.getString(R.string.msg_topic_empty_all);
                } else if (topicTitle.isEmpty()) {
                    errorMessage = NewTopicFragment.this.getString(R.string.msg_topic_empty_title);
                } else if (topicTitle.length() > maxTopicTitleLength) {
                    errorMessage = NewTopicFragment.this.getString(R.string.msg_topic_title_too_long, Integer.valueOf(maxTopicTitleLength));
                } else if (topicComment.isEmpty()) {
                    errorMessage = NewTopicFragment.this.getString(R.string.msg_topic_empty_comment);
                } else if (topicComment.length() > maxTopicCommentLength) {
                    errorMessage = NewTopicFragment.this.getString(R.string.msg_topic_comment_too_long, Integer.valueOf(maxTopicCommentLength));
                } else {
                    errorMessage = null;
                }
                if (errorMessage != null) {
                    // Nothing is sent when validation fails; the user only gets an OK dialog.
                    AlertDialogFactory.newBuilder(NewTopicFragment.this.getActivity()).setMessage(errorMessage).setPositiveButton(R.string.lbl_ok, null).create().show();
                    return false;
                }
                ViewFinder.hideKeyboard(NewTopicFragment.this.commentBox);
                // Set before the request so the success path can navigate back without an
                // unsaved-changes prompt. SaveProgressCallback clears it again on cancel or error.
                NewTopicFragment.this.unsaveConfirmed = true;
                final NotificationPreference notificationPreference = NewTopicFragment.this.getNotified.isChecked() ? NotificationPreference.INSTANT : NotificationPreference.NONE;
                // Visibility is re-checked here, so a checked but hidden checkbox never adds the
                // topic to updates.
                final boolean addToUpdates = NewTopicFragment.this.isPublicGroup && !NewTopicFragment.this.isAdultGroup && NewTopicFragment.this.addToUpdates.isChecked();
                final PostCreateTopicRequest request = new PostCreateTopicRequest(topicComment, topicTitle, NewTopicFragment.this.folderUri, NewTopicFragment.this.groupUri, notificationPreference, addToUpdates);
                final MenuItem menuItem = item;
                // Disabled until SaveProgressCallback re-enables it, which stops a second tap from
                // posting the topic twice.
                menuItem.setEnabled(false);
                BookRequestTask task = new BookRequestTask(request) {
                    @Override
                    public boolean handleException(Exception exception) {
                        // Only an authentication failure as the cause gets this dialog; any other
                        // exception returns false.
                        if (!(exception.getCause() instanceof AuthFailureError)) {
                            return false;
                        }
                        Dialog commentErrorDialog = AlertDialogFactory.newBuilder(NewTopicFragment.this.getActivity()).setTitle(R.string.msg_network_error_title).setMessage(R.string.msg_401_body).setNegativeButton(R.string.lbl_close, null).create();
                        // The dialog can only be dismissed with its Close button.
                        commentErrorDialog.setCanceledOnTouchOutside(false);
                        commentErrorDialog.show();
                        return true;
                    }

                    @Override
                    public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                        menuItem.setEnabled(true);
                        // Announces the new topic with this action string so receivers registered
                        // for it can react.
                        BroadcastHelper.sendBroadcast(NewTopicFragment.this.getActivity(), "com.selvivo.kindle.new_topic_created");
                        ViewFinder.showSnackbar(v, R.string.msg_topic_created, 0);
                        ((NavigationListener) NewTopicFragment.this.getActivity()).navigateToPreviousFragment();
                        return null;
                    }
                };
                // The progress manager is what calls SaveProgressCallback, and the page name tags
                // the action for analytics.
                NewTopicFragment.this.actionService.execute(task, new ProgressViewStateManager(new SaveProgressCallback(menuItem)), NewTopicFragment.this.getAnalyticsPageName());
                // Returns false even after starting the save.
                return false;
            }
        });
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.NEW_TOPICS.getPageName();
    }

    @Override
    protected ChainResponse getPageLoadingTask() {
        // groupUri must already be set by onAttach when this task is built.
        return new BookRequestTask(new GetGroupRequest(GrokResourceUtils.parseUri(this.groupUri))) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                NewTopicFragment.this.onLoadedData((Group) response.getResource());
                return null;
            }
        };
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Title "  " and comment "" give 0 + 0, so no unsaved changes; any visible character makes
        // it true.
        return getTrimmedText(this.topicTitleBox).length() + getTrimmedText(this.commentBox).length() != 0;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return this.unsaveConfirmed;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Needs the arguments set by newInstance; a fragment made with the bare constructor has
        // none, and this line fails.
        this.groupUri = getArguments().getString("group_uri");
        this.folderDisplayName = getArguments().getString("group_folder_name");
        this.folderUri = getArguments().getString("folder_uri");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before the view exists, so injected fields are ready by
        // onCreateView.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_topic, container, false);
        setupToolbar(view);
        setupInputFields(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts the keyboard on the title box as soon as the view exists.
        ViewFinder.showKeyboard(view.findViewById(R.id.topic_title_box));
    }

    @Override
    public void setUnsavedChangesConfirm(boolean confirm) {
        this.unsaveConfirmed = confirm;
    }
}
