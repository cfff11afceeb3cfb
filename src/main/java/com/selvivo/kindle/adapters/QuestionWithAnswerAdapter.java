/*
 * Binds list rows that each show a question with one answer, falling back to a deleted-question
 * row or a retry row when the item is deleted or its data is missing. getGoodView reuses or
 * inflates a row, then bindQuestion and bindAnswer fill the question and answer halves from the
 * item's state container. That container also holds the per-row spoiler-hidden flags, the deleted
 * flag, the answer text container and the loading-state manager. Click handlers change the
 * container and call notifyDataSetChanged, so the list rebinds from it. Spoiler toggles and
 * resource clicks only act when the view's context implements ResourceOnClickListener, and
 * bindQuestion casts the parent's context to AnswerQuestionListener.
 */
package com.selvivo.kindle.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.restricted.grok.MutableQuestionImpl;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.feed.QuestionWithAnswerViewHolder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.ListItemLoadingTaskService;
import com.selvivo.kindle.requests.QuestionWithAnswerRetryTask;
import com.selvivo.kindle.ui.listeners.AnswerQuestionListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.HtmlImageSupportingTextContainer;
import com.selvivo.kindle.ui.statecontainers.QuestionWithAnswerContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ListItemLoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.AbstractQuestionAndAnswerFooter;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.QuestionFooterWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.UiUtils;

import java.util.Date;

/**
 * Items are QuestionWithAnswerContainer instances fetched through getItem; the Kca service and
 * list key go straight to GoodAdapter's constructor.
 */
public class QuestionWithAnswerAdapter extends GoodAdapter<QuestionWithAnswerContainer> {

    /**
     * Execute the network request for this answer and its question, so we can see all the info about this question
     */
    private class QuestionWithAnswerRetryListener extends ListItemLoadingViewStateManager.ListItemRetryClickListener<QuestionWithAnswerContainer> {
        /**
         * Builds a loading-aware Kca service for this row's container and runs a retry task for it
         * with the current user's URI.
         */
        @Override
        public void onClick(View v) {
            ListItemLoadingTaskService kcaService = QuestionWithAnswerAdapter.this.makeItemLoadingKcaService(v.getContext(), getContainer());
            String userId = currentProfileProvider.getGoodreadsUserUri();
            kcaService.execute(new QuestionWithAnswerRetryTask(getContainer(), userId) {
                @Override
                public void onChainSuccess(Void data) {
                    super.onChainSuccess(data);
                    // super runs first so the task finishes its own success handling before the
                    // whole list redraws from the updated container.
                    QuestionWithAnswerAdapter.this.notifyDataSetChanged();
                }

            });
        }
    }

    /**
     * Called after a successful delete, once the container is flagged deleted and before the list
     * is rebound.
     */
    public interface QuestionDeletedListener {
        void onQuestionDeleted();
    }

    /**
     * Queried afresh each time a row is bound, and its result is handed as is to both the question
     * and the answer footer.
     */
    public interface BookProvider {
        Book getBook();
    }

    private static final String QUESTION_WITH_ANSWER_LAYOUT_TAG = "questionAndAnswerListItem";

    private final ActionTaskService actionService;
    private final ImageDownloader imageDownloader;
    private final BookProvider bookProvider;
    private final QuestionDeletedListener questionDeletedListener;
    private final AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusInListener;
    private final ICurrentProfileProvider currentProfileProvider;

    /**
     * @param actionService the service for handling answers and likes
     * @param imageDownloader downloads images
     * @param currentProfileProvider tells you who we are
     * @param bookProvider returns book instance when it's available
     * @param questionDeletedListener receives events when a question is deleted
     * @param accessibilityFocusInListener receives events for a11y focus
     * @param kcaService the Kca Service
     * @param kcaServiceListKey the key to use for the list in the Kca Service
     */
    public QuestionWithAnswerAdapter(
            ActionTaskService actionService, ImageDownloader imageDownloader,
            ICurrentProfileProvider currentProfileProvider, BookProvider bookProvider,
            QuestionDeletedListener questionDeletedListener, AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusInListener,
            KcaService kcaService, String kcaServiceListKey) {
        super(kcaService, kcaServiceListKey);
        this.actionService = actionService;
        this.currentProfileProvider = currentProfileProvider;
        this.imageDownloader = imageDownloader;
        this.bookProvider = bookProvider;
        this.questionDeletedListener = questionDeletedListener;
        this.accessibilityFocusInListener = accessibilityFocusInListener;
    }

