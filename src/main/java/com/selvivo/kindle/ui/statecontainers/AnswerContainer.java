package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Profile;

/**
 * One answer in a question's answer list, with what is loaded for it later: the answerer's
 * profile and the answer's like statistics. A spoiler answer stays hidden until the reader
 * reveals it (its own author sees it at once); a deleted answer is no longer shown.
 */
public class AnswerContainer extends GoodContainer {
    private final Answer answer;
    private Profile answerer;
    private ActivityStats answerActivityStatistics;
    private boolean answerSpoilerHidden = true;
    private boolean deleted;

    public AnswerContainer(Answer answer) {
        this.answer = answer;
    }

    public Answer getAnswer() {
        return answer;
    }

    public Profile getAnswerer() {
        return answerer;
    }

    public void setAnswerer(Profile answerer) {
        this.answerer = answerer;
    }

    public ActivityStats getAnswerActivityStatistics() {
        return answerActivityStatistics;
    }

    public void setAnswerActivityStatistics(ActivityStats answerActivityStatistics) {
        this.answerActivityStatistics = answerActivityStatistics;
    }

    public boolean isAnswerSpoilerHidden() {
        return answerSpoilerHidden;
    }

    public void setAnswerSpoilerHidden(boolean answerSpoilerHidden) {
        this.answerSpoilerHidden = answerSpoilerHidden;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
