package transport;

import com.android.volley.NetworkResponse;

/**
 * The base class for all the operation exceptions that can be thrown by the transport.
 *
 */
public class TransportException extends Exception {

    /**
     * Null when the exception was built without a network response, including when it wraps a
     * cause.
     */
    public final NetworkResponse errorInfo;

    /**
     * The amount of time spent handling this request.
     */
    private long elapsedTime;

    /**
     * Sets the elapsed time for the corresponding transport request.
     */
    void setElapsedTime(long elapsedTime) {
        // Package-private, so only classes in this package can record the time.
        this.elapsedTime = elapsedTime;
    }

    /**
     * Constructs a new exception with no error response.
     */
    public TransportException() {
        this.errorInfo = null;
    }

    /**
     * Constructs a new exception with the specified network response.
     */
    public TransportException(NetworkResponse errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Constructs a new exception with the specified cause.
     */
    public TransportException(Throwable cause) {
        super(cause);
        this.errorInfo = null;
    }
}
