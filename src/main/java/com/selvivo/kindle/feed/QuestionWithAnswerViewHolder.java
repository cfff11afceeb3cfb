package com.selvivo.kindle.feed;

import android.view.View;
import android.widget.TextView;

import com.selvivo.kindle.databinding.ListItemQuestionWithAnswerBinding;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.widgets.AnswerFooterWidget;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.ui.widgets.QuestionFooterWidget;

/**
 * The views of a question row with its featured answer, looked up once and kept on the row as
 * its tag.
 */
public class QuestionWithAnswerViewHolder {
    private final ListItemQuestionWithAnswerBinding binding;

    public QuestionWithAnswerViewHolder(View view) {
        this.binding = ListItemQuestionWithAnswerBinding.bind(view);
        // The answer text ellipsizes, and tells its read-more link when it is cut
        binding.answerBody.setReadMoreListener(new ExpandingReadMoreListener(binding.answerReadMoreLink, binding.answerBody));
    }

    /** The divider above the row; the first row hides it. */
    public View getDivider() {
        return binding.staticQuestionDivider;
    }

    public TextView getQuestionBody() {
        return binding.questionBody;
    }

    public QuestionFooterWidget getQuestionSocialFooter() {
        return binding.questionSocialFooter;
    }

    public View getQuestionSpoilerStub() {
        return binding.questionSpoilerStub;
    }

    public TextView getQuestionSpoilerLink() {
        return binding.questionSpoilerLink;
    }

    /** The whole featured-answer block. */
    public View getAnswer() {
        return binding.answer;
    }

    public ImageSupportingTextView getAnswerBody() {
        return binding.answerBody;
    }

    public CircularProfileProgressView getAnswererProfileImage() {
        return binding.questionAnswererImage;
    }

    public TextView getAnswererName() {
        return binding.answererName;
    }

    public TextView getAnswerCreatedTime() {
        return binding.answerCreatedTime;
    }

    public AnswerFooterWidget getAnswerSocialFooter() {
        return binding.answerSocialFooter;
    }

    public View getAnswerSpoilerStub() {
        return binding.answerSpoilerStub;
    }

    public TextView getAnswerSpoilerLink() {
        return binding.answerSpoilerLink;
    }

    public View getReadMoreBlock() {
        return binding.answerReadMoreBlock;
    }

    public TextView getSeeAllAnswersLink() {
        return binding.seeAllAnswers;
    }
}
