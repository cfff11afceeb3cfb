package com.selvivo.kindle.ui.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A listener to open up the Ask Question Fragment from Q&A.
 */
public interface AskQuestionListener {
    /**
     * Takes a work id and a book id; the overload below takes only a book id, plus an optional
     * type and destination.
     */
    void onAskQuestion(String workId, String bookId);

    /**
     * This will navigate to the specified fragment on asking the question.
     */
    void onAskQuestion(@NonNull String bookId,
                       @Nullable String type,
                       @Nullable Class<? extends Fragment> destinationFragment);
}
