/*
 * Looks up a book in the library and branches on the HTTP status. A 404 builds a follow-up task
 * that fetches the book, and hands it to the subclass through onNotShelved. That task's success
 * and failure call back into onBookResponse and onException. Any other status calls onShelved.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;

/**
 * Chain the requests for native book ads, put the {@code GetBookRequest}
 * only if the first request is not shelved.
 */
public abstract class NativeBookAdTask extends KcaSingleTask {

    private final String bookId;

    public NativeBookAdTask(GetLibraryBookRequest libBookReq, String bookId) {
        super(libBookReq);
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(KcaResponse response) {
        // Only 404 counts as not shelved; every other status that reaches onSuccess is treated as
        // shelved.
        if (response.getHttpStatusCode() == 404) {
            GetBookRequest bookReq =
                new GetBookRequest(bookId, true);
            // The follow-up task is passed to the subclass rather than run here.
            onNotShelved(new KcaSingleTask(bookReq) {

                @Override
                public void onSuccess(KcaResponse response) {
                    NativeBookAdTask.this.onBookResponse((Book) response.getGrokResource());
                }

                @Override
                public boolean handleException(Exception e) {
                    NativeBookAdTask.this.onException();
                    // The failure is reported through onException before returning true.
                    return true;
                }
            });
        } else {
            onShelved();
        }
    }

    protected abstract void onBookResponse(Book book);
    protected abstract void onException();
    protected abstract void onShelved();
    protected abstract void onNotShelved(KcaSingleTask bookTask);
}