    @Override
    protected View getGoodView(int position, View convertView, final ViewGroup parent) {
        final QuestionWithAnswerContainer stateContainer = getItem(position);
        // A null item and a deleted one both get the deleted layout, which is inflated fresh each
        // time and never rebuilt from convertView.
        if (stateContainer == null || stateContainer.isDeleted()) {
            return buildDeletedQuestionView(parent, position);
        }

        View view = convertView;
        QuestionWithAnswerViewHolder viewHolder;

        // A recycled view is reused only if its tag is this row type's holder. The deleted layout
        // has no tag set and the error layout holds a loading-state manager, so both are inflated
        // over rather than rebound.
        if (view != null && view.getTag() instanceof QuestionWithAnswerViewHolder) {
            viewHolder = (QuestionWithAnswerViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_question_with_answer, parent, false);
            viewHolder = new QuestionWithAnswerViewHolder(view);
        }
        // On a fresh inflate this tag is what lets the next recycle find the holder; on reuse it
        // just sets the same holder again.
        view.setTag(viewHolder);

        // No divider for the first question so we don't double divide
        viewHolder.getDivider().setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // bindQuestion decides, through the question spoiler state, whether the answer block is
        // visible at all, while bindAnswer fills the parts inside it.
        bindQuestion(stateContainer, viewHolder, parent);
        bindAnswer(stateContainer, viewHolder, parent);

        // Registered on every bind with the current position, since a recycled view may now stand
        // for a different row.
        AccessibilityUtils.addAccessibilityFocusInDelegate(parent.getContext(), (ViewGroup)view, accessibilityFocusInListener, position);

        return view;
    }

