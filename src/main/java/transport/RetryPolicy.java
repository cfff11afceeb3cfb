package transport;

/**
 * Defines The interface for calculating timeouts, retry counts, and retry functionality
 * for a request being executed over a transport.
 *
 */
public interface RetryPolicy {

    /**
     * Called after a failed attempt; throwing the given exception back ends retrying, returning
     * lets the caller try again.
     */
    public void retry(TransportException errorInfo) throws TransportException;

    public int getCurrentRetryCount();

    public int getCurrentTimeout();

}
