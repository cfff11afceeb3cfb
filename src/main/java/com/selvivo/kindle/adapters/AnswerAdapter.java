package com.selvivo.kindle.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.kindle.grok.Book;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.feed.QuestionWithAnswerViewHolder;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.requests.AnswersWithMetadataRetryTask;
import com.selvivo.kindle.ui.statecontainers.AnswerContainer;
import com.selvivo.kindle.ui.statecontainers.QuestionWithAnswerContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ListItemLoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.AbstractQuestionAndAnswerFooter;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

/**
 * Adapter for the answers of one question (the question page, whose header shows the question).
 * Rows are bound by QuestionWithAnswerAdapter with the question part hidden; here the answer's
 * author may delete it, and a row whose answerer or stats did not load retries just those.
 */
public class AnswerAdapter extends QuestionWithAnswerAdapter {

    /**
     * Fetches the answerer's profile and the answer's activity stats again for this row, then
     * refreshes the list so the row can move from the error layout to the full layout.
     */
    private class AnswerRetryListener extends ListItemLoadingViewStateManager.ListItemRetryClickListener<AnswerContainer> {
        @Override
        public void onClick(View v) {
            makeItemLoadingKcaService(v.getContext(), getContainer()).execute(
                    new AnswersWithMetadataRetryTask(getContainer(), currentProfileProvider.getGoodreadsUserUri()) {
                @Override
                public void onChainSuccess(Void data) {
                    AnswerAdapter.this.notifyDataSetChanged();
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

    private final ICurrentProfileProvider currentProfileProvider;
    private final AnswerDeletedListener answerDeletedListener;

    public AnswerAdapter(ActionTaskService actionService, ImageDownloader imageDownloader,
                         ICurrentProfileProvider currentProfileProvider, final Book book,
                         AnswerDeletedListener answerDeletedListener,
                         AccessibilityUtils.AccessibilityFocusInListener accessibilityFocusInListener,
                         KcaService kcaService, String analyticsPageName) {
        super(actionService, imageDownloader, currentProfileProvider, () -> book, null,
                accessibilityFocusInListener, kcaService, analyticsPageName);
        this.currentProfileProvider = currentProfileProvider;
        this.answerDeletedListener = answerDeletedListener;
    }

    /**
     * The question is in the page header, so the row shows only its answer block.
     */
    @Override
    protected void bindQuestion(QuestionWithAnswerContainer container, QuestionWithAnswerViewHolder viewHolder, ViewGroup parent) {
        viewHolder.getQuestionBody().setVisibility(View.GONE);
        viewHolder.getQuestionSocialFooter().setVisibility(View.GONE);
        viewHolder.getQuestionSpoilerStub().setVisibility(View.GONE);
        viewHolder.getSeeAllAnswersLink().setVisibility(View.GONE);
        viewHolder.getAnswer().setVisibility(View.VISIBLE);
    }

    @Override
    void bindAnswer(final QuestionWithAnswerContainer container, QuestionWithAnswerViewHolder viewHolder, ViewGroup parent) {
        super.bindAnswer(container, viewHolder, parent);
        viewHolder.getAnswerSocialFooter().setDeleteListener(new AbstractQuestionAndAnswerFooter.DeleteListener() {
            @Override
            public void onSuccessfulDelete() {
                container.setDeleted(true);
                answerDeletedListener.onAnswerDeleted();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean isAnswerDeleteActive() {
        return true;
    }

    @Override
    protected ListItemLoadingViewStateManager.ListItemRetryClickListener<AnswerContainer> createRetryListener() {
        return new AnswerRetryListener();
    }

    @Override
    public View buildDeletedQuestionView(ViewGroup parent, int position) {
        View view = super.buildDeletedQuestionView(parent, position);
        ((TextView) UiUtils.findViewById(view, R.id.text)).setText(R.string.qna_dd_removing_answer_success);
        return view;
    }

    /**
     * Returns true for an empty list, because no answer is then left undeleted.
     */
    public boolean areAllListViewAnswersMarkedAsDeleted() {
        return areAllListViewQuestionsMarkedAsDeleted();
    }
}
