/*
 * Runs a library-book request and, when it answers 404, falls back to a plain book request with
 * the same id. Results are reported through four abstract callbacks: a loaded book, a failed
 * fallback, or any other outcome. The fallback task is handed to the subclass to start; this class
 * never runs it itself.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;

import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;

public abstract class LibraryBookTask extends SingleRequestTask {
    private final String libraryBookId;

    public LibraryBookTask(GetLibraryBookRequest getLibraryBookRequest, String libraryBookId) {
        super(getLibraryBookRequest);
        this.libraryBookId = libraryBookId;
    }

    protected abstract void onFallbackFailed();

    protected abstract void startFallbackRequest(SingleRequestTask singleRequestTask);

    protected abstract void onOtherError();

    protected abstract void onBookLoaded(Book book);

    @Override
    public void onSuccess(GrokResponse grokResponse) {
        // Only a 404 starts the fallback; every other status code, whatever it is, goes to
        // onOtherError.
        if (grokResponse.getHttpStatusCode() == 404) {
            startFallbackRequest(new SingleRequestTask(new GetBookRequest(this.libraryBookId, true)) {
                @Override
                public boolean handleException(Exception exception) {
                    // Any exception raised in the fallback request is reported through
                    // onFallbackFailed.
                    LibraryBookTask.this.onFallbackFailed();
                    return true;
                }

                @Override
                public void onSuccess(GrokResponse grokResponse) {
                    LibraryBookTask.this.onBookLoaded((Book) grokResponse.getResource());
                }
            });
        } else {
            onOtherError();
        }
    }
}
