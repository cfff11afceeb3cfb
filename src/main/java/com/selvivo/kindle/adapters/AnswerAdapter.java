package com.selvivo.kindle.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.databinding.ListItemAnswerBinding;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.ListItemLoadingTaskService;
import com.selvivo.kindle.requests.KcaRequestUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.AnswerContainer;
import com.selvivo.kindle.ui.statecontainers.HtmlImageSupportingTextContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ListItemLoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.AbstractQuestionAndAnswerFooter;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.UiUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the answers of one question (the question page). A deleted answer renders as a
 * freshly inflated "deleted" row; an answer whose answerer or stats did not load renders as an
 * error row whose retry fetches them again.
 */
public class AnswerAdapter extends GoodAdapter<AnswerContainer> {

    /**
     * Fetches the answerer's profile and the answer's activity stats again for this row, then
     * refreshes the list so the row can move from the error layout to the full layout.
     */
    private class AnswerRetryListener extends ListItemLoadingViewStateManager.ListItemRetryClickListener<AnswerContainer> {
        @Override
        public void onClick(View v) {
            final AnswerContainer container = getContainer();
            final Answer answer = container.getAnswer();
            final String viewerUri = currentProfileProvider.getGoodreadsUserUri();
            final GetActivityStatsRequest statsRequest =
                    new GetActivityStatsRequest(GrokResourceUtils.parseIdFromURI(answer.getActivityURI()));
            if (viewerUri != null) {
                statsRequest.setProfileURI(viewerUri);
            }
            final GetProfileRequest profileRequest =
                    (GetProfileRequest) GrokResourceUtils.getRequest(answer.getAnswererProfileURI(), null);
            List<GrokServiceRequest> requests = new ArrayList<>(2);
            requests.add(statsRequest);
            if (profileRequest != null) {
                profileRequest.setViewerURI(viewerUri);
                requests.add(profileRequest);
            }
            ListItemLoadingTaskService kcaService = makeItemLoadingKcaService(v.getContext(), container);
            kcaService.execute(new BatchTask<Void, Void>(requests) {
                @Override
                public TaskChainResult<Void, Void> onResponse(@NonNull Map<GrokServiceRequest, KcaResponse> responses, boolean isOffline) {
                    try {
                        ActivityStats stats = (ActivityStats) KcaRequestUtils.getGrokResourceFromResponses(responses, statsRequest);
                        container.setAnswerActivityStatistics(stats != null ? stats : new MutableActivityStatsImpl(answer.getActivityURI()));
                        if (profileRequest != null) {
                            container.setAnswerer((Profile) KcaRequestUtils.getGrokResourceFromResponses(responses, profileRequest));
                        }
                        container.setMissingData(false);
                    } catch (Exception e) {
                        container.setMissingData(true);
                    }
                    AnswerAdapter.this.notifyDataSetChanged();
                    return null;
                }
            });
        }
    }

    /**
     * Called after the container is marked deleted and before the list refreshes.
     */
    public interface AnswerDeletedListener {
        void onAnswerDeleted();
    }

    private final ActionTaskService actionService;
    private final ImageDownloader imageDownloader;
    private final ICurrentProfileProvider currentProfileProvider;
    private final Book book;
    private final AnswerDeletedListener answerDeletedListener;
    private final AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusInListener;

    public AnswerAdapter(ActionTaskService actionService, ImageDownloader imageDownloader,
                         ICurrentProfileProvider currentProfileProvider, Book book,
                         AnswerDeletedListener answerDeletedListener,
                         AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusInListener,
                         KcaService kcaService, String analyticsPageName) {
        super(kcaService, analyticsPageName);
        this.actionService = actionService;
        this.imageDownloader = imageDownloader;
        this.currentProfileProvider = currentProfileProvider;
        this.book = book;
        this.answerDeletedListener = answerDeletedListener;
        this.accessibilityFocusInListener = accessibilityFocusInListener;
    }

