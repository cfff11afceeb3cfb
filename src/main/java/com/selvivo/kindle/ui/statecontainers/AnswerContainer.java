package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Answer;

/**
 * One answer in a question's answer list: a question-with-answer row without its question (the
 * question page shows it in the header). The answerer's profile, the answer's like statistics,
 * the spoiler and deleted states are kept as for a question's featured answer.
 */
public class AnswerContainer extends QuestionWithAnswerContainer {

    public AnswerContainer(Answer answer) {
        super(null);
        setAnswer(answer);
    }
}
