package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.CanMessage;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MessageThreadReply;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleThread;
import com.amazon.kindle.grok.platform.MessageStatistic;
import com.amazon.kindle.restricted.grok.MutableSingleMessageImpl;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.amazon.kindle.restricted.webservices.grok.GetMessageAvailabilityRequest;
import com.amazon.kindle.restricted.webservices.grok.GetMessageStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostReplyMessageThreadRequest;
import com.amazon.kindle.restricted.webservices.grok.PutThreadReadRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.BackButtonListener;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.sections.ErrorSection;
import com.selvivo.kindle.ui.sections.MessageListSection;
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import databinding.MessageThreadBinding;
import ui.binding.TwoTextBinding;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import java.util.List;
import java.util.Map;

import com.selvivo.android.util.BundleSizeReporter;

import resources.ResourceStrings;

import grok.tasks.ChainResponse.ChainResult;
import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.CollectionUtils;
import ads.StringUtils;
import ads.ViewFinder;

/**
 * Shows one message thread with a reply footer. The thread is loaded by id, then the other
 * participant's profile and messaging availability are fetched together. The reply is checked
 * against a length limit as it is typed.
 */
public class MessagesFragment extends SectionListFragment
		implements UnsavedChangesListener, MessageListSection.FirstPageLoadedListener, BackButtonListener {

    /**
     * Keys for state restored in onCreate. The other keys appear as literals in both
     * onSaveInstanceState and onCreate and must match there too.
     */
    private static final String KEY_DISPLAY_NAME = "display_name";
    private static final String KEY_MESSAGING_BLOCKED = "messaging_blocked";
    private static final String KEY_READ_STATUS = "read_status";

    @VisibleForTesting
	protected MessageListSection messageSection;

    @VisibleForTesting
	protected ProgressViewStateManager replyButtonViewStateManager;

    BundleSizeReporter bundleSizeReporter;

	TwoTextBinding validationTextViewsBinding;

	MessageThreadBinding fragmentMessageThreadBinding;

    private int maxMessageLength;

    /**
     * The thread sent the reply message to
     */
    private String threadId;

    /**
     * The subject of the thread
     */
    private String threadSubject;

    /**
     * Has the thread been read yet?
     */
    private ReadStatus threadReadStatus;

    /**
     * The person I'm sending this reply to
     */
    private String otherUsersUri;

    /**
     * The display name of person I'm sending this reply to
     */
    private LString otherUsersDisplayName;
    private boolean messagingBlocked;
    private String newestMessageId;

    private boolean loseDataConfirmed = false;

	/**
	 * Resolved when the fragment is constructed, unlike maxMessageLength, which is read in
	 * onAttach.
	 */
	final int warningThreshold = ResourceStrings.getInteger(R.integer.approaching_message_length_warning_threshold);
	private PageMetric pageMetric;
	MenuItem sendButton;
	private LoadingTaskService taskService;

	public MessagesFragment() {
		super(new SectionListFragment.Builder().withLayout(R.layout.message_thread_fragment)
		                                       .stackItemsFromBottom(true)
		                                       .constrainWidth(false));
	}

	private String getOtherUsersUri(List<String> usersUris) {
		return CollectionUtils.pickAlternative(usersUris, currentProfileProvider.getProfileUri());
	}

	private String getTrimmedMessage() {
		return fragmentMessageThreadBinding.replyInput.getText().toString().trim();
	}

	private boolean messageApproachingLimit(String message) {
		// The warning starts this many characters before the limit, inclusive. With a limit of 500
		// and a threshold of 20, lengths from 480 up show it; above 500 the too-long check takes
		// over.
		return message.length() >= maxMessageLength - warningThreshold;
	}

	private boolean messageTooLong(String message) {
		// Strictly greater, so a message exactly at the limit is still accepted.
		return message.length() > maxMessageLength;
	}

	private void populateFooterView(View view) {
		if (view == null) {
			return;
		}
		Profile currentProfile = currentProfileProvider.getProfile();
		String avatarImageUrl = currentProfile != null ? currentProfile.getImageUrl() : null;
        fragmentMessageThreadBinding.avatarView.loadImage(view.getContext(), avatarImageUrl, imageDownloader,
                                                          ImageConfigFactory.PROFILE.imageConfig);

        fragmentMessageThreadBinding.footerView.setVisibility(View.VISIBLE);
		if (messagingBlocked) {
			setMessagingBlockedView(view);
		}
		else {
			setMessagingAvailableView(view);
		}
	}

	private void sendMessage() {
		final String message = getTrimmedMessage();
		// The other participant's URI is reduced to its id. newestMessageId is null unless
		// setReplyMessageId was called.
		PostReplyMessageThreadRequest serviceRequest = new PostReplyMessageThreadRequest(currentProfileProvider.getUserId(), threadId, new LString(message));
		BookRequestTask updateReplyViewsTask = new BookRequestTask(serviceRequest) {
			@Override
			public ChainResult onSuccess(GrokResponse grokResponse) {
				MessageThreadReply newMessage = (MessageThreadReply) grokResponse.getResult();
				// A response with no message id is treated as a failure; throwing here skips
				// hiding the keyboard.
				if (TextUtils.isEmpty(newMessage.getMessageId())) {
					throw new IllegalStateException("Message not created for thread: " + threadId);
				}
				ViewFinder.hideKeyboard(fragmentMessageThreadBinding.replyInput);
				return null;
			}
		};
		actionService.executeAction(updateReplyViewsTask, replyButtonViewStateManager,
		                             ActionType.MESSAGE_REPLY.getAnalyticsValue());
	}

	private void setActionBarTitle() {
		final String displayName = LString.getSafeDisplay(otherUsersDisplayName);
		final String actionBarTitle = getString(R.string.message_title, displayName);
		((ToolbarController) getActivity()).setToolbarTitle(actionBarTitle);
	}

	private void setMessagingBlockedView(View view) {
        fragmentMessageThreadBinding.blockedMessageText.setVisibility(View.VISIBLE);
        fragmentMessageThreadBinding.blockedMessageText.setText(
		        getString(R.string.user_messaging_turned_off,
		                  LString.getSafeDisplay(otherUsersDisplayName)));
        fragmentMessageThreadBinding.replyInput.setVisibility(View.GONE);
	}

	private void updateButtonView() {
		// The menu may not exist yet when the text watcher fires. onCreateOptionsMenu calls this
		// again once the item is there.
		if (sendButton == null) {
			return;
		}
		// A blocked thread keeps the send item disabled whatever the input holds.
		if (messagingBlocked) {
			sendButton.setEnabled(false);
		}
		else {
			String nonTrimmedMessage = fragmentMessageThreadBinding.replyInput.getText().toString();
			// Blankness is tested on the raw text but length on the trimmed text. Leading and
			// trailing whitespace never counts toward the limit, and a whitespace-only reply keeps
			// the send item disabled.
			sendButton.setEnabled(!StringUtils.isBlank(nonTrimmedMessage)
			                      && !messageTooLong(nonTrimmedMessage.trim()));
		}
	}

	private void updateNotificationNumber(int numNotifications) {
		Intent data = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
		data.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE,
		              NotificationCenterFragment.NotificationType.MESSAGES);
		data.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, numNotifications);
		// Sent through LocalBroadcastManager, so only receivers registered in this app get the new
		// count.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(data);
	}

	@VisibleForTesting
	protected void addLastSentMessageToMessageList() {
		messageSection.addMessage(createLastSentMessage());
	}

	@VisibleForTesting
	protected MessageStateContainer createLastSentMessage() {
		// Builds the sent message locally from the input text, the current user's profile URI, an
		// empty id, the current time and READ status, so it can be listed without reloading the
		// thread.
		MutableSingleMessageImpl singleMessage = new MutableSingleMessageImpl(new LString(getTrimmedMessage()),
		                                                           currentProfileProvider.getProfileUri(),
		                                                           "",
		                                                           System.currentTimeMillis(),
		                                                           ReadStatus.READ);
		return new MessageStateContainer(singleMessage, currentProfileProvider.getProfile());
	}

	@VisibleForTesting
	protected TextWatcher createReplyFieldTextWatcher() {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs for every edit, including the reset to empty after a successful send, which
				// disables the send item again.
				updateButtonView();
				// Holds the trimmed text, so both limit checks ignore surrounding whitespace.
				String nonTrimmedMessage = getTrimmedMessage();
				// Each branch hides the other text, so at most one of the two validation texts is
				// visible at a time.
				if (messageTooLong(nonTrimmedMessage)) {
					// Always at least 1 here: a limit of 500 and 503 characters gives 3.
					int overLimit = nonTrimmedMessage.length() - maxMessageLength;
					String message = ResourceStrings.getQuantityString(R.plurals.message_too_long, overLimit, overLimit);
					ViewFinder.setErrorText(validationTextViewsBinding.firstText, message);
                    validationTextViewsBinding.secondText.setVisibility(View.GONE);
				}
				else if (messageApproachingLimit(nonTrimmedMessage)) {
					// Between 0 and the warning threshold: a limit of 500 and 495 characters gives
					// 5, and exactly 500 gives 0.
					int spaceLeft = maxMessageLength - nonTrimmedMessage.length();
					String message =
							ResourceStrings.getQuantityString(R.plurals.message_approaching_limit,
							                         spaceLeft,
							                         spaceLeft);
					ViewFinder.setErrorText(validationTextViewsBinding.secondText, message);
                    validationTextViewsBinding.firstText.setVisibility(View.GONE);
				}
				else {
                    validationTextViewsBinding.secondText.setVisibility(View.GONE);
                    validationTextViewsBinding.firstText.setVisibility(View.GONE);
				}
			}
		};
	}

    @VisibleForTesting
    void setMessageSubject() {
        fragmentMessageThreadBinding.subjectText.setText(StringUtils.orDefault(threadSubject, R.string.no_subject));
    }

    @VisibleForTesting
    protected void scrollToLastMessage() {
        ((RecyclerView)getListToScroll()).scrollToPosition(0);
    }

	@VisibleForTesting
	protected void setMessagingAvailableView(View view) {
        fragmentMessageThreadBinding.replyInput.addTextChangedListener(createReplyFieldTextWatcher());
		// Built only on the messaging-available path. sendMessage passes it to actionService with
		// the reply task, and onSuccess below appends the sent text, clears the input and scrolls.
		replyButtonViewStateManager = new ProgressViewStateManager(new ProgressViewStateManager.ProgressDialogProgressCallback(getActivity(),
		                                                                               0,
		                                                                               R.string.message_sending) {
			@Override
			public void onSuccess() {
				// From a successful send on, isUnsavedChangesConfirmed reports true.
				setUnsavedChangesConfirm(true);
				super.onSuccess();
				// Must run before the input is cleared, because the local copy of the sent message
				// is built from the current input text.
				addLastSentMessageToMessageList();
                fragmentMessageThreadBinding.replyInput.setText("");
                scrollToLastMessage();
			}
		});
	}

	@Override
	protected void doAddSections(final LoadingTaskService taskService) {
		final String currentUserUrn = currentProfileProvider.getUserId();

		BookRequestTask<SingleThread> updateViewsTask = new BookRequestTask<SingleThread>(
				new GetThreadRequest(currentUserUrn, threadId, null)) {
			@Override
			public ChainResult onSuccess(final GrokResponse grokResponse) {
				final SingleThread thread = (SingleThread) grokResponse.getResult();
				threadSubject = LString.getSafeDisplay(thread.getSubject());
				threadReadStatus = thread.getReadStatus();
				otherUsersUri = getOtherUsersUri(thread.getParticipantUris());

				final GetProfileRequest getOtherProfileInfo = new GetProfileRequest(otherUsersUri);
				final GetMessageAvailabilityRequest canSendMessageRequest =
						new GetMessageAvailabilityRequest(currentUserUrn, otherUsersUri);
				// The availability and profile requests go out as one batch, and its onResponse
				// sees both results together.
				return new ChainResult(new BatchRequest(canSendMessageRequest,
				                                        getOtherProfileInfo) {
					@Override
					public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> requestsToResponses,
					                              boolean hasErrors) {
						CanMessage canMessage = (CanMessage) requestsToResponses.get(
								canSendMessageRequest).getResult();
						Profile otherUsersProfile = (Profile) requestsToResponses.get(getOtherProfileInfo).getResult();

						// If either result is missing, only an error section is shown; the title,
						// subject and footer are left as they were.
						if (otherUsersProfile == null || canMessage == null) {
							addSection(new ErrorSection(), true);
							onSectionAddingFinished();
							return null;
						}
						
						// Marking as read is allowed only when the thread lists exactly one
						// participant URI.
						boolean allowMarkAsRead = thread.getParticipantUris().size() == 1;
						messageSection = MessageListSection.newInstance(threadId, allowMarkAsRead);
						addSection(MessagesFragment.this.messageSection, true);
						onSectionAddingFinished();

						otherUsersDisplayName = otherUsersProfile.getDisplayName();
						setActionBarTitle();
						setMessageSubject();

						// Only an explicit NO blocks messaging; any other availability leaves the
						// reply input usable.
						messagingBlocked =
								canMessage.getMessageAvailability() == CanMessage.MessageAvailability.NO;
						// getView() is null once the view is gone; populateFooterView then returns
						// without touching the layout.
						populateFooterView(getView());
						return null;
					}
				});
			}
		};

		taskService.execute(updateViewsTask);
	}

	@Override
	public PageMetric getAnalyticsPageMetric() {

		// Also built on demand, since getAnalyticsPageName or onSaveInstanceState may ask for it;
		// onAttach rebuilds it with the current threadId.
		if (pageMetric == null) {
			pageMetric = new PageMetricBuilder(AnalyticsPage.MESSAGE).setSubPage(AnalyticsSubPage.SHOW)
			                                                         .setPageTypeId(threadId)
			                                                         .build();
		}

		return pageMetric;
	}

	@Override
	public String getAnalyticsPageName() {
		return getAnalyticsPageMetric().getFullPageName();
	}

	@Override
	public boolean hasUnsavedChanges() {
		// Whitespace-only input does not count as an unsaved change.
		return !TextUtils.isEmpty(getTrimmedMessage());
	}

	@Override
	public boolean isUnsavedChangesConfirmed() {
		return loseDataConfirmed;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		taskService = makeLoadingTaskService(new LoadingViewStateManager(activity));
		// The fragment must be created with arguments. threadId is read here on every attach
		// rather than saved with the instance state, and onAttach runs before onCreate, so it is
		// set before the restore there.
		threadId =
				GrokResourceUtils.getIdFromUri(getArguments().getString("key_thread_uri", null));
		pageMetric = new PageMetricBuilder(AnalyticsPage.MESSAGE).setSubPage(AnalyticsSubPage.SHOW)
		                                                         .setPageTypeId(threadId)
		                                                         .build();
		// Read on attach; until then the limit is 0.
		maxMessageLength = getResources().getInteger(R.integer.max_message_length);
    }

	@Override
	public boolean onBackButtonPressed() {
		ViewFinder.hideKeyboard(fragmentMessageThreadBinding.footerView);
		// Only hides the keyboard, and returns false in every case.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().getComponent().inject(this);
		// Restores what the thread request filled in, so onViewCreated can redraw the footer,
		// subject and title without waiting for it. The keys must match onSaveInstanceState.
		if (savedInstanceState != null) {
			threadSubject = savedInstanceState.getString("key_thread_subject");
			threadReadStatus = (ReadStatus) savedInstanceState.getSerializable(KEY_READ_STATUS);
			otherUsersUri = savedInstanceState.getString("key_thread_other_participant_uri");
			otherUsersDisplayName = (LString) savedInstanceState.getSerializable(KEY_DISPLAY_NAME);
			messagingBlocked = savedInstanceState.getBoolean(KEY_MESSAGING_BLOCKED);
		}
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps a repeated inflation from duplicating the send item.
		menu.clear();

		inflater.inflate(R.menu.messages_menu, menu);
		sendButton = menu.findItem(R.id.action_message_send);
		// Syncs the new item with text already in the input, or with a blocked state restored from
		// the bundle.
		updateButtonView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ToolbarController) getActivity()).clearToolbarTitle();
	}

	@Override
	public void onFirstPageLoaded() {
		final String currentUserUrn = currentProfileProvider.getUserId();
		BookRequestTask markThreadAsReadTask = new BookRequestTask(
				new PutThreadReadRequest(currentUserUrn,
				                               threadId,
				                               ReadStatus.READ)) {

			@Override
			public boolean handleException(Exception ex) {
				analyticsReporter.reportTaskException(ex,
				                                      getAnalyticsPageName(),
				                                      "mark_thread_read_fail");
				return super.handleException(ex);
			}

			@Override
			public ChainResult onSuccess(GrokResponse grokResponse) {
				// Stats are fetched only after the thread is marked read, so the count is taken
				// after this thread's change. A failure in either step is reported under its own
				// label and then passed to the default handling.
				taskService.execute(new BookRequestTask<MessageStatistic>(
						new GetMessageStatsRequest(currentUserUrn)) {
					@Override
					public boolean handleException(Exception ex) {
						analyticsReporter.reportTaskException(ex,
						                                      getAnalyticsPageName(),
						                                      "messages_count_update_fail");
						return super.handleException(ex);
					}

					@Override
					public ChainResult onSuccess(GrokResponse grokResponse) {
						MessageStatistic stats = (MessageStatistic) grokResponse.getResult();
						updateNotificationNumber(stats.getMessageCount().intValue());
						return null;
					}
				});
				return null;
			}
		};
		taskService.execute(markThreadAsReadTask);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case R.id.action_message_send:
				sendMessage();
				return true;
			default:
				return super.onOptionsItemSelected(menuItem);
		}
	}

	@Override
	public void onResume() {
		// Paired with onStop, which shows the shadow again.
		if (getActivity() instanceof DropShadowController) {
			((DropShadowController)getActivity()).hideDropShadow();
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("key_thread_subject", threadSubject);
		outState.putSerializable(KEY_READ_STATUS, threadReadStatus);
		outState.putString("key_thread_other_participant_uri", otherUsersUri);
		outState.putSerializable(KEY_DISPLAY_NAME, otherUsersDisplayName);
		outState.putBoolean(KEY_MESSAGING_BLOCKED, messagingBlocked);
		// Measured after every field above is written, so the report covers the full bundle.
		bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (getActivity() instanceof DropShadowController) {
			((DropShadowController)getActivity()).showDropShadow();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		fragmentMessageThreadBinding = MessageThreadBinding.bind(view);
		validationTextViewsBinding = TwoTextBinding.bind(fragmentMessageThreadBinding.getRoot());

		// threadSubject is non-null only after a restore or a finished thread load. Otherwise the
		// footer and subject are filled in when the batch response arrives.
		if (threadSubject != null) {
			populateFooterView(view);
			setMessageSubject();
		}
		if (otherUsersDisplayName != null) {
			setActionBarTitle();
		}
	}

	public void setReplyMessageId(String replyMessageId) {
		newestMessageId = replyMessageId;
	}

	@Override
	public void setUnsavedChangesConfirm(boolean confirm) {
		loseDataConfirmed = confirm;
	}
}