    /**
     * The question part of a row: its social footer, spoiler bar and text. AnswerAdapter's rows
     * have no question and hide this part instead.
     */
    protected void bindQuestion(final QuestionWithAnswerContainer stateContainer, final QuestionWithAnswerViewHolder viewHolder, final ViewGroup parent) {
        // Setup the social footer
        QuestionFooterWidget questionSocialFooter = viewHolder.getQuestionSocialFooter();
        // Unlinking goes through the mutable form from getMutable, cast to MutableQuestionImpl and
        // set back into the container, so the rebind draws the unlinked question.
        QuestionFooterWidget.QuestionUnlinkedListener linkedListener = new QuestionFooterWidget.QuestionUnlinkedListener() {

            @Override
            public void onQuestionUnlinked() {
                MutableQuestionImpl question = (MutableQuestionImpl) stateContainer.getQuestion().getMutable();
                question.unlinkAsker();
                stateContainer.setQuestion(question);
                notifyDataSetChanged();
            }
        };

        // Needs both an answer object and a positive count. For example, a container holding an
        // answer whose question reports 0 answers gives false.
        final boolean hasAnswers = (stateContainer.getAnswer() != null) && (stateContainer.getQuestion().getAnswerCount() > 0);
        // The parent's context is cast to AnswerQuestionListener here, so the context hosting the
        // list must implement it.
        questionSocialFooter.init(actionService, stateContainer.getQuestion(), stateContainer.getQuestionActivityStatistics(),
                bookProvider.getBook(), currentProfileProvider, (AnswerQuestionListener)parent.getContext(), linkedListener, true,
                hasAnswers);
        // Set on every bind so the listener refers to the container currently bound to this
        // recycled footer.
        questionSocialFooter.setDeleteListener(new AbstractQuestionAndAnswerFooter.DeleteListener() {

            @Override
            public void onSuccessfulDelete() {
                stateContainer.setDeleted(true);
                questionDeletedListener.onQuestionDeleted();
                notifyDataSetChanged();
            }

        });

        // Setup the question link
        final Question question = stateContainer.getQuestion();
        // Applied without focus because this is a plain bind, not a user toggle.
        updateQuestionSpoilerState(stateContainer, viewHolder, false);
        if (question.getContainsSpoiler()) {
            final QuestionWithAnswerViewHolder innerViewHolder = viewHolder;
            viewHolder.getQuestionSpoilerLink().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof ResourceOnClickListener) {
                        // The flag lives on the container, so a revealed or hidden spoiler keeps
                        // its state when the row is recycled and rebound; focus is requested
                        // because the user acted.
                        stateContainer.setQuestionSpoilerHidden(!stateContainer.isQuestionSpoilerHidden());
                        updateQuestionSpoilerState(stateContainer, innerViewHolder, true);
                    }
                }

            });
        }
        // The text is set whether or not the spoiler hides it; visibility alone decides whether it
        // shows.
        viewHolder.getQuestionBody().setText(LString.getSafeDisplay(question.getText()));
    }

    /**
     * The answer part of a row: answerer, date, social footer, spoiler bar and text, and on
     * question lists the link to all the answers. AnswerAdapter binds its answer rows with it.
     */
    void bindAnswer(final QuestionWithAnswerContainer stateContainer, final QuestionWithAnswerViewHolder viewHolder, final ViewGroup parent) {
        // question can be null here, which is why the see-all-answers link below checks it.
        final Question question = stateContainer.getQuestion();
        // If there's an answer, work it in.
        final Answer answer = stateContainer.getAnswer();
        // With no answer the answer block is left untouched; updateQuestionSpoilerState has
        // already set it to GONE.
        if (answer != null) {

            // Set the answer author image
            CircularProfileProgressView circularProfileProgressView = viewHolder.getAnswererProfileImage();
            String answererDisplayName = null;
            if (stateContainer.getAnswerer() != null) {
                // Strip any markup from the display name so the a11y text stays clean
                answererDisplayName = LString.getStrippedSafeDisplay(stateContainer.getAnswerer().getDisplayName());
                circularProfileProgressView.loadImage(
                        parent.getContext(),
                        stateContainer.getAnswerer().getImageURL(),
                        imageDownloader,
                        ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
                circularProfileProgressView.setOnClickListener(createResourceOnClickListener(stateContainer.getAnswerer()));
            } else {
                // If no answerer use some standard content description to describe the view
                answererDisplayName = parent.getContext().getString(R.string.qna_card_user_unknown);
            }

            // Hook up the profile image description and click handling
            circularProfileProgressView.setContentDescription(answererDisplayName);
            // When the answerer is null this listener still forwards the click to the context,
            // with a null resource.
            circularProfileProgressView.setOnClickListener(
                    createResourceOnClickListener(stateContainer.getAnswerer()));
            // The content description just set is marked as a link for accessibility.
            AccessibilityUtils.setContentDescriptionAsLink(circularProfileProgressView, circularProfileProgressView.getContentDescription());

            // Set the answerer name
            TextView answererNameText = viewHolder.getAnswererName();
            answererNameText.setText(answererDisplayName);
            answererNameText.setOnClickListener(
                    createResourceOnClickListener(stateContainer.getAnswerer()));

            // Set the answer created date
            Date answerCreatedTime = answer.getCreatedTime();
            TextView answerCreatedTimeText = viewHolder.getAnswerCreatedTime();
            // A missing created time hides the date view, so a recycled row does not show the
            // previous answer's date.
            if (answerCreatedTime != null) {
                answerCreatedTimeText.setVisibility(View.VISIBLE);
                GoodDateFormat.FormattedDate formattedDate = GoodDateFormat.format(parent.getContext(), answerCreatedTime);
                // The same template is filled twice: the visible text gets the short date, and the
                // content description gets the accessibility wording of that date.
                answerCreatedTimeText.setText(parent.getContext().getString(R.string.qna_card_question_answered_date, formattedDate.getDate()));
                answerCreatedTimeText.setContentDescription(parent.getContext().getString(R.string.qna_card_question_answered_date, formattedDate.getDateForAccessibility()));
            } else {
                answerCreatedTimeText.setVisibility(View.GONE);
            }

            // Set social controls
            viewHolder.getAnswerSocialFooter().init(
                    actionService,
                    stateContainer.getAnswer(),
                    stateContainer.getAnswerActivityStatistics(),
                    bookProvider.getBook(),
                    currentProfileProvider,
                    isAnswerDeleteActive());

            // Setup the answer link, showing or hiding it as necessary
            updateAnswerSpoilerState(stateContainer, viewHolder, false);
            // Only answers with a spoiler get a toggle; the click flips the container's answer
            // flag and refocuses, as for the question.
            if (answer.getContainsSpoiler()) {
                final QuestionWithAnswerViewHolder innerViewHolder = viewHolder;
                viewHolder.getAnswerSpoilerLink().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getContext() instanceof ResourceOnClickListener) {
                            stateContainer.setAnswerSpoilerHidden(!stateContainer.isAnswerSpoilerHidden());
                            updateAnswerSpoilerState(stateContainer, innerViewHolder, true);
                        }
                    }

                });
            }

            // The HTML text container is built once per item and kept on the state container, so
            // later binds of the same item reuse it instead of building a new one.
            if (stateContainer.getAnswerTextContainer() == null) {
                HtmlImageSupportingTextContainer container = new HtmlImageSupportingTextContainer(LString.getSafeDisplay(answer.getText()));
                stateContainer.setAnswerTextContainer(container);
                viewHolder.getAnswerBody().setHtml(container, imageDownloader);
            }
            viewHolder.getAnswerBody().setHtml(stateContainer.getAnswerTextContainer(), imageDownloader);

            // Link to the question detail page to see all the answers (an answer row of the question
            // page has no question)
            if (question != null) {
                TextView seeAllAnswersText = viewHolder.getSeeAllAnswersLink();
                // intValue picks the plural form and the Long fills the placeholder. For a count
                // of 3 in English, the other form is chosen and shown with 3.
                Long answerCount = question.getAnswerCount();
                seeAllAnswersText.setText(
                        parent.getContext().getResources().getQuantityString(R.plurals.qna_card_see_all_answers, answerCount.intValue(), answerCount));
                seeAllAnswersText.setOnClickListener(createResourceOnClickListener(question));
                AccessibilityUtils.setContentDescriptionAsLink(seeAllAnswersText, seeAllAnswersText.getText());
            }

        }
    }

    /**
     * Whether the answer's footer offers deleting it (its author, on the question page).
     */
    protected boolean isAnswerDeleteActive() {
        // Returns false here; overriding it changes only the flag passed to the answer footer's
        // init.
        return false;
    }

    /**
     * The retry of a row whose data did not load: the question with its first answer again.
     */
    protected ListItemLoadingViewStateManager.ListItemRetryClickListener<? extends QuestionWithAnswerContainer> createRetryListener() {
        // Overridable so a subclass can supply a retry listener typed to its own container
        // subtype.
        return new QuestionWithAnswerRetryListener();
    }

    @Override
    protected View getGoodMissingDataView(int position, View convertView, ViewGroup parent) {
        // The error row's loading-state manager is made once per inflated view and kept in its
        // tag. Each bind hands it to the current item's container.
        QuestionWithAnswerContainer container = getItem(position);
        ListItemLoadingViewStateManager listItemLoadingViewStateManager = null;

        // A non-null convertView is taken to be this error layout, since its tag is cast straight
        // to the manager.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_error_with_reload, parent, false);
            listItemLoadingViewStateManager = new ListItemLoadingViewStateManager(parent.getContext());
            ListItemLoadingViewStateManager.ListItemRetryClickListener<?> errorListener = createRetryListener();
            listItemLoadingViewStateManager.setLoadingProgressView(UiUtils.findViewById(convertView, R.id.loading_spinner));
            listItemLoadingViewStateManager.setErrorViewGroup(UiUtils.findViewById(convertView, R.id.page_error));
            listItemLoadingViewStateManager.setOnError(
                    0,
                    null,
                    parent.getContext().getString(R.string.qna_error_questionDidNotLoad),
                    errorListener);
            convertView.setTag(listItemLoadingViewStateManager);
        } else {
            listItemLoadingViewStateManager = (ListItemLoadingViewStateManager)convertView.getTag();
        }
        // Attaching the manager to the container on every bind ties the shown row's spinner and
        // error views to whichever item now occupies it.
        container.setLoadingViewStateManager(listItemLoadingViewStateManager);

        View staticDivider = convertView.findViewById(R.id.static_divider);
        // Same rule as loaded rows: no divider above the first row.
        staticDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Always inflates a new view. At position 0 the divider is hidden to match the first loaded
     * row.
     */
    public View buildDeletedQuestionView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_qa_deleted, parent, false);
        TextView questionDeletedTextView = (TextView) UiUtils.findViewById(view, R.id.text);
        questionDeletedTextView.setText(R.string.qna_dd_question_has_been_deleted);
        if (position == 0) {
            View divider = UiUtils.findViewById(view, R.id.static_divider);
            divider.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Walks every item and stops at the first one not flagged deleted. An empty adapter returns
     * true.
     */
    public boolean areAllListViewQuestionsMarkedAsDeleted() {
        int internalQuestionCount = getCount();
        for (int i = 0; i < internalQuestionCount; i ++) {
            if (!getItem(i).isDeleted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Besides the question's own bar, text and footer, this decides the whole answer block. With
     * an answer and a spoiler question, hidden true gives GONE and hidden false gives VISIBLE;
     * without an answer it is always GONE.
     */
    private void updateQuestionSpoilerState(QuestionWithAnswerContainer container, QuestionWithAnswerViewHolder viewHolder, boolean requestFocus) {
        Question question = container.getQuestion();
        updateSpoilerBarAndTextState(question.getContainsSpoiler(), container.isQuestionSpoilerHidden(),
                viewHolder.getQuestionSpoilerStub(), viewHolder.getQuestionSpoilerLink(),
                viewHolder.getQuestionBody(), viewHolder.getQuestionSocialFooter(), requestFocus);

        // If we have an answer, hide it if the question spoiler is present & hidden, show it otherwise.
        if ((container.getAnswer() != null) && (!question.getContainsSpoiler() || !container.isQuestionSpoilerHidden())) {
            viewHolder.getAnswer().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getAnswer().setVisibility(View.GONE);
        }
    }

    /**
     * Reads the answer's spoiler flag directly, so it is only called when an answer exists. The
     * read-more block is hidden along with the text while an answer spoiler is concealed.
     */
    private void updateAnswerSpoilerState(QuestionWithAnswerContainer container, QuestionWithAnswerViewHolder viewHolder, boolean requestFocus) {
        Answer answer = container.getAnswer();
        updateSpoilerBarAndTextState(answer.getContainsSpoiler(), container.isAnswerSpoilerHidden(),
                viewHolder.getAnswerSpoilerStub(), viewHolder.getAnswerSpoilerLink(),
                viewHolder.getAnswerBody(), viewHolder.getAnswerSocialFooter(), requestFocus);
        if (answer.getContainsSpoiler() && container.isAnswerSpoilerHidden()) {
            viewHolder.getReadMoreBlock().setVisibility(View.GONE);
        } else {
            viewHolder.getReadMoreBlock().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by question and answer. With no spoiler the bar is gone and the text and footer
     * controls show. With a spoiler the bar always shows; its label and description offer reveal
     * or hide according to the hidden flag, and the text and controls follow that flag.
     */
    private void updateSpoilerBarAndTextState(
            boolean containsSpoiler,
            boolean spoilerHidden,
            View spoilerSectionView,
            TextView spoilerTextView,
            TextView textView,
            AbstractQuestionAndAnswerFooter questionFooter,
            boolean requestFocus) {
        if (!containsSpoiler) {

            spoilerSectionView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            questionFooter.showControls();

        } else {

            spoilerSectionView.setVisibility(View.VISIBLE);
            if (spoilerHidden) {
                textView.setVisibility(View.GONE);
                spoilerTextView.setText(R.string.qna_card_spoilers_reveal);
                spoilerTextView.setContentDescription(textView.getContext().getString(R.string.qna_card_spoilers_reveal_accessibility));
                questionFooter.hideControls();
            } else {
                textView.setVisibility(View.VISIBLE);
                spoilerTextView.setText(R.string.qna_card_spoilers_hide);
                spoilerTextView.setContentDescription(textView.getContext().getString(R.string.qna_card_spoilers_hide_accessibility));
                questionFooter.showControls();
            }
        }

        // Focus moves only on a user toggle of a spoiler item. On hiding, focus goes to the
        // spoiler link because the text just vanished; on revealing, it goes to the newly shown
        // text.
        if (containsSpoiler && requestFocus) {
            if (spoilerHidden) {
                // Kill any prior focus
                Activity activity = (Activity)spoilerTextView.getContext();
                View currentlyFocusedView = activity.getWindow().getCurrentFocus();
                if (currentlyFocusedView != null) {
                    currentlyFocusedView.clearFocus();
                }

                // Focus on the spoiler link we're hiding
                spoilerTextView.requestFocus();
                // requestFocusFromTouch leaves touch mode first, so the link can take focus even
                // when it is not focusable in touch mode.
                spoilerTextView.requestFocusFromTouch();

                // Force accessibility to read the link
                spoilerTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            } else {
                textView.requestFocus();
            }
        }
    }

    /**
     * Clicks are forwarded to the context only when it implements ResourceOnClickListener, and
     * otherwise do nothing. The resource is captured as passed, null included.
     */
    private View.OnClickListener createResourceOnClickListener(final GrokResource resource) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                Context context = v.getContext();
                if (context instanceof ResourceOnClickListener) {
                    ((ResourceOnClickListener)context).onResourceClicked(resource);
                }
            }
        };
    }

}
