package com.selvivo.kindle.ui.listeners;

import androidx.fragment.app.Fragment;

/**
 * A listener to be notified of answering a specific question.
 */
public interface AnswerQuestionListener {
    /**
     * Answers without naming where to go next; the overload below also takes a destination
     * fragment to open afterwards.
     */
    void onAnswerQuestion(String answerText, String questionId, String bookId, String visibilitySetting);

    /**
     * This will navigate to the specified fragment on answering the question.
     */
    void onAnswerQuestion(String answerText, String questionId, String bookId, String visibilitySetting, Class<? extends Fragment> destinationFragment);
}
