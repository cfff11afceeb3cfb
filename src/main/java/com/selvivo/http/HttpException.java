package com.selvivo.http;

/**
 * The base Exception for all HTTP communication.
 */
public class HttpException extends Exception implements HttpDebug {
    private final FailureStage failureStage;

    public HttpException(String message, Exception cause) {
        // Without an explicit stage, the failure is put down to reading the response.
        this(FailureStage.READING_RESPONSE, message, cause);
    }

    protected HttpException(FailureStage stage, String message, Exception cause) {
        super(message, cause);
        failureStage = stage;
    }

    /**
     * Protected constructor to make it easier to do a switch error-casting to different subclasses.
     */
    protected HttpException(HttpException exception) {
        // Copies the message and keeps the given exception as the cause. The stage becomes
        // READING_RESPONSE whatever the original's stage was.
        this(exception.getMessage(), exception);
    }



    /* Exception API */
    @Override
    public FailureStage getFailureStage() {
        return failureStage;
    }
}
