/*
 * Renders question and answer activity items around the question they belong to.
 * getQuestionResource finds that question either as the item's own object or, for answers, among
 * the item's render objects under "question". buildView, the comment footer, the title and the
 * read-more controls all use that question. The update text always shows the alternate text
 * container, and the alternate text shows the answer only on answer items. A spoiler on either the
 * question or the answer hides both read-more controls and shows a button that opens the question.
 */
package com.selvivo.kindle.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Question;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.utils.AccessibilityUtils;

public class QuestionActivityViewBuilder extends ActivityViewBuilder {

    public QuestionActivityViewBuilder(Context ctx,
                                       ImageDownloader imageDownloader,
                                       ActionTaskService actionTaskService,
                                       ICurrentProfileProvider currentProfileProvider,
                                       AnalyticsReporter analyticsReporter,
                                       String vieweeUri,
                                       String analyticsPageName) {
        super(ctx, imageDownloader, actionTaskService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    public void buildView(
            ActivityStateContainer stateContainer,
            ActivityItemViewHolder vh,
            boolean showCapDivider,
            String bookPurchaseReferrer) {
        // getQuestionResource reads the sc field, not the stateContainer parameter passed in here.
        super.buildView(stateContainer, vh, showCapDivider, bookPurchaseReferrer);
        final Question question = getQuestionResource();
        boolean isAnswerWithSpoilers = false;
        // Only answer items carry their own spoiler flag, so for question items
        // isAnswerWithSpoilers stays false.
        if (stateContainer.getType() == ActivityType.ANSWER) {
            Answer answer = (Answer)stateContainer.getObject();
            isAnswerWithSpoilers = answer.getContainsSpoiler();
        }
        if (question.getContainsSpoiler()||isAnswerWithSpoilers) { // Hide question content if it contains spoilers
            // Both read-more controls are set to HIDDEN: the one for the question text and the
            // alternate one for the answer text.
            vh.readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            vh.altReadMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            // Tapping opens the question itself, not the answer, through the resource listener,
            // and it does nothing if no listener is attached.
            vh.spoilersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resourceOnClickListener != null) {
                        resourceOnClickListener.onResourceClicked(question);
                    }
                }
            });

            // A question spoiler hides the question text and uses the question label. An
            // answer-only spoiler keeps the question visible and uses the answer label. For
            // example, a spoiler answer to a clean question shows the question text and the
            // answer-spoiler button.
            if (question.getContainsSpoiler()) {
                vh.updateText.setVisibility(View.GONE);
                vh.spoilersButton.setText(R.string.question_hasSpoiler_tapToGo);
            } else {
                vh.spoilersButton.setText(R.string.question_answer_hasSpoiler_tapToGo);
            }
            vh.spoilersText.setVisibility(View.VISIBLE);
            vh.spoilersButton.setVisibility(View.VISIBLE);
            // The answer text is hidden in both spoiler cases.
            vh.altText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setCommentViews() {
        // Show a link to the answers in place of the comment count.
        // Special case the "no answers" version
        super.setCommentViews();

        final Question question = getQuestionResource();
        // The footer replaces the comment count with an answer count taken from the question, even
        // on answer items.
        int answerCount = question.getAnswerCount().intValue();
        TextView commentTextView = vh.socialFooterWidget.commentTextView;
        // Zero answers shows a prompt to answer first. Any other count picks the plural form for
        // that count and formats the count into it, so 3 selects the form for 3 and inserts 3.
        if (answerCount == 0) {
            commentTextView.setText(R.string.qna_be_the_first_to_answer);
        } else {
            commentTextView.setText(res.getQuantityString(R.plurals.qna_card_see_all_answers, answerCount, answerCount));
        }
        // The content description marks the label as a link, so accessibility services announce it
        // as one.
        AccessibilityUtils.setContentDescriptionAsLink(commentTextView, commentTextView.getText());
        vh.socialFooterWidget.commentTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (resourceOnClickListener != null) {
                    resourceOnClickListener.onResourceClicked(question);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the icon and count taking up their space in the footer
        // layout.
        vh.socialFooterWidget.commentCountIcon.setVisibility(View.INVISIBLE);
        vh.socialFooterWidget.commentCountView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected CharSequence getUpdateTitle() {
        // The title is built from the question for both item types, so an answer card is titled by
        // its question.
        return getBasicTitle(getQuestionResource());
    }

    @Override
    protected String getUpdateName(ActivityStateContainer item) {
        if (item.getType() == ActivityType.ANSWER) {
            // Answer items are labelled with the question type's name, so both item types share
            // one label.
            return getString(ActivityType.QUESTION.getNameId());
        } else {
            return super.getUpdateName(item);
        }
    }

    @Override
    protected void setUpdateText() {
        // Question updates should always show the text of the question.
        vh.updateText.setVisibility(View.VISIBLE);
        // The text always comes from the alternate text container and is forced visible, whatever
        // visibility was set before.
        vh.updateText.setText(sc.getAltTextContainer());
    }

    @Override
    protected void setAltText() {
        // Only answer item types should show the text of the answer.
        // Question-typed updates will just be represented by the question updatetext.  The text of the answer should not be shown.
        if (sc.getType() == ActivityType.ANSWER) {
            // Answer HTML is rendered with images through the image downloader and set in the
            // Merriweather typeface.
            vh.altText.setHtml(sc, imageDownloader);
            vh.altText.setTypeface(TypefaceManager.get(ctx, "Merriweather-Regular.ttf"));
            vh.altText.setVisibility(View.VISIBLE);
        } else {
            vh.altText.setVisibility(View.GONE);
            // Non-answer items also set the answer's read-more control to HIDDEN, since there is
            // no answer text to expand.
            vh.altReadMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        }
    }

    @Override
    protected void setReadMoreListenerResource() {
        // Both read-more controls get the question as their resource, even on answer items.
        final Question question = getQuestionResource();
        vh.readMoreListener.setResource(question);
        vh.altReadMoreListener.setResource(question);
    }

    private Question getQuestionResource() {
        // Any type other than QUESTION is treated as an answer, and its question is looked up
        // among the render objects.
        if (sc.getType() == ActivityType.QUESTION) { // Activity item is a question
            return (Question) sc.getObject();
        } else { // Activity item is an answer
            return (Question) sc.getRenderObjects().get("question");
        }
    }
}