    @Override
    protected View getGoodView(int position, View convertView, ViewGroup parent) {
        final AnswerContainer container = getItem(position);
        if (container == null || container.isDeleted()) {
            return buildDeletedAnswerView(parent, position);
        }

        ListItemAnswerBinding binding;
        if (convertView != null && convertView.getTag() instanceof ListItemAnswerBinding) {
            binding = (ListItemAnswerBinding) convertView.getTag();
        } else {
            binding = ListItemAnswerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        }
        View view = binding.getRoot();
        Context context = parent.getContext();
        final Answer answer = container.getAnswer();

        // No divider for the first answer so we don't double divide
        binding.staticDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Answerer image and name; a missing answerer falls back to the unknown-user string.
        String answererDisplayName;
        Profile answerer = container.getAnswerer();
        if (answerer != null) {
            answererDisplayName = LString.getStrippedSafeDisplay(answerer.getDisplayName());
            binding.answererImage.loadImage(context, answerer.getImageURL(), imageDownloader,
                    ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
        } else {
            answererDisplayName = context.getString(R.string.qna_card_user_unknown);
        }
        binding.answererImage.setContentDescription(answererDisplayName);
        binding.answererImage.setOnClickListener(createResourceOnClickListener(answerer));
        AccessibilityUtils.setContentDescriptionAsLink(binding.answererImage, answererDisplayName);
        binding.answererName.setText(answererDisplayName);
        binding.answererName.setOnClickListener(createResourceOnClickListener(answerer));

        // Created date; hidden when unknown.
        Date createdTime = answer.getCreatedTime();
        if (createdTime != null) {
            binding.answerCreatedTime.setVisibility(View.VISIBLE);
            GoodDateFormat.FormattedDate formattedDate = GoodDateFormat.format(context, createdTime);
            binding.answerCreatedTime.setText(context.getString(R.string.qna_card_question_answered_date, formattedDate.getDate()));
            binding.answerCreatedTime.setContentDescription(context.getString(R.string.qna_card_question_answered_date, formattedDate.getDateForAccessibility()));
        } else {
            binding.answerCreatedTime.setVisibility(View.GONE);
        }

        // Social footer; the answer's own author may delete it from here.
        binding.answerSocialFooter.init(actionService, answer, container.getAnswerActivityStatistics(), book,
                currentProfileProvider, true);
        binding.answerSocialFooter.setDeleteListener(new AbstractQuestionAndAnswerFooter.DeleteListener() {
            @Override
            public void onSuccessfulDelete() {
                container.setDeleted(true);
                answerDeletedListener.onAnswerDeleted();
                notifyDataSetChanged();
            }
        });

        // Spoiler state and its toggle.
        updateAnswerSpoilerState(container, binding, false);
        if (answer.getContainsSpoiler()) {
            final ListItemAnswerBinding innerBinding = binding;
            binding.answerSpoilerLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof ResourceOnClickListener) {
                        container.setAnswerSpoilerHidden(!container.isAnswerSpoilerHidden());
                        updateAnswerSpoilerState(container, innerBinding, true);
                    }
                }
            });
        }

        // Answer text, shown in full on the question page.
        binding.answerBody.setHtml(new HtmlImageSupportingTextContainer(LString.getSafeDisplay(answer.getText())), imageDownloader);
        binding.answerReadMoreLink.setVisibility(View.GONE);

        AccessibilityUtils.addAccessibilityFocusInDelegate(context, (ViewGroup) view, accessibilityFocusInListener, position);
        return view;
    }

    /**
     * Row for an answer whose answerer or stats did not load: an error message with a retry action.
     */
    @Override
    protected View getGoodMissingDataView(int position, View convertView, ViewGroup parent) {
        AnswerContainer container = getItem(position);
        ListItemLoadingViewStateManager listItemLoadingViewStateManager;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_error_with_reload, parent, false);
            listItemLoadingViewStateManager = new ListItemLoadingViewStateManager(parent.getContext());
            listItemLoadingViewStateManager.setLoadingProgressView(UiUtils.findViewById(convertView, R.id.loading_spinner));
            listItemLoadingViewStateManager.setErrorViewGroup(UiUtils.findViewById(convertView, R.id.page_error));
            listItemLoadingViewStateManager.setOnError(0, null,
                    parent.getContext().getString(R.string.qna_error_cannot_find_question_answers),
                    new AnswerRetryListener());
            convertView.setTag(listItemLoadingViewStateManager);
        } else {
            listItemLoadingViewStateManager = (ListItemLoadingViewStateManager) convertView.getTag();
        }
        container.setLoadingViewStateManager(listItemLoadingViewStateManager);

        View staticDivider = convertView.findViewById(R.id.static_divider);
        staticDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private View buildDeletedAnswerView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_qa_deleted, parent, false);
        TextView deletedTextView = (TextView) UiUtils.findViewById(view, R.id.text);
        deletedTextView.setText(R.string.qna_dd_removing_answer_success);
        if (position == 0) {
            UiUtils.findViewById(view, R.id.static_divider).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns true for an empty list, because the loop never runs when the count is 0.
     */
    public boolean areAllListViewAnswersMarkedAsDeleted() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (!getItem(i).isDeleted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without a spoiler, the bar is gone and the text and controls are shown. With a hidden
     * spoiler, the text, read-more block and footer controls are hidden and the bar offers
     * "reveal"; with a revealed spoiler, everything is shown and the bar offers "hide".
     */
    private void updateAnswerSpoilerState(AnswerContainer container, ListItemAnswerBinding binding, boolean requestFocus) {
        boolean containsSpoiler = container.getAnswer().getContainsSpoiler();
        boolean spoilerHidden = container.isAnswerSpoilerHidden();
        TextView spoilerTextView = binding.answerSpoilerLink;
        TextView textView = binding.answerBody;
        if (!containsSpoiler) {
            binding.answerSpoilerStub.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            binding.answerReadMoreBlock.setVisibility(View.VISIBLE);
            binding.answerSocialFooter.showControls();
        } else {
            binding.answerSpoilerStub.setVisibility(View.VISIBLE);
            if (spoilerHidden) {
                textView.setVisibility(View.GONE);
                binding.answerReadMoreBlock.setVisibility(View.GONE);
                spoilerTextView.setText(R.string.qna_card_spoilers_reveal);
                spoilerTextView.setContentDescription(textView.getContext().getString(R.string.qna_card_spoilers_reveal_accessibility));
                binding.answerSocialFooter.hideControls();
            } else {
                textView.setVisibility(View.VISIBLE);
                binding.answerReadMoreBlock.setVisibility(View.VISIBLE);
                spoilerTextView.setText(R.string.qna_card_spoilers_hide);
                spoilerTextView.setContentDescription(textView.getContext().getString(R.string.qna_card_spoilers_hide_accessibility));
                binding.answerSocialFooter.showControls();
            }
        }

        // Only a user toggle moves focus, so binding rows never steals focus.
        if (containsSpoiler && requestFocus) {
            if (spoilerHidden) {
                View currentlyFocusedView = ((Activity) spoilerTextView.getContext()).getWindow().getCurrentFocus();
                if (currentlyFocusedView != null) {
                    currentlyFocusedView.clearFocus();
                }
                spoilerTextView.requestFocus();
                spoilerTextView.requestFocusFromTouch();
                spoilerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            } else {
                textView.requestFocus();
            }
        }
    }

    /**
     * Forwards the resource to the context only when the context implements
     * ResourceOnClickListener. Otherwise the click is ignored.
     */
    private View.OnClickListener createResourceOnClickListener(final GrokResource resource) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                Context context = v.getContext();
                if (context instanceof ResourceOnClickListener && resource != null) {
                    ((ResourceOnClickListener) context).onResourceClicked(resource);
                }
            }
        };
    }
}
