package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;

/**
 * One question of a book's Q&A list with its featured answer (if any), and what is loaded for
 * them later: the answerer's profile, the like statistics of question and answer, and the parsed
 * answer text. Spoilers stay hidden until the reader reveals them (their own authors see them at
 * once); a deleted question is no longer shown.
 */
public class QuestionWithAnswerContainer extends GoodContainer {
    private Question question;
    private Answer answer;
    private Profile answerer;
    private ActivityStats questionActivityStatistics;
    private ActivityStats answerActivityStatistics;
    private HtmlImageSupportingTextContainer answerTextContainer;
    private boolean questionSpoilerHidden = true;
    private boolean answerSpoilerHidden = true;
    private boolean deleted;

    public QuestionWithAnswerContainer(Question question) {
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public Answer getAnswer() {
        return answer;
    }

    /** A new answer also drops the parsed text of the previous one. */
    public void setAnswer(Answer answer) {
        this.answer = answer;
        this.answerTextContainer = null;
    }

    public Profile getAnswerer() {
        return answerer;
    }

    public void setAnswerer(Profile answerer) {
        this.answerer = answerer;
    }

    public ActivityStats getQuestionActivityStatistics() {
        return questionActivityStatistics;
    }

    public void setQuestionActivityStatistics(ActivityStats questionActivityStatistics) {
        this.questionActivityStatistics = questionActivityStatistics;
    }

    public ActivityStats getAnswerActivityStatistics() {
        return answerActivityStatistics;
    }

    public void setAnswerActivityStatistics(ActivityStats answerActivityStatistics) {
        this.answerActivityStatistics = answerActivityStatistics;
    }

    public HtmlImageSupportingTextContainer getAnswerTextContainer() {
        return answerTextContainer;
    }

    public void setAnswerTextContainer(HtmlImageSupportingTextContainer answerTextContainer) {
        this.answerTextContainer = answerTextContainer;
    }

    public boolean isQuestionSpoilerHidden() {
        return questionSpoilerHidden;
    }

    public void setQuestionSpoilerHidden(boolean questionSpoilerHidden) {
        this.questionSpoilerHidden = questionSpoilerHidden;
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
