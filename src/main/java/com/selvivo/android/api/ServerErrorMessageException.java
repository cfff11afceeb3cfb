/*
 * Carries a server-reported error as an exception, storing the error's code, detail, friendly,
 * generic and data text alongside the message passed to ErrorMessageException. Constructors either
 * copy these fields from one of two error model types or take a bare message, leaving code 0 and
 * the text fields null.
 */
package com.selvivo.android.api;

import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.debug.HttpRequestDebug;

import org.apache.http.HttpResponse;

public class ServerErrorMessageException extends ErrorMessageException {

    private final int code;
    private final String detail;
    private final String friendly;
    private final String generic;
    private final String data;

    /**
     * The message is the friendly text when present, otherwise the generic text, which may itself
     * be null; this model already supplies the code as an int.
     */
    public ServerErrorMessageException(com.selvivo.api.schema.Error err,
            HttpRequestDebug requestDebug, HttpResponse response) {
        // prefer the friendly message, falling back to the generic one
        super((err.getFriendly() != null) ? err.getFriendly() : err.getGeneric(), requestDebug,
                response);
        final int codeFromSuper = err.getCode();
        this.code = codeFromSuper;
        this.detail = err.getDetail();
        this.friendly = err.getFriendly();
        this.generic = err.getGeneric();
        this.data = err.getData();
    }

    public ServerErrorMessageException(String errorMessage, HttpRequestDebug requestDebug,
            HttpResponse response) {
        super(errorMessage, requestDebug, response);
        this.code = 0;
        this.detail = null;
        this.friendly = null;
        this.generic = null;
        this.data = null;
    }

    public ServerErrorMessageException(String errorMessage) {
        super(errorMessage, null, null);
        this.code = 0;
        this.detail = null;
        this.friendly = null;
        this.generic = null;
        this.data = null;
    }

    /**
     * Only this message-only form keeps a caller-supplied code; the other message-only
     * constructors leave it 0.
     */
    public ServerErrorMessageException(String errorMessage, int code) {
        super(errorMessage, null, null);
        this.code = code;
        this.detail = null;
        this.friendly = null;
        this.generic = null;
        this.data = null;
    }

    /**
     * This error model supplies its code as a string, so Integer.parseInt converts it; a null or
     * non-numeric code such as "abc" makes the constructor throw NumberFormatException.
     */
    public ServerErrorMessageException(
            com.selvivo.api.goodreads.model.error.Error errorResponse) {
        super(errorResponse.getFriendly() != null ? errorResponse.getFriendly()
                : errorResponse.getGeneric(), null, null);

        this.code = Integer.parseInt(errorResponse.getCode());
        this.detail = errorResponse.getDetail();
        this.friendly = errorResponse.getFriendly();
        this.generic = errorResponse.getGeneric();
        this.data = errorResponse.getData();
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getFriendly() {
        return friendly;
    }

    public String getGeneric() {
        return generic;
    }

    public String getData() {
        return data;
    }
}
